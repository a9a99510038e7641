package app.notedetail.imagegallery.item.di;

import app.entities2.ImageBean;
import m.m.Factory;
import m.m.Preconditions;
import p.a.Observable;
import s.Triple;
import s.t2.t.Function0;

/**
 * Supplies the update stream of triples: an Integer supplier, the ImageBean, and an untyped
 * payload.
 */
public final class ItemEventStreamFactory implements Factory<Observable<Triple<Function0<Integer>, ImageBean, Object>>> {
  private final PhotoImageViewBuilder.PhotoImageModule module;

  public ItemEventStreamFactory(PhotoImageViewBuilder.PhotoImageModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<Function0<Integer>, ImageBean, Object>> get() {
    return provideEventStream(module);
  }

  public static ItemEventStreamFactory create(PhotoImageViewBuilder.PhotoImageModule module) {
    return new ItemEventStreamFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, ImageBean, Object>> provideEventStream(PhotoImageViewBuilder.PhotoImageModule instance) {
    // A null stream from getUpdateObservable() fails here; it is injected through
    // injectUpdateDateObservable.
    return Preconditions.c(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
