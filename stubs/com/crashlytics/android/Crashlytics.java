// Stand-in for Crashlytics (com.crashlytics.android), which is not served by any registry. It is
// only the kit handed to Fabric.with(); no crashes are reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
    }
}
