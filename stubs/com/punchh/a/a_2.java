// Replacement for the Punchh loyalty SDK, which no registry serves: only the members the app calls.
package com.punchh.a;

import android.app.Application;

/** The SDK's application: started by Android with the app. */
public class a_2 extends Application {
    private static a_2 instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static a_2 e() {
        return instance;
    }

    public com.punchh.e.a_2 f() {
        return com.punchh.e.a_2.a(this);
    }
}
