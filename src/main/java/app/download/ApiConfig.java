package app.download;

/** Action ids of the events this package queues. */
public final class ApiConfig {
    /** Action of a crash event. */
    public static final int CRASH_ACTION = 1;

    private ApiConfig() {
    }
}
