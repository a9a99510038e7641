/*
 * Dagger members injector for ProfileNotesController that sets the presenter through
 * PresenterInjector and assigns the view data, repository, profile-update subject and activity
 * fields. injectMembers reads each of the five providers once per call and routes the values
 * through the static inject methods. ProfileNotesComponent also calls those methods directly, with
 * values it has null-checked itself.
 */
package app.profile.notes.di;

import javax.inject.Provider;

import app.entities2.UserInfo;
import app.user.profile.model.UserProfileRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger Member Injector
 */
public final class ProfileViewPageControllerInjector implements MembersInjector<ProfileNotesController> {
    /**
     * Supplies the presenter, typed as DislikeDataSource; this class does not store it in a field
     * but hands it to PresenterInjector.setPresenter.
     */
    private final Provider<DislikeDataSource> pageProvider;

    private final Provider<ViewData> viewDataProvider;

    private final Provider<UserProfileRepository> repoProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider;

    private final Provider<app.base.HostActivity> activityProvider;

    public ProfileViewPageControllerInjector(Provider<DislikeDataSource> pageProvider, Provider<ViewData> viewDataProvider, Provider<UserProfileRepository> repoProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider, Provider<app.base.HostActivity> activityProvider) {
        this.pageProvider = pageProvider;
        this.viewDataProvider = viewDataProvider;
        this.repoProvider = repoProvider;
        this.subjectProvider = subjectProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<ProfileNotesController> create(Provider<DislikeDataSource> pageProvider, Provider<ViewData> viewDataProvider, Provider<UserProfileRepository> repoProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider, Provider<app.base.HostActivity> activityProvider) {
        return new ProfileViewPageControllerInjector(pageProvider, viewDataProvider, repoProvider, subjectProvider, activityProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.notes.ProfileViewPageController.activity")
    public static void injectActivity(ProfileNotesController instance, app.base.HostActivity activity) {
        instance.activity = activity;
    }

    /**
     * The parameter is named adapter, but it sets the viewData field. There is no null check, so a
     * null from the caller is stored as is.
     */
    @InjectedFieldSignature("com.lorvodex.top.profile.notes.ProfileViewPageController.adapter")
    public static void injectAdapter(ProfileNotesController instance, ViewData adapter) {
        instance.viewData = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.notes.ProfileViewPageController.userProfileUpdateSubject")
    public static void injectSubject(ProfileNotesController instance, io.reactivex.subjects.BehaviorSubject<UserInfo> subject) {
        instance.subject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.notes.ProfileViewPageController.userRepo")
    public static void injectRepo(ProfileNotesController instance, UserProfileRepository repo) {
        instance.repo = repo;
    }

    @Override
    public void injectMembers(ProfileNotesController instance) {
        // The presenter goes first, matching the component's order; the other four are independent
        // plain assignments, and a failure in any provider leaves earlier fields set.
        app.core.controller.PresenterInjector.setPresenter(instance, pageProvider.get());
        injectAdapter(instance, viewDataProvider.get());
        injectRepo(instance, repoProvider.get());
        injectSubject(instance, subjectProvider.get());
        injectActivity(instance, activityProvider.get());
    }
}
