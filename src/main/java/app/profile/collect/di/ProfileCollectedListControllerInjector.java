/*
 * Dagger members injector that writes a CollectedListController's presenter, host activity, two
 * MultiTypeAdapters and user-profile BehaviorSubject. The static inject methods assign one field
 * each, and ProfileCollectedComponent also calls them directly. injectMembers pulls a value from
 * each of the five providers and passes it through those same methods. Providers are read only
 * when injectMembers runs, not at construction, so whether a value is new or cached depends on how
 * each provider was built.
 */
package app.profile.collect.di;

import app.base.HostActivity;

import javax.inject.Named;
import javax.inject.Provider;

import app.core.controller.PresenterInjector;
import app.entities2.UserInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

/**
 * Dagger Member Injector
 */
public final class ProfileCollectedListControllerInjector implements MembersInjector<CollectedListController> {
    /**
     * Supplies the presenter, which is passed to PresenterInjector.setPresenter rather than
     * assigned to a field here.
     */
    private final Provider<CollectedListPresenter> noteAdapterProvider;

    private final Provider<HostActivity> activityProvider;

    /**
     * The two adapter providers have the same type, so their order in the constructor and in
     * create() decides which adapter reaches which field; swapped arguments still compile.
     */
    private final Provider<com.drakeet.multitype.MultiTypeAdapter> noteListAdapterProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> tagAdapterProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider;

    public ProfileCollectedListControllerInjector(Provider<CollectedListPresenter> noteAdapterProvider, Provider<HostActivity> activityProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> noteListAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> tagAdapterProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider) {
        this.noteAdapterProvider = noteAdapterProvider;
        this.activityProvider = activityProvider;
        this.noteListAdapterProvider = noteListAdapterProvider;
        this.tagAdapterProvider = tagAdapterProvider;
        this.subjectProvider = subjectProvider;
    }

    public static MembersInjector<CollectedListController> create(Provider<CollectedListPresenter> noteAdapterProvider, Provider<HostActivity> activityProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> noteListAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> tagAdapterProvider, Provider<io.reactivex.subjects.BehaviorSubject<UserInfo>> subjectProvider) {
        return new ProfileCollectedListControllerInjector(noteAdapterProvider, activityProvider, noteListAdapterProvider, tagAdapterProvider, subjectProvider);
    }

    /**
     * Plain field assignment with no null check. The component checks the activity before calling,
     * but injectMembers passes whatever activityProvider returns.
     */
    @InjectedFieldSignature("com.lorvodex.top.profile.notes.collect.ProfileCollectedListController.activity")
    public static void injectActivity(CollectedListController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.notes.collect.ProfileCollectedListController.adapter")
    @Named("noteListAdapter")
    public static void injectNoteListAdapter(CollectedListController instance, com.drakeet.multitype.MultiTypeAdapter noteListAdapter) {
        instance.noteListAdapter = noteListAdapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.notes.collect.ProfileCollectedListController.tagListAdapter")
    @Named("tagListAdapter")
    public static void injectTagListAdapter(CollectedListController instance, com.drakeet.multitype.MultiTypeAdapter tagListAdapter) {
        instance.tagListAdapter = tagListAdapter;
    }

    /**
     * Like the other inject methods it overwrites any earlier value, so repeated injection
     * replaces the subject rather than adding one.
     */
    @InjectedFieldSignature("com.lorvodex.top.profile.notes.collect.ProfileCollectedListController.userProfileUpdateSubject")
    public static void injectSubject(CollectedListController instance, io.reactivex.subjects.BehaviorSubject<UserInfo> subject) {
        instance.subject = subject;
    }

    @Override
    public void injectMembers(CollectedListController instance) {
        // Order is presenter, activity, both adapters, then subject. An exception from any
        // provider leaves the fields set before it in place.
        PresenterInjector.setPresenter(instance, noteAdapterProvider.get());
        injectActivity(instance, activityProvider.get());
        injectNoteListAdapter(instance, noteListAdapterProvider.get());
        injectTagListAdapter(instance, tagAdapterProvider.get());
        injectSubject(instance, subjectProvider.get());
    }
}
