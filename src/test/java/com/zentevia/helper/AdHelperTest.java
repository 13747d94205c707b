/*
 * Drives AdHelper's interstitial, fallback, loading-ad, app-open and native-ad flows under
 * Robolectric and checks each by two signs: how often the callback ran, and which cached ad object
 * was replaced by a reload. Ad loads and closes finish only when the main looper is idled, so a
 * test preloads, idles, then shows, and asserts before and after idling to tell a synchronous
 * ending from one that waits for a close. AdHelper's settings and the two noFill flags are static
 * and outlive a test instance, so setUp puts back each one that the tests change before every
 * test.
 */
package com.zentevia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calrolix.ai.R;
import com.calrolix.ai.ararar_SplashActivity;
import com.facebook.ads.Ad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdmobNativeHelper;
import ads.FacebookNativeHelper;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
  private AppCompatActivity activity;
  /**
   * Counts callback runs; each test compares it with how many of its show calls have ended so far.
   */
  private int closed;
  private final AdHelper.AdCallback callback = () -> closed++;
  private final AdHelper ads = new AdHelper();

  @Before
  public void setUp() {
    // setup() takes the activity through create, start and resume, so show calls get a running
    // activity.
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Every static that a test may change is reset here, because its value would otherwise carry
    // into the next test.
    AdHelper.adsEnabled = "on";
    AdHelper.adShowing = false;
    AdHelper.interstitialOnOff = "on";
    AdHelper.interstitialAlways = "";
    AdHelper.adCounter = -1;
    AdHelper.adInterval = 0;
    AdHelper.fallbackAdCounter = -1;
    AdHelper.interstitialSkipped = 1;
    AdHelper.interstitialSkipLimit = 0;
    AdHelper.adNetwork = 1;
    AdHelper.appOpenOnOff = "off";
    AdHelper.interstitialId = "admob-interstitial";
    AdHelper.facebookInterstitialId = "facebook-interstitial";
    AdHelper.admobInterstitialSetting = "on";
    l3.e_2.noFill = false;
    Ad.noFill = false;
  }

  /**
   * Runs every task queued on the main looper; the queued ad loads and closes in these tests
   * complete only here.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Both loads fill InterstitialManager's static fields, and idling completes them so a test can
   * capture the loaded objects before showing.
   */
  private void preloadInterstitials() {
    InterstitialManager manager = new InterstitialManager();
    manager.preloadAdmobInterstitial(activity);
    manager.loadFacebookInterstitial(activity);
    idle();
  }

  @Test
  public void interstitialTriesAdmobThenFacebookEveryIntervalAndClosesOnce() {
    preloadInterstitials();
    v3.a_2 admob = InterstitialManager.admobInterstitial;
    com.facebook.ads.InterstitialAd facebook = InterstitialManager.facebookInterstitial;
    AdHelper.adInterval = 2;

    ads.showInterstitial(activity, callback);
    ads.showInterstitial(activity, callback); // while one is showing: ignored
    // The ignored second call must not run the callback, and the first call's callback waits for
    // the close, which only idling delivers.
    assertEquals(0, closed);
    idle();
    assertEquals(1, closed);
    assertNotSame(admob, InterstitialManager.admobInterstitial); // AdMob was shown, and reloaded
    assertSame(facebook, InterstitialManager.facebookInterstitial);

    ads.showInterstitial(activity, callback); // counter 1 of interval 2: no ad
    // No idle was needed here: a turn that shows no ad runs the callback before showInterstitial
    // returns.
    assertEquals(2, closed);

    // With l3.e_2.noFill set before AdMob is preloaded again, the next ad turn ends with
    // Facebook's interstitial replaced instead of AdMob's.
    l3.e_2.noFill = true;
    new InterstitialManager().preloadAdmobInterstitial(activity);
    idle();
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(3, closed);
    assertNotSame(facebook, InterstitialManager.facebookInterstitial); // Facebook was shown

    // Nothing preloaded: one-shot loads, AdMob then Facebook; with no fill anywhere the flow ends.
    AdHelper.admobInterstitialSetting = "off";
    AdHelper.adInterval = 0;
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(4, closed);
    // Ad.noFill stays set from here on, and the callback still runs once, so the flow ends instead
    // of waiting forever.
    Ad.noFill = true;
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(5, closed);
    // Facebook first (adNetwork 2): Facebook's no fill leads to AdMob, which has one.
    AdHelper.adNetwork = 2;
    l3.e_2.noFill = false;
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(6, closed);
    // adShowing has to be cleared when a flow ends, otherwise later calls would be ignored like
    // the one made while an ad was showing.
    assertFalse(AdHelper.adShowing);
  }

  @Test
  public void facebookFirstShowsWhatTheSplashPreloaded() {
    // With adNetwork 2 the splash's preload fills AltInterstitialManager rather than
    // InterstitialManager, and the show call must pick up those objects.
    AdHelper.adNetwork = 2;
    ararar_SplashActivity.preloadAds(activity);
    idle();
    v3.a_2 admob = AltInterstitialManager.admobInterstitial;
    com.facebook.ads.InterstitialAd facebook = AltInterstitialManager.facebookInterstitial;
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(1, closed);
    assertFalse(AdHelper.adShowing);
    assertNotSame(facebook, AltInterstitialManager.facebookInterstitial); // Facebook was shown
    assertSame(admob, AltInterstitialManager.admobInterstitial);

    // Facebook at no fill: AdMob's preloaded ad is shown instead.
    Ad.noFill = true;
    // Ad.noFill is set before the splash preloads again, and the AdMob object captured after that
    // preload is the one expected to be replaced.
    ararar_SplashActivity.preloadAds(activity);
    idle();
    admob = AltInterstitialManager.admobInterstitial;
    ads.showInterstitial(activity, callback);
    idle();
    assertEquals(2, closed);
    assertFalse(AdHelper.adShowing);
    assertNotSame(admob, AltInterstitialManager.admobInterstitial);
  }

  @Test
  public void fallbackSkipsUntilTheLimit() {
    preloadInterstitials();
    v3.a_2 admob = InterstitialManager.admobInterstitial;
    // interstitialSkipped starts at 1 from setUp. With the limit at 3, the first two fallback
    // calls end at once with the preloaded AdMob object untouched, and the third shows it, so its
    // callback waits for idle.
    AdHelper.interstitialSkipLimit = 3;
    ads.showInterstitialFallback(activity, callback);
    ads.showInterstitialFallback(activity, callback);
    assertEquals(2, closed);
    assertSame(admob, InterstitialManager.admobInterstitial);
    ads.showInterstitialFallback(activity, callback);
    assertEquals(2, closed);
    idle();
    assertEquals(3, closed);
    assertNotSame(admob, InterstitialManager.admobInterstitial);
  }

  @Test
  public void loadingAdRunsTheCallbackAfterItsRewardOrFallsBackToTheInterstitial() {
    AdHelper.loaderEnabled = "admob-loading";
    AdHelper.adStatus = "on";
    InterstitialAdHelper loading = new InterstitialAdHelper();
    // loadAd fills InterstitialAdHelper's static interstitialAd, and idling completes that load
    // before showLoadingAd asks for it.
    loading.loadAd(activity);
    idle();
    ads.showLoadingAd(activity, callback);
    // The callback is held until the loading ad has finished, which happens only on idle.
    assertEquals(0, closed);
    idle();
    assertEquals(1, closed);
    assertNotNull(InterstitialAdHelper.interstitialAd); // the next one is loaded

    // Loaded when asked for, with no fill anywhere: the fallback interstitial ends the flow.
    AdHelper.adStatus = "off";
    AdHelper.admobInterstitialSetting = "off";
    l3.e_2.noFill = true;
    Ad.noFill = true;
    ads.showLoadingAd(activity, callback);
    idle();
    assertEquals(2, closed);
    assertFalse(AdHelper.adShowing);
  }

  @Test
  public void appOpenTakesEveryOtherTurnWhenOn() {
    preloadInterstitials();
    AdHelper.appOpenOnOff = "on";
    AdHelper.appOpenShown = true;
    AdHelper.admobAppOpenId = "admob-app-open";
    // The app-open manager belongs to the MyApplication instance, so the test reaches it through
    // the activity's application; clearing appOpenAd makes the first app-open turn find no ad.
    MyApplication.AppOpenManager appOpen = ((MyApplication) activity.getApplication()).appOpenManager;
    appOpen.appOpenAd = null;

    ads.showInterstitial(activity, callback); // app-open turn, no ad yet: ends at once, loads one
    assertEquals(1, closed);
    idle();
    n3.a_2 appOpenAd = appOpen.appOpenAd;
    assertNotNull(appOpenAd);

    ads.showInterstitial(activity, callback); // interstitial turn
    idle();
    assertEquals(2, closed);
    assertSame(appOpenAd, appOpen.appOpenAd);

    ads.showInterstitial(activity, callback); // app-open turn: the ad is shown
    // isShowingAd stays true until idling delivers the close, after which the closed ad is
    // replaced by a fresh load.
    assertTrue(appOpen.isShowingAd);
    idle();
    assertEquals(3, closed);
    assertFalse(appOpen.isShowingAd);
    assertNotSame(appOpenAd, appOpen.appOpenAd);
  }

  @Test
  public void nativeAdTakesItsSizeAndFallsBack() {
    AdHelper.admobNativeId = "admob-native";
    AdHelper.facebookNativeId = "facebook-native";
    // With automatic sizing off, a requested size of 0 takes defaultNativeSize, so the frame gets
    // nativesize2; size 5 with nativeSize5Sub 3 gives nativesize53, and size 7 gives nativesize4.
    AdHelper.nativeSizeAuto = "off";
    AdHelper.defaultNativeSize = 2;
    AdHelper.nativeFallbackText = "fallback";
    AdHelper.nativeBackgroundColor = AdHelper.nativeTextColor = AdHelper.buttonTextColor = "#202020";
    AdHelper.buttonColorStart = AdHelper.buttonColorEnd = "#FFFFFF";
    // The load states are static, so they are reset here, and again before the no-fill case, so
    // that each showNativeAd starts a fresh load.
    AdmobNativeHelper.loadState = 0;
    FacebookNativeHelper.loadState = 0;
    LinearLayout parent = new LinearLayout(activity);
    FrameLayout frame = new FrameLayout(activity);
    parent.addView(frame);

    ads.showNativeAd(activity, frame, 0);
    // The height is checked before idling because it is set synchronously, ahead of the ad load.
    assertHeight(R.dimen.nativesize2, frame);
    idle();
    assertHeadline("admob-native", frame);
    AdHelper.nativeSize5Sub = 3;
    ads.showNativeAd(activity, frame, 5);
    assertHeight(R.dimen.nativesize53, frame);
    ads.showNativeAd(activity, frame, 7);
    assertHeight(R.dimen.nativesize4, frame);
    idle();

    l3.e_2.noFill = true;
    AdmobNativeHelper.loadState = 0;
    ads.showNativeAd(activity, frame, 1);
    idle();
    assertHeadline("fallback", frame);
    // The fallback view hides its action button as well as showing the fallback headline.
    assertEquals(View.GONE, frame.findViewById(R.id.nat_action).getVisibility());

    // Facebook: a failed load straight for the frame gives the fallback; a preloaded ad is shown.
    AdHelper.adNetwork = 2;
    Ad.noFill = true;
    ads.showNativeAd(activity, frame, 1);
    idle();
    assertHeadline("fallback", frame);
    Ad.noFill = false;
    new FacebookNativeHelper().preloadNativeAd(activity);
    idle();
    ads.showNativeAd(activity, frame, 1);
    assertHeadline("facebook-native", frame);
  }

  /**
   * getDimension gives pixels as a float, and the cast truncates it to match the int height in the
   * frame's layout params.
   */
  private void assertHeight(int dimen, FrameLayout frame) {
    assertEquals((int) activity.getResources().getDimension(dimen), frame.getLayoutParams().height);
  }

  private static void assertHeadline(String text, FrameLayout frame) {
    // The same frame is reused across calls, so exactly one child shows that each new view
    // replaces the old one rather than being added beside it.
    assertEquals(1, frame.getChildCount());
    assertEquals(text, ((TextView) frame.findViewById(R.id.nat_headline)).getText().toString());
  }

  @Test
  public void adsOffRunTheCallbackAtOnce() {
    AdHelper.adsEnabled = "off";
    ads.showInterstitial(activity, callback);
    ads.showInterstitialFallback(activity, callback);
    ads.showLoadingAd(activity, callback);
    Activity_Base_Main.showAd(activity, true, callback);
    assertEquals(4, closed);
    assertFalse(AdHelper.adShowing);
  }

  @Test
  public void toHexGivesTwoDigitsPerByte() {
    // Each byte becomes two lowercase, zero-padded hex digits, signed or not: 0x0A gives "0a",
    // (byte) 0xFF gives "ff" and 0 gives "00". An empty array gives "" and null gives null.
    assertEquals("0aff00", AdHelper.toHex(new byte[] {0x0A, (byte) 0xFF, 0}));
    assertEquals("", AdHelper.toHex(new byte[0]));
    assertNull(AdHelper.toHex(null));
  }
}
