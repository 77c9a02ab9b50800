/*
 * A React Native module that JavaScript reaches as "Orientation"; it defines no methods yet, and a
 * single constant gives both the annotation and getName their name.
 */
package com.ixdevan.gac.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = OrientationModule.ORIENTATION_MODULE)
public class OrientationModule extends ReactContextBaseJavaModule {
    static final String ORIENTATION_MODULE = "Orientation";

    public OrientationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return ORIENTATION_MODULE;
    }
}
