package web.client;

import java.util.List;
import java.util.Map;

/**
 * Most setters take one boolean, and the is-style getters read back only some of those flags.
 */
public interface WebSettingsBridge {

    /**
     * Images have both this switch and the automatic-loading switch below, and each can be set on
     * its own.
     */
    void setImagesEnabled(boolean enabled);

    void setLoadsImagesAutomatically(boolean enabled);

    void setJavaScriptEnabled(boolean enabled);

    void setDomStorageEnabled(boolean enabled);

    void setDatabaseEnabled(boolean enabled);

    void setCacheEnabled(boolean enabled);

    void setPluginsEnabled(boolean enabled);

    /**
     * Applies a mixed content mode.
     */
    void setMixedContentMode(int mode);

    /**
     * Zoom state is read here, while the setters further down control support, built-in zoom and
     * the controls separately.
     */
    boolean isZoomEnabled();

    /**
     * Overrides the default user agent.
     */
    void setUserAgentOverride(boolean enabled, String userAgent);

    /**
     * Returns whether night mode is enabled.
     */
    boolean isNightMode(); 

    /**
     * Zoom support, built-in zoom and on-screen controls are three separate flags.
     */
    void setSupportZoom(boolean enabled);
    
    void setBuiltInZoom(boolean enabled);

    void setDisplayZoomControls(boolean enabled);

    void setUseWideViewport(boolean enabled);

    void setLoadWithOverviewMode(boolean enabled);

    void setAllowFileAccess(boolean enabled);

    void setAllowContentAccess(boolean enabled);

    void setSaveFormData(boolean enabled);

    void setGeolocationEnabled(boolean enabled);

    void setMediaPlaybackRequiresGesture(boolean enabled);

    void setSmoothScroll(boolean enabled);

    /**
     * This getter pairs with setCookieEnabled, so a caller can read back the value it set.
     */
    boolean isCookieEnabled();

    void setCookieEnabled(boolean enabled);

    /**
     * Adjusts text scaling percentage.
     */
    void setTextZoom(int percent);

    /**
     * Controls whether rendering should be backed by hardware acceleration.
     */
    void setHardwareAccelerated(boolean enabled);

    void setScrollbarsEnabled(boolean enabled);

    void setFocusable(boolean enabled);

    void setClickable(boolean enabled);

    void setLongClickable(boolean enabled);

    void setPressedFeedback(boolean enabled);

    void setVerticalScrollbar(boolean enabled);

    /**
     * Returns whether the given hosts contain an allowed host.
     */
    boolean containsAllowedHost(List<String> hosts);

    void setOverScroll(boolean enabled);

    void setInvertColors(boolean enabled);

    /**
     * This getter pairs with setOffscreenRendering.
     */
    boolean isOffscreenRendering();

    void setOffscreenRendering(boolean enabled);

    /**
     * This getter pairs with setHardwareAccelerated.
     */
    boolean isHardwareAccelerated();

    void setTouchEventsEnabled(boolean enabled);

    /**
     * Takes a plain int mode, so no named range is enforced at compile time.
     */
    void setScrollMode(int mode);

    /**
     * This getter pairs with setFullscreen.
     */
    boolean isFullscreen();

    /**
     * Sets the fullscreen state.
     */
    void setFullscreen(boolean enabled);

    /**
     * Enables a transparent background.
     */
    void setTransparent(boolean enabled);

    /**
     * Sets extra request headers.
     */
    void setExtraHeaders(Map<String, String> headers);

    /**
     * Sets whether state is retained.
     */
    void setRetainedState(boolean retained);

    /**
     * Toggles the navigation bar.
     */
    void setNavigationBarVisible(boolean visible);

    /**
     * Toggles the status bar.
     */
    void setStatusBarVisible(boolean visible);

    /**
     * The FLAG values start at 1, so zero is never a valid flag and can mean "unset".
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 2;
    /**
     * FLAG_DEFAULT is a separate value, not the absence of the enabled or disabled flag.
     */
    public static final int FLAG_DEFAULT = 3;
}
