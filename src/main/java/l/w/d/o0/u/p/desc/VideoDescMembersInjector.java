/*
 * Fills a VideoDescController from four separately supplied providers, setting the presenter,
 * activity, action observable and repo field in that order. Each provider value is passed on
 * without a null check. get() is called again on every injectMembers call, so whether instances
 * are shared depends on the providers given to create.
 */
package l.w.d.o0.u.p.desc;

import com.arch.core.mvc.controller.Controller;
import app.base.HostActivity;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import notedetail.feed2.NoteFeedViewModel;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoDescMembersInjector implements MembersInjector<VideoDescController> {
  private final Provider<VideoDescData> data;

  private final Provider<HostActivity> eventBus;

  private final Provider<io.reactivex.subjects.ReplaySubject<Object>> subject;

  private final Provider<NoteFeedViewModel> repo;

  public VideoDescMembersInjector(Provider<VideoDescData> data,
      Provider<HostActivity> eventBus, Provider<io.reactivex.subjects.ReplaySubject<Object>> subject,
      Provider<NoteFeedViewModel> repo) {
    this.data = data;
    this.eventBus = eventBus;
    this.subject = subject;
    this.repo = repo;
  }

  public static MembersInjector<VideoDescController> create(Provider<VideoDescData> data,
      Provider<HostActivity> eventBus, Provider<io.reactivex.subjects.ReplaySubject<Object>> subject,
      Provider<NoteFeedViewModel> repo) {
    return new VideoDescMembersInjector(data, eventBus, subject, repo);
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.video.desc.VideoDescController.repo")
  public static void injectRepo(VideoDescController instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(VideoDescController instance) {
    Controller.setPresenter(instance, data.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, eventBus.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, subject.get());
    injectRepo(instance, repo.get());
  }
}
