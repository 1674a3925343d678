/*
 * Binder plumbing for a remote interface that declares no calls of its own. Stub is the
 * service-side binder, and Proxy wraps a remote IBinder for callers and hands it back from
 * asBinder.
 */
package bratetro;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBrateTroService extends IInterface {
    abstract class Stub extends Binder implements IBrateTroService {
        public static final int VERSION;

        static {
            VERSION = 0;
        }

        /**
         * attachInterface ties the descriptor string to this object, so queryLocalInterface with
         * that descriptor in the same process returns this Stub instead of a proxy.
         */
        public Stub() {
            attachInterface(this, "com.calvatix.market.IBrateTroService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the standard descriptor query, and answering with the same
            // string as attachInterface keeps both lookups consistent. Every other code falls
            // through to Binder's default handling.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("com.calvatix.market.IBrateTroService");
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements IBrateTroService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
