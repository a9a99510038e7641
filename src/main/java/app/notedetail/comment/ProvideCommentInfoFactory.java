/*
 * Supplies CommentInfo from CommentModule.getCommentInfo. Because DaggerCommentComponent wraps it
 * in DoubleCheck, commentInfo() and the value injected into CommentInteractor are the same object.
 */
package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.CommentModule;
import notedetail.comment.ui.model.CommentInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the CommentInfo that CommentModule holds; no caching here, every get calls the
 * component.
 */
public final class ProvideCommentInfoFactory implements Factory<CommentInfo> {
  private final CommentModule module;

  public ProvideCommentInfoFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentInfo get() {
    return proxyProvideCommentInfo(module);
  }

  public static ProvideCommentInfoFactory create(CommentModule module) {
    return new ProvideCommentInfoFactory(module);
  }

  public static CommentInfo proxyProvideCommentInfo(CommentModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getCommentInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
