/*
 * Supplies the MultiTypeAdapter by calling the content module's adapter() on each get().
 * DaggerAlbumContentComponent wraps this factory in DoubleCheck, so the adapter it hands out is
 * cached per component.
 */
package capa.album.content.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

public final class AdapterFactory implements Factory<MultiTypeAdapter> {
  private final ContentComponent.ContentModule module;

  public AdapterFactory(ContentComponent.ContentModule module) {
    this.module = module;
  }

  public static AdapterFactory create(ContentComponent.ContentModule module) {
    return new AdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(ContentComponent.ContentModule module) {
    // A null from module.adapter() throws a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
