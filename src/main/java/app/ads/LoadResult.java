package app.ads;

/**
 * The outcome of one LoadManager load: 0 when it succeeded, else an error code.
 */
public class LoadResult {
    public final int code;

    public LoadResult(int code) {
        this.code = code;
    }
}
