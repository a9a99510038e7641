package web.engine.client;

import web.engine.WebEngineFactory;
import web.view.api.ChromeClient;

/**
 * Abstract. The constructor chosen decides whether the delegate comes from the factory or the
 * caller.
 */
public abstract class ChromeClientWrapper extends ChromeClientDelegate {

    // Looks up the engine's client by its class name.
    public ChromeClientWrapper(WebEngineFactory factory) {
        // Throws ClassCastException if create returns something that is not a ChromeClient. A null
        // result leaves every callback a no-op.
        delegate = (ChromeClient) factory.create("com.tencent.smtt.webkit.WebChromeClient");
    }

    public ChromeClientWrapper(ChromeClient delegate) {
        setDelegate(delegate);
    }
}
