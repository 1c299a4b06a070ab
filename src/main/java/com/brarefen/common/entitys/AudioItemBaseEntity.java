package com.brarefen.common.entitys;

import java.io.Serializable;

/**
 * One local audio file as the audio picker lists it and returns it. Serializable because the
 * picker hands it back as an Intent extra read with getSerializableExtra.
 */
public class AudioItemBaseEntity implements Serializable {
    /**
     * Changing this value makes instances written by the old class unreadable, with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a long or a String, so the whole object serializes with no extra handling.
     */
    private long id;
    private String url;
    private String title;
    /** Display duration, already formatted (for example "01:05"). */
    private String duration;
    private String artist;
    private long size;
    /** File kind taken from the extension: mp3, wav, m4a, ogg, aac or flac. */
    private String type;
    private long lastModified;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
