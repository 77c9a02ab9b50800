/*
 * Runnable demonstration under Robolectric: it builds a React context on the test application and
 * collects every module from the app's packages by name. It then attaches a resumed activity and
 * calls a few @ReactMethods by reflection, printing what their callbacks receive.
 */
package com.ixdevan.gac;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.ReactPackage;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: does React Native's part under Robolectric, then calls the modules as JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Modules keyed by the name getName reports; call looks them up here.
     */
    private final Map<String, NativeModule> modules = new HashMap<>();

    @Test
    public void run() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        for (ReactPackage reactPackage : app.getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // A later module with the same name replaces the earlier one.
                modules.put(module.getName(), module);
            }
        }
        System.out.println("modules: " + modules.keySet());
        // A built and set-up activity, made current below so modules that need the current
        // activity find one; until then the context reports null.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(activity);

        Callback print = args -> System.out.println("  -> " + Arrays.deepToString(args));
        // saveString takes the value before the key, so this stores "hello" under "greeting" for
        // the next call to read back.
        call("PunchhNativeComm", "saveString", "hello", "greeting");
        call("PunchhNativeComm", "getString", "greeting", print);
        call("PunchhNativeComm", "getAppInfo", print);
        call("ReactNativeBridge", "getShapeClientConfig", print);
        call("ReactNativeBridge", "setFullBrightness");
        // Reads the window back to show what setFullBrightness changed.
        System.out.println("  -> screenBrightness " + activity.getWindow().getAttributes().screenBrightness);
    }

    /** Calls the module's @ReactMethod of that name, as the bridge does for JavaScript. */
    private void call(String module, String method, Object... args) throws Exception {
        System.out.println(module + "." + method);
        // Invokes every public method with this name that carries @ReactMethod; the arguments must
        // fit its parameters or invoke throws, and an unknown module name gives a
        // NullPointerException.
        for (Method m : modules.get(module).getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                m.invoke(modules.get(module), args);
            }
        }
    }
}
