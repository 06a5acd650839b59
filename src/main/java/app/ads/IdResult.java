package app.ads;

/** An id read from a service and its code: 0 when read, else why not (-100 not bound, ...). */
public class IdResult {
    public final String id;
    public final int code;

    public IdResult(String id, int code) {
        this.id = id;
        this.code = code;
    }
}
