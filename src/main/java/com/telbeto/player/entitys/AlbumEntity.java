package com.telbeto.player.entitys;

/**
 * One album row: a picked file stored under its type ("video" or "bitmap").
 */
public class AlbumEntity {

    /**
     * Full path of the stored file; name is that path's last segment.
     */
    private final String path;
    private final String name;
    private final String time;
    private final String type;
    private final String playTime;

    /**
     * All fields are final; changing a row needs a new instance.
     */
    public AlbumEntity(String path, String name, String time, String type, String playTime) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.type = type;
        this.playTime = playTime;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * When the row was stored, as text.
     */
    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    /**
     * Length of a video as text; empty for a picture.
     */
    public String getPlayTime() {
        return playTime;
    }
}
