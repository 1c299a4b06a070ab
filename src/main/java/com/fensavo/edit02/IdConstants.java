/*
 * Holds three public int identifier constants; ALL is zero.
 */
package com.fensavo.edit02;

public class IdConstants {
  public static final int ALL = 0;

  public static final int CLICK_LISTENER = 1;

  public static final int ON_CLICK_LISTENER = 5;
}
