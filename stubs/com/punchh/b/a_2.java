// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.b;

/** The API base the SDK talks to. */
public class a_2 {
    /** The "base_url" saved in the SDK store when there is one, else the app's BASE_PRODUCTION_API string. */
    public static String a() {
        com.punchh.a.a_2 app = com.punchh.a.a_2.e();
        String saved = app.f().b("base_url");
        return saved != null ? saved
                : app.getString(app.getResources().getIdentifier("BASE_PRODUCTION_API", "string", app.getPackageName()));
    }
}
