/*
 * Application class that gives the React host its two packages and turns the pending push data,
 * kept as JSON text, into a Gson array.
 */
package com.ixdevan.gac;

import com.facebook.react.ReactPackage;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixdevan.gac.react.APIGuardPackage;
import com.ixdevan.gac.react.NativeBridgePackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends com.punchh.a.a_2 {
    /** The app's React packages, for the host to load. */
    public List<ReactPackage> getPackages() {
        // Arrays.asList gives a fixed-size list, so callers cannot add packages to it.
        return Arrays.asList(new NativeBridgePackage(), new APIGuardPackage());
    }

    /** The pending push data saved under "pn_data"; an empty array when there is none. */
    public static JsonArray getPendingPNData() {
        String pnData = e().f().b("pn_data");
        // Text that parses but is not an array, such as "{}", makes getAsJsonArray throw
        // IllegalStateException; malformed text makes the parser throw.
        return pnData == null || pnData.isEmpty() ? new JsonArray() : JsonParser.parseString(pnData).getAsJsonArray();
    }
}
