/*
 * Settings contract for a WebView2, returned by its getSettings. It covers zoom, fonts and text
 * size, encoding and user agent, JavaScript, file and content access, image and network loading,
 * storage and caches, geolocation, windows and layout. It declares no state of its own, so every
 * value lives in the implementation. The nested enums and int constants give the values used by
 * the typed setters.
 */
package web.view.api;

public interface WebSettings2 {


    /**
     * Cache mode codes from -1 to 3. As interface fields they are implicitly public, static and
     * final.
     */
    public int LOAD_DEFAULT = -1;
    public int LOAD_NORMAL = 0;
    public int LOAD_CACHE_ELSE_NETWORK = 1;
    public int LOAD_NO_CACHE = 2;
    public int LOAD_CACHE_ONLY = 3;

    /**
     * Layout choices passed to setLayoutAlgorithm and returned by getLayoutAlgorithm.
     */
    enum LayoutAlgorithm {
        NORMAL,
        SINGLE_COLUMN,
        NARROW_COLUMNS
    }

    /**
     * Each size carries a value from 50 to 150 in steps of 25. NORMAL's value of 100 equals
     * DEFAULT_TEXT_ZOOM.
     */
    enum TextSize {
        SMALLEST(50),
        SMALLER(75),
        NORMAL(100),
        LARGER(125),
        LARGEST(150);

        /**
         * This field is public and not final, so any code can reassign it, and the change is seen
         * by every user of that constant.
         */
        public int value;

        TextSize(int value) {
            this.value = value;
        }
    }

    /**
     * Plugin modes used by setPluginState and getPluginState.
     */
    enum PluginState {
        ON,
        ON_DEMAND,
        OFF
    }

    enum RenderPriority {
        NORMAL,
        HIGH,
        LOW
    }

    /**
     * The values run downward: FAR carries 150, MEDIUM 100 and CLOSE 75. A larger value therefore
     * goes with the farther name, not the closer one. The value field is public and mutable, like
     * TextSize's.
     */
    enum ZoomDensity {
        FAR(150),
        MEDIUM(100),
        CLOSE(75);


        public int value;

        ZoomDensity(int value) {
            this.value = value;
        }
    }

    /**
     * DEFAULT_TEXT_ZOOM matches TextSize.NORMAL and ZoomDensity.MEDIUM at 100;
     * DEFAULT_MINIMUM_FONT is 15.
     */
    int DEFAULT_TEXT_ZOOM = 100;
    int DEFAULT_MINIMUM_FONT = 15;

    /**
     * Zoom support, built-in controls, and whether those controls are displayed are three separate
     * flags, each with a paired getter.
     */
    void setSupportZoom(boolean value);
    boolean getSupportZoom();

    void setBuiltInZoomControls(boolean value);
    boolean getBuiltInZoomControls();

    void setDisplayZoomControls(boolean enable);
    boolean getDisplayZoomControls();

    int getDefaultFontSize();
    void setDefaultFontSize(int size);

    int getDefaultFixedFontSize();
    void setDefaultFixedFontSize(int size);

    void setDefaultZoom(ZoomDensity value);
    ZoomDensity getDefaultZoom();

    void setTextZoom(int zoom);
    int getPageZoom();
    void setPageZoom(int zoom);

    /**
     * Two minimum-size settings, logical font size and font size, each with its own getter and
     * setter.
     */
    int getMinimumLogicalFontSize();
    void setMinimumLogicalFontSize(int minimumLogicalSize);

    int getMinimumFontSize();
    void setMinimumFontSize(int minimumSize);


    /**
     * Font families are plain name strings, one per generic family: standard, sans-serif, serif,
     * cursive, fixed and fantasy.
     */
    void setStandardFontFamily(String standardFont);
    String getStandardFontFamily();

    void setSansSerifFontFamily(String sansSerifFont);
    String getSansSerifFontFamily();

    void setSerifFontFamily(String serifFont);
    String getSerifFontFamily();

    void setCursiveFontFamily(String cursiveFont);
    String getCursiveFontFamily();

    void setCursiveFontFamilyName(String cursiveFont);

    void setFixedFontFamily(String fixedFont);
    String getFixedFontFamily();

    void setFantasyFontFamily(String fantasyFont);

    /**
     * Takes one of the TextSize constants, whose value field runs from 50 to 150.
     */
    void setTextSize(TextSize textSize);
    TextSize getTextSize();
    PluginState getPluginState();

    void setPluginState(PluginState state);

    int getCacheSize();

    void setDefaultTextEncoding(String defaultTextEncodingName);
    String getDefaultTextEncoding();

    void setUserAgentString(String ua);

    String getUserAgent();

    /**
     * The JavaScript switch, plus two flags about scripts opening windows.
     */
    boolean getJavaScriptEnabled();
    void setJavaScriptEnabled(boolean value);
    void setJavaScriptCanOpenWindows(boolean value);
    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    /**
     * File access, content access and file-URL access flags, each a boolean.
     */
    boolean getAllowFileAccess();
    void setAllowFileAccess(boolean value);

    void setAllowContentAccess(boolean value);
    boolean getAllowContentAccess();

    void setAllowFileAccessFromFile(boolean allow);
    boolean getAllowFileAccessFromFileURLs();
    void setAllowUniversalAccess(boolean allow);
    boolean getAllowUniversalAccessFromFileURLs();

    void setLoadsImagesAutomatically(boolean value);
    boolean getLoadsImagesAutomatically();

    void setBlockNetworkImage(boolean networkImage);
    boolean getBlockNetworkImage();

    void setBlockNetworkLoads(boolean blockNetwor);
    boolean getBlockNetworkLoads();

    /**
     * Storage switches for the database, DOM storage and cache, plus the cache file path.
     */
    boolean getDatabaseEnabled();
    void setDatabaseEnabled(boolean value);

    void setDomStorageEnabled(boolean flag);
    void setCacheFilePath(String path);
    void setCacheEnabled(boolean enabled);

    void setLayoutAlgorithm(LayoutAlgorithm directl);
    LayoutAlgorithm getLayoutAlgorithm();

    boolean getPluginsEnabled();
    void setPluginsEnabled(boolean value);

    void setSmoothScrollingEnabled(boolean enabled);
    boolean isSmoothScrollingEnabled();

    /**
     * Storage locations are strings: the database path here, and the geolocation database and app
     * cache paths further down.
     */
    String getDatabasePath();
    void setDatabasePath(String databasePath);
    boolean getSaveFormDataEnabled();
    void setSaveFormData(boolean save);


    void setRenderPriority(RenderPriority priority);

    void setSavePassword(boolean savepassword);
    boolean isSavePasswordEnabled();

    void setSaveFormDataEnabled(boolean savefodate);

    String getGeolocationDatabase();
    void setGeolocationDatabasePath(String databasePath);

    void setGeolocationEnabled(boolean geolocaltion);
    boolean isGeolocationEnabled();

    /**
     * App cache switch, path and maximum size; the size is a long.
     */
    void setAppCacheEnabled(boolean cache);
    boolean getAppCacheEnabled();

    int getMixedContentMode();
    String getAppCachePath();
    void setAppCachePath(String path);
    void setAppCacheMaxSize(long cachesize);

    void setNeedInitialFocus(boolean needinitfocus);
    boolean getNeedInitialFocus();

    void setJavaScriptEnabledForUrl(String url, boolean enable);

    void setSafeBrowsingEnabled(boolean enabled);
    boolean isSafeBrowsingEnabled();

    /**
     * Multiple-window support has a setter and two boolean queries.
     */
    void setSupportMultipleWindows(boolean enabled);
    boolean getSupportMultipleWindows();
    boolean isMultiWindowSupported();

    void setUseWideViewPort(boolean auto);
    boolean getUseWideViewPort();

    void setLoadWithOverviewMode(boolean over);
    boolean getLoadWithOverviewMode();

    void setAllowDisplayContent(boolean value);
    void setMediaPlaybackRequiresUserGesture(boolean use);
    void setUseDoubleTree(boolean flag);
    String getStandardFontFamilyName();
}
