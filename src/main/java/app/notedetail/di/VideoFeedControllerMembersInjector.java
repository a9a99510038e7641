/*
 * Fills a VideoFeedController's dependencies once the object exists. The constructor or create
 * stores eleven providers, and injectMembers takes one value from each and assigns it. It starts
 * with the VideoFeedPresenter handed to PresenterInjector, then makes ten field writes through the
 * static inject methods, which can also be called alone to set a single field. Values are fetched
 * from the providers at injection time, so whether controllers share objects depends on the
 * providers given. Several providers have the same raw subject type, and only their type arguments
 * keep them apart.
 */
package app.notedetail.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import notedetail.feed.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import app.notedetail.videoengage.FeedPresenter;
import app.video.events.di.FeedActionEvent;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import profile.ProfileConfig;

public final class VideoFeedControllerMembersInjector
    implements MembersInjector<VideoFeedController> {
  /**
   * Despite the name, this yields the VideoFeedPresenter that injectMembers passes to
   * PresenterInjector; trackBaseDataProvider is the one that supplies TrackBaseData2.
   */
  private final Provider<VideoFeedPresenter> baseDataProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Yields a NoteFeedViewModel, which is written to the controller's repo field.
   */
  private final Provider<NoteFeedViewModel> repoProvider;

  /**
   * A MultiTypeAdapter from the multitype library, assigned to the adapter field unchanged.
   */
  private final Provider<MultiTypeAdapter> adapterProvider;

  /**
   * The io.reactivex.subjects types are used as they stand; this class only passes them through and never reads
   * or emits on them.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsSubjectProvider;

  /**
   * Carries String values. The three PublishSubject providers take FeedActionEvent, String and
   * Boolean arguments, so the compiler catches a swap among them.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<String>> userChangeSubjectProvider;

  private final Provider<ProfileConfig> profileConfigProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubjectProvider;

  /**
   * TrackBaseData2 for the trackBaseData field; it is unrelated to baseDataProvider despite the
   * similar name.
   */
  private final Provider<TrackBaseData2> trackBaseDataProvider;

  /**
   * Shares the Boolean argument with the open-profile provider, but a BehaviorSubject replays its
   * latest value to new subscribers while a PublishSubject does not.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogStatusProvider;

  /**
   * Yields a FeedPresenter, which is stored in the videoCardEngageConsumer field rather than
   * passed to PresenterInjector.
   */
  private final Provider<FeedPresenter> videoCardEngageConsumerProvider;

  /**
   * Keeps each Provider rather than its value, so nothing is fetched until injectMembers runs, and
   * each run may receive fresh objects.
   */
  public VideoFeedControllerMembersInjector(Provider<VideoFeedPresenter> baseDataProvider,
      Provider<HostActivity> activityProvider, Provider<NoteFeedViewModel> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<String>> userChangeSubjectProvider,
      Provider<ProfileConfig> profileConfigProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubjectProvider,
      Provider<TrackBaseData2> trackBaseDataProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogStatusProvider,
      Provider<FeedPresenter> videoCardEngageConsumerProvider) {
    this.baseDataProvider = baseDataProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.parentEventsSubjectProvider = parentEventsSubjectProvider;
    this.userChangeSubjectProvider = userChangeSubjectProvider;
    this.profileConfigProvider = profileConfigProvider;
    this.openProfileEventSubjectProvider = openProfileEventSubjectProvider;
    this.trackBaseDataProvider = trackBaseDataProvider;
    this.popOutDialogStatusProvider = popOutDialogStatusProvider;
    this.videoCardEngageConsumerProvider = videoCardEngageConsumerProvider;
  }

  /**
   * Returns the same object the constructor would; no two of the eleven Provider types match, so
   * passing arguments in the wrong order fails to compile.
   */
  public static MembersInjector<VideoFeedController> create(
      Provider<VideoFeedPresenter> baseDataProvider, Provider<HostActivity> activityProvider,
      Provider<NoteFeedViewModel> repoProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<FeedActionEvent>> parentEventsSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<String>> userChangeSubjectProvider,
      Provider<ProfileConfig> profileConfigProvider,
      Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubjectProvider,
      Provider<TrackBaseData2> trackBaseDataProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<Boolean>> popOutDialogStatusProvider,
      Provider<FeedPresenter> videoCardEngageConsumerProvider) {
    return new VideoFeedControllerMembersInjector(
        baseDataProvider,
        activityProvider,
        repoProvider,
        adapterProvider,
        parentEventsSubjectProvider,
        userChangeSubjectProvider,
        profileConfigProvider,
        openProfileEventSubjectProvider,
        trackBaseDataProvider,
        popOutDialogStatusProvider,
        videoCardEngageConsumerProvider);
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.activity")
  public static void injectActivity(VideoFeedController instance, HostActivity activity) {
    // A plain field assignment with no null check, so a null argument is stored as it is.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.adapter")
  public static void injectAdapter(VideoFeedController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Both this and the user change subject are io.reactivex.subjects.PublishSubject of different type arguments; mixing up
   * their providers fails only at compile time if the arguments differ.
   */
  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.openProfileEventSubject")
  public static void injectOpenProfileEventSubject(VideoFeedController instance,
      io.reactivex.subjects.PublishSubject<Boolean> openProfileEventSubject) {
    instance.openProfileEventSubject = openProfileEventSubject;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.parentEventsSubject")
  public static void injectParentEventsSubject(VideoFeedController instance,
      io.reactivex.subjects.PublishSubject<FeedActionEvent> parentEventsSubject) {
    instance.parentEventsSubject = parentEventsSubject;
  }

  /**
   * This is the only io.reactivex.subjects.BehaviorSubject dependency; the rest are io.reactivex.subjects.PublishSubject.
   */
  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.popOutDialogStatus")
  public static void injectPopOutDialogStatus(VideoFeedController instance,
      io.reactivex.subjects.BehaviorSubject<Boolean> popOutDialogStatus) {
    instance.popOutDialogStatus = popOutDialogStatus;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.profileConfig")
  public static void injectProfileConfig(VideoFeedController instance,
      ProfileConfig profileConfig) {
    instance.profileConfig = profileConfig;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.repo")
  public static void injectRepo(VideoFeedController instance, NoteFeedViewModel repo) {
    // The repo field receives a NoteFeedViewModel; the setter does nothing beyond the assignment.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.trackBaseData")
  public static void injectTrackBaseData(VideoFeedController instance,
      TrackBaseData2 trackBaseData) {
    instance.trackBaseData = trackBaseData;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.userChangeSubject")
  public static void injectUserChangeSubject(VideoFeedController instance,
      io.reactivex.subjects.PublishSubject<String> userChangeSubject) {
    instance.userChangeSubject = userChangeSubject;
  }

  @InjectedFieldSignature("com.telnono.notedetail.VideoFeedController.videoCardEngageConsumer")
  public static void injectVideoCardEngageConsumer(VideoFeedController instance,
      FeedPresenter videoCardEngageConsumer) {
    // This is the last field that injectMembers writes, so by the time it is set every earlier
    // dependency is already in place.
    instance.videoCardEngageConsumer = videoCardEngageConsumer;
  }

  @Override
  public void injectMembers(VideoFeedController instance) {
    // The presenter is set first, then the fields in constructor order. Every provider is read on
    // each call, and an exception from one leaves the later fields unassigned.
    PresenterInjector.setPresenter(instance, baseDataProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRepo(instance, repoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectParentEventsSubject(instance, parentEventsSubjectProvider.get());
    injectUserChangeSubject(instance, userChangeSubjectProvider.get());
    injectProfileConfig(instance, profileConfigProvider.get());
    injectOpenProfileEventSubject(instance, openProfileEventSubjectProvider.get());
    injectTrackBaseData(instance, trackBaseDataProvider.get());
    injectPopOutDialogStatus(instance, popOutDialogStatusProvider.get());
    injectVideoCardEngageConsumer(instance, videoCardEngageConsumerProvider.get());
  }
}
