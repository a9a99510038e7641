/*
 * Supplies the Observable of LifecycleEvent and Integer pairs from
 * ImageItemModule.lifecycleObservable, checking on every get and throwing a NullPointerException
 * on null. FeedBackImageItemComponent caches it through DoubleCheck and injects it as the
 * controller's lifecycle observable.
 */
package app.feedback.item.di;

import app.feedback.item.di.ImageItemBuilder.ImageItemModule;
import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import kotlin.Pair;

public final class ItemSubjectFactory implements Factory<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> {

  private final ImageItemModule module;

  public ItemSubjectFactory(final ImageItemModule module) {

    this.module = module;
  }

  public static ItemSubjectFactory create(final ImageItemModule module) {

    return new ItemSubjectFactory(module);
  }

  public static io.reactivex.Observable<Pair<LifecycleEvent, Integer>> provideItemSubject(final ImageItemModule instance) {

    return dagger.internal.Preconditions.checkNotNull(instance.lifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @java.lang.Override
  public io.reactivex.Observable<Pair<LifecycleEvent, Integer>> get() {

    return provideItemSubject(module);
  }
}
