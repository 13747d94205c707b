// Stands in for the ad SDK's listener, event and mapper types that OverlayListenerAdapter,
// ForwardingListener, CallbackAdapter, MetaActionHandler, MappingFunction, StreamConverter,
// IAdService and TimeoutRunnable use.
package ads.overlay;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Every event a mediation adapter reports. */
abstract class MediationListenerBase {
  public abstract void onRewardEarned(RewardRecord reward);
  public abstract void onAdFailedWithDetails(client.ErrorDetails error);
  public abstract void onErrorCode(int code);
  public abstract void onAdLeftApplication();
  public abstract void onAdMessage(String message);
  public abstract void onErrorWithMessage(int code, String message);
  public abstract void onCustomClick(CustomTemplate template, String name);
  public abstract void onAppEvent(String name, String data);
  public abstract void onAdMetadata(RewardDetails metadata);
  public abstract void onAdRendered();
  public abstract void onVideoPause();
  public abstract void onShowFailed(client.ErrorDetails error);
  public abstract void onVideoPlay();
  public abstract void onAdLoaded();
  public abstract void onAdClicked();
  public abstract void onVideoEnd();
  public abstract void onAdImpression();
  public abstract void onAdStarted();
  public abstract void onAdOpened();
  public abstract void onAdClosed();
  public abstract void onAdFailedToLoad(int errorCode);
}

/** The events a mediation adapter's listener receives, each with the adapter wrapped. */
interface AdEventListener {
  void onRewarded(wrapping.ObjectUnwrapper<?> adapter, RewardRecord reward);
  void onClicked(wrapping.ObjectUnwrapper<?> adapter);
  void onVideoCompleted(wrapping.ObjectUnwrapper<?> adapter);
  void onImpression(wrapping.ObjectUnwrapper<?> adapter);
  void onVideoStarted(wrapping.ObjectUnwrapper<?> adapter);
  void onOpened(wrapping.ObjectUnwrapper<?> adapter);
  void onClosed(wrapping.ObjectUnwrapper<?> adapter);
  void onFailedToLoad(wrapping.ObjectUnwrapper<?> adapter, int errorCode);
}

final class RewardRecord {
  final String type;
  final int amount;

  RewardRecord(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }
}

final class RewardDetails {
  private final String type;
  private final int amount;

  RewardDetails(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  String getType() {
    return type;
  }

  int getAmount() {
    return amount;
  }
}

final class CustomTemplate {}

/** Holds the listener that events go to; it may be replaced. */
final class ListenerHolder {
  volatile client.EventListener listener;
}

/** Collects the outcome of each signal query, by its detail. */
final class QueryCoordinator {
  final Map<String, String> outcomes = new LinkedHashMap<>();

  static String toErrorInfo(errors.LoadError error) {
    return error.message;
  }

  void onQueryFailed(String errorInfo, String detail) {
    outcomes.put(detail, "failed: " + errorInfo);
  }

  void onQueryLoaded(String name, loading.LoadResult result, String detail) {
    outcomes.put(detail, "loaded: " + name);
  }
}

/** The web view an ad renders in. */
interface AdWebView extends runtime.Pausable {
  ClickSignals getClickSignals();

  void sendEvent(String name, JSONObject data);
}

final class ClickSignals {
  private final JSONObject json;

  ClickSignals(JSONObject json) {
    this.json = json;
  }

  JSONObject toJson() {
    return json;
  }
}

interface EventHandler {
  void handle(Object ad, Map params);
}

interface AsyncMapper {
  PendingResult apply(Object input) throws IOException;
}

interface JsonProcessor {
  PendingResult process(JSONObject json);
}

final class ResponseSource {
  final Object payload;

  ResponseSource(Object payload) {
    this.payload = payload;
  }
}

final class ResponseResult {
  final Object payload;
  final int status;

  ResponseResult(Object payload, int status) {
    this.payload = payload;
    this.status = status;
  }
}

final class StreamDecoder {
  /** Reads the whole stream as UTF-8 text. */
  static String decode(InputStream in) throws IOException {
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }
}

interface SessionHandle {}

interface ProviderHandle {}

/** Records each adapter's status and events, and reports their traces. */
final class AdapterTracker {
  final Map<String, String> statuses = new LinkedHashMap<>();
  final EventLog eventLog = new EventLog();
  final EventLog statusSink = new EventLog();
  final TraceReporter traceReporter;

  AdapterTracker(TraceReporter traceReporter) {
    this.traceReporter = traceReporter;
  }

  void recordStatus(String id, boolean ready, String description, int latencyMillis) {
    statuses.put(id, ready + " " + description + " " + latencyMillis);
  }

  static final class EventLog {
    final List<String> lines = new ArrayList<>();

    void log(String id, String event) {
      lines.add(id + " " + event);
    }

    void record(String id, String event) {
      lines.add(id + " " + event);
    }
  }
}
