/*
 * Event handler for an AdWebView. Kind 0 sends the view's click signals as nativeClickMetaReady,
 * and any other kind pauses or resumes the view according to the action parameter.
 */
package ads.overlay;

import java.util.Map;

import org.json.JSONObject;

public final class MetaActionHandler implements EventHandler {
  public final int kind;

  @Override
  public final void handle(Object ad, Map params) {
    switch(kind) {
       case 0: {
        AdWebView view = (AdWebView) ad;
        ClickSignals signals = view.getClickSignals();
        JSONObject json = signals == null ? null : signals.toJson();
        // Missing click signals and a null JSON result both lead to sending an empty object.
        if (json == null) {
          json = new JSONObject();
        }
        view.sendEvent("nativeClickMetaReady", json);
        return;
      }
      default: {
        runtime.Pausable pausable = (AdWebView) ad;
        String action = (String) params.get("action");
        // Comparing from the literal keeps a missing action from throwing; action values other
        // than pause and resume do nothing.
        if ("pause".equals(action)) {
          pausable.pause();
        } else if ("resume".equals(action)) {
          pausable.resume();
        }
        return;
      }
    }
  }

  public MetaActionHandler(int kind) {
    this.kind = kind;
  }
}
