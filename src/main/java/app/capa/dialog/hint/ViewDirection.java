package app.capa.dialog.hint;

/**
 * The side of its anchor that a hint view (ripple or label) sits on.
 */
public enum ViewDirection {
    LEFT, TOP, RIGHT, BOTTOM
}
