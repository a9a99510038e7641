/*
 * Turns SmsModule.provideSmsService() into a Factory of SmsService for SmsComponent's caching
 * provider. Each get() calls the module again, and a null result is turned into a
 * NullPointerException.
 */
package app.inject.sms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsModuleProvider implements Factory<SmsService> {
    private final OneAuthLoginBuilder.SmsModule smsModule;

    public SmsModuleProvider(OneAuthLoginBuilder.SmsModule smsModule) {
        this.smsModule = smsModule;
    }

    public static SmsModuleProvider create(OneAuthLoginBuilder.SmsModule smsModule) {
        return new SmsModuleProvider(smsModule);
    }

    /**
     * Static, so the null check can be applied without a factory instance; nothing is cached here.
     */
    public static SmsService provideSmsService(OneAuthLoginBuilder.SmsModule smsModule) {
        return Preconditions.checkNotNull(smsModule.provideSmsService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SmsService get() {
        return provideSmsService(this.smsModule);
    }
}
