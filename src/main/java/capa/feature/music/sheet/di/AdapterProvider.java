/*
 * Supplies the music sheet list's MultiTypeAdapter by asking the presenter module for it. The
 * component wraps the factory that create() returns, and get() goes through the static
 * provideAdapter, so both paths apply the same null check.
 */
package capa.feature.music.sheet.di;

import capa.feature.music.sheet.di.MusicSheetBuilder.MusicSheetPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds MultiTypeAdapter to the presenter's provideAdapter(); caching, if any, comes from the DoubleCheck
 * wrapper in the component.
 */
public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  private final MusicSheetPresenter presenter;

  public AdapterProvider(MusicSheetPresenter presenter) {
    this.presenter = presenter;
  }

  public static MultiTypeAdapter provideAdapter(MusicSheetPresenter presenter) {
    // checkNotNull throws NullPointerException with this message when provideAdapter() returns
    // null, so a missing adapter fails at injection time.
    return Preconditions.checkNotNull(presenter.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterProvider create(MusicSheetPresenter presenter) {
    return new AdapterProvider(presenter);
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(presenter);
  }
}
