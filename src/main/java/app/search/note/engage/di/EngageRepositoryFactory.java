/*
 * Exposes the module's presenter, typed here as EngageRepository, through the Factory interface.
 * get() hands the stored module to the static provide method, which calls providePresenter() and
 * throws NullPointerException if the result is null.
 */
package app.search.note.engage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EngageRepositoryFactory implements Factory<EngageRepository>
{
  private final NoteEngageBarViewBuilder.NoteEngageBarModule engageModule;

  public EngageRepositoryFactory(NoteEngageBarViewBuilder.NoteEngageBarModule engageModule)
  {
    this.engageModule = engageModule;
  }

  public static EngageRepositoryFactory create(NoteEngageBarViewBuilder.NoteEngageBarModule engageModule)
  {
    return new EngageRepositoryFactory(engageModule);
  }

  public static EngageRepository provideEngageRepository(NoteEngageBarViewBuilder.NoteEngageBarModule paramNoteEngageBarModule)
  {
    // Nothing is cached here, so DaggerNoteEngageComponent wraps this factory in DoubleCheck to
    // get a single instance.
    return Preconditions.checkNotNull(paramNoteEngageBarModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EngageRepository get()
  {
    return provideEngageRepository(this.engageModule);
  }
}
