/*
 * Supplies the Dialog2 from CommentModule.getDialog, which DaggerCommentComponent caches and
 * injects into CommentInteractor's dialog field; the component has no accessor that returns it.
 */
package app.notedetail.comment;

import app.foundation.Dialog2;
import app.notedetail.comment.CommentBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Dialog2 from CommentModule; every get calls the component again.
 */
public final class ProvideDialogFactory implements Factory<Dialog2> {
  private final CommentModule module;

  public ProvideDialogFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public Dialog2 get() {
    return proxyProvideDialog(module);
  }

  public static ProvideDialogFactory create(CommentModule module) {
    return new ProvideDialogFactory(module);
  }

  public static Dialog2 proxyProvideDialog(CommentModule instance) {
    // A null dialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
