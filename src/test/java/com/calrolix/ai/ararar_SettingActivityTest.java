/*
 * Follows the links out of the chat and settings screens, and checks that the user, disclaimer and
 * privacy screens show the stored place and close on back. Settings are loaded and ads switched
 * off before the chat screen opens.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zentevia.helper.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analysis.AnalysisData;

@RunWith(RobolectricTestRunner.class)
public class ararar_SettingActivityTest {
    @Test
    public void chatLinksSettingsAndUserScreensWhichLinkDisclaimerAndPrivacy() {
        ararar_SplashActivity.loadSettings(org.robolectric.RuntimeEnvironment.getApplication());
        AdHelper.adsEnabled = "off";
        AdHelper.adShowing = false;
        AnalysisData.name = "Asha";
        // The user screen is expected to show this string as it was stored.
        AnalysisData.place = "28.6000, 77.2000";
        ararar_ChatActivity chat = Robolectric.buildActivity(ararar_ChatActivity.class).setup().get();
        chat.findViewById(R.id.btn_setting).performClick();
        assertEquals(ararar_SettingActivity.class.getName(), AppTestSupport.next(chat));
        // next removes the start it reads, so once the settings start is taken this reads the user
        // screen's.
        chat.findViewById(R.id.click_user).performClick();
        assertEquals(ararar_UserActivity.class.getName(), AppTestSupport.next(chat));

        // Settings is opened on its own to check its two links.
        ararar_SettingActivity settings = Robolectric.buildActivity(ararar_SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_disclaimer).performClick();
        assertEquals(ararar_DisclaimerActivity.class.getName(), AppTestSupport.next(settings));
        settings.findViewById(R.id.btn_privacy).performClick();
        assertEquals(ararar_PrivacyActivity.class.getName(), AppTestSupport.next(settings));

        ararar_UserActivity user = Robolectric.buildActivity(ararar_UserActivity.class).setup().get();
        assertEquals("28.6000, 77.2000", ((TextView) user.findViewById(R.id.txt_place)).getText().toString());

        ararar_DisclaimerActivity disclaimer = Robolectric.buildActivity(ararar_DisclaimerActivity.class).setup().get();
        // Both documents' back buttons finish their screens.
        disclaimer.findViewById(R.id.btn_back).performClick();
        assertTrue(disclaimer.isFinishing());
        ararar_PrivacyActivity privacy = Robolectric.buildActivity(ararar_PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btn_back).performClick();
        assertTrue(privacy.isFinishing());
    }
}
