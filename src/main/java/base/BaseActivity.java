package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.LocaleHelper;

/** Applies the stored language before the screen builds, so localized names follow it. */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String language = LocaleHelper.getLanguage(this);
        // Runs before super.onCreate so the screen's resources load in the chosen language.
        if (!language.isEmpty()) LocaleHelper.setLanguage(this, language);
        super.onCreate(savedInstanceState);
    }
}
