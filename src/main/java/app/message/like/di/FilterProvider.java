/*
 * Supplies the stream of update triples for a like-message item, each carrying an
 * integer-returning function, a NotificationItem and an untyped value, by calling the module's
 * provideUpdateObservable. get, create and the static provideFilter form one chain from the
 * component's provider down to that module call, with a null check in between.
 */
package app.message.like.di;

import app.entities2.NotificationItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Triple;

import io.reactivex.Observable;

/**
 * A {@link Factory} for creating the stream of {@code Triple} item updates and binding to {@code LikeMessageBuilder.LikeMessageComponent}.
 */
@SuppressWarnings("unchecked")
public final class FilterProvider implements Factory<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> {
  /**
   * Module whose provideUpdateObservable is called again on every get; this class keeps no result
   * of its own.
   */
  private final LikeMessageBuilder.LikeMessageModule module;

  public FilterProvider(LikeMessageBuilder.LikeMessageModule module) {
    this.module = module;
  }

  @Override
  public Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> get() {
    return provideFilter(module);
  }

  public static FilterProvider create(LikeMessageBuilder.LikeMessageModule module) {
    return new FilterProvider(module);
  }

  public static Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>> provideFilter(LikeMessageBuilder.LikeMessageModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so no consumer is ever handed a null stream.
    return Preconditions.checkNotNull(instance.provideUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
