/*
 * Assigns the four dependencies of the SMS login controller. injectMembers takes each value from a
 * provider on every call and hands the SignoffSmsPresenter to PresenterInjector.setPresenter. It
 * then sets repo, page subject and activity through the static setters, which
 * DaggerSignoffSmsComponent also calls with values from its dependencies object.
 */
package signoff.sms;

import app.core.controller.PresenterInjector;
import app.signoff.LoginPage;
import app.signoff.PhoneSignoffRepository;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Field injector for SmsLoginController; the repo field takes a PhoneSignoffRepository, the same
 * type the phone controller gets.
 */
public final class SignoffSmsMembersInjector implements MembersInjector<SmsLoginController> {
    /**
     * Declaration order differs from constructor order; create and the constructor both take
     * presenter, repository, subject, activity.
     */
    private final Provider<HostActivity> activityProvider;
    private final Provider<SignoffSmsPresenter> repoProvider;
    private final Provider<PhoneSignoffRepository> repository;
    private final Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider;

    public SignoffSmsMembersInjector(Provider<SignoffSmsPresenter> repoProvider, Provider<PhoneSignoffRepository> repository, Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider, Provider<HostActivity> activityProvider) {
        this.repoProvider = repoProvider;
        this.repository = repository;
        this.subjectProvider = subjectProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<SmsLoginController> create(Provider<SignoffSmsPresenter> repoProvider, Provider<PhoneSignoffRepository> repository, Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider, Provider<HostActivity> activityProvider) {
        return new SignoffSmsMembersInjector(repoProvider, repository, subjectProvider, activityProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SmsLoginController.activity")
    public static void injectActivity(SmsLoginController signoffSmsController, HostActivity hostActivity) {
        // Stores the argument as given, null included; a caller that needs a non-null activity
        // must check it first, as the component does.
        signoffSmsController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SmsLoginController.pageChangSubject")
    public static void injectPageChangSubject(SmsLoginController signoffSmsController, io.reactivex.subjects.PublishSubject<LoginPage> subject) {
        // The subject is stored by reference, so events pushed through it reach every other holder
        // of the same PublishSubject.
        signoffSmsController.pageChangSubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SmsLoginController.repo")
    public static void injectRepo(SmsLoginController signoffSmsController, PhoneSignoffRepository phoneSignoffRepository) {
        signoffSmsController.repo = phoneSignoffRepository;
    }

    @Override
    public void injectMembers(SmsLoginController signoffSmsController) {
        // The presenter goes first; if a provider throws partway, the earlier fields stay set and
        // the later ones are untouched.
        PresenterInjector.setPresenter(signoffSmsController, this.repoProvider.get());
        injectRepo(signoffSmsController, this.repository.get());
        injectPageChangSubject(signoffSmsController, this.subjectProvider.get());
        injectActivity(signoffSmsController, this.activityProvider.get());
    }
}
