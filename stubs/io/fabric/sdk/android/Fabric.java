// Stand-in for Fabric (io.fabric.sdk.android), which is not served by any registry. Crash
// reporting is not set up here: with() keeps the kits it was given and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric(kits);
    }
}
