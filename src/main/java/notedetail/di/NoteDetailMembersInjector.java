/*
 * Dagger members injector that fills a NoteDetailController from the seven providers passed to
 * create(). injectMembers calls get() on each provider every time it runs, so whether two
 * controllers share objects depends on whether those providers cache. The static inject* helpers
 * each assign one field. NoteDetailComponent also calls those helpers, feeding them from its own
 * DoubleCheck providers rather than going through an instance of this class.
 */
package notedetail.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import dagger.MembersInjector;
import notedetail.feed2.NoteFeedViewModel;
import profile.config.ProfilePageConfig;
import javax.inject.Provider;

public final class NoteDetailMembersInjector implements MembersInjector<NoteDetailController> {
    private final Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfig;

    private final Provider<io.reactivex.subjects.ReplaySubject<Object>> eventSubject;

    /**
     * Holds the PublishSubject<Boolean> provider; injectMembers writes its value into the
     * controller's openProfileEventSubject field.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> tracker;

    private final Provider<HostActivity> noteApi;

    private final Provider<NoteDetailTracker> pageTracker;

    private final Provider<LoginType> pageConfig;

    private final Provider<NoteFeedViewModel> repo;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
     * The parameter order is pageConfig, noteApi, eventSubject, repo, profilePageConfig, tracker,
     * pageTracker, which differs from the field order.
     */
    public NoteDetailMembersInjector(Provider<LoginType> pageConfig, Provider<HostActivity> noteApi,
                                     Provider<io.reactivex.subjects.ReplaySubject<Object>> eventSubject, Provider<NoteFeedViewModel> repo,
                                     Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfig, Provider<io.reactivex.subjects.PublishSubject<Boolean>> tracker,
                                     Provider<NoteDetailTracker> pageTracker) {
        super();
        this.pageConfig = pageConfig;
        this.noteApi = noteApi;
        this.eventSubject = eventSubject;
        this.repo = repo;
        this.profilePageConfig = profilePageConfig;
        this.tracker = tracker;
        this.pageTracker = pageTracker;
    }

    /**
     * Takes the same parameter order as the constructor and returns the MembersInjector interface
     * type.
     */
    public static MembersInjector<NoteDetailController> create(Provider<LoginType> pageConfig,
                                                               Provider<HostActivity> noteApi, Provider<io.reactivex.subjects.ReplaySubject<Object>> eventSubject, Provider<NoteFeedViewModel> repo,
                                                               Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profilePageConfig, Provider<io.reactivex.subjects.PublishSubject<Boolean>> tracker,
                                                               Provider<NoteDetailTracker> pageTracker) {
        return new NoteDetailMembersInjector(pageConfig, noteApi, eventSubject, repo, profilePageConfig, tracker, pageTracker);
    }

    /**
     * Each static helper below writes one controller field directly with no null check, so a null
     * argument is stored as null.
     */
    @dagger.internal.InjectedFieldSignature("com.telnono.notedetail.v2.NoteDetailController.openProfileEventSubject")
    public static void injectOpenProfileEventSubject(NoteDetailController instance,
                                                     io.reactivex.subjects.PublishSubject<Boolean> openProfileEventSubject) {
        instance.openProfileEventSubject = openProfileEventSubject;
    }

    @dagger.internal.InjectedFieldSignature("com.telnono.notedetail.v2.NoteDetailController.pageTracker")
    public static void injectPageTracker(NoteDetailController instance, NoteDetailTracker pageTracker) {
        instance.pageTracker = pageTracker;
    }

    @dagger.internal.InjectedFieldSignature("com.telnono.notedetail.v2.NoteDetailController.profilePageConfig")
    public static void injectProfilePageConfig(NoteDetailController instance,
                                               io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> profilePageConfig) {
        instance.profilePageConfig = profilePageConfig;
    }

    @dagger.internal.InjectedFieldSignature("com.telnono.notedetail.v2.NoteDetailController.repo")
    public static void injectRepo(NoteDetailController instance, NoteFeedViewModel repo) {
        instance.repo = repo;
    }

    @Override
    public void injectMembers(NoteDetailController instance) {
        // Sets the presenter first, then the base controller's activity and action observable,
        // then this controller's own fields; NoteDetailComponent.injectNoteDetail follows the same
        // order.
        PresenterInjector.setPresenter(instance, pageConfig.get());
        NoteDetailBaseControllerInjector.injectActivity(instance, noteApi.get());
        NoteDetailBaseControllerInjector.injectActionObservable(instance, eventSubject.get());
        injectRepo(instance, repo.get());
        injectProfilePageConfig(instance, profilePageConfig.get());
        // The tracker provider supplies the value for openProfileEventSubject.
        injectOpenProfileEventSubject(instance, tracker.get());
        injectPageTracker(instance, pageTracker.get());
    }
}
