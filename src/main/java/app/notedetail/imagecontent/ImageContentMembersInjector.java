/*
 * Injects the four members of an ImageContentController: presenter, activity, action observable
 * and repo, each taken from its own Provider. It sets them in the same order ImageContentComponent
 * does. The static injectRepo setter is shared with that component, so both paths write the repo
 * field the same way.
 */
package app.notedetail.imagecontent;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import notedetail.feed2.NoteFeedViewModel;
import io.reactivex.subjects.ReplaySubject;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ImageContentMembersInjector implements MembersInjector<ImageContentController> {
  private final Provider<ImageContentPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ReplaySubject<Object>> actionObservableProvider;

  private final Provider<NoteFeedViewModel> repoProvider;

  public ImageContentMembersInjector(Provider<ImageContentPresenter> presenterProvider,
      Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> repoProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.actionObservableProvider = actionObservableProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<ImageContentController> create(
      Provider<ImageContentPresenter> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<ReplaySubject<Object>> actionObservableProvider,
      Provider<NoteFeedViewModel> repoProvider) {
    return new ImageContentMembersInjector(presenterProvider, activityProvider, actionObservableProvider, repoProvider);
  }

  @Override
  public void injectMembers(ImageContentController instance) {
    // Each provider's get() runs on every injectMembers call, and its result is stored without a
    // null check, unlike the component path.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, activityProvider.get());
    NoteDetailBaseControllerInjector.injectActionObservable(instance, actionObservableProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  // The annotation records which controller field the setter writes; the direct assignment below
  // needs that field to be accessible from this package.
  @InjectedFieldSignature("com.telnono.notedetail.v2.content.image.ImageContentController.repo")
  public static void injectRepo(ImageContentController instance, NoteFeedViewModel repo) {
    instance.repo = repo;
  }
}
