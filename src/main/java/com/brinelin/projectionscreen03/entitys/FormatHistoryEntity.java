package com.brinelin.projectionscreen03.entitys;

/**
 * One row of the conversion history: what kind of file was made ("image", "audio" or "video"),
 * where it was saved and when.
 */
public class FormatHistoryEntity {
    private long id;
    private String type;
    private String path;
    /**
     * Epoch milliseconds, as recorded by VTBStringUtils.insert.
     */
    private long time;

    public FormatHistoryEntity(long id, String type, String path, long time) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }
}
