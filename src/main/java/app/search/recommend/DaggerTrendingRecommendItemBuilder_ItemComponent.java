/*
 * Builds the injector for one recommended word cell and fills its RecommendController. The
 * presenter comes from the module's provideRouter, null-checked and cached with DoubleCheck. The
 * update and lifecycle streams are read from the module at each inject, and the click subject
 * comes from the trending page's dependency.
 */
package app.search.recommend;

import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one recommended word's cell: its presenter (one per cell), the cell's update and lifecycle
 * streams from the module, and the click subject of the trending page.
 */
public final class DaggerTrendingRecommendItemBuilder_ItemComponent implements TrendingRecommendItemBuilder.ItemComponent {
  private final TrendingRecommendItemBuilder.ItemModule module;

  private final TrendingRecommendItemBuilder.ItemDependency dependency;

  private final Provider<RecommendPresenter> presenterProvider;

  private DaggerTrendingRecommendItemBuilder_ItemComponent(TrendingRecommendItemBuilder.ItemModule module,
      TrendingRecommendItemBuilder.ItemDependency dependency) {
    this.module = module;
    this.dependency = dependency;
    // A null from provideRouter throws NullPointerException on the first get, which happens on the
    // first inject. After that, DoubleCheck keeps the instance for every later inject on this
    // component.
    this.presenterProvider = DoubleCheck.provider((Provider<RecommendPresenter>) () -> Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RecommendController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    // Fields are assigned directly rather than through setters. Only the click subject is
    // null-checked, so the update and lifecycle streams reach the controller exactly as the module
    // returns them.
    controller.updateDateObservable = module.getUpdateObservable();
    controller.lifecycleObservable = module.getLifecycleObservable();
    controller.itemClickSubject = Preconditions.checkNotNull(dependency.itemClickSubject(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private TrendingRecommendItemBuilder.ItemModule module;

    private TrendingRecommendItemBuilder.ItemDependency dependency;

    private Builder() {
    }

    public Builder itemModule(TrendingRecommendItemBuilder.ItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder itemDependency(TrendingRecommendItemBuilder.ItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Throws IllegalStateException if itemModule or itemDependency was never called.
     */
    public TrendingRecommendItemBuilder.ItemComponent build() {
      Preconditions.checkBuilderRequirement(module, TrendingRecommendItemBuilder.ItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, TrendingRecommendItemBuilder.ItemDependency.class);
      return new DaggerTrendingRecommendItemBuilder_ItemComponent(module, dependency);
    }
  }
}
