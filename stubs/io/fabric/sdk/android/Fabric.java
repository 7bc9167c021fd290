// Stand-in for Fabric (io.fabric.sdk.android), which is not served by any registry. with() makes
// one Fabric for the process and records in it the kits it was given, one per kit class.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static Fabric instance;

    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) {
            instance = new Fabric();
        }
        for (Kit kit : kits) {
            if (!instance.kits.containsKey(kit.getClass())) {
                instance.kits.put(kit.getClass(), kit);
            }
        }
        return instance;
    }
}
