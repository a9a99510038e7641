/*
 * Injects a VideoContentController from five providers: the VideoState presenter, activity, action
 * stream, view model and page tracker. injectMembers calls each provider's get once, in that
 * order, and writes the results with no null checks. The video component uses only the static
 * injectRepo and injectPageTracker, supplying values from its own deps.
 */
package notedetail.video;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import app.tracker.configurers.NoteDetailTracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import notedetail.feed2.NoteFeedViewModel;
import rx.event.stream.EventSource;
import javax.inject.Provider;

public final class VideoContentController_MembersInjector implements MembersInjector<VideoContentController> {
  /**
   * Its value becomes the controller's presenter through PresenterInjector.
   */
  private final Provider<VideoState> videoStateProvider;

  private final Provider<HostActivity> activityProvider;

  /**
   * Typed as EventSource of Object, the same type the video component's eventSource returns.
   */
  private final Provider<EventSource<Object>> actionObservableProvider;

  private final Provider<NoteFeedViewModel> noteFeedViewModelProvider;

  private final Provider<NoteDetailTracker> pageTrackerProvider;

  public VideoContentController_MembersInjector(Provider<VideoState> videoStateProvider,
      Provider<HostActivity> activityProvider,
      Provider<EventSource<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> noteFeedViewModelProvider,
      Provider<NoteDetailTracker> pageTrackerProvider) {
    this.videoStateProvider = videoStateProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.noteFeedViewModelProvider = noteFeedViewModelProvider;
    this.pageTrackerProvider = pageTrackerProvider;
  }

  public static MembersInjector<VideoContentController> create(
      Provider<VideoState> videoStateProvider, Provider<HostActivity> activityProvider, Provider<EventSource<Object>> actionObservableProvider, Provider<NoteFeedViewModel> noteFeedViewModelProvider, Provider<NoteDetailTracker> pageTrackerProvider) {
    return new VideoContentController_MembersInjector(videoStateProvider, activityProvider, actionObservableProvider, noteFeedViewModelProvider, pageTrackerProvider);

  }

  @Override
  public void injectMembers(VideoContentController instance) {
    // Whether two controllers share a VideoState depends on the provider passed in; this class
    // adds no caching.
    PresenterInjector.setPresenter(instance, videoStateProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectRepo(instance, noteFeedViewModelProvider.get());
    injectPageTracker(instance, pageTrackerProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.VideoContentController.repo")
  public static void injectRepo(VideoContentController instance, NoteFeedViewModel repo) {
    // Writes the field directly, so a null repo is stored without complaint.
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.VideoContentController.pageTracker")
  public static void injectPageTracker(VideoContentController instance,
      NoteDetailTracker pageTracker) {
    // Same direct write as injectRepo, for the page tracker.
    instance.pageTracker = pageTracker;
  }
}
