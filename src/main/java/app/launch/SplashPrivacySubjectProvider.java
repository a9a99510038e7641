/*
 * Factory for the privacy-policy PublishSubject<Unit>, which it takes from
 * InterestModule.provideClickSubject even though the value ends up in the privacyPolicySubject
 * field.
 */
package app.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class SplashPrivacySubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Unit>> {
    private final InterestBuilder.InterestModule module;

    public SplashPrivacySubjectProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashPrivacySubjectProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashPrivacySubjectProvider(interestModule);
    }

    public static io.reactivex.subjects.PublishSubject<Unit> providePrivacySubject(InterestBuilder.InterestModule interestModule) {
        return Preconditions.checkNotNull(interestModule.provideClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Unit> get() {
        return providePrivacySubject(this.module);
    }
}
