/*
 * Supplies the Observable of lifecycle event and integer pairs for a follow item, taken from
 * FollowItemModule.getLifecycleObservable(). UserItemComponent caches it and injects it as the
 * item controller's lifecycle observable.
 */
package app.profile.follow2;

import app.recyclerview.inject.LifecycleEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;

public final class CountSubjectFactory
    implements Factory<Observable<Pair<LifecycleEvent, Integer>>> {
  /**
   * Despite the name, this field holds the item module rather than a dependencies interface; every
   * call reads from it.
   */
  private final FollowItemBuilder.FollowItemModule dependencies;

  public CountSubjectFactory(FollowItemBuilder.FollowItemModule dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Observable<Pair<LifecycleEvent, Integer>> get() {
    return provideCountSubject(dependencies);
  }

  public static CountSubjectFactory create(FollowItemBuilder.FollowItemModule dependencies) {
    return new CountSubjectFactory(dependencies);
  }

  public static Observable<Pair<LifecycleEvent, Integer>> provideCountSubject(
      FollowItemBuilder.FollowItemModule dependencies) {
    return Preconditions.checkNotNull(
        dependencies.getLifecycleObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
