// Stand-in for Fabric (io.fabric.sdk.android), which needs its service: the kits are taken and
// nothing is started.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Entry point that would start the given kits.
 */
public class Fabric {

    /**
     * Starts no kit here, unlike Fabric, which initializes the kits it is given.
     */
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
