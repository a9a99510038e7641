/*
 * Supplies the PublishSubject of AlbumItem2 used for delete-item events by calling
 * AlbumModule.provideEventSubject. It holds no subject of its own, so each get() asks the module
 * again. Sharing one subject comes from the caching provider that the component wraps around this
 * factory.
 */
package app.capa.album.v2.di;

import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import capa.album.model.AlbumItem2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory<io.reactivex.subjects.PublishSubject<AlbumItem2>> {
  private final AlbumModule module;

  public EventBusProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<AlbumItem2> get() {
    return provideEvents(module);
  }

  public static EventBusProvider create(AlbumModule module) {
    return new EventBusProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<AlbumItem2> provideEvents(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
