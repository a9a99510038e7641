package l.w.d.notedetail.delete;

import l.w.d.notedetail.delete.DeleteNoteBuilder.Dependencies;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies the presenter from dependencies.presenter(). The component wraps it in DoubleCheck, so
 * one instance serves all injections.
 */
public final class DeleteControllerFactory implements Factory<DeleteNotePresenter> {
  private final Dependencies dependencies;

  public DeleteControllerFactory(Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static DeleteControllerFactory create(Dependencies dependencies) {
    return new DeleteControllerFactory(dependencies);
  }

  public static DeleteNotePresenter provide(Dependencies dependencies) {
    // A null presenter is rejected here, at the first get().
    return checkNotNull(dependencies.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeleteNotePresenter get() {
    return provide(dependencies);
  }
}
