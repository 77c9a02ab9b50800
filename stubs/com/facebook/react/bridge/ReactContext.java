// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.List;

public class ReactContext extends ContextWrapper {
    /** The JavaScript side: every event it was sent, as {name, payload}, in order. */
    public final List<Object[]> jsEvents = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        // Records events in jsEvents, where React Native sends them to JavaScript; other
        // interfaces fail this cast.
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> jsEvents.add(new Object[] {name, data});
        return jsInterface.cast(emitter);
    }

    /** The host calls this when an activity resumes. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
