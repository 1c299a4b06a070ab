package com.fensavo.edit02;

/**
 * Binding variable ids, numbered as in the app-level table (0 _all, 5 onClickListener).
 */
public class BR {
  /**
   * These compile-time constants are copied into callers, so changing one means rebuilding them.
   */
  public static final int _all = 0;

  public static final int onClickListener = 5;
}
