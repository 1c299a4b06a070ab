// Stands for ZFileBean of the kathline FilePicker (com.github.DyncKathline:FilePicker, not served).
package com.kathline.library.content;

/**
 * One local file of the picker: its path and its formatted date.
 */
public class ZFileBean {

    private final String filePath;
    private final String date;

    public ZFileBean(String filePath, String date) {
        this.filePath = filePath;
        this.date = date;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }
}
