/*
 * Assembles an AdComponent from an AppComponent and its modules, then checks that repeated calls
 * return one request factory while the two session calls return different objects. It then calls
 * each lifecycle method of AdOverlayProxy against an in-process Binder and checks the transaction
 * code that each call sends, in call order.
 */
package examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.overlay.AdComponent;
import ads.overlay.AdConfigModule;
import ads.overlay.AdHost;
import ads.overlay.AdLoadModule;
import ads.overlay.AdOverlayProxy;
import ads.overlay.AdScope;
import ads.overlay.AppComponent;
import ads.overlay.LoaderModule;
import ads.overlay.PageLifecycle;
import ads.overlay.RenderingModule;
import ads.overlay.RequestModule;
import ads.overlay.UiModule;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import format.AdFormatOptions;
import modules.DataModule;
import platform.ContextModule;
import session.SessionContext;
import viewer.ViewerContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The ad SDK builds one ad scope's graph from its app graph and modules, takes its factories,
// opens sessions, and drives the remote ad overlay through its binder proxy.
@RunWith(RobolectricTestRunner.class)
public class AdOverlayExample {
  @Test
  public void buildsAnAdScopeAndDrivesTheOverlay() {
    AppComponent app = new AppComponent(RuntimeEnvironment.getApplication());
    AdComponent scope = new AdComponent(app, new AdLoadModule(), new AdScope(), new DataModule(),
        new LoaderModule(), new ViewerContext(), new ViewerContext(), new RenderingModule(),
        new AdConfigModule(), new ContextModule(), new RequestModule(), new UiModule());
    // Two calls return the identical instance, so the factory is built once per scope rather than
    // once per call.
    assertSame(scope.getAdRequestFactory(), scope.getAdRequestFactory());
    assertNotNull(scope.getBannerFactory());
    SessionContext session = new SessionContext();
    assertNotSame(scope.createAdSession(session, new AdHost(), new AdFormatOptions()),
        scope.createPageSession(session, new AdHost(), new PageLifecycle()));

    // The overlay activity forwards its lifecycle to the remote overlay, which says it is visible.
    List<Integer> codes = new ArrayList<>();
    // An in-process Binder runs onTransact directly, so the codes are recorded synchronously, one
    // per proxy call.
    Binder overlay = new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        codes.add(code);
        // reply is null when a transaction asks for no reply parcel, so it must be checked before
        // writing. Otherwise the no-exception header comes first and then an int, which is 1 only
        // for code 11.
        if (reply != null) {
          reply.writeNoException();
          reply.writeInt(code == 11 ? 1 : 0);
        }
        return true;
      }
    };
    AdOverlayProxy proxy = new AdOverlayProxy(overlay);
    proxy.onCreate(null);
    proxy.onStart();
    proxy.onResume();
    // isVisible is the only call reading a result, and only code 11 replies 1, so this passes only
    // if isVisible sends code 11.
    assertTrue(proxy.isVisible());
    proxy.onSaveInstanceState(new Bundle());
    proxy.onPause();
    proxy.onStop();
    proxy.destroy();
    // Eight calls, eight codes: onCreate 1, onStart 5, onResume 8, isVisible 11,
    // onSaveInstanceState 6, onPause 10, onStop 4, destroy 7.
    assertEquals(Arrays.asList(1, 5, 8, 11, 6, 10, 4, 7), codes);
  }
}
