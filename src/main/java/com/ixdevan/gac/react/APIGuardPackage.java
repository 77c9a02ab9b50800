package com.ixdevan.gac.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.n;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class APIGuardPackage implements n {
    @Override
    public List<NativeModule> a(ReactApplicationContext reactContext) throws IllegalAccessException, NoSuchMethodException {
        // This package provides only APIGuardModule and no view managers. Its checked exceptions
        // propagate to whoever builds the package list.
        return Arrays.<NativeModule>asList(new APIGuardModule(reactContext));
    }

    @Override
    public List<ViewManager> b(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
