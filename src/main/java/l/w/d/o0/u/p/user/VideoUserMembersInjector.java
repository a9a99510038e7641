/*
 * Fills a VideoUserController from six providers passed to create. injectMembers calls get() on
 * each provider in turn and hands the value to the presenter and base-controller setters or to
 * this class's static field setters. Values are not null-checked here. A fresh get() happens on
 * every call, so sharing depends on the supplied providers. The static setters are also what the
 * component uses for the three fields owned by VideoUserController.
 */
package l.w.d.o0.u.p.user;

import com.arch.core.mvc.controller.Controller;
import app.base.HostActivity;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import notedetail.feed2.NoteFeedViewModel;
import app.tracker.configurers.NoteDetailTracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoUserMembersInjector implements MembersInjector<VideoUserController> {
  private final Provider<VideoUserData> data;

  private final Provider<HostActivity> eventBus;

  /**
   * A ReplaySubject replays earlier items to subscribers that arrive later; it is handed to the
   * base controller as its action observable.
   */
  private final Provider<io.reactivex.subjects.ReplaySubject<Object>> subject;

  private final Provider<NoteFeedViewModel> repo;

  /**
   * Unlike the ReplaySubject above, a PublishSubject delivers to a subscriber only the items
   * emitted after it subscribes.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubject;

  /**
   * Ends up in the controller's pageTracker field through injectPageTracker.
   */
  private final Provider<NoteDetailTracker> pageTracker;

  public VideoUserMembersInjector(Provider<VideoUserData> data,
      Provider<HostActivity> eventBus, Provider<io.reactivex.subjects.ReplaySubject<Object>> subject,
      Provider<NoteFeedViewModel> repo, Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubject,
      Provider<NoteDetailTracker> pageTracker) {
    this.data = data;
    this.eventBus = eventBus;
    this.subject = subject;
    this.repo = repo;
    this.openProfileEventSubject = openProfileEventSubject;
    this.pageTracker = pageTracker;
  }

  public static MembersInjector<VideoUserController> create(Provider<VideoUserData> data,
      Provider<HostActivity> eventBus, Provider<io.reactivex.subjects.ReplaySubject<Object>> subject,
      Provider<NoteFeedViewModel> repo, Provider<io.reactivex.subjects.PublishSubject<Boolean>> openProfileEventSubject,
      Provider<NoteDetailTracker> pageTracker) {
    return new VideoUserMembersInjector(data, eventBus, subject, repo, openProfileEventSubject, pageTracker);
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.user.VideoUserController.openProfileEventSubject")
  public static void injectOpenProfileEventSubject(VideoUserController instance,
      io.reactivex.subjects.PublishSubject<Boolean> openProfileEventSubject) {
    instance.openProfileEventSubject = openProfileEventSubject;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.user.VideoUserController.pageTracker")
  public static void injectPageTracker(VideoUserController instance, NoteDetailTracker pageTracker) {
    instance.pageTracker = pageTracker;
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.user.VideoUserController.repo")
  public static void injectRepo(VideoUserController instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(VideoUserController instance) {
    // The presenter is set first, then the activity and action observable through the
    // base-controller injector, then the three fields specific to VideoUserController.
    Controller.setPresenter(instance, data.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, eventBus.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, subject.get());
    injectRepo(instance, repo.get());
    injectOpenProfileEventSubject(instance, openProfileEventSubject.get());
    injectPageTracker(instance, pageTracker.get());
  }
}
