/*
 * Supplies the component's EditResourceLoader. get() forwards to provideViewState, which calls
 * editResourceLoader() every time and throws NullPointerException on null.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.EditResourceLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStateFactory implements Factory<EditResourceLoader> {
  private final VideoEditDependencies component;

  public ViewStateFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public EditResourceLoader get() {
    return provideViewState(component);
  }

  public static ViewStateFactory create(VideoEditDependencies component) {
    return new ViewStateFactory(component);
  }

  /**
   * Static, so the loader can be taken straight from the component. No instance is cached, so
   * sharing follows the component.
   */
  public static EditResourceLoader provideViewState(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.editResourceLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
