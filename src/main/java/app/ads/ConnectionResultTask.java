package app.ads;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zzc;

/**
 * Delivers a connection status code to the client as a {@link ConnectionResult}.
 */
public abstract class ConnectionResultTask extends zzc {

    /** The base client using this adapter. */
    public final BaseGmsClient client;

    /** The status code for connection. */
    public final int resultCode;

    /** Extras that may carry a resolution {@link PendingIntent}. */
    @Nullable public final Bundle extras;

    @BinderThread
    public ConnectionResultTask(
            BaseGmsClient client, @Nullable int resultCode, Bundle extras) {
        super(client, true);
        this.client = client;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void a(Object obj) {
        PendingIntent resolution = null;

        if (resultCode == 0) {
            // Connected successfully
            if (!isReady()) {
                BaseGmsClient.c0(client, 1, null);
                onConnectionResult(new ConnectionResult(8, null));
            }
        } else {
            BaseGmsClient.c0(client, 1, null);

            if (extras != null) {
                resolution = (PendingIntent) extras.getParcelable("pendingIntent");
            }

            onConnectionResult(new ConnectionResult(resultCode, resolution));
        }
    }

    @Override
    public final void b() {}

    public abstract boolean isReady();

    public abstract void onConnectionResult(ConnectionResult result);
}
