/*
 * Supplies the component's TextEditDataSource. get() forwards to provideViewStore, which reads
 * textEditDataSource() on each call and throws NullPointerException on null.
 */
package app.capa.videoedit.di;

import app.capa.videoedit.TextEditDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStoreFactory implements Factory<TextEditDataSource> {
  /**
   * The only state. The data source is never held here, so its lifetime follows the component.
   */
  private final VideoEditDependencies component;

  public ViewStoreFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public TextEditDataSource get() {
    return provideViewStore(component);
  }

  public static ViewStoreFactory create(VideoEditDependencies component) {
    return new ViewStoreFactory(component);
  }

  public static TextEditDataSource provideViewStore(VideoEditDependencies component) {
    return Preconditions.checkNotNull(component.textEditDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
