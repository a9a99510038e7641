/*
 * Supplies the stream of lifecycle pairs, a LifecycleEvent with an Integer, for a like-message
 * item by delegating to the module's lifecycleObservable. Each get repeats that call, and a null
 * result is rejected before it can reach the controller.
 */
package app.message.like.di;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import io.reactivex.Observable;

/**
 * A {@link Factory} for creating the stream of {@code Pair<LifecycleEvent, Integer>} and binding to {@code LikeMessageBuilder.LikeMessageComponent}.
 */
@SuppressWarnings("unchecked")
public final class ListProvider implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  private final LikeMessageBuilder.LikeMessageModule module;

  public ListProvider(LikeMessageBuilder.LikeMessageModule module) {
    this.module = module;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideList(module);
  }

  public static ListProvider create(LikeMessageBuilder.LikeMessageModule module) {
    return new ListProvider(module);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideList(LikeMessageBuilder.LikeMessageModule instance) {
    // Throws a NullPointerException with this message if lifecycleObservable returns null;
    // otherwise the module's stream is returned as is.
    return Preconditions.checkNotNull(instance.lifecycleObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
