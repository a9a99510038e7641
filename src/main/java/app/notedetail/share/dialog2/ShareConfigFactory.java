/*
 * Rejects a null from provideInteractor with NullPointerException. ShareComponent keeps the first
 * result through DoubleCheck and sets that one ShareInteractor as presenter of each
 * ShareController it injects.
 */
package app.notedetail.share.dialog2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps provideInteractor as a ShareInteractor provider; every get() calls the module again.
 */
public final class ShareConfigFactory implements Factory<ShareInteractor> {
  private final ShareBuilder.ShareModule module;

  public ShareConfigFactory(ShareBuilder.ShareModule module) {
    this.module = module;
  }

  @Override 
  public ShareInteractor get() {
    return provideShareConfig(module);
  }

  public static ShareConfigFactory create(ShareBuilder.ShareModule module) {
    return new ShareConfigFactory(module);
  }

  public static ShareInteractor provideShareConfig(ShareBuilder.ShareModule instance) {
    // The non-@Nullable check runs on every call here, before any caching by a caller.
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
