/*
 * Supplies a StickerFloatTrackPresenter by calling StickerModule.providePresenter on every get and
 * rejecting null with NullPointerException. StickerComponentImpl wraps this factory in
 * DoubleCheck, so one component asks the module only once.
 */
package capa.sticker.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerStateFactory implements Factory<StickerFloatTrackPresenter> {
  private final StickerBuilder.StickerModule module;

  public StickerStateFactory(StickerBuilder.StickerModule module) {
    this.module = module;
  }

  public static StickerStateFactory create(StickerBuilder.StickerModule module) {
    return new StickerStateFactory(module);
  }

  public static StickerFloatTrackPresenter provideState(StickerBuilder.StickerModule module) {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StickerFloatTrackPresenter get() {
    return provideState(module);
  }
}
