/*
 * Field injector for SignoffPhoneController. Its three static methods each assign one field and
 * are reused by DaggerSignoffPhoneComponent, which feeds them from its dependencies object instead
 * of from providers. injectMembers reads all four values from the providers given at construction
 * and sets the presenter through PresenterInjector before the repo, page subject and activity.
 */
package phone;

import app.core.controller.PresenterInjector;
import app.signoff.LoginPage;
import app.signoff.PhoneSignoffRepository;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SignoffPhoneMembersInjector implements MembersInjector<SignoffPhoneController> {
    /**
     * The fields are listed alphabetically, but the constructor takes them as presenter,
     * repository, subject, activity.
     */
    private final Provider<HostActivity> activityProvider;
    private final Provider<PhoneSignoffService> repoProvider;
    private final Provider<PhoneSignoffRepository> repository;
    private final Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider;

    public SignoffPhoneMembersInjector(Provider<PhoneSignoffService> repoProvider, Provider<PhoneSignoffRepository> repository, Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider, Provider<HostActivity> activityProvider) {
        this.repoProvider = repoProvider;
        this.repository = repository;
        this.subjectProvider = subjectProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<SignoffPhoneController> create(Provider<PhoneSignoffService> repoProvider, Provider<PhoneSignoffRepository> repository, Provider<io.reactivex.subjects.PublishSubject<LoginPage>> subjectProvider, Provider<HostActivity> activityProvider) {
        return new SignoffPhoneMembersInjector(repoProvider, repository, subjectProvider, activityProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.phone.SignoffPhoneController.activity")
    public static void injectActivity(SignoffPhoneController signoffPhoneController, HostActivity hostActivity) {
        // No null check here; the component checks values before it calls this, but injectMembers
        // passes provider output straight through.
        signoffPhoneController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.phone.SignoffPhoneController.pageChangSubject")
    public static void injectPageChangSubject(SignoffPhoneController signoffPhoneController, io.reactivex.subjects.PublishSubject<LoginPage> subject) {
        signoffPhoneController.pageChangSubject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.signoff.phone.SignoffPhoneController.repo")
    public static void injectRepo(SignoffPhoneController signoffPhoneController, PhoneSignoffRepository phoneSignoffRepository) {
        signoffPhoneController.repo = phoneSignoffRepository;
    }

    @Override
    public void injectMembers(SignoffPhoneController signoffPhoneController) {
        // Same order as the component's injectController, so both paths leave the controller in
        // the same state when every value is non-null.
        PresenterInjector.setPresenter(signoffPhoneController, this.repoProvider.get());
        injectRepo(signoffPhoneController, this.repository.get());
        injectPageChangSubject(signoffPhoneController, this.subjectProvider.get());
        injectActivity(signoffPhoneController, this.activityProvider.get());
    }
}
