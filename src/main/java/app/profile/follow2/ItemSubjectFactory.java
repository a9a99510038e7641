/*
 * Supplies the update Observable read from FollowItemModule.getUpdateObservable(), whose items are
 * triples of an integer-returning function, a User2 and an arbitrary object. UserItemComponent
 * caches it and passes it to the item controller's update observable field.
 */
package app.profile.follow2;

import app.entities2.User2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class ItemSubjectFactory
    implements Factory<Observable<Triple<Function0<Integer>, User2, Object>>> {
  private final FollowItemBuilder.FollowItemModule dependencies;

  public ItemSubjectFactory(FollowItemBuilder.FollowItemModule dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public Observable<Triple<Function0<Integer>, User2, Object>> get() {
    // Each get() asks the module again; only a wrapping DoubleCheck makes the result shared.
    return provideItemSubject(dependencies);
  }

  public static ItemSubjectFactory create(FollowItemBuilder.FollowItemModule dependencies) {
    return new ItemSubjectFactory(dependencies);
  }

  public static Observable<Triple<Function0<Integer>, User2, Object>> provideItemSubject(
      FollowItemBuilder.FollowItemModule dependencies) {
    return Preconditions.checkNotNull(
        dependencies.getUpdateObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
