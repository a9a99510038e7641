/*
 * Wires an EmptyController. The Builder requires an EmptyInteractor, which serves as the module,
 * and an EmptyDependency. build() fails if either is missing, and the constructor wraps three
 * interactor factories in DoubleCheck. inject() sets the EmptyViewHolder as the presenter, then
 * passes an update stream and a lifecycle stream to RvItemControllerMembersInjector. Each value is
 * resolved once per component, so controllers injected by the same component share it.
 */
package app.ui.dagger.variantB;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class DaggerVariantBComponent implements EmptyRouterBuilder.EmptyComponent {
  /**
   * Cached EmptyViewHolder; the first get() calls the interactor's provideViewHolder(), and later
   * calls return that same object.
   */
  private Provider<EmptyViewHolder> itemProvider;

  /**
   * Stream of triples, each holding an Integer supplier, an EmptyData and an Object, read once
   * from the interactor's getUpdateObservable().
   */
  private Provider<Observable<Triple<Function0<Integer>, EmptyData, Object>>>
      streamProvider;

  /**
   * Stream of LifecycleEvent and Integer pairs, read once from the interactor's
   * getLifecycleObservable().
   */
  private Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider;

  public DaggerVariantBComponent(
      EmptyRouterBuilder.EmptyInteractor module,
      EmptyRouterBuilder.EmptyDependency dependency,
      PrivateAccessToken token) {
    this(module, dependency);
  }

  public static Builder builder() {
    return new Builder(null);
  }

  private void initialize(
      final EmptyRouterBuilder.EmptyInteractor module,
      final EmptyRouterBuilder.EmptyDependency dependency) {
    this.itemProvider =
        DoubleCheck.provider(ProvideItemFactory.create(module));
    this.streamProvider =
        DoubleCheck.provider(ProvideSubjectFactory.create(module));
    this.listProvider =
        DoubleCheck.provider(ProvideListFactory.create(module));
  }

  @CanIgnoreReturnValue
  private EmptyController injectTarget(EmptyController instance) {
    // The presenter is set before the two streams. If a later provider throws on null, the
    // presenter is already in place.
    PresenterInjector.setPresenter(instance, itemProvider.get());
    RvItemControllerMembersInjector
        .injectUpdateDateObservable(instance, streamProvider.get());
    RvItemControllerMembersInjector
        .injectLifecycleObservable(instance, listProvider.get());
    return instance;
  }

  @Override
  public void inject(EmptyController target) {
    injectTarget(target);
  }

  private DaggerVariantBComponent(
      EmptyRouterBuilder.EmptyInteractor module,
      EmptyRouterBuilder.EmptyDependency dependency) {
    initialize(module, dependency);
  }

  public static final class Builder {
    private EmptyRouterBuilder.EmptyInteractor module;

    private EmptyRouterBuilder.EmptyDependency dependency;

    public Builder(PrivateAccessToken token) {
      this();
    }

    public EmptyRouterBuilder.EmptyComponent build() {
      // Throws IllegalStateException naming the missing class if module(...) or dependency(...)
      // was never called.
      Preconditions.checkBuilderRequirement(module, EmptyRouterBuilder.EmptyInteractor.class);
      Preconditions.checkBuilderRequirement(dependency, EmptyRouterBuilder.EmptyDependency.class);
      return new DaggerVariantBComponent(module, dependency, null);
    }

    public Builder module(EmptyRouterBuilder.EmptyInteractor module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(EmptyRouterBuilder.EmptyDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    private Builder() {}
  }
}
