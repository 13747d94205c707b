/*
 * Stores the chosen language code in the "app_language" preferences and applies it to the default
 * locale and to the resources' configuration. getLanguage returns "" when nothing was stored,
 * which BaseActivity reads as "leave the locale alone".
 */
package app.billing;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** The language the user chose, kept in preferences and applied to the default locale. */
public final class LocaleHelper {

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("app_language", Context.MODE_PRIVATE).getString("language", "");
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences("app_language", Context.MODE_PRIVATE).edit().putString("language", language).apply();
        Locale locale = new Locale(language);
        // Changes what Locale.getDefault returns, which AnalysisData.localizedName reads to pick a
        // chart entry's name.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Applies the locale to this context's resources, so strings loaded after this call come
        // from the new language.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
