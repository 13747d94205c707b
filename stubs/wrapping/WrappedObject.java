// Stands in for the ad SDK's binder-wrapped object.
package wrapping;

public interface WrappedObject extends android.os.IInterface {}
