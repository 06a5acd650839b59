/*
 * ServiceConnection used while binding a remote service. On connection it publishes the binder and
 * itself through the shared references and wakes threads waiting on the shared lock, so a waiting
 * caller can continue and later unbind with this connection. Disconnection is ignored.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicReference;

public class BindListener implements ServiceConnection {
    public final AtomicReference binderRef;
    public final AtomicReference connectionRef;
    public final Object lock;

    public BindListener(AtomicReference atomicReference, AtomicReference atomicReference2, Object obj) {
        this.binderRef = atomicReference;
        this.connectionRef = atomicReference2;
        this.lock = obj;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.binderRef.set(iBinder);
        this.connectionRef.set(this);
        // Both references are set before notifying, so a woken waiter that rechecks the binder
        // finds it.
        synchronized (this.lock) {
            try {
                this.lock.notifyAll();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
