// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
