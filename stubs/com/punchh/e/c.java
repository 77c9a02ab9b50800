// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.e;

import android.util.Log;

/** Push registration. The push server is not here, so the token is logged. */
public class c {
    public static void a(String token) {
        Log.i("Punchh", "push token registered: " + token);
    }
}
