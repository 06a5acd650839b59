package app.download;

/** Thrown when input cannot be encoded. */
public class StreamException extends Exception {
    public StreamException(String message) {
        super(message);
    }

    public StreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
