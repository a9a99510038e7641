/*
 * Builds the object graph for a SplashPresenter from one InterestModule. The Builder demands both
 * a module and a Dependency before build. initialize wraps four module-backed factories in
 * DoubleCheck, so each value is created on first get and then reused for the life of the
 * component. inject pushes those cached values into a presenter, and getEventTracker and
 * getEventStream hand out the same instances, so the presenter and other callers share one
 * HostActivity and one step subject.
 */
package app.launch;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Component for SplashPresenter; all four values come from InterestModule, and the Dependency is
 * checked at build but never read.
 */
public final class SplashComponent implements InterestBuilder.InterestComponent {
    private Provider<HostActivity> activityProvider;
    private Provider<SplashService> controllerProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Unit>> privacySubjectProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Object>> stepSubjectProvider;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private InterestBuilder.Dependency dependency;
        private InterestBuilder.InterestModule module;

        public Builder module(InterestBuilder.InterestModule interestModule) {
            // Null is rejected here with NullPointerException, so a missing module can only come
            // from never calling this setter.
            this.module = Preconditions.checkNotNull(interestModule);
            return this;
        }

        public Builder dependencies(InterestBuilder.Dependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public InterestBuilder.InterestComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a setter
            // was skipped; the module is checked before the dependency.
            Preconditions.checkBuilderRequirement(this.module, InterestBuilder.InterestModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, InterestBuilder.Dependency.class);
            return new SplashComponent(this.module, this.dependency);
        }

        private Builder() {
        }
    }

    private SplashComponent(InterestBuilder.InterestModule interestModule, InterestBuilder.Dependency dependency) {
        initialize(interestModule, dependency);
    }

    private void initialize(InterestBuilder.InterestModule interestModule, InterestBuilder.Dependency dependency) {
        // The order of these four lines doesn't matter: no factory depends on another, and
        // DoubleCheck defers every module call until the first get.
        this.controllerProvider = DoubleCheck.provider(SplashControllerProvider.create(interestModule));
        this.activityProvider = DoubleCheck.provider(SplashActivityProvider.create(interestModule));
        this.privacySubjectProvider = DoubleCheck.provider(SplashPrivacySubjectProvider.create(interestModule));
        this.stepSubjectProvider = DoubleCheck.provider(SplashStepSubjectProvider.create(interestModule));
    }

    @CanIgnoreReturnValue
    private SplashPresenter injectController(SplashPresenter splashController) {
        // The SplashService goes through PresenterInjector first, then the three fields are set;
        // each get after the first returns the cached value.
        PresenterInjector.setPresenter(splashController, this.controllerProvider.get());
        SplashMembersInjector.injectActivity(splashController, this.activityProvider.get());
        SplashMembersInjector.injectPrivacySubject(splashController, this.privacySubjectProvider.get());
        SplashMembersInjector.injectStepSubject(splashController, this.stepSubjectProvider.get());
        return splashController;
    }

    @Override
    public HostActivity getEventTracker() {
        // Returns the same instance that inject writes into the presenter's activity field.
        return this.activityProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Object> getEventStream() {
        return this.stepSubjectProvider.get();
    }

    @Override
    public void inject(SplashPresenter splashController) {
        injectController(splashController);
    }
}
