/*
 * Checked exception thrown by the Factory's parse and read methods.
 */
package app.io;

public class LoadException extends Exception {
    public LoadException(String msg) { super(msg); }
    public LoadException(String msg, Throwable cause) { super(msg, cause); }
}
