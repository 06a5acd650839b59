/*
 * Checked exception for SDK failures; it carries only a message.
 */
package cn.zenbedex.android.shell.exception;

public class FMException extends Exception {
    public FMException(String message) {
        super(message);
    }
}
