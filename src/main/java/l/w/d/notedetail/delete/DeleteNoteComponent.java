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
 * Component for the delete controller. All three bindings come from the Module and are memoized,
 * while the Dependency is only required and never read.
 */
public final class DeleteNoteComponent implements DeleteNoteBuilder.DeleteNoteComponent {
  private Provider<DeleteNotePresenter> presenterProvider;
  private Provider<Dialog2> dialogProvider;
  private Provider<Subject<NoteOperate>> operateSubjectProvider;

  /**
   * The dependency is passed to initialize but never stored, so it only has to be non-null.
   */
  private DeleteNoteComponent(DeleteNoteModule module, DeleteNoteDependency dependency) {
    initialize(module, dependency);
  }

  public static final class Builder {
    private DeleteNoteModule module;

    private DeleteNoteDependency dependency;

    private Builder() {
    }

    public Builder module(DeleteNoteModule module) {
      this.module = checkNotNull(module);
      return this;
    }

    public Builder dependency(DeleteNoteDependency dependency) {
      this.dependency = checkNotNull(dependency);
      return this;
    }

    /**
     * Throws if either the module or the dependency was never set.
     */
    public DeleteNoteBuilder.DeleteNoteComponent build() {
      checkBuilderRequirement(module, DeleteNoteModule.class);
      checkBuilderRequirement(dependency, DeleteNoteDependency.class);
      return new DeleteNoteComponent(module, dependency);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * With DoubleCheck, the dialog and subject are fetched from the module at most once, so
   * repeated inject() calls share them.
   */
  private void initialize(final DeleteNoteModule module, final DeleteNoteDependency dependency) {
    this.presenterProvider = DoubleCheck.provider(DeleteControllerFactory.create(module));
    this.dialogProvider = DoubleCheck.provider(DeleteDialogFactory.create(module));
    this.operateSubjectProvider = DoubleCheck.provider(OperateNoteSubjectFactory.create(module));
  }

  @CanIgnoreReturnValue
  private DeleteNoteController injectDeleteNote(DeleteNoteController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    DeleteNoteMembersInjector.setDialog(instance, dialogProvider.get());
    DeleteNoteMembersInjector.setOperateNoteSubject(instance, operateSubjectProvider.get());
    return instance;
  }

  @Override
  public void inject(DeleteNoteController controller) {
    injectDeleteNote(controller);
  }
}
