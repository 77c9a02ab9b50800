// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.f;

import android.content.Context;

import java.util.UUID;

public class a_2 {
    /** The device id: made on the first call, then kept in the SDK store. */
    public static String b(Context context) {
        com.punchh.e.a_2 store = com.punchh.e.a_2.a(context);
        String id = store.b("device_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            store.a("device_id", id);
        }
        return id;
    }
}
