package com.fensavo.edit02.entitys;

/**
 * One video made by an editor, as recorded by VTBVvbStringUtils.insert.
 */
public class VbvRecordVideoEntity {

    private long id;
    private String path;
    private String name;
    /**
     * Duration text, e.g. "00:03".
     */
    private String time;
    /**
     * Size text, e.g. "512.00KB".
     */
    private String size;
    /**
     * When the record was made, in milliseconds since the epoch.
     */
    private long createTime;

    /**
     * There are no setters, so a record keeps these values once it is made. time and size are
     * display text, not numbers.
     */
    public VbvRecordVideoEntity(long id, String path, String name, String time, String size, long createTime) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.time = time;
        this.size = size;
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getSize() {
        return size;
    }

    public long getCreateTime() {
        return createTime;
    }
}
