/*
 * Holds one shared boxed Boolean, TRUE_VALUE, autoboxed from true.
 */
package com.brinelin.projectionscreen03;

public final class BooleanConstants {

    public static final Boolean TRUE_VALUE = true;
}
