/*
 * Fills the injectable members of a CommentListController from seven providers. injectMembers
 * calls get() on each provider once, in a fixed order. The CommentListPresenter goes through
 * PresenterInjector.setPresenter. The adapter, repo, activity, comment info and two RxJava
 * PublishSubjects are written straight into the controller's fields by the static inject methods.
 * DaggerCommentListComponent also calls those static methods directly, supplying its own values
 * and skipping this class's providers.
 */
package app.notedetail.comment2;

import app.core.controller.PresenterInjector;
import app.entities2.AtUser;
import app.base.HostActivity;
import notedetail.comment.ui.model.CommentInfo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentListController_MembersInjector implements MembersInjector<CommentListController> {
  // Supplies the presenter. Unlike the other six values, it is not stored in a named controller
  // field here but handed to PresenterInjector.setPresenter.
  private final Provider<CommentListPresenter> commentRepoProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<NoteCommentModel> repoProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CommentInfo> commentInfoProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> countCallbackProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<AtUser>> inputCallbackProvider;

  public CommentListController_MembersInjector(Provider<CommentListPresenter> commentRepoProvider,
      Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<NoteCommentModel> repoProvider,
      Provider<HostActivity> activityProvider, Provider<CommentInfo> commentInfoProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> countCallbackProvider,
      Provider<io.reactivex.subjects.PublishSubject<AtUser>> inputCallbackProvider) {
    this.commentRepoProvider = commentRepoProvider;
    this.adapterProvider = adapterProvider;
    this.repoProvider = repoProvider;
    this.activityProvider = activityProvider;
    this.commentInfoProvider = commentInfoProvider;
    this.countCallbackProvider = countCallbackProvider;
    this.inputCallbackProvider = inputCallbackProvider;
  }

  // Equivalent to calling the constructor. The providers are stored, not invoked, so no value is
  // fetched until injectMembers runs.
  public static MembersInjector<CommentListController> create(
      Provider<CommentListPresenter> commentRepoProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<NoteCommentModel> repoProvider, Provider<HostActivity> activityProvider,
      Provider<CommentInfo> commentInfoProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> countCallbackProvider,
      Provider<io.reactivex.subjects.PublishSubject<AtUser>> inputCallbackProvider) {
    return new CommentListController_MembersInjector(commentRepoProvider, adapterProvider, repoProvider, activityProvider, commentInfoProvider, countCallbackProvider, inputCallbackProvider);
  }

  // The presenter is set before any field. No null check is made here, so whatever a provider
  // returns, including null, is written as is. A provider that throws stops injection part-way and
  // leaves the later fields unset.
  @Override
  public void injectMembers(CommentListController instance) {
    PresenterInjector.setPresenter(instance, commentRepoProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRepo(instance, repoProvider.get());
    injectActivity(instance, activityProvider.get());
    injectCommentInfo(instance, commentInfoProvider.get());
    injectCommentCountCallBackSubject(instance, countCallbackProvider.get());
    injectVideoCommentListTextInputCallBackSubject(instance, inputCallbackProvider.get());
  }

  // Plain field assignment with no checks, so the field must be visible from this package. Calling
  // it again overwrites the earlier adapter. The annotation records which field this method fills.
  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.adapter")
  public static void injectAdapter(CommentListController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.repo")
  public static void injectRepo(CommentListController instance, NoteCommentModel repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.activity")
  public static void injectActivity(CommentListController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.commentInfo")
  public static void injectCommentInfo(CommentListController instance, CommentInfo commentInfo) {
    instance.commentInfo = commentInfo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.commentCountCallBackSubject")
  public static void injectCommentCountCallBackSubject(CommentListController instance,
      io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>> commentCountCallBackSubject) {
    instance.commentCountCallBackSubject = commentCountCallBackSubject;
  }

  // Assigns the AtUser subject. The controller field is named
  // videoCommentListTextInputCallBackSubject, while the provider that feeds it in injectMembers is
  // inputCallbackProvider.
  @InjectedFieldSignature("com.telnono.notedetail.comment.list.CommentListController.videoCommentListTextInputCallBackSubject")
  public static void injectVideoCommentListTextInputCallBackSubject(
      CommentListController instance, io.reactivex.subjects.PublishSubject<AtUser> videoCommentListTextInputCallBackSubject) {
    instance.videoCommentListTextInputCallBackSubject = videoCommentListTextInputCallBackSubject;
  }
}
