/*
 * Injects a ConfirmInteractor's presenter, Dialog2, ConfirmDialogData and confirm-click subject
 * from four Providers, reading each once per injectMembers call. The three static inject methods
 * only assign one field each. ConfirmComponentImpl calls them directly with its own wrapped
 * providers and the parent's subject, so both paths write the same fields.
 */
package app.confirm.dialog;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConfirmMembersInjector implements MembersInjector<ConfirmInteractor> {
    private final Provider<ConfirmPresenter> modelProvider;

    private final Provider<Dialog2> dialogProvider;

    private final Provider<ConfirmDialogData> dataProvider;

    /**
     * Subject that carries ConfirmDialogData values; it is written to the confirmClicksSubject field.
     */
    private final Provider<io.reactivex.subjects.Subject<ConfirmDialogData>> confirmClicksSubjectProvider;

    /**
     * Arguments must come in the order presenter, dialog, data, subject; create passes them
     * through in that order.
     */
    public ConfirmMembersInjector(Provider<ConfirmPresenter> modelProvider2, Provider<Dialog2> dialogProvider2, Provider<ConfirmDialogData> dataProvider2, Provider<io.reactivex.subjects.Subject<ConfirmDialogData>> confirmClicksSubjectProvider2) {
        this.modelProvider = modelProvider2;
        this.dialogProvider = dialogProvider2;
        this.dataProvider = dataProvider2;
        this.confirmClicksSubjectProvider = confirmClicksSubjectProvider2;
    }

    public static MembersInjector<ConfirmInteractor> create(Provider<ConfirmPresenter> modelProvider2, Provider<Dialog2> dialogProvider2, Provider<ConfirmDialogData> dataProvider2, Provider<io.reactivex.subjects.Subject<ConfirmDialogData>> confirmClicksSubjectProvider2) {
        return new ConfirmMembersInjector(modelProvider2, dialogProvider2, dataProvider2, confirmClicksSubjectProvider2);
    }

    /**
     * Exposed statically so ConfirmComponentImpl can assign the field without building this
     * injector.
     */
    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.confirmClicksSubject")
    public static void injectConfirmClicksSubject(ConfirmInteractor instance, io.reactivex.subjects.Subject<ConfirmDialogData> confirmClicksSubject) {
        instance.confirmClicksSubject = confirmClicksSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.data")
    public static void injectData(ConfirmInteractor instance, ConfirmDialogData data) {
        instance.data = data;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.dialog")
    public static void injectDialog(ConfirmInteractor instance, Dialog2 dialog) {
        instance.dialog = dialog;
    }

    /**
     * Same order as ConfirmComponentImpl.injectConfirm: presenter via PresenterInjector, then
     * dialog, data and subject.
     */
    @Override
    public void injectMembers(ConfirmInteractor instance) {
        PresenterInjector.setPresenter(instance, this.modelProvider.get());
        injectDialog(instance, this.dialogProvider.get());
        injectData(instance, this.dataProvider.get());
        // The subject is written as the provider returns it; the component path instead passes its
        // subject through Preconditions.checkNotNull first.
        injectConfirmClicksSubject(instance, this.confirmClicksSubjectProvider.get());
    }
}
