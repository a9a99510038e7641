/*
 * Declares engine operations: loading URLs, adding or removing named Java objects for script,
 * fetching resources and evaluating scripts directly or through a ValueCallback, hit testing,
 * reading and writing bytes by an int argument, and destroy.
 */
package web.engine.api;

import android.webkit.ValueCallback;

import java.net.URL;

public interface WebCore {
    void loadUrl(String url);

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String name);

    void setHandler(Object handler);

    JsValue fetchResource(String name, URL url);

    int getLoadProgress();

    void fetchResourceAsync(String name, ValueCallback<JsValue> valueCallback, URL url);

    void  evaluateScript(String name, ValueCallback<String> valueCallback, URL url);

    void requestHitTest(ValueCallback<HitTestResult> valueCallback);

    void registerHandler(String name, WebCore contentFilter, String extra);

    int writeBytes(int i, byte[] bytes);

    byte[] readBytes(int i);

    void destroy();
}
