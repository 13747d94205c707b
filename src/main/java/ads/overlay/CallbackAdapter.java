/*
 * Passes load outcomes to a QueryCoordinator, tagging each with detail. onReady reports a failure
 * after converting the error through toErrorInfo, and onSuccess casts the result to LoadResult and
 * reports it under name.
 */
package ads.overlay;

public final class CallbackAdapter extends loading.LoadCallback {
  public final QueryCoordinator coordinator;
  public final String name;
  public final String detail;

  public CallbackAdapter(QueryCoordinator coordinator, String name, String detail) {
    this.coordinator = coordinator;
    this.name = name;
    this.detail = detail;
  }

  @Override
  public final void onReady(errors.LoadError adError) {
    coordinator.onQueryFailed(QueryCoordinator.toErrorInfo(adError), this.detail);
  }

  @Override
  public final void onSuccess(Object result) {
    coordinator.onQueryLoaded(this.name, (loading.LoadResult) result, this.detail);
  }
}
