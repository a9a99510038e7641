/*
 * Supplies the item controllers' lifecycle stream, an Observable of LifecycleEvent paired with an
 * Integer, by calling the item module's provideLifecycleObservable(). DaggerAlbumItemComponent
 * stores it as tabBarEventsProvider and passes it to injectLifecycleObservable.
 */
package capa.album.content.item.di;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ItemEventsFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final AlbumItemBuilder.AlbumItemModule module;

  public ItemEventsFactory(AlbumItemBuilder.AlbumItemModule module) {
    this.module = module;
  }

  public static ItemEventsFactory create(AlbumItemBuilder.AlbumItemModule module) {
    return new ItemEventsFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideItemEvents(
      AlbumItemBuilder.AlbumItemModule module) {
    // A null from the module throws a NullPointerException here, so injectLifecycleObservable
    // never receives null from this path.
    return Preconditions.checkNotNull(module.provideLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideItemEvents(module);
  }
}
