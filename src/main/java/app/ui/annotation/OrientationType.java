/*
 * Three int constants valued 1, 2 and 3; ORIENTATION_TWO is written as 1 << 1.
 */
package app.ui.annotation;

public @interface OrientationType {
    int ORIENTATION_ONE = 1;
    int ORIENTATION_TWO = 1 << 1;
    int ORIENTATION_THREE = 3;
}
