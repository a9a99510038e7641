package app.tip;

/**
 * Told when the user touches the target of a tip while the tip shows.
 */
public interface TouchCallback {
    void onTouch();
}
