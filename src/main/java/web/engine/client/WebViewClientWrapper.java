package web.engine.client;

import web.engine.WebEngineFactory;
import web.view.api.WebViewClient2;

/**
 * Abstract. The constructor chosen decides whether the delegate comes from the factory or the
 * caller.
 */
public abstract class WebViewClientWrapper extends WebViewClientDelegate {

    // Looks up the engine's client by its class name.
    public WebViewClientWrapper(WebEngineFactory factory) {
        // Throws ClassCastException if create returns something that is not a WebViewClient2. A
        // null result disables forwarding.
        delegate = (WebViewClient2) factory.create("com.tencent.smtt.webkit.WebViewClient");
    }

    public WebViewClientWrapper(WebViewClient2 delegate) {
        this.delegate = delegate;
    }
}
