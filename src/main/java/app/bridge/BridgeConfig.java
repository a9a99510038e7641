/*
 * Holds a single public static flag that starts as true.
 */
package app.bridge;

public final class BridgeConfig {
    public static boolean enabled = true;
}
