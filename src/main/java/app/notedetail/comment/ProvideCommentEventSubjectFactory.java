/*
 * Supplies the AtUser subject by calling CommentModule.provideAtUserSubject.
 * DaggerCommentComponent exposes it only through atUserSubject() and never injects it into
 * CommentInteractor.
 */
package app.notedetail.comment;

import app.entities2.AtUser;
import app.notedetail.comment.CommentBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AtUser subject, taken from CommentModule.atUserSubject; no caching of its own.
 */
public final class ProvideCommentEventSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<AtUser>> {
  private final CommentModule module;

  public ProvideCommentEventSubjectFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<AtUser> get() {
    return proxyProvideCommentEventSubject(module);
  }

  public static ProvideCommentEventSubjectFactory create(CommentModule module) {
    return new ProvideCommentEventSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<AtUser> proxyProvideCommentEventSubject(CommentModule instance) {
    // A null from the module fails at once with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAtUserSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
