/*
 * Supplies the MusicSheetController that becomes the list controller's presenter, taken from the
 * module's provideController(); get() and the static provideController share one path and one null
 * check.
 */
package capa.feature.music.sheet.di;

import capa.feature.music.sheet.di.MusicSheetBuilder.MusicSheetPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerProvider implements Factory<MusicSheetController> {
  private final MusicSheetPresenter presenter;

  public ControllerProvider(MusicSheetPresenter presenter) {
    this.presenter = presenter;
  }

  public static MusicSheetController provideController(MusicSheetPresenter presenter) {
    // If provideController() returns null, this throws NullPointerException instead of leaving the
    // presenter unset.
    return Preconditions.checkNotNull(presenter.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ControllerProvider create(MusicSheetPresenter presenter) {
    return new ControllerProvider(presenter);
  }

  @Override
  public MusicSheetController get() {
    return provideController(presenter);
  }
}
