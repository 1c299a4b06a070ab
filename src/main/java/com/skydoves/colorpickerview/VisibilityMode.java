package com.skydoves.colorpickerview;

/**
 * VisibilityMode is that the wheel selector will always visible or just visible while dragging.
 * */
public enum VisibilityMode {

  /**
   * The wheel selector will always visible.
   * */
  ALWAYS,

  /**
   * The wheel selector will just visible while dragging.
   * */
  LAST
}
