/*
 * Turns ViewDependency.presenter() into a Factory of EngageBarViewApi for EngageBarComponent.
 * Every get() asks the view dependency again, and a null result throws NullPointerException.
 * Caching is left to the DoubleCheck wrapper the component puts around this factory.
 */
package app.notedetail.engagebar;

import app.notedetail.engagebar.EngageBarContract.ViewDependency;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngageBarPresenterFactory implements Factory<EngageBarViewApi> {
  private final ViewDependency controller;

  public EngageBarPresenterFactory(ViewDependency controller) {
    this.controller = controller;
  }

  @Override
  public EngageBarViewApi get() {
    return providePresenter(controller);
  }

  public static EngageBarPresenterFactory create(ViewDependency controller) {
    return new EngageBarPresenterFactory(controller);
  }

  public static EngageBarViewApi providePresenter(ViewDependency controller) {
    // Static so that code holding a ViewDependency can get the checked presenter without building
    // a factory.
    return Preconditions.checkNotNull(controller.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
