/*
 * Supplies the PublishSubject of MusicSheetRequest that the list controller receives as
 * subjectLoadSheetList, taken from the module's provideRequestSubject(). The component's
 * DoubleCheck makes it one shared subject per component.
 */
package capa.feature.music.sheet.di;

import capa.feature.music.sheet.di.MusicSheetBuilder.MusicSheetPresenter;
import app.capa.init.music.sheet.MusicSheetRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class SubjectProvider implements Factory<PublishSubject<MusicSheetRequest>> {
  private final MusicSheetPresenter presenter;

  public SubjectProvider(MusicSheetPresenter presenter) {
    this.presenter = presenter;
  }

  public static PublishSubject<MusicSheetRequest> provideRequestSubject(MusicSheetPresenter presenter) {
    // A null subject from the module throws NullPointerException at injection time.
    return Preconditions.checkNotNull(presenter.provideRequestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubjectProvider create(MusicSheetPresenter presenter) {
    return new SubjectProvider(presenter);
  }

  @Override
  public PublishSubject<MusicSheetRequest> get() {
    return provideRequestSubject(presenter);
  }
}
