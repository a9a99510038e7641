/*
 * Exposes CommentItemModule.provideViewHolder as a Factory, creating nothing itself and asking the
 * module again on every get.
 */
package l.w.c.m.comment;

import l.w.c.m.comment.CommentItemFactory.CommentItemModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModelFactory implements Factory<CommentItemViewHolder> {
  private final CommentItemModule module;

  public CommentModelFactory(CommentItemModule module) {
    this.module = module;
  }

  @Override
  public CommentItemViewHolder get() {
    return provideCommentModel(module);
  }

  public static CommentModelFactory create(CommentItemModule module) {
    return new CommentModelFactory(module);
  }

  public static CommentItemViewHolder provideCommentModel(CommentItemModule instance) {
    // Null is rejected with NullPointerException, so CommentComponent can hand the result straight
    // to setPresenter.
    return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
