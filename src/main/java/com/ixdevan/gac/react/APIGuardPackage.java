/*
 * Supplies React Native with a single native module built around the given application context,
 * and an empty view manager list.
 */
package com.ixdevan.gac.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class APIGuardPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // This package provides only APIGuardModule and no view managers.
        return Arrays.asList(new APIGuardModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list keeps the package valid for registration while it adds no native UI
        // components.
        return Collections.emptyList();
    }
}
