/*
 * Builds the object graph for a VideoFeedController from one VideoFeedModule. initialize wraps
 * sixteen module factories in memoizing providers. inject then sets eleven controller members in a
 * fixed order, and the accessor methods hand out values from the same providers. Each binding is
 * therefore created at most once per component, so the controller and anything reading the
 * accessors share one activity, one adapter, the same subjects and so on. The builder requires
 * both module and dependency, but after construction every binding comes from the module alone.
 */
package app.notedetail.di;

import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import notedetail.feed.NoteFeedSource;
import notedetail.feed.NoteFeedViewModel;
import app.notedetail.videoengage.FeedPresenter;
import l.w.d.notedetail.video.VideoCardEventConsumer;
import app.video.events.di.FeedActionEvent;
import app.video.userinfo.di.FeedEventHandler;
import notedetail.tracker.TrackBaseData2;
import app.tracker.configurers.NoteDetailTracker;
import profile.ProfileConfig;
import profile.ProfilePageConfig;
import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields are assigned only in initialize, which the constructor calls, so no provider is null
 * once construction has finished.
 */
public final class NoteDetailComponent implements VideoFeedBuilder.VideoFeedComponent {
  private Provider<VideoFeedPresenter> presenterProvider;

  private Provider<HostActivity> accountProvider;

  private Provider<NoteFeedViewModel> dataSourceProvider;

  private Provider<MultiTypeAdapter> networkClientProvider;

  private Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> eventBusProvider;

  private Provider<io.reactivex.subjects.PublishSubject<String>> stringSubjectProvider;

  private Provider<ProfileConfig> imageLoaderProvider;

  private Provider<io.reactivex.subjects.PublishSubject<Boolean>> booleanSubjectProvider;

  private Provider<TrackBaseData2> viewModelProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> booleanObservableProvider;

  private Provider<FeedPresenter> interactorProvider;

  private Provider<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> eventObservableProvider;

  /**
   * The repository, use-case, navigator, view and event-observable providers are read only by the
   * accessors below, never by injectNoteDetail.
   */
  private Provider<FeedEventHandler> repositoryProvider;

  private Provider<VideoCardEventConsumer> useCaseProvider;

  private Provider<NoteFeedSource> navigatorProvider;

  private Provider<NoteDetailTracker> viewProvider;

  private NoteDetailComponent(VideoFeedBuilder.VideoFeedModule videoFeedModuleParam,
      VideoFeedBuilder.Dependency dependencies) {
    // dependencies is handed to initialize but nothing reads it there; every provider is built
    // from the module.
    initialize(videoFeedModuleParam, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each DoubleCheck wrapper memoizes its factory's first result, so the matching module method
   * runs at most once per component, on the first get from either inject or an accessor.
   */
  private void initialize(final VideoFeedBuilder.VideoFeedModule videoFeedModuleParam,
      final VideoFeedBuilder.Dependency dependencies) {

    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(videoFeedModuleParam));

    this.accountProvider = DoubleCheck.provider(AccountProvider.create(videoFeedModuleParam));

    this.dataSourceProvider = DoubleCheck.provider(DataSourceProvider.create(videoFeedModuleParam));

    this.networkClientProvider = DoubleCheck.provider(NetworkClientProvider.create(videoFeedModuleParam));

    this.eventBusProvider = DoubleCheck.provider(EventBusProvider.create(videoFeedModuleParam));

    this.stringSubjectProvider = DoubleCheck.provider(StringSubjectProvider.create(videoFeedModuleParam));

    this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderProvider.create(videoFeedModuleParam));

    this.booleanSubjectProvider = DoubleCheck.provider(BooleanSubjectProvider.create(videoFeedModuleParam));

    this.viewModelProvider = DoubleCheck.provider(ViewModelProvider.create(videoFeedModuleParam));

    this.booleanObservableProvider = DoubleCheck.provider(BooleanObservableProvider.create(videoFeedModuleParam));

    this.interactorProvider = DoubleCheck.provider(InteractorProvider.create(videoFeedModuleParam));

    this.eventObservableProvider = DoubleCheck.provider(EventObservableProvider.create(videoFeedModuleParam));

    this.repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(videoFeedModuleParam));

    this.useCaseProvider = DoubleCheck.provider(UseCaseProvider.create(videoFeedModuleParam));

    this.navigatorProvider = DoubleCheck.provider(NavigatorProvider.create(videoFeedModuleParam));

    this.viewProvider = DoubleCheck.provider(ViewProvider.create(videoFeedModuleParam));
  }

  @Override
  public void inject(VideoFeedController loader) {
    injectNoteDetail(loader);
  }

  /**
   * Returns the same cached activity that injectNoteDetail writes into the controller.
   */
  @Override
  public HostActivity activity() {
    return accountProvider.get();
  }

  /**
   * Shares the cached FeedPresenter with the controller's engage-consumer field, so both refer to
   * one object.
   */
  @Override
  public FeedPresenter videoCardConsumer() {
    return interactorProvider.get();
  }

  /**
   * Not declared by the component interface, but it reads the same cached adapter that
   * injectAdapter sets on the controller.
   */
  public MultiTypeAdapter getNetworkClient() {
    return networkClientProvider.get();
  }

  /**
   * Despite its name, this returns the NoteDetailTracker from provideTrackEventBuilder, not the
   * VideoFeedPresenter.
   */
  @Override
  public NoteDetailTracker presenter() {
    return viewProvider.get();
  }

  /**
   * Returns the cached NoteFeedSource, which is reached only through this method.
   */
  @Override
  public NoteFeedSource resources() {
    return navigatorProvider.get();
  }

  /**
   * Gives out the cached BehaviorSubject, so every caller publishes to and reads from one config
   * stream.
   */
  @Override
  public io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> getConfigSubject() {
    return eventObservableProvider.get();
  }

  @Override
  public ProfileConfig createDefaultConfig() {
    return imageLoaderProvider.get();
  }

  /**
   * Returns the same PublishSubject injected as the controller's parent events subject; events
   * sent here reach the controller's subscriptions.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<FeedActionEvent> videoCardEvents() {
    return eventBusProvider.get();
  }

  @Override
  public FeedEventHandler videoCardView() {
    return repositoryProvider.get();
  }

  /**
   * The same BehaviorSubject is injected as the controller's pop-out dialog status, so that status
   * and videoCardPlaying share one stream.
   */
  @Override
  public io.reactivex.subjects.BehaviorSubject<Boolean> videoCardPlaying() {
    return booleanObservableProvider.get();
  }

  @Override
  public VideoCardEventConsumer videoCardEventConsumer() {
    return useCaseProvider.get();
  }

  /**
   * This is the subject injected as the controller's user-change subject.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<String> getEventSubject() {
    return stringSubjectProvider.get();
  }

  @CanIgnoreReturnValue
  private VideoFeedController injectNoteDetail(VideoFeedController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    VideoFeedControllerMembersInjector.injectActivity(instance, accountProvider.get());
    VideoFeedControllerMembersInjector.injectRepo(instance, dataSourceProvider.get());
    VideoFeedControllerMembersInjector.injectAdapter(instance, networkClientProvider.get());
    VideoFeedControllerMembersInjector.injectParentEventsSubject(instance, eventBusProvider.get());
    VideoFeedControllerMembersInjector.injectUserChangeSubject(instance, stringSubjectProvider.get());
    VideoFeedControllerMembersInjector.injectProfileConfig(instance, imageLoaderProvider.get());
    VideoFeedControllerMembersInjector.injectOpenProfileEventSubject(instance, booleanSubjectProvider.get());
    // The TrackBaseData2 provider has no accessor, so this injection is its only use.
    VideoFeedControllerMembersInjector.injectTrackBaseData(instance, viewModelProvider.get());
    VideoFeedControllerMembersInjector.injectPopOutDialogStatus(instance, booleanObservableProvider.get());
    VideoFeedControllerMembersInjector.injectVideoCardEngageConsumer(instance, interactorProvider.get());
    return instance;
  }

  /**
   * Collects the module and dependency before build; each setter rejects null at once, and calling
   * it again replaces the earlier value.
   */
  public static final class Builder {
    private VideoFeedBuilder.VideoFeedModule videoFeedModuleParam;

    private VideoFeedBuilder.Dependency dependencies;

    public Builder dependencies(
        VideoFeedBuilder.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder module(
        VideoFeedBuilder.VideoFeedModule videoFeedModuleParam) {
      this.videoFeedModuleParam = Preconditions.checkNotNull(videoFeedModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when module or dependencies was never
     * set, even though only the module feeds the bindings.
     */
    public VideoFeedBuilder.VideoFeedComponent build() {
      Preconditions.checkBuilderRequirement(videoFeedModuleParam, VideoFeedBuilder.VideoFeedModule.class);
      Preconditions.checkBuilderRequirement(dependencies, VideoFeedBuilder.Dependency.class);
      return new NoteDetailComponent(videoFeedModuleParam, dependencies);
    }

    private Builder() {}
  }
}
