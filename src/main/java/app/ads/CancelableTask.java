package app.ads;

/** A task that can be run and cancelled (RequestTask). */
public interface CancelableTask extends Runnable {
    void cancel();
}
