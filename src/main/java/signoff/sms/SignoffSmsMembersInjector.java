package signoff.sms;

import app.core.controller.PresenterInjector;
import app.signoff.LoginPage;
import app.signoff.PhoneSignoffRepository;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Field injector for SignoffSmsController; the repo field takes a PhoneSignoffRepository, the same
 * type the phone controller gets.
 */
public final class SignoffSmsMembersInjector implements MembersInjector<SignoffSmsController> {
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

    public static MembersInjector<SignoffSmsController> create(Provider<SignoffSmsPresenter> repoProvider, Provider<PhoneSignoffRepository> repository, Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider, Provider<HostActivity> activityProvider) {
        return new SignoffSmsMembersInjector(repoProvider, repository, subjectProvider, activityProvider);
    }

    /**
     * The signature string names the field this method writes and must match it.
     */
    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SignoffSmsController.activity")
    public static void injectActivity(SignoffSmsController signoffSmsController, HostActivity hostActivity) {
        signoffSmsController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SignoffSmsController.pageChangSubject")
    public static void injectPageChangSubject(SignoffSmsController signoffSmsController, io.reactivex.subjects.PublishSubject<LoginPage> subject) {
        signoffSmsController.pageChangSubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.sms.SignoffSmsController.repo")
    public static void injectRepo(SignoffSmsController signoffSmsController, PhoneSignoffRepository phoneSignoffRepository) {
        // Writes straight to the field, which must not be private; no null check is made here.
        signoffSmsController.repo = phoneSignoffRepository;
    }

    @Override
    public void injectMembers(SignoffSmsController signoffSmsController) {
        // Presenter first, then repo, page subject and activity; each provider is asked once per
        // call.
        PresenterInjector.setPresenter(signoffSmsController, this.repoProvider.get());
        injectRepo(signoffSmsController, this.repository.get());
        injectPageChangSubject(signoffSmsController, this.subjectProvider.get());
        injectActivity(signoffSmsController, this.activityProvider.get());
    }
}
