package app.launch;

import m.m.Factory;
import m.m.Preconditions;
import s.Unit;

/**
 * Factory for the privacy subject, taken from the module's provideClickSubject; DoubleCheck keeps
 * the first one.
 */
public final class SplashPrivacySubjectProvider implements Factory<p.a.g1.e<Unit>> {
    private final InterestBuilder.InterestModule module;

    public SplashPrivacySubjectProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashPrivacySubjectProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashPrivacySubjectProvider(interestModule);
    }

    public static p.a.g1.e<Unit> providePrivacySubject(InterestBuilder.InterestModule interestModule) {
        // A null from the module throws here instead of reaching the controller.
        return Preconditions.checkNotNull(interestModule.provideClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.e<Unit> get() {
        return providePrivacySubject(this.module);
    }
}
