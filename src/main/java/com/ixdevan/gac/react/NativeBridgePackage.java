/*
 * Groups four bridge modules into one package so they are registered together, each constructed
 * around the same React application context, with no view managers.
 */
package com.ixdevan.gac.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ReactNativeBridge(reactContext));
        modules.add(new PunchhNativeBridge(reactContext));
        modules.add(new OloRNBridge(reactContext));
        modules.add(new OrientationModule(reactContext));
        // A new list and new module instances are built on each call, and the list order follows
        // the add calls.
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
