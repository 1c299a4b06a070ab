package com.fensavo.edit02.widget.view.cropview.window.handle;

/**
 * The part of the crop rectangle a touch has grabbed: a corner, an edge, or the whole rectangle.
 */
public enum CropHandle {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    /**
     * CENTER grabs the whole rectangle, not one of its sides or corners.
     */
    CENTER
}
