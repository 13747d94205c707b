/*
 * Binder interface of four lookups keyed by a string id, each returning a handle or a flag.
 */
package ads.overlay;

import android.os.IInterface;

public interface IAdService extends IInterface {
   SessionHandle getSession(String id);
   
   boolean isSupported(String id);
   
   boolean isEnabled(String id);
   
   ProviderHandle getProvider(String id);
}
