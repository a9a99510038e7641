/*
 * Shared string constants for the host domain, the http and https schemes, and the keys used to
 * store the theme type and raw URL.
 */
package app.photo;

public interface UrlConstants {
    public static final String DOMAIN = "host.example";
    public static final String THEME_TYPE_KEY = "xhs_theme_type";
    public static final String DEFAULT_THEME = "default";
    public static final String RAW_URL_KEY = "key_raw_url";
    public static final String REDTOP = "redtop";
    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
}
