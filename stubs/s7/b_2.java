// Stands in for the crash-report SDK's report serializer: its static encoder a writes an event as JSON (org.json).
package s7;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import r7.a0_2;

public final class b_2 {
    public static final e8.d_2 a = (obj, writer) -> {
        a0_2.e_2.d_2 event = (a0_2.e_2.d_2) obj;
        try {
            writer.write(new JSONObject().put("timestamp", event.timestamp).put("type", event.type).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    };
}
