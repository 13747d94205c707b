/*
 * Stand-in for the app's server (outside code): a small HTTP server on the loopback address that
 * computes its answers from each request. POST / answers a chat turn (encrypted as CryptClass reads
 * it), POST /chart the twelve chart entries, POST /purchase records a purchase check's form fields.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] SIGNS_HI = {"मेष", "वृषभ", "मिथुन", "कर्क", "सिंह", "कन्या", "तुला", "वृश्चिक", "धनु", "मकर", "कुंभ", "मीन"};
    /** First day of each month's sign change (Aries starts on 21 March). */
    static final int[] SIGN_START = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    public final HttpServer http;
    public final String key;
    public final List<Map<String, String>> purchaseChecks = new ArrayList<>();
    public final List<JSONObject> chatRequests = new ArrayList<>();

    public StandInServer(String key) throws IOException {
        this.key = key;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> answer(exchange, this::chat));
        http.createContext("/chart", exchange -> answer(exchange, body -> chart(new JSONObject(body)).toString()));
        http.createContext("/purchase", exchange -> answer(exchange, this::purchase));
        http.start();
    }

    /** The base url: the app's apiUrl; purchaseUrl is this plus "purchase". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    interface Handler {
        String handle(String body) throws Exception;
    }

    static void answer(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        String reply;
        try {
            reply = handler.handle(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sign index (0 = Aries) of the sun on a "dd/MM/yyyy" or "yyyy-MM-dd" date. */
    static int sunSign(String dob) {
        String[] parts = dob.split("[-/]");
        int day = Integer.parseInt(parts[parts[0].length() == 4 ? 2 : 0]);
        int month = Integer.parseInt(parts[1]);
        int sign = (month + 9) % 12;
        return day >= SIGN_START[month - 1] ? sign : (sign + 11) % 12;
    }

    /**
     * The rising sign: the sun's sign at six in the morning, one sign later every two hours of
     * local mean time (the clock time moved 4 minutes per degree from the zone's meridian).
     */
    static int ascendant(String dob, String time, double lon) {
        String[] hm = time.split(":");
        double minutes = Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
        minutes += (lon - Math.round(lon / 15) * 15) * 4;
        int steps = (int) Math.floor(((minutes - 360) % 1440 + 1440) % 1440 / 120);
        return (sunSign(dob) + steps) % 12;
    }

    /** Twelve houses from the ascendant on: {"id": sign number, "name": [names by language]}. */
    static JSONArray chart(JSONObject birth) throws Exception {
        int asc = ascendant(birth.getString("dob"), birth.getString("time"), Double.parseDouble(birth.getString("lon")));
        JSONArray houses = new JSONArray();
        for (int house = 0; house < 12; house++) {
            int sign = (asc + house) % 12;
            houses.put(new JSONObject().put("id", String.valueOf(sign + 1)).put("name", new JSONArray()
                    .put(new JSONObject().put("language", "en").put("text", SIGNS[sign]))
                    .put(new JSONObject().put("language", "hi").put("text", SIGNS_HI[sign]))));
        }
        return houses;
    }

    String chat(String body) throws Exception {
        JSONObject request = new JSONObject(body);
        JSONObject user = request.getJSONObject("user_data");
        JSONArray messages = request.getJSONArray("messages");
        synchronized (chatRequests) {
            chatRequests.add(request);
        }
        String question = messages.getJSONObject(messages.length() - 1).getString("content");
        int asc = ascendant(user.getString("dob"), user.getString("time"), Double.parseDouble(user.getString("lon")));
        String reply = user.getString("name") + ", with " + SIGNS[asc] + " rising and the sun in "
                + SIGNS[sunSign(user.getString("dob"))] + ", on \"" + question + "\" (question "
                + (messages.length() + 1) / 2 + "): your chart points to patience.";
        return encrypt(reply);
    }

    String purchase(String body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        synchronized (purchaseChecks) {
            purchaseChecks.add(fields);
        }
        return "ok";
    }

    /** AES-CBC under SHA-256(key)'s first 16 bytes; url-safe Base64 of iv and ciphertext, unpadded. */
    String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, 0, 16, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, all, 0, 16);
        System.arraycopy(sealed, 0, all, 16, sealed.length);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(all);
    }
}
