/*
 * Supplies the Integer-and-Boolean Pair subject from CommentModule.getCommentCountCallBackSubject
 * and asks the module on every get. DaggerCommentComponent caches it through DoubleCheck, so the
 * component accessor and the field injected into the interactor share one subject.
 */
package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

public final class ProvideCommentCountSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>>> {
  private final CommentModule module;

  public ProvideCommentCountSubjectFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>> get() {
    return proxyProvideCommentCountSubject(module);
  }

  public static ProvideCommentCountSubjectFactory create(CommentModule module) {
    return new ProvideCommentCountSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Pair<Integer, Boolean>> proxyProvideCommentCountSubject(CommentModule instance) {
    // A null subject throws NullPointerException with this message at get time.
    return Preconditions.checkNotNull(instance.getCommentCountCallBackSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
