// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that JavaScript may call; the host finds it at run time. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {
}
