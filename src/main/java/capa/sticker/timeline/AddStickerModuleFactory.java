/*
 * Supplies a StickerPresenter by calling AddStickerModule.providePresenter on each get and
 * throwing NullPointerException if it returns null. AddStickerComponentImpl wraps this factory in
 * DoubleCheck, so the call happens once per component.
 */
package capa.sticker.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddStickerModuleFactory implements Factory<StickerPresenter> {
  private final AddStickerBuilder.AddStickerModule module;

  public AddStickerModuleFactory(AddStickerBuilder.AddStickerModule module) {
    this.module = module;
  }

  @Override
  public StickerPresenter get() {
    return provideEditor(module);
  }

  public static AddStickerModuleFactory create(AddStickerBuilder.AddStickerModule module) {
    return new AddStickerModuleFactory(module);
  }

  public static StickerPresenter provideEditor(AddStickerBuilder.AddStickerModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
