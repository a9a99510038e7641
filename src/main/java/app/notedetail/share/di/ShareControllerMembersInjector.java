/*
 * Fills the injectable fields of a ShareController from seven providers, and offers the same steps
 * as static setters that DaggerShareComponent calls directly. injectMembers asks each provider for
 * a value on every call and applies the values in a fixed order. The presenter goes in first
 * through PresenterInjector, then the share data list, operate list, item click subject, dialog,
 * share adapter and operate adapter. The setters assign the controller's fields directly, so those
 * fields must be visible from this package. Whether two injected controllers share objects depends
 * only on the providers passed in.
 */
package app.notedetail.share.di;

import java.util.ArrayList;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShareControllerMembersInjector implements MembersInjector<ShareController> {
    private final Provider<ArrayList<ShareEntry>> operateListProvider;

    private final Provider<PublishSubject<ShareEntry>> itemClickSubjectProvider;

    private final Provider<DebugInfo> shareStateProvider;

    private final Provider<ArrayList<ShareEntry>> shareDataListProvider;

    private final Provider<MultiTypeAdapter> shareAdapterProvider;

    private final Provider<ActivityContext> dialogProvider;

    private final Provider<MultiTypeAdapter> operateAdapterProvider;

    /**
     * The parameter order differs from the field declaration order, and create forwards arguments
     * in this same order. A caller that swaps the two list providers or the two adapter providers
     * still compiles, because the types match, but injects them into the wrong fields.
     */
    public ShareControllerMembersInjector(
    Provider<DebugInfo>          setPresenterShareStateProvider, 
            Provider<ArrayList<ShareEntry>> setShareDataListProvider, 
            Provider<ArrayList<ShareEntry>> setOperateListProvider, 
            Provider<PublishSubject<ShareEntry>> setItemClickSubjectProvider, 
            Provider<ActivityContext> setDialogProvider, 
            Provider<MultiTypeAdapter> setShareAdapterProvider, 
            Provider<MultiTypeAdapter> setOperateAdapterProvider) {

        this.shareStateProvider = setPresenterShareStateProvider;
        this.shareDataListProvider = setShareDataListProvider;
        this.operateListProvider = setOperateListProvider;
        this.itemClickSubjectProvider = setItemClickSubjectProvider;
        this.dialogProvider = setDialogProvider;
        this.shareAdapterProvider = setShareAdapterProvider;
        this.operateAdapterProvider = setOperateAdapterProvider;
    }

    @Override
    public void injectMembers(ShareController instance) {
        // Nothing is cached here; each call calls get on all seven providers, so unscoped
        // providers may hand each controller its own objects.
        PresenterInjector.setPresenter(instance, shareStateProvider.get());
        setShareDataList(instance, shareDataListProvider.get());
        setOperateList(instance, operateListProvider.get());
        setItemClickSubject(instance, itemClickSubjectProvider.get());
        setDialog(instance, dialogProvider.get());
        setShareAdapter(instance, shareAdapterProvider.get());
        setOperateAdapter(instance, operateAdapterProvider.get());
    }

    public static MembersInjector<ShareController> create(
    Provider<DebugInfo>                   setPresenterShareStateProvider, 
            Provider<ArrayList<ShareEntry>> setShareDataListProvider, 
            Provider<ArrayList<ShareEntry>> setOperateListProvider, 
            Provider<PublishSubject<ShareEntry>> setItemClickSubjectProvider, 
            Provider<ActivityContext> setDialogProvider, 
            Provider<MultiTypeAdapter> setShareAdapterProvider, 
            Provider<MultiTypeAdapter> setOperateAdapterProvider) {
        return new ShareControllerMembersInjector(setPresenterShareStateProvider, 
        setShareDataListProvider, 
                setOperateListProvider, 
                setItemClickSubjectProvider, 
                setDialogProvider, 
                setShareAdapterProvider, 
                setOperateAdapterProvider);
    }

    /**
     * The qualifier separates this list from operateList, which has the same ArrayList<ShareEntry>
     * type.
     */
    @Named("shareDataList")
    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.shareDataList")
    public static void setShareDataList(ShareController instance, ArrayList<ShareEntry> shareDataList) {
        // The field holds the very list passed in, not a copy, so changes made through either
        // reference are visible to both.
        instance.shareDataList = (shareDataList);
    }

    @Named("operateList")
    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.operateList")
    public static void setOperateList(ShareController instance, ArrayList<ShareEntry> operateList) {
        instance.operateList = (operateList);
    }

    /**
     * Unlike the list and adapter setters, this one carries no qualifier, since it sets the only
     * PublishSubject<ShareEntry> field in this injector.
     */
    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.itemClickSubject")
    public static void setItemClickSubject(ShareController instance, PublishSubject<ShareEntry> itemClickSubject) {
        instance.itemClickSubject = (itemClickSubject);
    }

    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.dialog")
    public static void setDialog(ShareController instance, ActivityContext dialog) {
        instance.dialog = (dialog);
    }

    /**
     * The qualifier separates this adapter from operateAdapter, also of type MultiTypeAdapter.
     */
    @Named("shareAdapter")
    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.shareAdapter")
    public static void setShareAdapter(ShareController instance, MultiTypeAdapter shareAdapter) {
        instance.shareAdapter = (shareAdapter);
    }

    /**
     * Paired with the shareAdapter qualifier. A binding under the wrong name would put the share
     * adapter here without any type error.
     */
    @Named("operateAdapter")
    @InjectedFieldSignature("com.telnono.notedetail.share.ShareController.operateAdapter")
    public static void setOperateAdapter(ShareController instance, MultiTypeAdapter operateAdapter) {
        instance.operateAdapter = (operateAdapter);
    }
}
