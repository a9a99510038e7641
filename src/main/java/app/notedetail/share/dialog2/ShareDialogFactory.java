/*
 * Rejects a null from provideDialog with NullPointerException carrying the non-@Nullable message.
 * Through DoubleCheck, ShareComponent keeps the first ShareDialog built and writes it into the
 * dialog field of each ShareController it injects.
 */
package app.notedetail.share.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps provideDialog as an ShareDialog provider, calling the module on each get().
 */
public final class ShareDialogFactory implements Factory<ShareDialog> {
  private final ShareBuilder.ShareModule module;

  public ShareDialogFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public ShareDialog get() {
    return provideShareDialog(module);
  }

  public static ShareDialogFactory create(ShareBuilder.ShareModule module) {
    return new ShareDialogFactory(module);
  }

  public static ShareDialog provideShareDialog(ShareBuilder.ShareModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
