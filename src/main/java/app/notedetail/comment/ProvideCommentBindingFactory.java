package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that takes the comment header holder from CommentModule; each get asks the component
 * again, so caching is left to the caller.
 */
public final class ProvideCommentBindingFactory implements Factory<CommentHeaderHolder> {
  private final CommentModule module;

  public ProvideCommentBindingFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentHeaderHolder get() {
    return proxyProvideCommentBinding(module);
  }

  public static ProvideCommentBindingFactory create(CommentModule module) {
    return new ProvideCommentBindingFactory(module);
  }

  public static CommentHeaderHolder proxyProvideCommentBinding(CommentModule instance) {
    // A null from the component fails here at once instead of later inside the controller.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
