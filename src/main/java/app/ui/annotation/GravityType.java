/*
 * Nine int constants valued 1 through 9; GRAVITY_TWO is written as 1 << 1, giving 2.
 */
package app.ui.annotation;

public @interface GravityType {
    int GRAVITY_ONE = 1;
    int GRAVITY_TWO = 1 << 1;
    int GRAVITY_THREE = 3;
    int GRAVITY_FOUR = 4;
    int GRAVITY_FIVE = 5;
    int GRAVITY_SIX = 6;
    int GRAVITY_SEVEN = 7;
    int GRAVITY_EIGHT = 8;
    int GRAVITY_NINE = 9;
}
