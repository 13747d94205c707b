// Stands in for the ad SDK's callback of a signal query load.
package loading;

public abstract class LoadCallback {
  public abstract void onReady(errors.LoadError error);

  public abstract void onSuccess(Object result);
}
