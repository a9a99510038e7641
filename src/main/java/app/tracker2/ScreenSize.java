/*
 * Screen size classes that DeviceInfoUtils.screenSizeOf returns.
 */
package app.tracker2;

public enum ScreenSize {
    UNKNOWN, SMALL, NORMAL, LARGE, XLARGE
}
