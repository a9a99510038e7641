/*
 * Builds the dependency graph for a CategoryHeaderDescController. The Builder takes a
 * CategoryHeaderDescModule and a CategoryHeaderDescDependency, build() requires both, and the
 * constructor wraps the module's presenter factory in a DoubleCheck provider. inject() sets the
 * cached presenter first, then the activity and repository, which are read fresh from the
 * dependency.
 */
package app.knowledge.categoryheader;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.core.controller.PresenterInjector;

public final class HeaderDescComponent implements CategoryHeaderDescBuilder.CategoryHeaderDescComponent {
  private Provider<CategoryHeaderDescPresenter> headerDescProvider;

  /**
   * Retained because getActivity() and getRepo() are called on every injection instead of being
   * cached.
   */
  private final CategoryHeaderDescBuilder.CategoryHeaderDescDependency module;

  private HeaderDescComponent(CategoryHeaderDescBuilder.CategoryHeaderDescModule component,
      CategoryHeaderDescBuilder.CategoryHeaderDescDependency module) {
    this.module = module;
    initialize(component, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CategoryHeaderDescBuilder.CategoryHeaderDescModule component,
      final CategoryHeaderDescBuilder.CategoryHeaderDescDependency module) {
    // DoubleCheck makes providePresenter() run at most once per component, so every controller
    // injected through the same component gets the same presenter instance.
    this.headerDescProvider = DoubleCheck.provider(HeaderDescFactory.create(component));
  }

  @CanIgnoreReturnValue
  private CategoryHeaderDescController injectController(CategoryHeaderDescController instance) {
    PresenterInjector.setPresenter(instance, headerDescProvider.get());
    // A null from either dependency getter throws NullPointerException, but only after the
    // presenter has already been set on the controller.
    HeaderDescMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable component method"));
    HeaderDescMembersInjector.injectRepo(instance, Preconditions.checkNotNull(module.getRepo(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CategoryHeaderDescController categoryHeaderDescController) {
    injectController(categoryHeaderDescController);
  }

  public static final class Builder {
    private CategoryHeaderDescBuilder.CategoryHeaderDescModule component;

    private CategoryHeaderDescBuilder.CategoryHeaderDescDependency module;

    private Builder() {
    }

    public CategoryHeaderDescBuilder.CategoryHeaderDescComponent build() {
      // Throws IllegalStateException if the matching setter was never called.
      Preconditions.checkBuilderRequirement(component, CategoryHeaderDescBuilder.CategoryHeaderDescModule.class);
      Preconditions.checkBuilderRequirement(module, CategoryHeaderDescBuilder.CategoryHeaderDescDependency.class);
      return new HeaderDescComponent(component, module);
    }

    public Builder setComponent(CategoryHeaderDescBuilder.CategoryHeaderDescModule component) {
      // Setters reject null immediately, so a component is never built around a null module or
      // dependency.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder setModule(CategoryHeaderDescBuilder.CategoryHeaderDescDependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
