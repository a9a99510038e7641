/*
 * Assembles the share dialog's objects from a ShareModule. initialize wraps seven module factories
 * in DoubleCheck, and inject sets the interactor as presenter and writes six more values into a
 * ShareController. getItemClickSubject exposes the same cached subject. Because every provider is
 * memoized, all controllers injected by one component share one set of lists, adapters, dialog and
 * subject.
 */
package app.notedetail.share.dialog2;

import java.util.ArrayList;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareComponent implements ShareBuilder.ShareBuilderComponent {
	private Provider<ShareInteractor> configProvider;

	private Provider<ArrayList<ShareEntry>> shareDataListProvider;

	private Provider<ArrayList<ShareEntry>> operateListProvider;

	private Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> itemClickSubjectProvider;

	private Provider<ShareDialog> dialogProvider;

	private Provider<com.drakeet.multitype.MultiTypeAdapter> shareAdapterProvider;

	private Provider<com.drakeet.multitype.MultiTypeAdapter> operateAdapterProvider;

	private ShareComponent(final ShareBuilder.ShareModule shareModule, final ShareBuilder.ShareDependency viewModule) {
		initialize(shareModule, viewModule);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final ShareBuilder.ShareModule shareModule, final ShareBuilder.ShareDependency viewModule) {
		// Each binding is cached after its first successful get(). Calling build() twice gives two
		// components, each with its own values.
		this.configProvider = DoubleCheck.provider(ShareConfigFactory.create(shareModule));
		this.shareDataListProvider = DoubleCheck.provider(ShareDataListFactory.create(shareModule));
		// shareDataListProvider and operateListProvider share a type, as do the two adapter
		// providers. Only the factory chosen here keeps each pair apart, so swapping a pair still
		// compiles.
		this.operateListProvider = DoubleCheck.provider(OperateListFactory.create(shareModule));
		this.itemClickSubjectProvider = DoubleCheck.provider(ItemClickSubjectFactory.create(shareModule));
		this.dialogProvider = DoubleCheck.provider(ShareDialogFactory.create(shareModule));
		this.shareAdapterProvider = DoubleCheck.provider(ShareAdapterFactory.create(shareModule));
		this.operateAdapterProvider = DoubleCheck.provider(OperateAdapterFactory.create(shareModule));
	}

	@CanIgnoreReturnValue
	private ShareController injectShareController(ShareController instance) {
		// The first inject triggers the module's provide methods lazily, in this order; later
		// injects reuse the cached values.
		PresenterInjector.setPresenter(instance, this.configProvider.get());
		ShareControllerMembersInjector.injectShareDataList(instance, this.shareDataListProvider.get());
		ShareControllerMembersInjector.injectOperateList(instance, this.operateListProvider.get());
		ShareControllerMembersInjector.injectItemClickSubject(instance, this.itemClickSubjectProvider.get());
		ShareControllerMembersInjector.injectDialog(instance, this.dialogProvider.get());
		ShareControllerMembersInjector.injectShareAdapter(instance, this.shareAdapterProvider.get());
		ShareControllerMembersInjector.injectOperateAdapter(instance, this.operateAdapterProvider.get());
		return instance;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<ShareEntry> getItemClickSubject() {
		// Returns the same cached subject that injected controllers receive, so outside callers
		// and those controllers share one PublishSubject.
		return this.itemClickSubjectProvider.get();
	}

	@Override
	public void inject(ShareController controller) {
		injectShareController(controller);
	}

	public static final class Builder {
		private ShareBuilder.ShareModule dataModule;

		private ShareBuilder.ShareDependency viewModule;

		private Builder() {
		}

		public Builder dataModule(ShareBuilder.ShareModule dataModule) {
			this.dataModule = Preconditions.checkNotNull(dataModule);
			return this;
		}

		public Builder viewModule(ShareBuilder.ShareDependency viewModule) {
			this.viewModule = Preconditions.checkNotNull(viewModule);
			return this;
		}

		public ShareBuilder.ShareBuilderComponent build() {
			// A missing module makes checkBuilderRequirement throw IllegalStateException. A null
			// passed to a setter has already failed there with NullPointerException.
			Preconditions.checkBuilderRequirement(dataModule, ShareBuilder.ShareModule.class);
			Preconditions.checkBuilderRequirement(viewModule, ShareBuilder.ShareDependency.class);
			return new ShareComponent(dataModule, viewModule);
		}
	}
}
