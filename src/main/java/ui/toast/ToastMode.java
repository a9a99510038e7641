/*
 * Enumerates three toast color modes as plain constants with no data or behavior.
 */
package ui.toast;

public enum ToastMode {
    DARK_MODEL,
    LIGHT_MODEL,
    NORMAL_MODEL
}
