// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.bridge;

import android.os.Bundle;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }

    public static WritableArray createArray() {
        return new WritableArray();
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap map = createMap();
        for (String key : bundle.keySet()) {
            // Copied unconverted; React Native converts nested bundles and arrays.
            map.put(key, bundle.get(key));
        }
        return map;
    }
}
