/*
 * Wires a PageController for the liked-list page. Builder collects a PageModule and a
 * PageDependencies, and build() checks that both were set. The constructor keeps the dependencies
 * and turns the module into two cached providers. inject() fills the controller in a fixed order:
 * linker as presenter, then activity, adapter and profile update subject. The linker and adapter
 * come from the module; the activity and subject come from the dependencies.
 */
package app.profile.liked.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LikedListComponent implements PageBuilder.PageComponent {
  private Provider<PageLinker> firstProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  /**
   * Despite its name, this holds the PageDependencies argument (module2), not the PageModule.
   * activity() and userProfileUpdateSubject() are read from it again on every inject, unlike the
   * cached linker and adapter.
   */
  private final PageBuilder.PageDependencies module;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final PageBuilder.PageModule module,
      final PageBuilder.PageDependencies module2) {
    // DoubleCheck keeps the first get() result, so every controller this component injects
    // receives the same linker and the same adapter instance.
    this.firstProvider = DoubleCheck.provider(LikedListFirstProvider.create(module));
    this.adapterProvider = DoubleCheck.provider(LikedListAdapterProvider.create(module));
  }

  @CanIgnoreReturnValue
  private PageController injectController(PageController instance) {
    PresenterInjector.setPresenter(instance, firstProvider.get());
    // If the dependencies return null here, checkNotNull throws NullPointerException after the
    // presenter has already been set on the controller.
    LikedListControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
    LikedListControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    LikedListControllerMembersInjector.injectUserProfileUpdateSubject(instance, Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(PageController controller) {
    injectController(controller);
  }

  private LikedListComponent(PageBuilder.PageModule module,
      PageBuilder.PageDependencies module2) {
    this.module = module2;

    initialize(module, module2);
  }

  public static final class Builder {
    private PageBuilder.PageModule module;

    private PageBuilder.PageDependencies dependencies;

    private Builder() {
    }

    public PageBuilder.PageComponent build() {
      // Throws IllegalStateException when setModule or setDependencies was never called; the
      // setters themselves already reject null arguments.
      Preconditions.checkBuilderRequirement(module, PageBuilder.PageModule.class);
      Preconditions.checkBuilderRequirement(dependencies, PageBuilder.PageDependencies.class);
      return new LikedListComponent(this.module, this.dependencies);
    }

    public Builder setModule(PageBuilder.PageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(PageBuilder.PageDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
