/*
 * Supplies the item's lifecycle stream, an Observable of LifecycleEvent and Integer pairs, by
 * calling getLifecycleObservable() on PhotoImageModule. get() delegates to the static
 * provideDataStream, which throws NullPointerException on a null stream.
 */
package app.notedetail.imagegallery.item.di;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class ItemDataStreamFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final PhotoImageViewBuilder.PhotoImageModule module;

  public ItemDataStreamFactory(PhotoImageViewBuilder.PhotoImageModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideDataStream(module);
  }

  public static ItemDataStreamFactory create(PhotoImageViewBuilder.PhotoImageModule module) {
    return new ItemDataStreamFactory(module);
  }

  /**
   * ImageGalleryItemComponent passes the result to injectLifecycleObservable. It wraps this
   * factory in DoubleCheck, so every interactor from one component receives the same Observable.
   */
  public static Observable<Pair<LifecycleEvent, Integer>> provideDataStream(PhotoImageViewBuilder.PhotoImageModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
