package com.norletec.projectionscreen;

/**
 * Binding variable ids of this module, numbered as in its mapper's BrIdNames table.
 */
public class BR {
  /**
   * _all, zero, signals that every bindable property changed at once.
   */
  public static final int _all = 0;

  public static final int onClickListener = 4;

  public static final int titleStr = 5;

  public static final int titleStrRight = 6;
}
