/*
 * Lets code attach a RequestInterceptor and later read the current interceptor back.
 */
package web.view.api;

public interface InterceptorHolder {
    void setInterceptor(RequestInterceptor interceptor);

    Interceptor getInterceptor();

}
