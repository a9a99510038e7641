package app.ui.annotation;

/**
 * Marks an int that is the place of a tip beside its target, as the GravityType values give it.
 */
public @interface TipPosition {
}
