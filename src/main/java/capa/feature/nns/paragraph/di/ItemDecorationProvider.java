/*
 * Supplies the GridSpacingDecoration injected into the paragraph controller's itemDecoration
 * field. It is read from module.itemDecoration() and memoized per component by DoubleCheck.
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import widget.recycler.decoration.GridSpacingDecoration;

public final class ItemDecorationProvider implements Factory<GridSpacingDecoration> {
  private final ParagraphModule module;

  public ItemDecorationProvider(ParagraphModule module) {
    this.module = module;
  }

  public static ItemDecorationProvider create(ParagraphModule module) {
    return new ItemDecorationProvider(module);
  }

  public static GridSpacingDecoration provideItemDecoration(ParagraphModule module) {
    // A null decoration fails here with NullPointerException rather than later, when the
    // controller uses it.
    return Preconditions.checkNotNull(module.itemDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GridSpacingDecoration get() {
    return provideItemDecoration(module);
  }
}
