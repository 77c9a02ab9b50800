/*
 * A React Native module registered as "OloRNBridge" with no methods of its own; the shared
 * constant keeps the annotation's name and getName identical.
 */
package com.ixdevan.gac.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = OloRNBridge.OLO_RN_BRIDGE_MODULE)
public class OloRNBridge extends ReactContextBaseJavaModule {
    static final String OLO_RN_BRIDGE_MODULE = "OloRNBridge";

    public OloRNBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return OLO_RN_BRIDGE_MODULE;
    }
}
