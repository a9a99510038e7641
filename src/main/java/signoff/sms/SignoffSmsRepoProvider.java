/*
 * Factory returning the SignoffSmsPresenter from SignoffSmsModule2.signoffSmsPresenter, with a
 * null result turned into a NullPointerException carrying the @Provides message.
 */
package signoff.sms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignoffSmsRepoProvider implements Factory<SignoffSmsPresenter> {
    private final SignoffSmsBuilder.SignoffSmsModule2 module;

    public SignoffSmsRepoProvider(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2) {
        this.module = signoffSmsModule2;
    }

    public static SignoffSmsRepoProvider create(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2) {
        return new SignoffSmsRepoProvider(signoffSmsModule2);
    }

    /**
     * Static, so the value can be produced from a module without a factory instance; get calls it
     * every time and does no caching of its own.
     */
    public static SignoffSmsPresenter provideRepo(SignoffSmsBuilder.SignoffSmsModule2 signoffSmsModule2) {
        return Preconditions.checkNotNull(signoffSmsModule2.signoffSmsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignoffSmsPresenter get() {
        return provideRepo(this.module);
    }
}
