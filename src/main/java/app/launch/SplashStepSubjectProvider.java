/*
 * Factory for the step-finished PublishSubject<Object>, obtained from
 * InterestModule.provideEventSubject and checked for null.
 */
package app.launch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashStepSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Object>> {
    private final InterestBuilder.InterestModule module;

    public SplashStepSubjectProvider(InterestBuilder.InterestModule interestModule) {
        this.module = interestModule;
    }

    public static SplashStepSubjectProvider create(InterestBuilder.InterestModule interestModule) {
        return new SplashStepSubjectProvider(interestModule);
    }

    /**
     * Each call asks the module anew; SplashComponent wraps this factory in DoubleCheck, so there
     * the module is called once and the subject is shared with getEventStream.
     */
    public static io.reactivex.subjects.PublishSubject<Object> provideStepSubject(InterestBuilder.InterestModule interestModule) {
        return Preconditions.checkNotNull(interestModule.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Object> get() {
        return provideStepSubject(this.module);
    }
}
