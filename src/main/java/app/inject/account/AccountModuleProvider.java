/*
 * Adapts AccountModule.provideAccountService() into a Factory so that AccountComponent can wrap it
 * in a caching provider. This class itself caches nothing: each get() calls the module again and
 * turns a null result into a NullPointerException.
 */
package app.inject.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModuleProvider implements Factory<AccountService> {
    private final PhoneInputBuilder.AccountModule accountModule;

    public AccountModuleProvider(PhoneInputBuilder.AccountModule accountModule) {
        this.accountModule = accountModule;
    }

    public static AccountModuleProvider create(PhoneInputBuilder.AccountModule accountModule) {
        return new AccountModuleProvider(accountModule);
    }

    /**
     * Static, so the service can be obtained from a module without creating a factory; the null
     * check runs on every call.
     */
    public static AccountService provideAccountService(PhoneInputBuilder.AccountModule accountModule) {
        return Preconditions.checkNotNull(accountModule.provideAccountService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccountService get() {
        return provideAccountService(this.accountModule);
    }
}
