// Stand-in for Fabric's Kit (io.fabric.sdk.android), the base of every Fabric kit.
package io.fabric.sdk.android;

/**
 * A part of the SDK that Fabric.with takes (Crashlytics here).
 */
public abstract class Kit {
}
