/*
 * Supplies the item controllers' update stream by calling the item module's
 * provideUpdateObservable(). Each emitted Triple carries an Integer supplier, an AlbumMediaItem
 * and an untyped payload. DaggerAlbumItemComponent keeps the result as deleteEventsProvider and
 * hands it to injectUpdateDateObservable.
 */
package capa.album.content.item.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class ItemTabBarEventsFactory implements Factory<Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>>> {
  private final AlbumItemBuilder.AlbumItemModule module;

  public ItemTabBarEventsFactory(AlbumItemBuilder.AlbumItemModule module) {
    this.module = module;
  }

  public static ItemTabBarEventsFactory create(AlbumItemBuilder.AlbumItemModule module) {
    return new ItemTabBarEventsFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>> provideTabBarEvents(
      AlbumItemBuilder.AlbumItemModule module) {
    // A null observable from the module throws a NullPointerException here with this message,
    // before any controller receives it.
    return Preconditions.checkNotNull(module.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>> get() {
    return provideTabBarEvents(module);
  }
}
