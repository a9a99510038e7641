/*
 * Supplies the StaggeredGridLayoutManager for the paragraph controller's layoutManager field from
 * module.layoutManager(). Because the component caches it, one component yields one layout manager
 * instance.
 */
package capa.feature.nns.paragraph.di;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerProvider implements Factory<StaggeredGridLayoutManager> {
  private final ParagraphModule module;

  public LayoutManagerProvider(ParagraphModule module) {
    this.module = module;
  }

  public static LayoutManagerProvider create(ParagraphModule module) {
    return new LayoutManagerProvider(module);
  }

  public static StaggeredGridLayoutManager provideLayoutManager(ParagraphModule module) {
    // A null from layoutManager() throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.layoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StaggeredGridLayoutManager get() {
    return provideLayoutManager(module);
  }
}
