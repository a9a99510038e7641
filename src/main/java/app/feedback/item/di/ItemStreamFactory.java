/*
 * Supplies the Observable of triples (an Integer-returning Function0, an ImageItem, an Object)
 * that ImageItemModule.updateDataObservable returns. Each get calls the module again, and a null
 * result throws a NullPointerException. FeedBackImageItemComponent caches the first result and
 * injects it as the controller's update-data observable.
 */
package app.feedback.item.di;

import app.feedback.item.di.ImageItemBuilder.ImageItemModule;
import app.feedback.di.model.ImageItem;
import dagger.internal.Factory;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class ItemStreamFactory implements Factory<io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>>> {

  private final ImageItemModule module;

  public ItemStreamFactory(final ImageItemModule module) {

    this.module = module;
  }

  public static ItemStreamFactory create(final ImageItemModule module) {

    return new ItemStreamFactory(module);
  }

  public static io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>> provideItemStream(final ImageItemModule instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.updateDataObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>> get() {

    return provideItemStream(module);
  }
}
