/*
 * Result status codes: fromString maps a known name to its constant and any other name to CUSTOM
 * labelled with that name.
 */
package sdk.base.core.common.status;

/**
 * 返回码
 */
public enum ResultCode {

    OK,
    ERROR_OCCURRED,

    CUSTOM;

    String label = name();

    public static ResultCode fromString(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException ex) {
            return CUSTOM.setLabel(name);
        }
    }

    public ResultCode setLabel(String name) {
        label = name;
        return this;
    }

}
