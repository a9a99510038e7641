package app.notedetail.share.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps provideDialog as an ActivityContext provider, calling the module on each get().
 */
public final class ShareDialogFactory implements Factory<ActivityContext> {
  private final ShareBuilder.ShareModule module;

  public ShareDialogFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public ActivityContext get() {
    return provideShareDialog(module);
  }

  public static ShareDialogFactory create(ShareBuilder.ShareModule module) {
    return new ShareDialogFactory(module);
  }

  public static ActivityContext provideShareDialog(ShareBuilder.ShareModule instance) {
    // Null from provideDialog throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
