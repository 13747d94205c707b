// Stands in for the ad SDK's object wrapper: a binder that carries one object to the other side.
package wrapping;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectUnwrapper<T> extends Binder implements WrappedObject {
  public final T value;

  public ObjectUnwrapper(T value) {
    this.value = value;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
