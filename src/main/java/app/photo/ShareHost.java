/*
 * Declares the services a host app supplies to the photo and share code. These cover URL
 * whitelists, user agent, cookies and headers; visible and hidden share channels; login state;
 * theme and night mode; image loading; error, tracking and draft hooks. Implementations decide
 * every value; the interface holds no state.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ShareHost {
    List<String> getWhitelist();

    String getUserAgent(Context context);

    Object getBridge();

    /**
     * Reports the login result through the Callback instead of a return value, unlike
     * isLoggedIn().
     */
    void checkLogin(Callback<Boolean> callback);

    String getShareUrl();

    String getCookie(Context context);

    List<String> getShareChannels();

    List<String> getHiddenChannels();

    void reset();

    void openUri(@org.jetbrains.annotations.NotNull Uri uri, @NonNull Context context);

    String getTitle();

    boolean isNightMode();

    void loadImage(@NonNull ImageView imageView, @NonNull String url, long value);

    boolean isDebug();

    String getVersion();

    boolean isSupported();

    void openInBrowser(Uri uri, Activity activity);

    boolean isLoggedIn();

    void setTheme(String theme);

    String getThemeType();

    void setShareEnabled(boolean enabled, String message);

    Map<String, String> getHeaders();

    void onError(int code, String message);

    boolean isReady();

    void refresh();

    String buildParams(HashMap<String, Object> params);

    void track(String event);

    boolean isEnabled();

    void clearCache();

    List<String> getRecentUrls();

    String getSource();

    void saveDraft(String draft);
}
