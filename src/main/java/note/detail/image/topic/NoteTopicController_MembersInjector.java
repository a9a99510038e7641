/*
 * Injects a NoteTopicController from four separate providers. injectMembers calls get on each
 * provider once, in a fixed order: presenter, activity, action stream, then repo. The topic
 * component does not use injectMembers. It calls the static injectRepo directly and fills the
 * other three members itself.
 */
package note.detail.image.topic;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import notedetail.feed2.NoteFeedViewModel;
import io.reactivex.subjects.ReplaySubject;
import javax.inject.Provider;

public final class NoteTopicController_MembersInjector implements MembersInjector<NoteTopicController> {
  private final Provider<NoteTopicViewHolder> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ReplaySubject<Object>> actionObservableProvider;

  private final Provider<NoteFeedViewModel> noteFeedViewModelProvider;

  public NoteTopicController_MembersInjector(Provider<NoteTopicViewHolder> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> noteFeedViewModelProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.noteFeedViewModelProvider = noteFeedViewModelProvider;
  }

  public static MembersInjector<NoteTopicController> create(Provider<NoteTopicViewHolder> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> noteFeedViewModelProvider) {
    return new NoteTopicController_MembersInjector(presenterProvider, activityProvider, actionObservableProvider, noteFeedViewModelProvider);

  }

  @Override
  public void injectMembers(NoteTopicController instance) {
    // Each get runs at injection time. Whether controllers share instances therefore depends on
    // the providers passed to create; this class adds no caching.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectRepo(instance, noteFeedViewModelProvider.get());
  }

  @InjectedFieldSignature("com.telnono.notedetail.v2.content.image.topic.NoteTopicController.repo")
  public static void injectRepo(NoteTopicController instance, NoteFeedViewModel repo) {
    // Writes the field directly with no null check, so a null repo is stored as is.
    instance.repo = repo;
  }
}
