/*
 * Fills the injectable members of a VideoItemEngagePresenter from five providers, with
 * injectMembers calling get() on each once. The VideoEngagePresenter goes through
 * PresenterInjector. The activity, action subject and position subject go through the shared
 * VideoItemBaseMembersInjector. Only the FeedPresenter lands in a field declared on the presenter
 * itself, via the static injectVideoEngagesConsumer that DaggerEngageBarComponent also calls
 * directly.
 */
package app.notedetail.videoengage;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.notedetail.inject.VideoItemBaseMembersInjector;
import notedetail.position.PositionHolder;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoItemEngageController_MembersInjector implements MembersInjector<VideoItemEngagePresenter> {
  private final Provider<VideoEngagePresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider;

  // A BehaviorSubject replays its latest PositionHolder to each new subscriber. The PublishSubject
  // above only forwards events emitted after subscription.
  private final Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubjectProvider;

  private final Provider<FeedPresenter> videoEngagesConsumerProvider;

  public VideoItemEngageController_MembersInjector(Provider<VideoEngagePresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubjectProvider,
      Provider<FeedPresenter> videoEngagesConsumerProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.videoCardInfoSubjectProvider = videoCardInfoSubjectProvider;
    this.videoEngagesConsumerProvider = videoEngagesConsumerProvider;
  }

  // Stores the providers without calling them; values are fetched only when injectMembers runs.
  public static MembersInjector<VideoItemEngagePresenter> create(
      Provider<VideoEngagePresenter> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<Object>> actionObservableProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<PositionHolder>> videoCardInfoSubjectProvider,
      Provider<FeedPresenter> videoEngagesConsumerProvider) {
    return new VideoItemEngageController_MembersInjector(presenterProvider, activityProvider, actionObservableProvider, videoCardInfoSubjectProvider, videoEngagesConsumerProvider);
  }

  // Unlike the component, this applies no null check, so a provider returning null leaves that
  // member null.
  @Override
  public void injectMembers(VideoItemEngagePresenter instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    VideoItemBaseMembersInjector.setActivity(instance, activityProvider.get());
    VideoItemBaseMembersInjector.setActionObservable(instance, actionObservableProvider.get());
    VideoItemBaseMembersInjector.setVideoCardInfoSubject(instance, videoCardInfoSubjectProvider.get());
    injectVideoEngagesConsumer(instance, videoEngagesConsumerProvider.get());
  }

  // Direct field write with no check; calling it again replaces the previous consumer.
  @InjectedFieldSignature("com.telnono.notedetail.content.engagebar.VideoItemEngageController.videoEngagesConsumer")
  public static void injectVideoEngagesConsumer(VideoItemEngagePresenter instance,
      FeedPresenter videoEngagesConsumer) {
    instance.videoEngagesConsumer = videoEngagesConsumer;
  }
}
