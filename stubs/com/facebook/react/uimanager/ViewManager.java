// Stand-in for React Native, whose bridge needs a JavaScript engine and native libraries that do not run here.
package com.facebook.react.uimanager;

/** Gives JavaScript a native view; no package here gives one. */
public abstract class ViewManager {
}
