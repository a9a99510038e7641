/*
 * Injects a SearchUserItemController from a SearchUserItemModule and a SearchUserItemDependencies
 * object, and Builder requires both before build(). The module's item data, two observables and
 * adapter are each wrapped once in DoubleCheck providers, so repeated injections through one
 * component share those instances. The activity, search presenter, result type and follow subject
 * are read from the dependencies on every injection. inject() is the only public instance method;
 * this component exposes no accessors.
 */
package app.search.result.user.item;

import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import com.drakeet.multitype.MultiTypeAdapter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class DaggerSearchUserItemComponent implements SearchUserItemHolder.SearchUserItemComponent {
  /**
   * Holds the dependencies object despite the field name; only injectSearchUserItem reads it.
   */
  private final SearchUserItemHolder.SearchUserItemDependencies module;

  private Provider<UserFollowViewHolder> itemProvider;

  /**
   * Built in initialize by ProvideActivityFactory, which returns the module's events() observable.
   */
  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>,User2,Object>>> eventProvider;

  /**
   * Built in initialize by ProvideEventsFactory, which returns the module's counts() observable.
   */
  private Provider<Observable<Pair<LifecycleEvent,Integer>>> countProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  /**
   * The token is ignored; build() passes null for it.
   */
  public DaggerSearchUserItemComponent(SearchUserItemHolder.SearchUserItemModule module,
      SearchUserItemHolder.SearchUserItemDependencies dependenciesModule, PrivateAccessToken token) {
    this(module,dependenciesModule);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  private void initialize(final SearchUserItemHolder.SearchUserItemModule module,
      final SearchUserItemHolder.SearchUserItemDependencies dependenciesModule) {
    // Each DoubleCheck wrapper calls its factory only on the first get(), so the module methods
    // behind these four providers run at most once per component.
    this.itemProvider = DoubleCheck.provider(ProvideItemDataFactory.create(module));
    this.eventProvider = DoubleCheck.provider(ProvideActivityFactory.create(module));
    this.countProvider = DoubleCheck.provider(ProvideEventsFactory.create(module));
    this.adapterProvider = DoubleCheck.provider(ProvideAdapterFactory.create(module));
  }

  @Override
  public void inject(SearchUserItemController controller) {
    injectSearchUserItem(controller);
  }

  @CanIgnoreReturnValue
  private SearchUserItemController injectSearchUserItem(SearchUserItemController instance) {
    PresenterInjector.setPresenter(instance, itemProvider.get());
    // The events observable goes to the update-date slot and the counts observable to the
    // lifecycle slot, both through RvItemControllerMembersInjector.
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, eventProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, countProvider.get());
    // A null from any dependency method throws NullPointerException here with this message; the
    // fields set by earlier lines stay written.
    SearchUserItemMembersInjector.setActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    SearchUserItemMembersInjector.setRepo(instance, Preconditions.checkNotNull(module.repo(), "Cannot return null from a non-@Nullable component method"));
    SearchUserItemMembersInjector.setSearchResultType(instance, Preconditions.checkNotNull(module.searchResultType(), "Cannot return null from a non-@Nullable component method"));
    // The adapter comes from the module's memoized provider here, not from the dependencies.
    SearchUserItemMembersInjector.setAdapter(instance, adapterProvider.get());
    SearchUserItemMembersInjector.setFollowEventObserver(instance, Preconditions.checkNotNull(module.followUserObserver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaggerSearchUserItemComponent(SearchUserItemHolder.SearchUserItemModule module,
      SearchUserItemHolder.SearchUserItemDependencies dependenciesModule) {
    this.module = dependenciesModule;
    initialize(module, dependenciesModule);
  }

  public static final class Builder {
    private SearchUserItemHolder.SearchUserItemModule module;

    private SearchUserItemHolder.SearchUserItemDependencies dependencies;

    public Builder(PrivateAccessToken token) {
      this();
    }

    private Builder() {
    }

    public Builder setModule(SearchUserItemHolder.SearchUserItemModule module) {
      // A null argument fails immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(SearchUserItemHolder.SearchUserItemDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public SearchUserItemHolder.SearchUserItemComponent build() {
      // Either source left unset makes checkBuilderRequirement throw IllegalStateException naming
      // the missing class.
      Preconditions.checkBuilderRequirement(module, SearchUserItemHolder.SearchUserItemModule.class);
      Preconditions.checkBuilderRequirement(dependencies, SearchUserItemHolder.SearchUserItemDependencies.class);
      return new DaggerSearchUserItemComponent(module, dependencies, null);
    }
  }
}
