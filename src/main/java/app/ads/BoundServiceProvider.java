/*
 * Binds to one vendor's id service and reads an id from it. startAndConnect binds the intent built
 * by createServiceIntent and waits up to a second for a binder, then reads through
 * readFromService. readId turns a binder into the service interface with the subclass's converter
 * and queries it. The result pairs the id, empty if none was read, with a status code.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An OaidServiceClient for one vendor's id service: the subclass names the service's intent and
 * how its binder is read; startAndConnect binds that intent and reads the id within a second.
 */
public abstract class BoundServiceProvider<S> extends OaidServiceClient {
    public final String servicePackage;

    public BoundServiceProvider(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public abstract ServiceQuery.BinderConverter<S, String> createBinderConverter();

    public abstract Intent createServiceIntent(Context context);

    @Override
    public String readId(IBinder binder) throws RemoteException {
        ServiceQuery.BinderConverter<S, String> converter = createBinderConverter();
        try {
            return converter.query(converter.asInterface(binder));
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Other exceptions from the converter become a RemoteException carrying their text, so
            // callers catch one type.
            throw new RemoteException(e.toString());
        }
    }

    public IdResult startAndConnect(Context context) {
        AtomicReference<IBinder> binder = new AtomicReference<>();
        AtomicReference<ServiceConnection> connection = new AtomicReference<>();
        AtomicReference<String> id = new AtomicReference<>("");
        Object lock = new Object();
        // Stays -100 when bindService returns false.
        int code = -100;
        try {
            if (context.bindService(createServiceIntent(context), new BindListener(binder, connection, lock),
                    Context.BIND_AUTO_CREATE)) {
                synchronized (lock) {
                    // Checked under the lock so that a binder which has already arrived is not
                    // waited for. The wait can end early if the lock is notified.
                    if (binder.get() == null) {
                        lock.wait(1000);
                    }
                }
                // -105 when no binder came within the wait.
                code = binder.get() == null ? -105 : readFromService(context, binder, connection, id);
            }
        } catch (Throwable t) {
            // Any failure, including an interrupted wait, gives -1 with whatever id was set so
            // far.
            code = -1;
        }
        return new IdResult(id.get(), code);
    }
}
