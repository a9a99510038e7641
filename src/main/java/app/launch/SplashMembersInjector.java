/*
 * Writes four dependencies into a SplashPresenter. The static inject methods each assign one field
 * and are also called directly by SplashComponent. injectMembers pulls a value from each of its
 * four providers and routes the SplashService through PresenterInjector.setPresenter before it
 * fills the three fields. The providers passed in decide whether the values are fresh or shared.
 */
package app.launch;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Field injector for SplashPresenter with the same order as SplashComponent.injectController.
 */
public final class SplashMembersInjector implements MembersInjector<SplashPresenter> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<SplashService> controllerProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Unit>> privacySubjectProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Object>> stepSubjectProvider;

    /**
     * Parameters arrive in presenter, activity, privacy, step order, and create takes the same
     * order.
     */
    public SplashMembersInjector(Provider<SplashService> controllerProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.PublishSubject<Unit>> privacySubjectProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> stepSubjectProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.privacySubjectProvider = privacySubjectProvider;
        this.stepSubjectProvider = stepSubjectProvider;
    }

    public static MembersInjector<SplashPresenter> create(Provider<SplashService> controllerProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.PublishSubject<Unit>> privacySubjectProvider, Provider<io.reactivex.subjects.PublishSubject<Object>> stepSubjectProvider) {
        return new SplashMembersInjector(controllerProvider, activityProvider, privacySubjectProvider, stepSubjectProvider);
    }

    /**
     * The annotation records which field this method assigns.
     */
    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.activity")
    public static void injectActivity(SplashPresenter splashController, HostActivity hostActivity) {
        // Plain field assignment with no null check; whatever the caller passes, including null,
        // is stored.
        splashController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.privacyPolicySubject")
    public static void injectPrivacySubject(SplashPresenter splashController, io.reactivex.subjects.PublishSubject<Unit> subject) {
        splashController.privacyPolicySubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.stepFinishedEvent")
    public static void injectStepSubject(SplashPresenter splashController, io.reactivex.subjects.PublishSubject<Object> subject) {
        splashController.stepFinishedEvent = subject;
    }

    @Override
    public void injectMembers(SplashPresenter splashController) {
        // Each get runs on every call, so with an unscoped provider two presenters would receive
        // different objects.
        PresenterInjector.setPresenter(splashController, this.controllerProvider.get());
        injectActivity(splashController, this.activityProvider.get());
        injectPrivacySubject(splashController, this.privacySubjectProvider.get());
        injectStepSubject(splashController, this.stepSubjectProvider.get());
    }
}
