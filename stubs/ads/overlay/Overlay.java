// Stands in for the ad SDK's binder plumbing under AdOverlayProxy and BundleParcel: the proxy base
// that sends transactions on its binder, the overlay interface, the parcel helpers and the
// BundleParcel creator.
package ads.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

abstract class RemoteProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

  RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  final Parcel obtainData() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends without waiting for the remote side, then recycles the data. */
  final void transactOneway(int code, Parcel data) {
    try {
      remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      throw e.rethrowAsRuntimeException();
    } finally {
      data.recycle();
    }
  }

  /** Waits for the reply and raises an exception the remote side wrote; the caller recycles it. */
  final Parcel transactAndRead(int code, Parcel data) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RemoteException e) {
      reply.recycle();
      throw e.rethrowAsRuntimeException();
    } catch (RuntimeException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
  }
}

interface OverlayService extends IInterface {
  void onCreate(Bundle savedInstanceState);

  void onRestart();

  void onUserLeaveHint();

  void onStop();

  void onStart();

  void onSaveInstanceState(Bundle bundle);

  void onResume();

  void onBackPressed();

  void onPause();

  void destroy();

  void onDestroyed();

  boolean isVisible();

  void onActivityResult(int requestCode, int resultCode, Intent intent);

  void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

  void onAdShown(wrapping.WrappedObject wrapper);
}

final class ParcelSupport {
  static final ClassLoader CLASS_LOADER = ParcelSupport.class.getClassLoader();

  /** Writes 0 for null, else 1 and the value. */
  static void writeParcelable(Parcel p, Parcelable value) {
    if (value == null) {
      p.writeInt(0);
    } else {
      p.writeInt(1);
      value.writeToParcel(p, 0);
    }
  }

  static void writeBinder(Parcel p, IInterface value) {
    p.writeStrongBinder(value == null ? null : value.asBinder());
  }
}

/** Reads the fields BundleParcel writes under util.ParcelUtils' header, by their ids. */
final class BundleParcelCreator implements Parcelable.Creator<BundleParcel> {
  @Override
  public BundleParcel createFromParcel(Parcel p) {
    String name = null;
    Bundle extras = null;
    int end = util.ParcelUtils.readHeader(p);
    while (p.dataPosition() < end) {
      int id = p.readInt();
      int next = p.readInt() + p.dataPosition();
      if (id == 1) {
        name = p.readString();
      } else if (id == 2) {
        extras = p.readBundle(ParcelSupport.CLASS_LOADER);
      }
      p.setDataPosition(next);
    }
    return new BundleParcel(name, extras);
  }

  @Override
  public BundleParcel[] newArray(int size) {
    return new BundleParcel[size];
  }
}
