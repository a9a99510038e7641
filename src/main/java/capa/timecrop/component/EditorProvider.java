/*
 * Adapts CropVideoTimeDependency.getDraftManager() to a Dagger Factory of DraftManager. Every
 * get() asks the dependency again, and a null result throws NullPointerException with the quoted
 * message instead of being returned.
 */
package capa.timecrop.component;

import app.capa.videoedit.DraftManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorProvider implements Factory<DraftManager> {
  private final CropVideoTimeDependency module;

  public EditorProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public DraftManager get() {
    return provideEditor(module);
  }

  public static DraftManager provideEditor(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getDraftManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EditorProvider create(CropVideoTimeDependency module) {
    return new EditorProvider(module);
  }
}
