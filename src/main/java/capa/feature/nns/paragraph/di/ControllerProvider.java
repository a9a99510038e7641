/*
 * Supplies the SameParagraphPresenter that the component sets as the controller's presenter
 * through PresenterInjector, reading it from module.presenter().
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<SameParagraphPresenter> {
  private final ParagraphModule module;

  public ControllerProvider(ParagraphModule module) {
    this.module = module;
  }

  public static ControllerProvider create(ParagraphModule module) {
    return new ControllerProvider(module);
  }

  public static SameParagraphPresenter provideController(ParagraphModule module) {
    // The value comes from the module's presenter() method; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SameParagraphPresenter get() {
    return provideController(module);
  }
}
