/*
 * Adapts the module's getLifecycleObservable() to a Dagger Factory of an RxJava Observable of
 * (LifecycleEvent, Integer) pairs. MsgAtItemComponent caches it and injects it as an item
 * controller's lifecycle stream.
 */
package app.message.interact.at;

import app.recyclerview.inject.LifecycleEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Pair;

public final class AtListFactory implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final MentionItemBuilder.MentionItemModule module;

  public AtListFactory(MentionItemBuilder.MentionItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideAtList(module);
  }

  public static AtListFactory create(MentionItemBuilder.MentionItemModule module) {
    return new AtListFactory(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideAtList(MentionItemBuilder.MentionItemModule instance) {
    // Only a null Observable is rejected, with NullPointerException; the events it later emits are
    // not checked.
    return Preconditions.checkNotNull(instance.getLifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
