/*
 * Hands the module's stickerTracker(), an EditRecord, to Dagger; get() calls the static provide
 * method, which queries the module each time.
 */
package app.capa.videoedit.di;

import app.capa.edit.text.EditRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerTrackerFactory implements Factory<EditRecord> {
  private final VideoEditDependencies module;

  public StickerTrackerFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public EditRecord get() {
    return provideStickerTracker(module);
  }

  public static StickerTrackerFactory create(VideoEditDependencies module) {
    return new StickerTrackerFactory(module);
  }

  public static EditRecord provideStickerTracker(VideoEditDependencies module) {
    // Null from the module is rejected with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.stickerTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
