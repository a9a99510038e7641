/*
 * Dagger component for the note detail screen. The Builder collects a NoteDetailModule and a
 * NoteDetailDependencies, and the constructor wraps one factory per module method in DoubleCheck.
 * Each wrapped provider calls its module method on the first get() and returns that same object
 * afterwards. As a result, the controller filled by injectMembers and every caller of the getters
 * share the same subjects, view model and trackers for as long as the component lives.
 */
package notedetail.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailApi;
import notedetail.di.builder.NoteDetailDependencies;
import notedetail.di.builder.NoteDetailModule;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import notedetail.tracker.TrackEventBuilder;
import profile.config.ProfileConfig;
import profile.config.ProfilePageConfig;
import javax.inject.Provider;

public final class NoteDetailComponent implements NoteDetailApi {
    /**
     * Fields are assigned once in initialize and never reassigned; each is a DoubleCheck wrapper,
     * so its object lives as long as this component.
     */
    private Provider<ProfileConfig> eventProvider;

    private Provider<io.reactivex.subjects.ReplaySubject<Object>> eventSubjectProvider;

    private Provider<HostActivity> noteApiProvider;

    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubjectProvider;

    private Provider<LoginType> pageConfigProvider;

    private Provider<NoteDetailTracker> pageTrackerProvider;

    private Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> profileConfigProvider;

    private Provider<TrackEventBuilder> profileTrackerProvider;

    private Provider<NoteFeedViewModel> repoProvider;

    private Provider<io.reactivex.subjects.PublishSubject<String>> titleProvider;

    private Provider<TrackBaseData2> trackerProvider;

    /**
     * Private: components are created only by Builder.build, after both inputs have passed its
     * checks.
     */
    private NoteDetailComponent(NoteDetailModule unreferencedNoteDetailModule, NoteDetailDependencies unreferencedNoteDetailDependencies) {
        super();
        initialize(unreferencedNoteDetailModule, unreferencedNoteDetailDependencies);
    }

    /**
     * The order of these assignments does not matter, because each wrapper only stores its factory
     * and calls the module lazily. The wrapping is what makes each module method run once. Without
     * DoubleCheck, every get() would build a new subject or tracker, and the controller and the
     * getter callers would no longer share them.
     */
    private void initialize(NoteDetailModule unreferencedNoteDetailModule, NoteDetailDependencies unreferencedNoteDetailDependencies) {
        pageConfigProvider = DoubleCheck.provider(PageConfigFactory.create(unreferencedNoteDetailModule));
        noteApiProvider = DoubleCheck.provider(NoteApiFactory.create(unreferencedNoteDetailModule));
        eventSubjectProvider = DoubleCheck.provider(EventSubjectFactory.create(unreferencedNoteDetailModule));
        repoProvider = DoubleCheck.provider(RepoFactory.create(unreferencedNoteDetailModule));
        profileConfigProvider = DoubleCheck.provider(ProfilePageConfigFactory.create(unreferencedNoteDetailModule));
        openProfileEventSubjectProvider = DoubleCheck.provider(OpenProfileEventSubjectFactory.create(unreferencedNoteDetailModule));
        pageTrackerProvider = DoubleCheck.provider(PageTrackerFactory.create(unreferencedNoteDetailModule));
        titleProvider = DoubleCheck.provider(TitleFactory.create(unreferencedNoteDetailModule));
        trackerProvider = DoubleCheck.provider(TrackerFactory.create(unreferencedNoteDetailModule));
        eventProvider = DoubleCheck.provider(EventFactory.create(unreferencedNoteDetailModule));
        profileTrackerProvider = DoubleCheck.provider(ProfileTrackerFactory.create(unreferencedNoteDetailModule));
    }

    /**
     * Reads the cached providers in the same order as NoteDetailMembersInjector.injectMembers: the
     * presenter first, then the base controller's activity and action observable, then the
     * controller's own fields. It returns the same instance, and the caller may ignore that value.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private NoteDetailController injectNoteDetail(NoteDetailController instance) {
        PresenterInjector.setPresenter(instance, pageConfigProvider.get());
        NoteDetailBaseControllerInjector.injectActivity(instance, noteApiProvider.get());
        NoteDetailBaseControllerInjector.injectActionObservable(instance, eventSubjectProvider.get());
        NoteDetailMembersInjector.injectRepo(instance, repoProvider.get());
        NoteDetailMembersInjector.injectProfilePageConfig(instance, profileConfigProvider.get());
        NoteDetailMembersInjector.injectOpenProfileEventSubject(instance, openProfileEventSubjectProvider.get());
        NoteDetailMembersInjector.injectPageTracker(instance, pageTrackerProvider.get());
        return instance;
    }

    @Override
    public HostActivity getNoteApi() {
        // Each getter returns the cached instance, so repeated calls and the injected controller
        // see the same object.
        return noteApiProvider.get();
    }

    @Override
    public NoteFeedViewModel getRepo() {
        return repoProvider.get();
    }

    @Override
    public io.reactivex.subjects.ReplaySubject<Object> getEventSubject() {
        return eventSubjectProvider.get();
    }

    /**
     * trackerProvider, titleProvider, eventProvider and profileTrackerProvider are reached only
     * through their getters; injectNoteDetail does not use them.
     */
    @Override
    public TrackBaseData2 getTracker() {
        return trackerProvider.get();
    }

    @Override
    public NoteDetailTracker getPageTracker() {
        return pageTrackerProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> getOpenProfileEventSubject() {
        return openProfileEventSubjectProvider.get();
    }

    @Override
    public TrackEventBuilder getProfileTracker() {
        return profileTrackerProvider.get();
    }

    /**
     * Fills the controller's fields in place; call it before the controller reads any injected
     * field.
     */
    @Override
    public void injectMembers(NoteDetailController instance) {
        injectNoteDetail(instance);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<String> getTitle() {
        return titleProvider.get();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> getProfilePageConfig() {
        return profileConfigProvider.get();
    }

    @Override
    public ProfileConfig getEvent() {
        return eventProvider.get();
    }

    /**
     * Set both noteDetailModule and noteDetailDependencies on the returned builder, then call
     * build().
     */
    public static NoteDetailComponent.Builder builder() {
        return new NoteDetailComponent.Builder();
    }

    public static final class Builder {
        private NoteDetailDependencies noteDetailDependencies;

        private NoteDetailModule noteDetailModule;

        private Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class if either
         * setter was skipped; the result is typed as NoteDetailApi.
         */
        public NoteDetailApi build() {
            Preconditions.checkBuilderRequirement(noteDetailModule, NoteDetailModule.class);
            Preconditions.checkBuilderRequirement(noteDetailDependencies, NoteDetailDependencies.class);
            return new NoteDetailComponent(noteDetailModule, noteDetailDependencies);
        }

        public NoteDetailComponent.Builder noteDetailModule(NoteDetailModule noteDetailModule) {
            // Rejects null at once with NullPointerException; calling the setter again replaces
            // the earlier module.
            this.noteDetailModule = Preconditions.checkNotNull(noteDetailModule);
            return this;
        }

        public NoteDetailComponent.Builder noteDetailDependencies(NoteDetailDependencies noteDetailDependencies) {
            this.noteDetailDependencies = Preconditions.checkNotNull(noteDetailDependencies);
            return this;
        }
    }
}
