package l.w.c.m.comment;

import com.app.message.interact.comment.CommentItemBuilder.CommentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on each get; the component's DoubleCheck wrapper is what limits that to once.
 */
public final class CommentModelFactory implements Factory<CommentModel> {
  private final CommentModule module;

  public CommentModelFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentModel get() {
    return provideCommentModel(module);
  }

  public static CommentModelFactory create(CommentModule module) {
    return new CommentModelFactory(module);
  }

  /**
   * A null model from the module is turned into a NullPointerException carrying this message.
   */
  public static CommentModel provideCommentModel(CommentModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
