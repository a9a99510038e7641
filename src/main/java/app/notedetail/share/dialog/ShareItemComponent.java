/*
 * Builds the objects for one share item. The builder requires a ShareItemModule and a Dependency,
 * and inject fills a ShareController with the view holder as presenter, two observables and the
 * item click subject. Module values are created once per component and shared by every controller
 * it injects, while the click subject is fetched from the Dependency on each inject.
 */
package app.notedetail.share.dialog;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.entities2.ShareEntry;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class ShareItemComponent implements ShareItemRouter.ShareItemComponent {
	/**
	 * Kept because the click subject is read from it on every inject rather than cached.
	 */
	private final ShareItemRouter.Dependency module;

	private Provider<ShareItemViewHolder> controllerProvider;

	private Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> streamProvider;

	private Provider<io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> listProvider;


	private ShareItemComponent(ShareItemRouter.ShareItemModule itemModule, ShareItemRouter.Dependency module) {
		this.module = module;
		initialize(itemModule, module);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final ShareItemRouter.ShareItemModule itemModule, ShareItemRouter.Dependency module){
		// DoubleCheck keeps each factory's first successful result, so one component never builds
		// a second view holder or stream, even across several controllers.
		this.controllerProvider = DoubleCheck.provider(ItemControllerFactory.create(itemModule));
		// listProvider holds the Triple stream from ItemStreamFactory, and streamProvider holds
		// the lifecycle Pair stream from ItemListFactory. Their types differ, so assigning either
		// to the other fails to compile.
		this.listProvider = DoubleCheck.provider(ItemStreamFactory.create(itemModule));
		this.streamProvider = DoubleCheck.provider(ItemListFactory.create(itemModule));
	}

	@CanIgnoreReturnValue
	private ShareController injectItemController(ShareController instance) {
		PresenterInjector.setPresenter(instance, this.controllerProvider.get());
		RvItemControllerMembersInjector.injectUpdateDateObservable(instance, this.listProvider.get());
		RvItemControllerMembersInjector.injectLifecycleObservable(instance, this.streamProvider.get());
		// Unlike the other three values, this one bypasses DoubleCheck. A null from
		// getItemClickSubject throws NullPointerException with a component-method message.
		ItemControllerMembersInjector.injectItemClickSubject(instance, Preconditions.checkNotNull(module.getItemClickSubject(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	@Override
	public void inject(ShareController app) {
		injectItemController(app);
	}

	public static final class Builder {
		private ShareItemRouter.ShareItemModule itemModule;

		private ShareItemRouter.Dependency shareModule;

		private Builder() {
		}


		public ShareItemRouter.ShareItemComponent build() {
			// Each missing module fails with IllegalStateException naming its canonical class. For
			// example, calling build() with only itemModule set reports the Dependency class.
			if (itemModule == null) {
				throw new IllegalStateException(ShareItemRouter.ShareItemModule.class.getCanonicalName() + " must be set");
			}
			if (shareModule == null) {
				throw new IllegalStateException(ShareItemRouter.Dependency.class.getCanonicalName() + " must be set");
			}
			return new ShareItemComponent(itemModule, shareModule);
		}

		public Builder itemModule(ShareItemRouter.ShareItemModule itemModule) {
			this.itemModule = Preconditions.checkNotNull(itemModule);
			return this;
		}

		public Builder shareModule(ShareItemRouter.Dependency shareModule) {
			this.shareModule = Preconditions.checkNotNull(shareModule);
			return this;
		}
	}
}
