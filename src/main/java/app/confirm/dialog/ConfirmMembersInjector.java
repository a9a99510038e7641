package app.confirm.dialog;

import app.core.controller.PresenterInjector;
import app.foundation.framework.dialog.ImageDialog;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Field injector for ConfirmInteractor that reads all four providers on every injectMembers call;
 * the signature strings name the controller fields that are written.
 */
public final class ConfirmMembersInjector implements MembersInjector<ConfirmInteractor> {
    private final Provider<ConfirmModel> modelProvider;

    private final Provider<ImageDialog> dialogProvider;

    private final Provider<ConfirmData> dataProvider;

    /**
     * Subject that carries ConfirmData values; it is written to the confirmClicksSubject field.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<ConfirmData>> confirmClicksSubjectProvider;

    public ConfirmMembersInjector(Provider<ConfirmModel> modelProvider2, Provider<ImageDialog> dialogProvider2, Provider<ConfirmData> dataProvider2, Provider<io.reactivex.subjects.PublishSubject<ConfirmData>> confirmClicksSubjectProvider2) {
        this.modelProvider = modelProvider2;
        this.dialogProvider = dialogProvider2;
        this.dataProvider = dataProvider2;
        this.confirmClicksSubjectProvider = confirmClicksSubjectProvider2;
    }

    public static MembersInjector<ConfirmInteractor> create(Provider<ConfirmModel> modelProvider2, Provider<ImageDialog> dialogProvider2, Provider<ConfirmData> dataProvider2, Provider<io.reactivex.subjects.PublishSubject<ConfirmData>> confirmClicksSubjectProvider2) {
        return new ConfirmMembersInjector(modelProvider2, dialogProvider2, dataProvider2, confirmClicksSubjectProvider2);
    }

    /**
     * The signature strings refer to ConfirmController fields while the setters write to
     * ConfirmInteractor, so rename both together.
     */
    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.confirmClicksSubject")
    public static void injectConfirmClicksSubject(ConfirmInteractor instance, io.reactivex.subjects.PublishSubject<ConfirmData> confirmClicksSubject) {
        instance.confirmClicksSubject = confirmClicksSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.data")
    public static void injectData(ConfirmInteractor instance, ConfirmData data) {
        instance.data = data;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.confirm.ConfirmController.dialog")
    public static void injectDialog(ConfirmInteractor instance, ImageDialog dialog) {
        instance.dialog = dialog;
    }

    /**
     * The presenter is set before the dialog, data and click subject, the same order as
     * ConfirmComponentImpl.
     */
    @Override
    public void injectMembers(ConfirmInteractor instance) {
        PresenterInjector.setPresenter(instance, this.modelProvider.get());
        injectDialog(instance, this.dialogProvider.get());
        injectData(instance, this.dataProvider.get());
        injectConfirmClicksSubject(instance, this.confirmClicksSubjectProvider.get());
    }
}
