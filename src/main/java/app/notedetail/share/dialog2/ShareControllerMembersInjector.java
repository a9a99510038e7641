/*
 * Injects a ShareController from seven providers. The ShareInteractor becomes the presenter
 * through PresenterInjector, and public static helpers write the other six values directly into
 * the controller's fields. ShareComponent calls those helpers with its own memoized providers
 * without building this injector. The @Named qualifiers on the list and adapter helpers mark which
 * of two same-typed values each field takes.
 */
package app.notedetail.share.dialog2;

import java.util.ArrayList;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class ShareControllerMembersInjector implements MembersInjector<ShareController> {

	private final Provider<ShareInteractor> configProvider;

	private final Provider<ArrayList<ShareEntry>> shareDataListProvider;

	private final Provider<ArrayList<ShareEntry>> operateListProvider;

	private final Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> itemClickSubjectProvider;

	private final Provider<ShareDialog> dialogProvider;

	private final Provider<com.drakeet.multitype.MultiTypeAdapter> shareAdapterProvider;

	private final Provider<com.drakeet.multitype.MultiTypeAdapter> operateAdapterProvider;

	/**
	 * Order matters here: the two ArrayList providers share a type, as do the two MultiTypeAdapter
	 * providers. Swapping shareDataList with operateList, or shareAdapter with operateAdapter,
	 * still compiles and writes each value into the other field.
	 */
	public ShareControllerMembersInjector(Provider<ShareInteractor> configProvider, Provider<ArrayList<ShareEntry>> shareDataListProvider, Provider<ArrayList<ShareEntry>> operateListProvider, Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> itemClickSubjectProvider, Provider<ShareDialog> dialogProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> shareAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> operateAdapterProvider) {
		this.configProvider = configProvider;
		this.shareDataListProvider = shareDataListProvider;
		this.operateListProvider = operateListProvider;
		this.itemClickSubjectProvider = itemClickSubjectProvider;
		this.dialogProvider = dialogProvider;
		this.shareAdapterProvider = shareAdapterProvider;
		this.operateAdapterProvider = operateAdapterProvider;
	}

	public static MembersInjector<ShareController> create(Provider<ShareInteractor> configProvider, Provider<ArrayList<ShareEntry>> shareDataListProvider, Provider<ArrayList<ShareEntry>> operateListProvider, Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> itemClickSubjectProvider, Provider<ShareDialog> dialogProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> shareAdapterProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> operateAdapterProvider) {
		return new ShareControllerMembersInjector(configProvider, shareDataListProvider, operateListProvider, itemClickSubjectProvider, dialogProvider, shareAdapterProvider, operateAdapterProvider);
	}

	@Override
	public void injectMembers(ShareController instance) {
		// Each get() runs at injection time. With providers that do not cache, every controller
		// gets fresh lists and adapters; caching providers make controllers share them.
		PresenterInjector.setPresenter(instance, this.configProvider.get());
		injectShareDataList(instance, this.shareDataListProvider.get());
		injectOperateList(instance, this.operateListProvider.get());
		injectItemClickSubject(instance, this.itemClickSubjectProvider.get());
		injectDialog(instance, this.dialogProvider.get());
		injectShareAdapter(instance, this.shareAdapterProvider.get());
		injectOperateAdapter(instance, this.operateAdapterProvider.get());
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.shareDataList")
	@Named("shareDataList")
	public static void injectShareDataList(ShareController instance, ArrayList<ShareEntry> shareDataList) {
		// Assigns the reference as is, so the controller and every other holder of this ArrayList
		// see the same contents.
		instance.shareDataList = shareDataList;
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.operateList")
	@Named("operateList")
	public static void injectOperateList(ShareController instance, ArrayList<ShareEntry> operateList) {
		instance.operateList = operateList;
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.itemClickSubject")
	public static void injectItemClickSubject(ShareController instance, io.reactivex.subjects.PublishSubject<ShareEntry> itemClickSubject) {
		// The subject is shared by reference; ShareComponent gives the same instance to
		// getItemClickSubject callers.
		instance.itemClickSubject = itemClickSubject;
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.dialog")
	public static void injectDialog(ShareController instance, ShareDialog dialog) {
		// Only the reference is stored; no method is called on the dialog here.
		instance.dialog = dialog;
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.shareAdapter")
	@Named("shareAdapter")
	public static void injectShareAdapter(ShareController instance, com.drakeet.multitype.MultiTypeAdapter shareAdapter) {
		// The @Named value matches the shareAdapter field it writes. The other adapter goes
		// through injectOperateAdapter, although both helpers take a MultiTypeAdapter.
		instance.shareAdapter = shareAdapter;
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.v2.ShareController.operateAdapter")
	@Named("operateAdapter")
	public static void injectOperateAdapter(ShareController instance, com.drakeet.multitype.MultiTypeAdapter operateAdapter) {
		instance.operateAdapter = operateAdapter;
	}
}
