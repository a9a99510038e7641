package redtop.stub;

import com.lorvodex.shield.http.XhsHttpInterceptor;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (stubs/README.md) for the native request-signing library ("shield") behind
 * XhsHttpInterceptor, which no package registry serves and the JVM cannot load: under Robolectric
 * the interceptor's native methods do nothing, and requests go on unsigned.
 */
@Implements(value = XhsHttpInterceptor.class, isInAndroidSdk = false)
public class ShadowXhsHttpInterceptor {

    @Implementation
    protected static void initializeNative() {
    }

    @Implementation
    protected long initialize(String method) {
        return 0L;
    }

    @Implementation
    protected void destroy(long cPtr) {
    }

    @Implementation
    protected Response intercept(Interceptor.Chain chain, long cPtr) throws IOException {
        return chain.proceed(chain.request());
    }
}
