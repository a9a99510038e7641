/*
 * Injects an OperateInteractor from six providers. The presenter goes through PresenterInjector,
 * and the adapter, host activity, item list, dialog and item-click subject are assigned straight
 * to the interactor's fields. injectMembers reads each provider once per call, in that order, so
 * whether interactors share objects depends on the providers passed in. The static inject methods
 * hold the single field assignments and are also called directly by BottomSheetOperateComponent,
 * which supplies its own values instead of building this injector.
 */
package app.dialog.operate.sheet;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import java.util.List;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.Subject;

public final class BottomSheetOperateMembersInjector implements MembersInjector<OperateInteractor> {
    private final Provider<OperatePresenter> configProvider;

    private final Provider<MultiTypeAdapter> adapterProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<List<OperateItem>> dataListProvider;

    private final Provider<Dialog2> dialogProvider;

    private final Provider<Subject<OperateItem>> itemClicksProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until injectMembers runs
     * and a null provider only fails then.
     */
    public BottomSheetOperateMembersInjector(Provider<OperatePresenter> configProvider,
                                             Provider<MultiTypeAdapter> adapterProvider,
                                             Provider<HostActivity> activityProvider,
                                             Provider<List<OperateItem>> dataListProvider,
                                             Provider<Dialog2> dialogProvider,
                                             Provider<Subject<OperateItem>> itemClicksProvider) {
        this.configProvider = configProvider;
        this.adapterProvider = adapterProvider;
        this.activityProvider = activityProvider;
        this.dataListProvider = dataListProvider;
        this.dialogProvider = dialogProvider;
        this.itemClicksProvider = itemClicksProvider;
    }

    /**
     * Static entry point that simply forwards to the constructor, giving callers a
     * MembersInjector-typed result.
     */
    public static MembersInjector<OperateInteractor> create(
            Provider<OperatePresenter> configProvider, Provider<MultiTypeAdapter> adapterProvider,
            Provider<HostActivity> activityProvider,
            Provider<List<OperateItem>> dataListProvider, Provider<Dialog2> dialogProvider,
            Provider<Subject<OperateItem>> itemClicksProvider) {
        return new BottomSheetOperateMembersInjector(configProvider, adapterProvider, activityProvider, dataListProvider, dialogProvider, itemClicksProvider);
    }

    @Override
    public void injectMembers(OperateInteractor instance) {
        // Each get() is called per injection. If a provider throws, the fields set by earlier
        // lines stay set and later fields keep their old values.
        PresenterInjector.setPresenter(instance, configProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectActivity(instance, activityProvider.get());
        injectDataList(instance, dataListProvider.get());
        injectDialog(instance, dialogProvider.get());
        injectItemClicksSubject(instance, itemClicksProvider.get());
    }

    /**
     * Overwrites the activity field with whatever is passed, including null, since no check is
     * made here. Null checks are left to the caller, as BottomSheetOperateComponent does with
     * checkNotNull.
     */
    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogController.activity")
    public static void injectActivity(OperateInteractor instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogController.adapter")
    public static void injectAdapter(OperateInteractor instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogController.dataList")
    public static void injectDataList(OperateInteractor instance, List<OperateItem> dataList) {
        instance.dataList = dataList;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogController.dialog")
    public static void injectDialog(OperateInteractor instance, Dialog2 dialog) {
        instance.dialog = dialog;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.operate.BottomSheetOperateDialogController.itemClicksSubject")
    public static void injectItemClicksSubject(OperateInteractor instance,
                                               Subject<OperateItem> itemClicksSubject) {
        instance.itemClicksSubject = itemClicksSubject;
    }
}
