/*
 * Supplies the ShareItemViewHolder from the module's provideViewHolder as a Dagger factory, and
 * throws NullPointerException if the module returns null. Each get() asks the module again;
 * ShareItemComponent wraps this factory in DoubleCheck so that one instance is kept.
 */
package app.notedetail.share.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemControllerFactory implements Factory<ShareItemViewHolder> {
  private final ShareItemRouter.ShareItemModule module;

  public ItemControllerFactory(ShareItemRouter.ShareItemModule module) {
    this.module = module;
  }

  @Override 
  public ShareItemViewHolder get() {
    return provideItemController(module);
  }

  public static ItemControllerFactory create(ShareItemRouter.ShareItemModule module) {
    return new ItemControllerFactory(module);
  }

  public static ShareItemViewHolder provideItemController(ShareItemRouter.ShareItemModule instance) {
    return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
