// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
