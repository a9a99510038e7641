/*
 * Exposes the module's PreviewComponentRoot as a Dagger factory. Each get or provide call asks the
 * module again; the component's DoubleCheck wrapper is what keeps one repo per component.
 */
package app.capa.imagepost.di;

import app.capa.imagepreview.component.PreviewComponentRoot;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<PreviewComponentRoot> {
  private final ImagePostBuilder.ImagePostModule module;

  public RepoProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static RepoProvider create(ImagePostBuilder.ImagePostModule module) {
    return new RepoProvider(module);
  }

  public static PreviewComponentRoot provide(ImagePostBuilder.ImagePostModule module) {
    // If provideRepo returns null, this throws NullPointerException with the fixed message, so the
    // controller's repo field is never set to null through this path.
    return Preconditions.checkNotNull(module.provideRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreviewComponentRoot get() {
    return provide(module);
  }
}
