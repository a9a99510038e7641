package app.notedetail.comment;

import com.telnono.base.dialog.Dialog2;
import app.notedetail.comment.CommentBuilder.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Dialog2 from AppComponent; every get calls the component again.
 */
public final class ProvideDialogFactory implements Factory<Dialog2> {
  private final AppComponent module;

  public ProvideDialogFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public Dialog2 get() {
    return proxyProvideDialog(module);
  }

  public static ProvideDialogFactory create(AppComponent module) {
    return new ProvideDialogFactory(module);
  }

  public static Dialog2 proxyProvideDialog(AppComponent instance) {
    // Fails fast if the component has no dialog.
    return Preconditions.checkNotNull(instance.dialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
