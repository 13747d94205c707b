/*
 * Robolectric test that builds the ad component graph from its modules and checks the wiring. It
 * checks which holders return instances, how many stage, signal and handler entries exist, and
 * that the request and banner factories are cached and receive the expected inputs in order. It
 * also checks that each session-creating call builds a new component from the app, the ad
 * component and its own arguments.
 */
package ads.overlay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import format.AdFormatOptions;
import session.SessionContext;
import viewer.ViewerContext;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdComponentTest {
  @Test
  public void scopedFactoriesAndNewSessionsFromTheWiredGraph() {
    AppComponent app = new AppComponent(RuntimeEnvironment.getApplication());
    RenderingModule rendering = new RenderingModule();
    AdComponent ad = new AdComponent(app, new AdLoadModule(), new AdScope(),
        new modules.DataModule(), new LoaderModule(), new ViewerContext(), new ViewerContext(),
        rendering, new AdConfigModule(), new platform.ContextModule(), null, null);
    // The request-module holder yields null, while the component holder yields the component
    // itself.
    assertNull(ad.requestModuleInstance.get());
    assertSame(ad, ad.componentInstance.get());
    // Only the two stage keys SIGNALS and RENDERER are expected, and the signal set must have 37
    // elements; adding or dropping any module entry changes these counts.
    assertEquals("[SIGNALS, RENDERER]", ad.stageProviders.map.keySet().toString());
    assertEquals(37, ad.signalSet.elements.size());

    AdRequestFactory requests = ad.getAdRequestFactory();
    // A second call returns the same factory, so it is built once and cached.
    assertSame(requests, ad.getAdRequestFactory());
    assertEquals(13, requests.in.size());
    // Positions 2 and 3 of the factory's 13 inputs are checked by identity against the component's
    // own event bus provider and command registry.
    assertSame(ad.eventBusProvider, requests.in.get(2));
    assertSame(ad.commandRegistry, requests.in.get(3));
    // The registry joins 2 setting names and 7 command names.
    assertEquals(asList(ad.settingHandlers, ad.commandHandlers), ad.commandRegistry.in);
    Set<Object> names = new HashSet<>(ad.settingHandlers.map.keySet());
    names.addAll(ad.commandHandlers.map.keySet());
    // Counting the union of both key sets catches any name that appears in both maps: 2 plus 7
    // gives 9 only if none overlap.
    assertEquals(9, names.size());

    BannerFactory banner = ad.getBannerFactory();
    assertSame(banner, ad.getBannerFactory());
    assertSame(rendering, banner.in.get(0));
    // The second banner input is a set provider that joins five single listeners with two listener
    // collections, and both lists are checked in order.
    SetProvider listeners = (SetProvider) banner.in.get(1);
    assertEquals(asList(ad.requestLoader, ad.resultListenerProvider, ad.stateListenerProvider,
        ad.configListener, ad.trackingListenerProvider), listeners.elements);
    assertEquals(asList(ad.viewerEventListeners, ad.renderingListeners), listeners.collections);

    SessionContext context = new SessionContext();
    AdHost host = new AdHost();
    AdFormatOptions options = new AdFormatOptions();
    PageLifecycle page = new PageLifecycle();
    AdSessionComponent session = ad.createAdSession(context, host, options);
    assertEquals(AdSessionComponentImpl.class, session.getClass());
    assertEquals(asList(app, ad, context, host, options), ((GraphNode) session).in);
    // The same arguments give a new session component each time, unlike the cached factories.
    assertNotSame(session, ad.createAdSession(context, host, options));
    AdSessionComponent pageSession = ad.createPageSession(context, host, page);
    assertEquals(PageSessionComponentImpl.class, pageSession.getClass());
    assertEquals(asList(app, ad, context, host, page), ((GraphNode) pageSession).in);
  }
}
