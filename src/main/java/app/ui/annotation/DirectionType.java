/*
 * Five int constants valued 1 to 5; DIRECTION_THREE equals DIRECTION_ONE | DIRECTION_TWO.
 */
package app.ui.annotation;

public @interface DirectionType {
    int DIRECTION_ONE = 1;
    int DIRECTION_TWO = 1 << 1;
    int DIRECTION_THREE = 3;
    int DIRECTION_FOUR = 4;
    int DIRECTION_FIVE = 5;
}
