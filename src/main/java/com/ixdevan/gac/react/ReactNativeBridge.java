/*
 * Gives JavaScript control of the screen brightness, a way to open this app's system settings
 * page, request signing, client configuration and queued notification data. Brightness changes are
 * posted to the current activity's UI thread. setFullBrightness saves the prior value, and
 * setOrignalBrightness restores it, so the restore has something to apply only after a
 * full-brightness call. Methods with a try block print any exception and answer with an empty
 * callback or a rejected promise instead of throwing into the bridge.
 */
package com.ixdevan.gac.react;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.ixdevan.gac.MainApplication;
import com.ixdevan.gac.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.punchh.f.c;

import java.util.Map;

import org.json.JSONObject;

@ReactModule(name = ReactNativeBridge.REACT_NATIVE_BRIDGE_MODULE)
public class ReactNativeBridge extends ReactContextBaseJavaModule {
    static final String REACT_NATIVE_BRIDGE_MODULE = "ReactNativeBridge";

    public ReactNativeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns a fixed login endpoint when com.punchh.b.a_2.a() equals the BASE_PRODUCTION_API
     * resource; otherwise it appends the API_Version resource to that value, so base "B/" with
     * version "v1/" gives "B/v1/".
     */
    private String getShapeEndpoint() {
        return com.punchh.b.a_2.a().equals(getReactApplicationContext().getString(R.string.BASE_PRODUCTION_API)) ? "https://mobile-login-api.punchh.com/api/mobile/" : com.punchh.b.a_2.a()  + com.punchh.a.a_2.e().getApplicationContext().getString(R.string.API_Version);
    }

    @Override
    public String getName() {
        return REACT_NATIVE_BRIDGE_MODULE;
    }

    @ReactMethod
    public void setFullBrightness() {
        if (getCurrentActivity() != null) {
            // Window attributes are changed on the UI thread. getCurrentActivity is called again
            // inside the runnable, and if it has become null by then, the exception is caught
            // below.
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        WindowManager.LayoutParams layout = getCurrentActivity().getWindow().getAttributes();
                        float previousBrightness = layout.screenBrightness;
                        // Brightness runs from 0 to 1, so 1 is the maximum, and it overrides the
                        // system level for this window only.
                        layout.screenBrightness = 1;
                        getCurrentActivity().getWindow().setAttributes(layout);
                        // The previous value is saved only after full brightness is applied.
                        // A window already at full brightness keeps the value saved before, so a
                        // later restore still returns to it. A saved -1 means the window follows
                        // the system setting.
                        if (previousBrightness != 1) {
                            com.punchh.a.a_2.e().f().a("screenBrightness", "" + previousBrightness);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @ReactMethod
    public void setOrignalBrightness() {
        if (getCurrentActivity() != null) {
            getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Parses the text written by setFullBrightness, so a saved "-1.0" becomes
                        // -1.0f and hands brightness back to the system. If nothing parsable was
                        // saved, the exception is caught and the window keeps its current
                        // brightness.
                        String brightness = com.punchh.a.a_2.e().f().b("screenBrightness");
                        float screenBrightness = Float.parseFloat(brightness);
                        WindowManager.LayoutParams layout = getCurrentActivity().getWindow().getAttributes();
                        layout.screenBrightness = screenBrightness;
                        getCurrentActivity().getWindow().setAttributes(layout);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @ReactMethod
    public void openSettings() {
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity; the package URI opens this app's
            // details page.
            getReactApplicationContext().startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.ixdevan.gac")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void signedRequest(String loc, String data, Callback callback) {
        try {
            // If c.a throws, the callback is invoked with no value. getClientConfig behaves the
            // same way.
            callback.invoke(c.a(loc, data));
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke();
        }
    }

    @ReactMethod
    public void getPendingPNData(Promise promise) {
        try {
            WritableMap pnData = Arguments.createMap();
            // Every element must be a JSON object; otherwise getAsJsonObject throws and the
            // promise is rejected.
            JsonArray pnArray = MainApplication.getPendingPNData();
            WritableArray writableArray = Arguments.createArray();
            for (int i = 0; i < pnArray.size(); i++) {
                JsonObject pnDataObject = pnArray.get(i).getAsJsonObject();
                WritableMap map = Arguments.createMap();
                // Only keys i, t and f are copied, each as a string. Absent keys are left out of
                // the map, while a JSON null value makes getAsString throw and rejects the
                // promise.
                if (pnDataObject.get("i") != null) {
                    map.putString("i", pnDataObject.get("i").getAsString());
                }
                if (pnDataObject.get("t") != null) {
                    map.putString("t", pnDataObject.get("t").getAsString());
                }
                if (pnDataObject.get("f") != null) {
                    map.putString("f", pnDataObject.get("f").getAsString());
                }
                writableArray.pushMap(map);
            }
            pnData.putArray("pn_array", writableArray);
            promise.resolve(pnData);
            // pn_data is overwritten with an empty string only after the promise resolves; a
            // failure while building the array never reaches this line, so the stored value stays
            // as it was.
            com.punchh.a.a_2.e().f().a("pn_data", "");
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void getClientConfig(Callback callback) {
        try {
            callback.invoke(c.e());
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke();
        }
    }

    @ReactMethod
    public void isShowStripe(boolean isShowStripeValue) {
    }

    @ReactMethod
    public void handleDone() {
    }

    @ReactMethod
    public void getVersionNotesData(Callback callback) {
        // Builds the same map as PunchhNativeBridge.getVersionNotesData, so JavaScript gets
        // identical data from either module.
        WritableMap versionNotesData = Arguments.createMap();
        versionNotesData.putString("version", String.valueOf(78));
        versionNotesData.putString("os", "android");
        versionNotesData.putString("model", Build.MANUFACTURER + " " + Build.MODEL);
        versionNotesData.putString("storeID", "com.ixdevan.gac");
        callback.invoke(versionNotesData);
    }

    @ReactMethod
    public void getShapeClientConfig(Callback callback) {
        com.punchh.e.a_2.a(com.punchh.a.a_2.e()).b("cardData");
        // This runs outside the try, so an exception here escapes the method and the callback is
        // never invoked.
        String endpoint = getShapeEndpoint();
        try {
            // The headers map is converted to JSON, then to a bundle, to build a WritableMap. Any
            // failure invokes the callback with no value.
            Map<String, String> shapeHeaders = c.a((Map) null);
            WritableMap headers = Arguments.fromBundle(c.a(new JSONObject(shapeHeaders)));
            WritableMap response = Arguments.createMap();
            // On success, JavaScript receives both base_url and headers in a single map.
            response.putString("base_url", endpoint);
            response.putMap("headers", headers);
            callback.invoke(response);
        } catch (Exception e) {
            callback.invoke();
        }
    }
}
