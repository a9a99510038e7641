/*
 * Fills a CommentInteractor's dependencies once the object exists. create stores five providers,
 * and injectMembers takes one value from each and assigns it: the header holder goes through
 * PresenterInjector, and the other four go through the static inject methods.
 * DaggerCommentComponent calls those static setters directly with its own cached providers instead
 * of building this object. Every injectMembers call asks each provider again, so whether two
 * interactors share a value depends on the providers passed in.
 */
package app.notedetail.comment;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.foundation.Dialog2;
import notedetail.comment.ui.model.CommentInfo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * Members injector for CommentInteractor; it fetches five providers per injection and writes the
 * results into fields.
 */
public final class CommentControllerMembersInjector implements MembersInjector<CommentInteractor> {
  private final Provider<CommentHeaderHolder> bindingProvider;

  private final Provider<CommentInfo> commentInfoProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<Dialog2> dialogProvider;

  /**
   * Supplies the subject whose Pair carries an Integer and a Boolean; this class only hands it
   * over and never emits on it.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> commentCountCallBackSubjectProvider;

  public CommentControllerMembersInjector(Provider<CommentHeaderHolder> bindingProvider,
      Provider<CommentInfo> commentInfoProvider, Provider<HostActivity> activityProvider,
      Provider<Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> commentCountCallBackSubjectProvider) {
    this.bindingProvider = bindingProvider;
    this.commentInfoProvider = commentInfoProvider;
    this.activityProvider = activityProvider;
    this.dialogProvider = dialogProvider;
    this.commentCountCallBackSubjectProvider = commentCountCallBackSubjectProvider;
  }

  /**
   * Returns the same object the constructor would; the five provider types all differ, so passing
   * arguments in the wrong order fails to compile.
   */
  public static MembersInjector<CommentInteractor> create(
      Provider<CommentHeaderHolder> bindingProvider, Provider<CommentInfo> commentInfoProvider,
      Provider<HostActivity> activityProvider, Provider<Dialog2> dialogProvider,
      Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> commentCountCallBackSubjectProvider) {
    return new CommentControllerMembersInjector(
        bindingProvider,
        commentInfoProvider,
        activityProvider,
        dialogProvider,
        commentCountCallBackSubjectProvider);
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.CommentInteractor.activity")
  public static void injectActivity(CommentInteractor instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.CommentInteractor.commentCountCallBackSubject")
  public static void injectCommentCountCallBackSubject(CommentInteractor instance,
      io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>> commentCountCallBackSubject) {
    instance.commentCountCallBackSubject = commentCountCallBackSubject;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.CommentInteractor.commentInfo")
  public static void injectCommentInfo(CommentInteractor instance, CommentInfo commentInfo) {
    instance.commentInfo = commentInfo;
  }

  @InjectedFieldSignature("com.telnono.notedetail.comment.CommentInteractor.dialog")
  public static void injectDialog(CommentInteractor instance, Dialog2 dialog) {
    instance.dialog = dialog;
  }

  @Override
  public void injectMembers(CommentInteractor instance) {
    // The header holder is set first, through PresenterInjector rather than a field write; if any
    // provider throws, the fields after it stay unassigned.
    PresenterInjector.setPresenter(instance, bindingProvider.get());
    injectCommentInfo(instance, commentInfoProvider.get());
    injectActivity(instance, activityProvider.get());
    injectDialog(instance, dialogProvider.get());
    injectCommentCountCallBackSubject(instance, commentCountCallBackSubjectProvider.get());
  }
}
