package app.launch;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import m.MembersInjector;
import m.m.InjectedFieldSignature;
import q.b.Provider;
import s.Unit;

/**
 * Field injector for SplashController with the same order as SplashComponent.injectController.
 */
public final class SplashMembersInjector implements MembersInjector<SplashController> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<SplashService> controllerProvider;
    private final Provider<p.a.g1.e<Unit>> privacySubjectProvider;
    private final Provider<p.a.g1.e<Object>> stepSubjectProvider;

    public SplashMembersInjector(Provider<SplashService> controllerProvider, Provider<HostActivity> activityProvider, Provider<p.a.g1.e<Unit>> privacySubjectProvider, Provider<p.a.g1.e<Object>> stepSubjectProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.privacySubjectProvider = privacySubjectProvider;
        this.stepSubjectProvider = stepSubjectProvider;
    }

    public static MembersInjector<SplashController> create(Provider<SplashService> controllerProvider, Provider<HostActivity> activityProvider, Provider<p.a.g1.e<Unit>> privacySubjectProvider, Provider<p.a.g1.e<Object>> stepSubjectProvider) {
        return new SplashMembersInjector(controllerProvider, activityProvider, privacySubjectProvider, stepSubjectProvider);
    }

    /**
     * The signature string names the field this method writes and must match it.
     */
    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.activity")
    public static void injectActivity(SplashController splashController, HostActivity hostActivity) {
        splashController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.privacyPolicySubject")
    public static void injectPrivacySubject(SplashController splashController, p.a.g1.e<Unit> subject) {
        splashController.privacyPolicySubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.splash.SplashController.stepFinishedEvent")
    public static void injectStepSubject(SplashController splashController, p.a.g1.e<Object> subject) {
        // Writes straight to the field, which must not be private; no null check is made here.
        splashController.stepFinishedEvent = subject;
    }

    @Override
    public void injectMembers(SplashController splashController) {
        // Presenter first, then activity, privacy subject and step subject; each provider is asked
        // once per call.
        PresenterInjector.setPresenter(splashController, this.controllerProvider.get());
        injectActivity(splashController, this.activityProvider.get());
        injectPrivacySubject(splashController, this.privacySubjectProvider.get());
        injectStepSubject(splashController, this.stepSubjectProvider.get());
    }
}
