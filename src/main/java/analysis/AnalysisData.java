package analysis;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

import app.billing.LocaleHelper;

/** The birth details of the current user and the chart made from them, shared by the screens. */
public final class AnalysisData {
    /**
     * Empty strings, not null, so details that were never set read as empty text.
     */
    public static String name = "", dob = "", birthTime = "", country = "", place = "", today = "";
    public static double latitude, longitude;
    /** The twelve chart entries: {"id": ..., "name": [{"language": ..., "text": ...}, ...]}. */
    public static JSONArray data;
    /** The chart screen's snapshot, shown and saved by the chat screen. */
    public static Bitmap resultBitmap;

    /** The name in the current language, else the first one given. */
    public static String localizedName(JSONArray names) {
        // Only the language part is compared, e.g. "fr" for fr_FR; the region is ignored.
        String language = Locale.getDefault().getLanguage();
        for (int i = 0; i < names.length(); i++) {
            JSONObject name = names.optJSONObject(i);
            if (name != null && language.equals(name.optString("language"))) return name.optString("text");
        }
        // No match: the first entry's text, or an empty string when the array is empty.
        JSONObject first = names.optJSONObject(0);
        return first == null ? "" : first.optString("text");
    }

    public static String getLanguage(Context context) {
        return LocaleHelper.getLanguage(context);
    }
}
