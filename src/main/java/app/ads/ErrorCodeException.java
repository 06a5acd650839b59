package app.ads;

/**
 * Enhance the Throwable with extra error code
 */
public class ErrorCodeException extends Exception {
    private int code;

    public ErrorCodeException(int errorCode, String error) {
        super(error);
        this.code = errorCode;
    }

    public int getCode() {
        return code;
    }
}
