package g5;

import android.os.Bundle;
import android.util.Log;

// Stands in for Play Billing's internal helper: reads a service answer's response code and debug
// message, and logs at or above priority a.
public final class i_2 {
    public static int a = Log.VERBOSE;

    public static int a(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            f(tag, "No response code in the service's answer.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        if (a <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void f(String tag, String message) {
        if (a <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void g(String tag, String message, Throwable error) {
        if (a <= Log.WARN) {
            Log.w(tag, message, error);
        }
    }
}
