package capa.feature.music.sheet.di;

import capa.feature.music.sheet.di.MusicSheetBuilder.MusicSheetPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.base.HostActivity;

/**
 * Binds HostActivity to whatever the presenter's activity() returns; each get() calls it again, with no
 * caching at this level.
 */
public final class ActivityProvider implements Factory<HostActivity> {
  private final MusicSheetPresenter presenter;

  public ActivityProvider(MusicSheetPresenter presenter) {
    this.presenter = presenter;
  }

  public static HostActivity provideActivity(MusicSheetPresenter presenter) {
    // A null result fails fast with NullPointerException instead of leaving a null field in the
    // controller.
    return Preconditions.checkNotNull(presenter.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityProvider create(MusicSheetPresenter presenter) {
    return new ActivityProvider(presenter);
  }

  @Override
  public HostActivity get() {
    return provideActivity(presenter);
  }
}
