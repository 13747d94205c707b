/*
 * Tests classes that switch behaviour on an int kind given at construction: mapping functions, a
 * meta-action handler, a service provider that builds a different object per kind, and an overlay
 * listener adapter that forwards only some events. Each check feeds known inputs, then compares
 * the built object's class and recorded inputs, or the sequence of calls seen, against an expected
 * list.
 */
package ads.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KindsTest {
  @Test
  public void mappersChooseTheirWorkByKind() throws Exception {
    JSONObject json = new JSONObject();
    PendingResult processed = new PendingResult();
    JsonProcessor processor = given -> given == json ? processed : null;
    // Kind 0 passes the JSON to the processor and returns its result unchanged.
    assertSame(processed, new MappingFunction(processor, 0).apply(json));
    // Kind 1 treats its first argument as a response source and wraps the body with status 1;
    // given a plain processor instead, it throws ClassCastException.
    ResponseResult wrapped = (ResponseResult) new MappingFunction(new ResponseSource("body"), 1).apply(json).get();
    assertEquals("body 1", wrapped.payload + " " + wrapped.status);
    assertThrows(ClassCastException.class, () -> new MappingFunction(processor, 1).apply(json));

    byte[] bytes = "{}".getBytes(StandardCharsets.UTF_8);
    // Kind 0 reads the stream into a string, while kind 1 ignores its input, even null, and
    // returns the stored result.
    assertEquals("{}", new StreamConverter(null, 0).apply(new ByteArrayInputStream(bytes)).get());
    assertSame(processed, new StreamConverter(processed, 1).apply(null));
  }

  @Test
  public void metaActionHandlerSendsClickMetadataOrPausesAndResumes() {
    List<String> seen = new ArrayList<>();
    ClickSignals[] signals = {new ClickSignals(new JSONObject(Collections.singletonMap("x", 1))), null};
    AdWebView view = new AdWebView() {
      public ClickSignals getClickSignals() { return signals[0]; }
      public void sendEvent(String name, JSONObject data) { seen.add(name + data); }
      public void pause() { seen.add("pause"); }
      public void resume() { seen.add("resume"); }
    };
    // With click signals present the handler sends nativeClickMetaReady with their JSON; after the
    // signals are set to null, it sends an empty object.
    new MetaActionHandler(0).handle(view, null);
    signals[0] = signals[1];
    new MetaActionHandler(0).handle(view, null);
    // Kind 1 acts only on the lowercase names pause and resume; PAUSE and a null action cause no
    // call.
    for (String action : asList("pause", "resume", "PAUSE", null)) {
      new MetaActionHandler(1).handle(view, Collections.singletonMap("action", action));
    }
    assertEquals(
        asList("nativeClickMetaReady{\"x\":1}", "nativeClickMetaReady{}", "pause", "resume"), seen);
  }

  @Test
  public void serviceProviderBuildsEachKindFromItsSlots() {
    Context context = RuntimeEnvironment.getApplication();
    EventRecorder recorder = new EventRecorder();
    ListenerBundle bundle = new ListenerBundle();
    RequestMonitor monitor = new RequestMonitor();
    ResultCache cache = new ResultCache();
    TaskRunner runner = new TaskRunner();
    Configuration configuration = new Configuration();
    Options options = new Options();
    Session session = new Session();
    Settings settings = new Settings();
    Metrics metrics = new Metrics();
    ViewGroup container = new FrameLayout(context);
    Set<String> set = Collections.singleton("s");
    TaskExecutor pool = SharedExecutors.defaultPool;
    // Kind 0 builds a RecordingService from all four slots, in slot order.
    check(new ServiceProvider(new TextValueFactory("t"), InstanceProvider.of(recorder),
            new ListenerBundleFactory(bundle), InstanceProvider.of(monitor), 0),
        RecordingService.class, "t", recorder, bundle, monitor);
    check(new ServiceProvider(InstanceProvider.of(cache), InstanceProvider.of(runner),
            new ConfigurationFactory(configuration), new OptionsFactory(options), 1),
        ConfiguredRunner.class, cache, runner, options, configuration);
    // Kinds 2 and 3 leave the first slot null and take the shared default pool as their first
    // input instead.
    check(new ServiceProvider(null, new SessionFactory(session), new SettingsFactory(settings),
            new MetricsFactory(metrics), 2),
        SessionWorker.class, pool, session, settings, metrics);
    check(new ServiceProvider(null, new ContainerFactory(container), InstanceProvider.of(context),
            new CollectionFactory(set), 3),
        ContainerBinder.class, pool, container, context, set);
    // Kinds outside 0 to 3, such as -1 and 4, fall through to ContextualWorker, where the pool
    // replaces the null second slot after the context.
    for (int kind : new int[] {-1, 4}) {
      check(new ServiceProvider(new ContextFactory(context), null, new SessionFactory(session),
              new SettingsFactory(settings), kind),
          ContextualWorker.class, context, pool, session, settings);
    }
  }

  /**
   * Checks both the built class and the exact inputs the object recorded, in order.
   */
  private static void check(ServiceProvider provider, Class<?> type, Object... inputs) {
    Object built = provider.get();
    assertEquals(type, built.getClass());
    assertEquals(asList(inputs), ((GraphNode) built).in);
  }

  @Test
  public void overlayListenerAdapterForwardsSomeEventsEachWithANewWrapper() {
    adapters.MediationAdapter adapter = new adapters.MediationAdapter();
    List<String> events = new ArrayList<>();
    Map<Object, Object> wrappers = new IdentityHashMap<>();
    // A dynamic proxy stands in for the listener. It records every call by method name plus any
    // second argument, and asserts that the first argument wraps the adapter.
    AdEventListener listener = (AdEventListener) Proxy.newProxyInstance(
        AdEventListener.class.getClassLoader(), new Class<?>[] {AdEventListener.class},
        (p, method, args) -> {
          assertSame(adapter, ((wrapping.ObjectUnwrapper<?>) args[0]).value);
          wrappers.put(args[0], args[0]);
          // A RewardRecord is flattened to type then amount, so the reward forwarded from
          // RewardDetails("coins", 5) records as onRewardedcoins5.
          Object more = args.length < 2 ? "" : args[1] instanceof RewardRecord
              ? ((RewardRecord) args[1]).type + ((RewardRecord) args[1]).amount : args[1];
          events.add(method.getName() + more);
          return null;
        });
    for (OverlayListenerAdapter a : asList(
        new OverlayListenerAdapter(adapter, listener), new OverlayListenerAdapter(adapter, null))) {
      a.onRewardEarned(new RewardRecord("coins", 1));
      a.onAdFailedWithDetails(new client.ErrorDetails());
      a.onErrorCode(1);
      a.onAdLeftApplication();
      a.onAdMessage("m");
      a.onErrorWithMessage(2, "m");
      a.onCustomClick(new CustomTemplate(), "n");
      a.onAppEvent("e", "d");
      a.onAdMetadata(new RewardDetails("coins", 5));
      a.onAdRendered();
      a.onVideoPause();
      a.onShowFailed(new client.ErrorDetails());
      a.onVideoPlay();
      a.onAdLoaded();
      a.onAdClicked();
      a.onVideoEnd();
      a.onAdImpression();
      a.onAdStarted();
      a.onAdOpened();
      a.onAdClosed();
      a.onAdFailedToLoad(3);
    }
    // Only 8 of the 21 calls reach the listener. The reward comes from onAdMetadata's amount 5,
    // not from onRewardEarned's 1, and onAdFailedToLoad keeps its code 3.
    assertEquals(asList("onRewardedcoins5", "onClicked", "onVideoCompleted", "onImpression",
        "onVideoStarted", "onOpened", "onClosed", "onFailedToLoad3"), events);
    // Eight distinct wrappers for eight events show that each forwarded call wraps the adapter in
    // a new object.
    assertEquals(8, wrappers.size());
  }
}
