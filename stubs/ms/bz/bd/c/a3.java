// Stand-in for the vendor id service's AIDL interface (ms.bz.bd.c.a3) that AdServiceConnector
// binds: a() reads the id. a_2 is its binder stub; a_2.a(IBinder) turns a binder into the
// interface (the local object, or a proxy that transacts with the remote one).
package ms.bz.bd.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface a3 extends IInterface {
    String DESCRIPTOR = "ms.bz.bd.c.a3";
    int CALL_ID = IBinder.FIRST_CALL_TRANSACTION;

    String a() throws RemoteException;

    abstract class a_2 extends Binder implements a3 {
        protected a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public static a3 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a3) {
                return (a3) local;
            }
            return new a3() {
                @Override
                public String a() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        binder.transact(CALL_ID, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == CALL_ID) {
                data.enforceInterface(DESCRIPTOR);
                String id = a();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
