/*
 * Sets the presenter, dialog and operate-note subject on a DeleteNoteController from three
 * providers. injectMembers pulls a value from each provider on every call, so whether two
 * controllers share a dialog or subject depends on the providers passed in. DeleteNoteComponent
 * also calls the static setters, with its own memoized providers.
 */
package l.w.d.notedetail.delete;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;
import l.w.d.notedetail.delete.DeleteNoteController.NoteOperate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class DeleteNoteMembersInjector implements MembersInjector<DeleteNoteController> {
  private final Provider<DeleteNotePresenter> controllerProvider;
  private final Provider<Dialog2> dialogProvider;
  private final Provider<Subject<NoteOperate>> operateSubjectProvider;

  public DeleteNoteMembersInjector(Provider<DeleteNotePresenter> controllerProvider, Provider<Dialog2> dialogProvider, Provider<Subject<NoteOperate>> operateSubjectProvider) {
    this.controllerProvider = controllerProvider;
    this.dialogProvider = dialogProvider;
    this.operateSubjectProvider = operateSubjectProvider;
  }

  public static MembersInjector<DeleteNoteController> create(Provider<DeleteNotePresenter> controllerProvider, Provider<Dialog2> dialogProvider, Provider<Subject<NoteOperate>> operateSubjectProvider) {
    return new DeleteNoteMembersInjector(controllerProvider, dialogProvider, operateSubjectProvider);
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.delete.DeleteNoteController.dialog")
  public static void setDialog(DeleteNoteController instance, Dialog2 dialog) {
    // Writes the field directly, so the controller's dialog field must stay visible from this
    // package; no null check is done here.
    instance.dialog = dialog;
  }

  @InjectedFieldSignature("com.telnono.notedetail.content.video.delete.DeleteNoteController.operateNoteSubject")
  public static void setOperateNoteSubject(DeleteNoteController instance,
      Subject<NoteOperate> operateNoteSubject) {
    instance.operateNoteSubject = operateNoteSubject;
  }

  @Override
  public void injectMembers(DeleteNoteController instance) {
    // The presenter goes through PresenterInjector rather than a local setter, and the members are
    // set in the order presenter, dialog, subject.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    setDialog(instance, dialogProvider.get());
    setOperateNoteSubject(instance, operateSubjectProvider.get());
  }
}
