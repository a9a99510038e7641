/*
 * Supplies the AlbumItemPresenter by calling the item module's provideInteractor(). The item
 * component wraps this factory in DoubleCheck, so one presenter is kept per component.
 */
package capa.album.content.item.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemControllerFactory implements Factory<AlbumItemPresenter> {
  private final AlbumItemBuilder.AlbumItemModule module;

  public ItemControllerFactory(AlbumItemBuilder.AlbumItemModule module) {
    this.module = module;
  }

  public static ItemControllerFactory create(AlbumItemBuilder.AlbumItemModule module) {
    return new ItemControllerFactory(module);
  }

  public static AlbumItemPresenter provideItemController(AlbumItemBuilder.AlbumItemModule module) {
    // A null from provideInteractor() throws a NullPointerException here with this message.
    return Preconditions.checkNotNull(module.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public AlbumItemPresenter get() {
    return provideItemController(module);
  }
}
