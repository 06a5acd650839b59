package app.ads;

import android.os.IBinder;

/** How an id is read from a bound service. */
public final class ServiceQuery {
    private ServiceQuery() {
    }

    /** Turns the service's binder into its interface and reads the answer from it. */
    public interface BinderConverter<S, R> {
        R query(S service) throws Exception;

        S asInterface(IBinder binder);
    }
}
