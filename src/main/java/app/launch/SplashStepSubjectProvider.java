package app.launch;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the step subject, taken from the module's provideEventSubject; DoubleCheck keeps the
 * first one.
 */
public final class SplashStepSubjectProvider implements Factory<p.a.g1.e<Object>> {
    private final InterestBuilder.InterestModule module;

    public SplashStepSubjectProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashStepSubjectProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashStepSubjectProvider(interestModule);
    }

    public static p.a.g1.e<Object> provideStepSubject(InterestBuilder.InterestModule interestModule) {
        // A null from the module throws here instead of reaching the controller.
        return Preconditions.checkNotNull(interestModule.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.e<Object> get() {
        return provideStepSubject(this.module);
    }
}
