package web.view.api;

/**
 * 认证的handler,用于对WebView2请求的认证
 */
public interface HttpAuthHandler {

    /**
     * 返回true，使用用户名和密码
     */
    boolean useHttpAuthUsernamePassword();

    /**
     * 使用用户名和密码继续这次认证的请求
     *
     * @param username
     * @param password
     */
    void proceed(String username, String password);

    /**
     * 取消当前的认证的请求
     */
    void cancel();
}
