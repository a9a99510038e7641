/*
 * Wraps SendSmsCodeModule.createRouter() as a Factory of PhoneLoginView for LoginComponent, which
 * caches the result. get() itself calls the module every time and throws NullPointerException with
 * the message below if the module returns null.
 */
package app.inject.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleProvider implements Factory<PhoneLoginView> {
    private final SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule;

    public LoginModuleProvider(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        this.sendSmsCodeModule = sendSmsCodeModule;
    }

    public static LoginModuleProvider create(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        return new LoginModuleProvider(sendSmsCodeModule);
    }

    /**
     * Delegates to createRouter() on every call, so any reuse of the view must come from the
     * caller's provider.
     */
    public static PhoneLoginView provideLoginService(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        return Preconditions.checkNotNull(sendSmsCodeModule.createRouter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhoneLoginView get() {
        return provideLoginService(this.sendSmsCodeModule);
    }
}
