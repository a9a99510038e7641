/*
 * Supplies the AlbumContentPresenter from the content module's presenter() method. The content
 * component wraps this factory in DoubleCheck, so one presenter is reused per component.
 */
package capa.album.content.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentControllerFactory implements Factory<AlbumContentPresenter> {
  private final ContentComponent.ContentModule module;

  public ContentControllerFactory(ContentComponent.ContentModule module) {
    this.module = module;
  }

  public static ContentControllerFactory create(ContentComponent.ContentModule module) {
    return new ContentControllerFactory(module);
  }

  public static AlbumContentPresenter provideController(ContentComponent.ContentModule module) {
    // Rejects a null presenter at injection time with this message, instead of leaving the
    // controller's presenter unset.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public AlbumContentPresenter get() {
    return provideController(module);
  }
}
