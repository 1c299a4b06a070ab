package com.fensavo.edit02;

/**
 * Plain integer ids with no behaviour.
 */
public class IdConstants {
  public static final int ID_FIVE = 5;

  public static final int ID_ONE = 1;

  public static final int ID_ZERO = 0;
}
