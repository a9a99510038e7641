/*
 * Supplies the VideoMaskPresenter from module.controller() as a Dagger Factory. Each get() calls
 * the module again, and VideoItemComponent's DoubleCheck wrapper is what keeps one presenter per
 * component.
 */
package l.w.d.notedetail.video;

import l.w.d.notedetail.video.FeedDialogs.Module;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class ControllerFactory implements Factory<VideoMaskPresenter> {
  private final Module module;

  public ControllerFactory(Module module) {
    this.module = module;
  }

  public static ControllerFactory create(Module module) {
    return new ControllerFactory(module);
  }

  public static VideoMaskPresenter provide(Module module) {
    return checkNotNull(module.controller(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoMaskPresenter get() {
    return provide(module);
  }
}
