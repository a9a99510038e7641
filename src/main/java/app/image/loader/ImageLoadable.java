package app.image.loader;

import android.widget.ImageView;

import java.io.IOException;
import java.util.Locale;

/**
 * Loads the image a url names into a view; the url's scheme says where the image is.
 */
public interface ImageLoadable {

    void load(String url, ImageView view) throws IOException;

    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            this.uriPrefix = scheme + "://";
        }

        /** The scheme of a url such as "assets://a/b.png"; UNKNOWN for none of these. */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme scheme : values()) {
                    if (scheme != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(scheme.uriPrefix)) {
                        return scheme;
                    }
                }
            }
            return UNKNOWN;
        }

        /** The url without its scheme: "a/b.png" for "assets://a/b.png". */
        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }
}
