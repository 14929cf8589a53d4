// Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric SDK, not served): the base of a kit that
// Fabric.with takes.
package io.fabric.sdk.android;

/**
 * A kit handed to {@link Fabric#with}.
 */
public abstract class Kit {
}
