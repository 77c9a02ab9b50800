/*
 * Exposes key-value reads, writes and deletes, device and app details, notification status and
 * fixed configuration values to JavaScript, and gives native code static helpers that push events
 * to JavaScript. Reads, writes and deletes go to the object returned by com.punchh.e.a_2.a for the
 * application context. Results reach JavaScript only through the callback argument, which each
 * method invokes once when it returns normally. The static emit helpers need a live ReactContext
 * and do nothing when given null.
 */
package com.ixdevan.gac.react;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ixdevan.gac.R;
import com.punchh.e.c;

@ReactModule(name = PunchhNativeBridge.PUNCHH_NATIVE_COMM_MODULE)
public class PunchhNativeBridge extends ReactContextBaseJavaModule {
    /**
     * JavaScript finds this module by this name, and both getName and the ReactModule annotation
     * read it, so the two stay in step.
     */
    static final String PUNCHH_NATIVE_COMM_MODULE = "PunchhNativeComm";

    public PunchhNativeBridge(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return PUNCHH_NATIVE_COMM_MODULE;
    }

    /**
     * A null context drops the event silently, and nothing queues it for later.
     */
    public static void pnTokenReceived(ReactContext reactContext, String message) {
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("pnTokenReceived", message);
        }
    }

    public static void onPNReceived(ReactContext reactContext, WritableMap message) {
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onPNReceived", message);
        }
    }

    public static void emitFontSizeUpdateEvent(ReactContext reactContext, String message) {
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("FontScaleUsingAccessibility", message);
        }
    }

    /**
     * The DeviceIdUpdate event carries a null payload, so listeners get only the signal; the id
     * itself is sent by getAppInfo as punchhAppDeviceID.
     */
    public static void emitDeviceIdUpdateEvent(ReactContext reactContext) {
        if (reactContext != null) {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("DeviceIdUpdate", null);
        }
    }

    @ReactMethod
    public void getString(String key, Callback callback) {
        // Whatever the lookup returns for key goes straight to the callback, with no default for a
        // missing key.
        callback.invoke(com.punchh.e.a_2.a(getReactApplicationContext().getApplicationContext()).b(key));
    }

    @ReactMethod
    public void saveString(String value, String key) {
        com.punchh.e.a_2.a(getReactApplicationContext()
                .getApplicationContext()).a(key, value);
        // This check runs after the write. Only the key userData triggers the extra call, which
        // passes c.a the value looked up under gcm_token. A null key throws NullPointerException
        // here, after the write has already run.
        if (key.equals("userData")) {
            c.a(com.punchh.e.a_2.a(getReactApplicationContext()).b("gcm_token"));
        }
    }

    @ReactMethod
    public void deleteString(String key) {
        com.punchh.e.a_2.a(getReactApplicationContext()
                .getApplicationContext()).a(key);
    }

    @ReactMethod
    public void getAppInfo(Callback callback) {
        Context context = getReactApplicationContext();
        WritableMap appInfo = Arguments.createMap();
        // Maker and model are joined with a hyphen, so maker Acme and model X1 give "Acme-X1";
        // getVersionNotesData uses a space instead.
        appInfo.putString("deviceModel", Build.MANUFACTURER + "-" + Build.MODEL);
        appInfo.putString("systemName", "Android");
        appInfo.putString("systemVersion", Build.VERSION.RELEASE);
        appInfo.putString("deviceScale", "");
        appInfo.putString("appName", context.getString(R.string.app_name));
        appInfo.putString("appVersion", "4.6");
        // The build number 78 appears as text here and in getVersionNotesData, and as a number in
        // getAndroidVersionCode, so the three agree only if all are edited together.
        appInfo.putString("appBuildNo", String.valueOf(78));
        appInfo.putString("storeID", "com.ixdevan.gac");
        // isProduction is the text "true" or "false", from comparing the value of
        // com.punchh.b.a_2.a() with the BASE_PRODUCTION_API string resource; apiURL on the next
        // line sends that same value.
        appInfo.putString("isProduction", String.valueOf(com.punchh.b.a_2.a().equals(getReactApplicationContext().getBaseContext().getString(R.string.BASE_PRODUCTION_API))));
        appInfo.putString("apiURL", com.punchh.b.a_2.a());
        appInfo.putString("apiHeader", "");
        appInfo.putString("appClientID", "YOUR_API_CLIENT_ID");
        appInfo.putString("appSecretKey", "YOUR_API_SECRET_KEY");
        appInfo.putString("user-agent", "");
        appInfo.putString("punchhAppDeviceID", com.punchh.f.a_2.b(context));
        callback.invoke(appInfo);
    }

    @ReactMethod
    public  void getAPIURL(Callback callback) {
        callback.invoke();
    }

    @ReactMethod
    public void getAPIHeader(Callback callback) {
        callback.invoke();
    }

    @ReactMethod
    public void getAPIClientID(Callback callback) {
        callback.invoke("YOUR_API_CLIENT_ID");
    }

    @ReactMethod
    public void getAppSecretKey(Callback callback) {
        callback.invoke("YOUR_API_SECRET_KEY");
    }

    @ReactMethod
    public void clearAllStoredData() {
        // Cancels every notification this app has posted, and leaves stored key-value data
        // untouched.
        NotificationManager notificationManager =
                (NotificationManager) getReactApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    @ReactMethod
    public void isAppNotificationEnabled(Callback callback) {
        WritableMap notificationStatus = Arguments.createMap();
        // Sends "1" or "0" as a string rather than a boolean, so JavaScript has to compare against
        // those strings.
        notificationStatus.putString("areNotificationEnabled", NotificationManagerCompat.from(getReactApplicationContext()).areNotificationsEnabled() ? "1" : "0");
        callback.invoke(notificationStatus);
    }

    @ReactMethod
    public void getVersionNotesData(Callback callback) {
        WritableMap versionNotesData = Arguments.createMap();
        versionNotesData.putString("version", String.valueOf(78));
        versionNotesData.putString("os", "android");
        versionNotesData.putString("model", Build.MANUFACTURER + " " + Build.MODEL);
        versionNotesData.putString("storeID", "com.ixdevan.gac");
        callback.invoke(versionNotesData);
    }

    @ReactMethod
    public void getAndroidVersionCode(Callback callback) {
        callback.invoke(78);
    }

    @ReactMethod
    public void isProdUrl(Callback callback) {
        callback.invoke();
    }
}
