/*
 * Tests a proxy that forwards overlay calls over a Binder by replacing the remote side with a
 * local Binder. That Binder decodes each transaction into a short string. One test checks that
 * every void call goes one-way under the expected code with the expected argument encoding. The
 * other checks that the two calls needing a reply are blocking and read back the flag and bundle
 * the fake writes.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayProxyTest {
  final List<String> calls = new ArrayList<>();
  int replyFlag;

  // Records each call as its code, o(ne-way) or b(locking), and the arguments after the token.
  final Binder remote = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // enforceInterface throws if the proxy wrote a different interface token, so every recorded
      // call has passed that check.
      data.enforceInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
      // For example, onResume sent one-way with no arguments records as "8o".
      String call = code + (flags == FLAG_ONEWAY ? "o" : "b");
      if (code == 12) {
        call += " " + data.readInt() + " " + data.readInt() + " " + data.readInt() + " "
            + Intent.CREATOR.createFromParcel(data).getAction();
      } else if (code == 15) {
        call += " " + data.readInt() + " " + Arrays.toString(data.createStringArray()) + " "
            + Arrays.toString(data.createIntArray());
      } else if (code == 13) {
        call += " " + (data.readStrongBinder() != null);
      } else if (data.dataAvail() > 0) {
        // Any other call that carries data starts with an int, and code 6 follows it with a
        // bundle. So "6b 1 kept" means code 6, blocking, int 1, and bundle value kept.
        call += " " + data.readInt();
        if (code == 6) {
          call += " " + data.readBundle().getString("in");
        }
      }
      calls.add(call);
      // Reply is null for one-way calls, so only blocking calls get the no-exception header, then
      // replyFlag, then a bundle holding out=saved.
      if (reply != null) {
        reply.writeNoException();
        reply.writeInt(replyFlag);
        Bundle out = new Bundle();
        out.putString("out", "saved");
        out.writeToParcel(reply, 0);
      }
      return true;
    }
  };
  final AdOverlayProxy proxy = new AdOverlayProxy(remote);

  @Test
  public void sendsEachCallOneWayUnderItsCodeWithItsArgumentsInOrder() {
    proxy.onCreate(null);
    proxy.onRestart();
    proxy.onUserLeaveHint();
    proxy.onStop();
    proxy.onStart();
    proxy.onResume();
    proxy.onBackPressed();
    proxy.onPause();
    proxy.destroy();
    proxy.onDestroyed();
    proxy.onActivityResult(3, 4, new Intent("pick"));
    proxy.onRequestPermissionsResult(5, new String[] {"mic"}, new int[] {-1});
    proxy.onAdShown(new wrapping.ObjectUnwrapper<>("ad"));
    // Codes do not follow call order: onCreate(null) sends code 1 with a single int 0, destroy
    // sends 7 after onPause's 10, and onDestroyed sends 14.
    assertEquals(
        Arrays.asList("1o 0", "2o", "3o", "4o", "5o", "8o", "9o", "10o", "7o", "14o",
            "12o 3 4 1 pick", "15o 5 [mic] [-1]", "13o true"),
        calls);
  }

  @Test
  public void blockingCallsReadTheReplyBack() {
    Bundle state = new Bundle();
    state.putString("in", "kept");
    proxy.onSaveInstanceState(state);
    // While replyFlag is 0, the reply bundle is not copied into state and isVisible reads false;
    // with the flag at 2, both flip.
    assertFalse(state.containsKey("out"));
    assertFalse(proxy.isVisible());
    replyFlag = 2;
    proxy.onSaveInstanceState(state);
    assertEquals("saved", state.getString("out"));
    assertTrue(proxy.isVisible());
    // Each onSaveInstanceState sends the state bundle under code 6 with int 1, and each isVisible
    // sends code 11 with no data.
    assertEquals(Arrays.asList("6b 1 kept", "11b", "6b 1 kept", "11b"), calls);
  }
}
