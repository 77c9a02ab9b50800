/*
 * Tests, run under Robolectric, that load the modules the way the running app wires them and check
 * each through the methods JavaScript calls. Before every test, load fills a name-keyed map from
 * the app's packages and casts two entries to their classes; answers turns a callback-style method
 * into a return value. Emitted events are read from the context's jsEvents list, and stored values
 * are set and checked through app.f().
 */
package com.ixdevan.gac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.ixdevan.gac.react.PunchhNativeBridge;
import com.ixdevan.gac.react.ReactNativeBridge;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each job through the modules as the program joins them: the running app's packages, looked up by name. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * JUnit makes a new instance for each test, so the context, map and fields start fresh every
     * time.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final ReactApplicationContext context = new ReactApplicationContext(app);
    private final Map<String, NativeModule> modules = new HashMap<>();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private PunchhNativeBridge punchh;
    private ReactNativeBridge bridge;
    /**
     * Written by the capturing callback in answers; a field because a lambda cannot assign a local
     * variable.
     */
    private Object[] answer;

    @Before
    public void load() {
        for (ReactPackage reactPackage : app.getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
            // Every package must give an empty view-manager list; the app gives JavaScript modules
            // only.
            assertTrue(reactPackage.createViewManagers(context).isEmpty());
        }
        // The casts throw ClassCastException if a name maps to another class, and give null if the
        // name is absent.
        punchh = (PunchhNativeBridge) modules.get("PunchhNativeComm");
        bridge = (ReactNativeBridge) modules.get("ReactNativeBridge");
    }

    private Object[] answers(Consumer<Callback> call) {
        // Cleared first so a method that never calls back yields null instead of the previous
        // call's arguments; if the callback runs more than once the last arguments win, and a
        // callback with no arguments gives an empty array.
        answer = null;
        call.accept(args -> answer = args);
        return answer;
    }

    @Test
    public void loadsEveryModule() {
        // Sorted because HashMap key order is unspecified; the list must name all five modules and
        // no others.
        assertEquals(Arrays.asList("APIGuard", "OloRNBridge", "Orientation", "PunchhNativeComm", "ReactNativeBridge"),
                modules.keySet().stream().sorted().toList());
    }

    @Test
    public void eventsReachJavaScriptAndNullContextDropsThem() {
        // With a null context each emitter must return without throwing.
        PunchhNativeBridge.pnTokenReceived(null, "token");
        PunchhNativeBridge.onPNReceived(null, null);
        PunchhNativeBridge.emitFontSizeUpdateEvent(null, "1.5");
        PunchhNativeBridge.emitDeviceIdUpdateEvent(null);
        PunchhNativeBridge.pnTokenReceived(context, "token");
        PunchhNativeBridge.onPNReceived(context, Arguments.createMap());
        PunchhNativeBridge.emitFontSizeUpdateEvent(context, "1.5");
        PunchhNativeBridge.emitDeviceIdUpdateEvent(context);
        // Only the four calls with the real context appear, in call order, as {name, payload}; the
        // font size passes through as the string "1.5", and the device-id event carries a null
        // payload.
        assertEquals("[[pnTokenReceived, token], [onPNReceived, {}], [FontScaleUsingAccessibility, 1.5], [DeviceIdUpdate, null]]",
                Arrays.deepToString(context.jsEvents.toArray()));
    }

    @Test
    public void storedStringsAndUserDataHandsOnThePushToken() {
        // saveString takes the value first and the key second.
        punchh.saveString("abc", "gcm_token");
        assertEquals("abc", answers(cb -> punchh.getString("gcm_token", cb))[0]);
        // Saving the token alone registers nothing; saving userData afterwards logs registration
        // of the stored token, so the token waits for user data.
        assertTrue(ShadowLog.getLogsForTag("Punchh").isEmpty());
        punchh.saveString("{}", "userData");
        assertEquals("push token registered: abc", ShadowLog.getLogsForTag("Punchh").get(0).msg);
        punchh.deleteString("gcm_token");
        // After deleteString, getString calls back with null rather than an empty string.
        assertNull(answers(cb -> punchh.getString("gcm_token", cb))[0]);
    }

    @Test
    public void appInfoFollowsTheApiBase() {
        // Every field comes back as a string, including the build number and the production flag.
        Map<?, ?> info = (Map<?, ?>) answers(punchh::getAppInfo)[0];
        assertEquals("gac", info.get("appName"));
        assertEquals("4.6", info.get("appVersion"));
        assertEquals("78", info.get("appBuildNo"));
        assertEquals("true", info.get("isProduction"));
        assertEquals(app.getString(R.string.BASE_PRODUCTION_API), info.get("apiURL"));
        // 36 characters is the length of a hyphenated UUID string.
        assertEquals(36, ((String) info.get("punchhAppDeviceID")).length());
        // A saved base_url takes over from the production resource: apiURL follows it and
        // isProduction becomes "false".
        app.f().a("base_url", "https://staging.example/");
        info = (Map<?, ?>) answers(punchh::getAppInfo)[0];
        assertEquals("false", info.get("isProduction"));
        assertEquals("https://staging.example/", info.get("apiURL"));
    }

    @Test
    public void fixedAnswers() {
        // These three call back with no arguments at all; the others give fixed literals, and the
        // version code here is the int 78, where getAppInfo gives the string "78".
        assertEquals(0, answers(punchh::getAPIURL).length);
        assertEquals(0, answers(punchh::getAPIHeader).length);
        assertEquals(0, answers(punchh::isProdUrl).length);
        assertEquals("YOUR_API_CLIENT_ID", answers(punchh::getAPIClientID)[0]);
        assertEquals("YOUR_API_SECRET_KEY", answers(punchh::getAppSecretKey)[0]);
        assertEquals(78, answers(punchh::getAndroidVersionCode)[0]);
    }

    @Test
    public void versionNotesAgreeInBothModules() {
        Map<?, ?> notes = (Map<?, ?>) answers(punchh::getVersionNotesData)[0];
        assertEquals("78", notes.get("version"));
        assertEquals("android", notes.get("os"));
        // Map equality compares entries, so both modules must give the same keys and values.
        assertEquals(notes, answers(bridge::getVersionNotesData)[0]);
    }

    @Test
    public void clearAllStoredDataCancelsNotifications() {
        // Posts one notification directly; clearing stored data must also cancel every posted
        // notification.
        notifications.notify(1, new Notification.Builder(app, "channel").build());
        punchh.clearAllStoredData();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void notificationsEnabledIsOneOrZero() {
        // The flag is the string "1" or "0", not a boolean, and follows the notification manager's
        // enabled setting.
        assertEquals("1", ((Map<?, ?>) answers(punchh::isAppNotificationEnabled)[0]).get("areNotificationEnabled"));
        shadowOf(notifications).setNotificationsEnabled(false);
        assertEquals("0", ((Map<?, ?>) answers(punchh::isAppNotificationEnabled)[0]).get("areNotificationEnabled"));
    }

    @Test
    public void brightnessIsRaisedAndRestored() {
        // No activity has resumed yet, so raise and restore do nothing and no screenBrightness
        // value is saved.
        bridge.setFullBrightness();
        bridge.setOrignalBrightness();
        assertNull(app.f().b("screenBrightness"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
        layout.screenBrightness = 0.5f;
        activity.getWindow().setAttributes(layout);
        // From here the module reads this activity as the current one.
        context.onHostResume(activity);
        // Restoring before any raise leaves the 0.5 in place.
        bridge.setOrignalBrightness();
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0);
        bridge.setFullBrightness();
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0);
        // A second raise must not replace the remembered 0.5 with 1, so the restore that follows
        // still gives 0.5.
        bridge.setFullBrightness();
        bridge.setOrignalBrightness();
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void openSettingsShowsTheAppDetails() {
        // The intent opens the system page for this app's details, named by a package: URI;
        // FLAG_ACTIVITY_NEW_TASK lets an activity start from outside an activity context.
        bridge.openSettings();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.ixdevan.gac", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void signedRequestSignsLocThenData() {
        // Checked against one fixed 64-digit hex digest, so any change to how loc and data are
        // joined, ordered or hashed fails this test.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                answers(cb -> bridge.signedRequest("a", "bc", cb))[0]);
    }

    @Test
    public void pendingPushDataIsCopiedThenClearedAndBadDataRejects() {
        Object[] settled = new Object[2];
        // Records a resolved value in slot 0 and a rejection in slot 1, so both outcomes stay
        // visible after two calls.
        Promise promise = new Promise() {
            public void resolve(Object value) {
                settled[0] = value;
            }

            public void reject(Throwable throwable) {
                settled[1] = throwable;
            }
        };
        // Two entries: the first has an extra key x, the second only t.
        app.f().a("pn_data", "[{\"i\":\"1\",\"t\":\"T\",\"f\":\"F\",\"x\":\"X\"},{\"t\":\"only\"}]");
        bridge.getPendingPNData(promise);
        // Only i, t and f are copied, x is dropped, and absent keys are left out rather than set
        // to null; the array is wrapped under pn_array.
        assertEquals("{pn_array=[{i=1, t=T, f=F}, {t=only}]}", settled[0].toString());
        // Success leaves an empty string stored, not a removed key.
        assertEquals("", app.f().b("pn_data"));
        // A JSON object instead of an array: the promise is rejected with IllegalStateException
        // and the stored value is kept, so clearing follows a successful read.
        app.f().a("pn_data", "{}");
        bridge.getPendingPNData(promise);
        assertTrue(settled[1] instanceof IllegalStateException);
        assertEquals("{}", app.f().b("pn_data"));
    }

    @Test
    public void clientConfigGivesBaseAndDeviceId() throws Exception {
        // getClientConfig calls back with a JSON string, not a map; its device_id matches the one
        // getAppInfo reports.
        JSONObject config = new JSONObject((String) answers(bridge::getClientConfig)[0]);
        assertEquals(app.getString(R.string.BASE_PRODUCTION_API), config.get("base_url"));
        assertEquals(((Map<?, ?>) answers(punchh::getAppInfo)[0]).get("punchhAppDeviceID"), config.get("device_id"));
    }

    @Test
    public void shapeClientConfigEndpointAndHeaders() {
        Map<?, ?> config = (Map<?, ?>) answers(bridge::getShapeClientConfig)[0];
        // With no saved base_url the endpoint is the fixed address below, and the device id is
        // sent as a header.
        assertEquals("https://mobile-login-api.punchh.com/api/mobile/", config.get("base_url"));
        assertEquals(((Map<?, ?>) answers(punchh::getAppInfo)[0]).get("punchhAppDeviceID"),
                ((Map<?, ?>) config.get("headers")).get("punchh-app-device-id"));
        // With a saved base_url the endpoint becomes that base with "api/mobile/" appended.
        app.f().a("base_url", "https://staging.example/");
        config = (Map<?, ?>) answers(bridge::getShapeClientConfig)[0];
        assertEquals("https://staging.example/api/mobile/", config.get("base_url"));
    }
}
