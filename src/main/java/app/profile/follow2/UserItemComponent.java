/*
 * Wires one follow list item: the observables and the view holder come from a FollowItemModule and
 * are cached per component, while the activity, store and adapter are fetched from a parent
 * dependency at each injection. inject() runs injectUserItem, which sets the presenter and the two
 * observables, then the three parent-supplied fields. Build it through Builder with both the
 * module and the parent set.
 */
package app.profile.follow2;

import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

public final class UserItemComponent implements FollowItemBuilder.FollowItemComponent {
  /**
   * Kept for injection time, since the parent's getters are not wrapped in providers and are
   * called anew for every controller.
   */
  private final FollowItemBuilder.FollowItemDependency parent;

  private Provider<FollowItemViewHolder> baseProvider;

  private Provider<Observable<Triple<Function0<Integer>, User2, Object>>> subjectProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> countSubjectProvider;

  private UserItemComponent(
      FollowItemBuilder.FollowItemModule dependencies,
      FollowItemBuilder.FollowItemDependency parent) {
    this.parent = parent;
    initialize(dependencies, parent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FollowItemBuilder.FollowItemModule dependencies,
      final FollowItemBuilder.FollowItemDependency parent) {

    // Each DoubleCheck caches the first non-null value, so every controller injected by this
    // component shares one view holder and one instance of each observable.
    this.baseProvider =
        DoubleCheck.provider(ItemRepoFactory.create(dependencies));

    this.subjectProvider =
        DoubleCheck.provider(ItemSubjectFactory.create(dependencies));

    this.countSubjectProvider =
        DoubleCheck.provider(CountSubjectFactory.create(dependencies));
  }

  @CanIgnoreReturnValue
  private UserItemController injectUserItem(UserItemController instance) {
    PresenterInjector.setPresenter(instance, baseProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, subjectProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(
        instance, countSubjectProvider.get());
    // The parent getters have the same names as the ones UserListComponent overrides. Any null
    // result throws NullPointerException here, midway through injection, leaving the presenter and
    // observables already set.
    UserItemMembersInjector.injectActivity(
        instance,
        Preconditions.checkNotNull(
            parent.getActivity(),
            "Cannot return null from a non-@Nullable component method"));
    UserItemMembersInjector.injectRepo(
        instance,
        Preconditions.checkNotNull(
            parent.getFollowRepository(),
            "Cannot return null from a non-@Nullable component method"));
    UserItemMembersInjector.injectAdapter(
        instance,
        Preconditions.checkNotNull(
            parent.getAdapter(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserItemController controller) {
    injectUserItem(controller);
  }

  public static final class Builder {
    private FollowItemBuilder.FollowItemModule dependencies;

    private FollowItemBuilder.FollowItemDependency parent;

    private Builder() {}

    public FollowItemBuilder.FollowItemComponent build() {
      // If either input is missing, build() throws IllegalStateException naming the unset type.
      Preconditions.checkBuilderRequirement(dependencies, FollowItemBuilder.FollowItemModule.class);
      Preconditions.checkBuilderRequirement(parent, FollowItemBuilder.FollowItemDependency.class);
      return new UserItemComponent(dependencies, parent);
    }

    public Builder setDependencies(FollowItemBuilder.FollowItemModule dependencies) {
      // Null is refused here with NullPointerException, so build() only reports values that were
      // never set.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public Builder setParent(FollowItemBuilder.FollowItemDependency parent) {
      this.parent = Preconditions.checkNotNull(parent);
      return this;
    }
  }
}
