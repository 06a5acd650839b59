/*
 * Obtains an identifier from a bound remote service and caches it as an IdResult. queryId binds to
 * the service and waits up to a second for BindListener to deliver the binder. It then reads the
 * id on a separate thread through the subclass's readId and unbinds, waiting up to another second.
 * Each step reports an integer status that ends up in the IdResult alongside the id.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public abstract class OaidServiceClient implements IdProvider {
    public IdResult info;

    public abstract String readId(IBinder iBinder) throws RemoteException;

    public final int bindRemoteService(Context context, AtomicReference<IBinder> ref, AtomicReference<ServiceConnection> ref2) {
        Object obj = new Object();
        Intent intent = new Intent(StringTable.decode(StringTable.serviceAction));
        intent.setComponent(new ComponentName(StringTable.decode(StringTable.servicePackage), StringTable.decode(StringTable.serviceClass)));
        // Binds with flag 1, Context.BIND_AUTO_CREATE, and returns -100 when the system refuses
        // the bind.
        if (!context.bindService(intent, new BindListener(ref, ref2, obj), 1)) {
            return -100;
        }
        // Waits only if the binder has not already arrived. Returns 0 when a binder is present
        // after at most 1000 ms, otherwise -105.
        if (ref.get() == null) {
            synchronized (obj) {
                try {
                    obj.wait(1000);
                } catch (Throwable th) {
                }
            }
        }
        return ref.get() != null ? 0 : -105;
    }

    public final IdResult queryId(Context context) {
        AtomicReference<String> ref = new AtomicReference<>();
        ref.set("");
        // Stays -1 if binding throws before returning a status.
        int status = -1;
        try {
            AtomicReference<IBinder> ref1 = new AtomicReference<>();
            AtomicReference<ServiceConnection> ref2 = new AtomicReference<>();
            status = bindRemoteService(context, ref1, ref2);
            if (status == 0) {
                status = readFromService(context, ref1, ref2, ref);
            }
        } catch (Throwable th) {
        }
        return new IdResult(ref.get(), status);
    }

    @Override
    public void prefetch(Context context) {
        this.info = queryId(context);
    }

    public final int readFromService(final Context context, final AtomicReference<IBinder> ref, final AtomicReference<ServiceConnection> ref2, final AtomicReference<String> ref3) {
        final Object obj = new Object();
        // Status is 0 unless readId throws (-102) or unbinding throws (-103). The unbind failure
        // overwrites a read failure.
        final AtomicReference<Integer> ref5 = new AtomicReference<>(0);
        new Thread() {
            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                String str = "";
                try {
                    str = readId((IBinder) ref.get());
                } catch (Throwable th) {
                    ref5.set(-102);
                }
                ref3.set(str);
                try {
                    context.unbindService((ServiceConnection) ref2.get());
                } catch (Throwable th2) {
                    ref5.set(-103);
                }
                synchronized (obj) {
                    try {
                        obj.notifyAll();
                    } catch (Throwable th3) {
                    }
                }
            }
        }.start();
        // The caller waits at most 1000 ms for the reader thread and then returns the status seen
        // at that moment.
        synchronized (obj) {
            try {
                obj.wait(1000);
            } catch (Throwable th) {
            }
        }
        return ref5.get().intValue();
    }

    /**
     * A cached result with status 0 is returned as is, and a missing or failed one triggers a
     * fresh query. prefetch, by contrast, always queries.
     */
    @Override
    public IdResult getResult(Context context) {
        if (this.info == null || this.info.code != 0) {
            this.info = queryId(context);
        }
        return this.info;
    }
}
