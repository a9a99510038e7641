/*
 * Three int constants valued 1, 2 and 3; MODE_THIRD equals MODE_FIRST | MODE_SECOND.
 */
package app.ui.annotation;

public @interface ModeType {
    int MODE_FIRST = 1;
    int MODE_SECOND = 1 << 1;
    int MODE_THIRD = 3;
}
