/*
 * Binder interface with one call, getInstallReferrer. Its Proxy marshals a request Bundle into a
 * parcel, sends it as transaction 1 to the remote object and reads back a Bundle that may be null.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import c1.b_2;
import c1.c_2;

public interface InstallReferrerService extends IInterface {
  abstract class Stub extends b_2 implements InstallReferrerService {
    public static final int ZERO = 0;

    public static class Proxy extends c1.a_2 implements InstallReferrerService {
      public Proxy(IBinder remote) {
        super(remote);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The token must match the descriptor the remote side checks.
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = c_2.a;
        // A 1 marks a present bundle ahead of its contents, so the bundle must not be null.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
          this.c.transact(1, data, reply, 0);
          // Rethrows any exception the remote side wrote into the reply.
          reply.readException();
        } catch (RuntimeException e) {
          reply.recycle();
          throw e;
        } finally {
          data.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means a null result.
        Bundle result = (Bundle) (reply.readInt() == 0 ? null : creator.createFromParcel(reply));
        reply.recycle();
        return result;
      }
    }
  }

  public Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}
