package app.ads;

/** Calls dispatched by id to a stub (RemoteCallStub) or a handler. */
public final class ReflectionHandler {
    private ReflectionHandler() {
    }

    /** A stub answering call ids; ids it does not know get null. */
    public static class BaseStub {
        public Object dispatch(int callId, int cacheId, long binderId, String binderName, Object args) throws Throwable {
            return null;
        }
    }

    public abstract static class Handler {
        public abstract Object handle(int callId, long binderId, String binderName, Object args) throws Throwable;
    }
}
