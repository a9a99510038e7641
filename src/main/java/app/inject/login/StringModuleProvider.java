/*
 * Supplies the type string from SendSmsCodeModule.getType() as a Factory, which LoginComponent
 * caches and sets on the controller. Every get() queries the module again, and a null result
 * throws NullPointerException.
 */
package app.inject.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringModuleProvider implements Factory<String> {
    private final SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule;

    public StringModuleProvider(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        this.sendSmsCodeModule = sendSmsCodeModule;
    }

    public static StringModuleProvider create(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        return new StringModuleProvider(sendSmsCodeModule);
    }

    /**
     * Only null is refused; an empty string passes the check and is returned as is.
     */
    public static String provideString(SendSmsCodeBuilder.SendSmsCodeModule sendSmsCodeModule) {
        return Preconditions.checkNotNull(sendSmsCodeModule.getType(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString(this.sendSmsCodeModule);
    }
}
