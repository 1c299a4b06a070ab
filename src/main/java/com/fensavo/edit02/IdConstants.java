package com.fensavo.edit02;

/**
 * Plain integer ids with no behaviour.
 */
public class IdConstants {
  public static final int ALL = 0;

  public static final int CLICK_LISTENER = 1;

  public static final int ON_CLICK_LISTENER = 5;

  public static final int ID_FIVE = 5;

  public static final int ID_ONE = 1;

  public static final int ID_ZERO = 0;
}
