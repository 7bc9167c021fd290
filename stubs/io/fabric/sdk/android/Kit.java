// Stand-in for Fabric's Kit base class (io.fabric.sdk.android), which is not served by any
// registry. A kit is one feature handed to Fabric.with(); it carries no behaviour here.
package io.fabric.sdk.android;

public abstract class Kit {
}
