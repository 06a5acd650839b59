package app.ads;

public class SdkRuntimeException extends RuntimeException {
    public SdkRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkRuntimeException(Throwable cause) {
        super(cause);
    }
}
