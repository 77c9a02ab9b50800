// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.f;

import android.os.Bundle;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    /** Signs a request: the hex SHA-256 of loc followed by data. */
    public static String a(String loc, String data) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((loc + data).getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }

    /** The client config as JSON. */
    public static String e() throws JSONException {
        return new JSONObject()
                .put("base_url", com.punchh.b.a_2.a())
                .put("device_id", a_2.b(com.punchh.a.a_2.e()))
                .toString();
    }

    /** An API call's headers: the given ones plus the device id. */
    public static Map<String, String> a(Map<String, String> given) {
        Map<String, String> headers = given == null ? new HashMap<>() : new HashMap<>(given);
        headers.put("punchh-app-device-id", a_2.b(com.punchh.a.a_2.e()));
        return headers;
    }

    public static Bundle a(JSONObject json) {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            bundle.putString(key, json.optString(key));
        }
        return bundle;
    }
}
