/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.ads;

public class SdkRuntimeException2 extends RuntimeException {
    public SdkRuntimeException2(String message) {
        super(message);
    }
}
