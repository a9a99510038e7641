/*
 * Base interceptor whose interceptRequest returns null for every request, so no response is
 * supplied unless a subclass overrides it.
 */
package web.view.api;

public class RequestInterceptor {

    public WebResourceResponse2 interceptRequest(ScrollState request) {
        return null;
    }
}
