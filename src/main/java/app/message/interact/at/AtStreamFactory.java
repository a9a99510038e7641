/*
 * Adapts the module's getUpdateObservable() to a Dagger Factory of an Observable of triples, each
 * holding an Integer-returning function, a NotificationItem and an untyped Object.
 * MsgAtItemComponent caches it and injects it as the item controller's update stream.
 */
package app.message.interact.at;

import app.entities2.NotificationItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class AtStreamFactory implements Factory<Observable<Triple<Function0<Integer>, NotificationItem, Object>>> {
  private final MentionItemBuilder.MentionItemModule module;

  public AtStreamFactory(MentionItemBuilder.MentionItemModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<Function0<Integer>, NotificationItem, Object>> get() {
    return provideAtStream(module);
  }

  public static AtStreamFactory create(MentionItemBuilder.MentionItemModule module) {
    return new AtStreamFactory(module);
  }

  public static Observable<Triple<Function0<Integer>, NotificationItem, Object>> provideAtStream(
      MentionItemBuilder.MentionItemModule instance) {
    // A null Observable throws NullPointerException with this message; an empty Observable passes
    // the check.
    return Preconditions.checkNotNull(instance.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
