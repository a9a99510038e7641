package l.w.d.notedetail.delete;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.foundation.Dialog2;
import l.w.d.notedetail.delete.DeleteNoteBuilder.DeleteNoteModule;
import l.w.d.notedetail.delete.DeleteNoteBuilder.DeleteNoteDependency;
import l.w.d.notedetail.delete.DeleteNoteController.NoteOperate;

import dagger.internal.DoubleCheck;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Component for the delete controller. All three bindings come from Dependencies and are memoized,
 * while the Module is only required and never read.
 */
public final class DeleteNoteComponent implements DeleteNoteBuilder.DeleteNoteComponent {
  private Provider<DeleteNotePresenter> controllerProvider;
  private Provider<Dialog2> dialogProvider;
  private Provider<Subject<NoteOperate>> operateSubjectProvider;

  /**
   * The module is passed to initialize but never stored, so it only has to be non-null.
   */
  private DeleteNoteComponent(DeleteNoteModule dependencies, DeleteNoteDependency module) {
    initialize(dependencies, module);
  }

  public static final class Builder {
    private DeleteNoteModule dependencies;

    private DeleteNoteDependency module;

    private Builder() {
    }

    public Builder dependencies(DeleteNoteModule dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    /**
     * This plus() takes the Module, while the video builder's plus() takes the listener, so the
     * two are not interchangeable.
     */
    public Builder plus(DeleteNoteDependency module) {
      this.module = checkNotNull(module);
      return this;
    }

    /**
     * Throws if either the dependencies or the module was never set.
     */
    public DeleteNoteBuilder.DeleteNoteComponent build() {
      checkBuilderRequirement(dependencies, DeleteNoteModule.class);
      checkBuilderRequirement(module, DeleteNoteDependency.class);
      return new DeleteNoteComponent(dependencies, module);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * With DoubleCheck, the dialog and subject are fetched from dependencies at most once, so
   * repeated inject() calls share them.
   */
  private void initialize(final DeleteNoteModule dependencies, final DeleteNoteDependency module) {
    this.controllerProvider = DoubleCheck.provider(DeleteControllerFactory.create(dependencies));
    this.dialogProvider = DoubleCheck.provider(DeleteDialogFactory.create(dependencies));
    this.operateSubjectProvider = DoubleCheck.provider(OperateNoteSubjectFactory.create(dependencies));
  }

  @CanIgnoreReturnValue
  private DeleteNoteController injectDeleteNote(DeleteNoteController instance) {
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    DeleteNoteMembersInjector.setDialog(instance, dialogProvider.get());
    DeleteNoteMembersInjector.setOperateNoteSubject(instance, operateSubjectProvider.get());
    return instance;
  }

  @Override
  public void inject(DeleteNoteController controller) {
    injectDeleteNote(controller);
  }
}
