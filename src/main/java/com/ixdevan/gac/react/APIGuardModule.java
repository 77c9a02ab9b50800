/*
 * A React Native module that JavaScript finds under the name "APIGuard"; it adds no methods of its
 * own, and one constant feeds both the annotation and getName, so the two names always agree.
 */
package com.ixdevan.gac.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = APIGuardModule.API_GUARD_MODULE)
public class APIGuardModule extends ReactContextBaseJavaModule {
    static final String API_GUARD_MODULE = "APIGuard";

    public APIGuardModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return API_GUARD_MODULE;
    }
}
