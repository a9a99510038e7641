/*
 * Supplies the DislikeSourceData from the module's provideData on every get, for the dialog
 * controller's sourceData field.
 */
package dislike.controller.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceDataFactory implements Factory<DislikeSourceData> {
  private final DislikeDialogBuilder.DislikeDialogModule module;

  public SourceDataFactory(DislikeDialogBuilder.DislikeDialogModule module) {
    this.module = module;
  }

  public static SourceDataFactory create(DislikeDialogBuilder.DislikeDialogModule module) {
    return new SourceDataFactory(module);
  }

  public static DislikeSourceData provideSourceData(DislikeDialogBuilder.DislikeDialogModule module) {
    // Rejects a null from provideData before it is injected.
    return Preconditions.checkNotNull(module.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DislikeSourceData get() {
    return provideSourceData(module);
  }
}
