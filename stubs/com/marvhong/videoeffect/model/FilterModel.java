// Stand-in for com.marvhong.videoeffect.model.FilterModel of the vendored "video-effect" module (not on Maven).
package com.marvhong.videoeffect.model;

/**
 * One item of the filter strip: its shown name and whether it is the picked one.
 */
public class FilterModel {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
