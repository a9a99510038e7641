/*
 * Adapts the module's providePresenter() to Dagger's Factory interface; HeaderDescComponent
 * memoizes it with DoubleCheck.
 */
package app.knowledge.categoryheader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderDescFactory implements Factory<CategoryHeaderDescPresenter> {
  private final CategoryHeaderDescBuilder.CategoryHeaderDescModule component;

  public HeaderDescFactory(CategoryHeaderDescBuilder.CategoryHeaderDescModule component) {
    this.component = component;
  }

  public static HeaderDescFactory create(CategoryHeaderDescBuilder.CategoryHeaderDescModule component) {
    return new HeaderDescFactory(component);
  }

  public static CategoryHeaderDescPresenter provideHeaderDesc(
      CategoryHeaderDescBuilder.CategoryHeaderDescModule instance) {
    // get() and this static method follow the same path. Each call asks the module again, and a
    // null presenter throws NullPointerException with the shown message rather than being
    // injected.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryHeaderDescPresenter get() {
    return provideHeaderDesc(component);
  }
}
