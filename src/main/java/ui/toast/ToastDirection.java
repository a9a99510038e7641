/*
 * Enumerates the two screen edges a toast can slide from; it carries no behavior.
 */
package ui.toast;

public enum ToastDirection {
    /**
     * 从底部滑出
     */
    DIR_BOTTOM,

    /**
     * 从顶部滑出
     */
    DIR_TOP
}
