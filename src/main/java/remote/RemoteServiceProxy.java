package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

// The calling side of a RemoteService: each call is one transaction on the service's binder.
public class RemoteServiceProxy implements RemoteService {
    private final IBinder remote;
    private final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    // A parcel for the call's arguments, opened with the service's interface token.
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    // Sends data with the given code and returns the reply, past its exception header, which the
    // caller recycles; data is recycled here. An exception the service wrote is rethrown.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
