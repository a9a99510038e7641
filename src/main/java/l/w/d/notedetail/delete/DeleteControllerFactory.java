/*
 * Adapts the delete module's presenter method into a Dagger Factory so a component can hold it as
 * a Provider. get() forwards to the static provide, and no caching happens here, so each get()
 * calls providePresenter() again.
 */
package l.w.d.notedetail.delete;

import l.w.d.notedetail.delete.DeleteNoteBuilder.DeleteNoteModule;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies the presenter from dependencies.providePresenter(). The component wraps it in DoubleCheck, so
 * one instance serves all injections.
 */
public final class DeleteControllerFactory implements Factory<DeleteNotePresenter> {
  private final DeleteNoteModule dependencies;

  public DeleteControllerFactory(DeleteNoteModule dependencies) {
    this.dependencies = dependencies;
  }

  public static DeleteControllerFactory create(DeleteNoteModule dependencies) {
    return new DeleteControllerFactory(dependencies);
  }

  /**
   * A null from providePresenter() throws NullPointerException with this message, so a null
   * presenter never reaches an injected field.
   */
  public static DeleteNotePresenter provide(DeleteNoteModule dependencies) {
    return checkNotNull(dependencies.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeleteNotePresenter get() {
    return provide(dependencies);
  }
}
