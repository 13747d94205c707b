package chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Posts a JSON body to the url; the reply text goes to the success listener. */
public final class ChatRequest extends StringRequest {
    public final JSONObject body;

    public ChatRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, JSONObject body) {
        super(Method.POST, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Encoded as UTF-8 to match the charset in getBodyContentType, so non-ASCII names arrive
        // intact.
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }
}
