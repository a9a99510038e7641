/*
 * Adapts the module's providePresenter() to Dagger's Factory interface for
 * LetterSectionItemComponent, which memoizes it with DoubleCheck so that the controller's
 * presenter is created once per component.
 */
package app.knowledge.category.section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<LetterSectionPresenter> {
  private final LetterSectionBuilderImpl.LetterSectionModule component;

  public PresenterFactory(LetterSectionBuilderImpl.LetterSectionModule component) {
    this.component = component;
  }

  public static PresenterFactory create(LetterSectionBuilderImpl.LetterSectionModule component) {
    return new PresenterFactory(component);
  }

  public static LetterSectionPresenter providePresenter(LetterSectionBuilderImpl.LetterSectionModule instance) {
    // A null presenter from the module throws NullPointerException here instead of reaching
    // PresenterInjector.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LetterSectionPresenter get() {
    return providePresenter(component);
  }
}
