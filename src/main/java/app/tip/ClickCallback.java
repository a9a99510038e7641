package app.tip;

/**
 * Told when the user taps a tip.
 */
public interface ClickCallback {

    void onClick();
}
