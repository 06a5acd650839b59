package app.ads;

/**
 * Calls that the SDK routes by number: a stub answers the call ids it knows, a handler makes one
 * value.
 */
public final class ReflectionHandler {
    private ReflectionHandler() {
    }

    /** Answers the call ids its subclass knows; any other id has no answer. */
    public static class BaseStub {
        public Object dispatch(int callId, int cacheId, long binderId, String binderName, Object args) throws Throwable {
            return null;
        }
    }

    public abstract static class Handler {
        public abstract Object handle(int flag, long id, String name, Object param) throws Throwable;
    }
}
