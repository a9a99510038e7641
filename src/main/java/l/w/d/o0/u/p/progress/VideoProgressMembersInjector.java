/*
 * Injects a VideoProgressController from four providers given to create, setting the presenter,
 * activity, action observable and repo. Provider values go in unchecked, so a null from any
 * provider reaches the controller. Each injectMembers call invokes get() again on all four
 * providers.
 */
package l.w.d.o0.u.p.progress;

import com.arch.core.mvc.controller.Controller;
import app.base.HostActivity;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import notedetail.feed2.NoteFeedViewModel;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoProgressMembersInjector implements MembersInjector<VideoProgressController> {
  private final Provider<VideoProgressPresenter> data;

  private final Provider<HostActivity> eventBus;

  private final Provider<io.reactivex.subjects.ReplaySubject<Object>> subject;

  private final Provider<NoteFeedViewModel> repo;

  public VideoProgressMembersInjector(Provider<VideoProgressPresenter> data,
      Provider<HostActivity> eventBus, Provider<io.reactivex.subjects.ReplaySubject<Object>> subject,
      Provider<NoteFeedViewModel> repo) {
    this.data = data;
    this.eventBus = eventBus;
    this.subject = subject;
    this.repo = repo;
  }

  public static MembersInjector<VideoProgressController> create(
      Provider<VideoProgressPresenter> data, Provider<HostActivity> eventBus,
      Provider<io.reactivex.subjects.ReplaySubject<Object>> subject, Provider<NoteFeedViewModel> repo) {
    return new VideoProgressMembersInjector(data, eventBus, subject, repo);
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.progress.VideoProgressController.repo")
  public static void injectRepo(VideoProgressController instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(VideoProgressController instance) {
    Controller.setPresenter(instance, data.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, eventBus.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, subject.get());
    injectRepo(instance, repo.get());
  }
}
