/*
 * Builds the share screen's object graph from a ShareInteractor module and fills a ShareController
 * with it. The Builder collects both modules and refuses to build until each is set. The
 * constructor then wraps one factory per binding in a DoubleCheck provider, so each module getter
 * runs at most once per component and its result is reused. inject hands those cached values to
 * the controller through the static setters in ShareControllerMembersInjector. getItemClickSubject
 * exposes the same cached subject to other callers.
 */
package app.notedetail.share.di;

import java.util.ArrayList;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DaggerShareComponent implements ShareBuilder.ShareComponent {
    /**
     * Each provider field is assigned once in initialize, during construction, and is only read
     * afterwards.
     */
    private Provider<ArrayList<ShareEntry>> operateListProvider;

    private Provider<DebugInfo> shareStateProvider;

    private Provider<MultiTypeAdapter> shareAdapterProvider;

    private Provider<ArrayList<ShareEntry>> shareDataListProvider;

    private Provider<MultiTypeAdapter> operateAdapterProvider;

    private Provider<PublishSubject<ShareEntry>> itemClickSubjectProvider;

    private Provider<ActivityContext> dialogProvider;

    private DaggerShareComponent(ShareBuilder.ShareInteractor shareModule, ShareBuilder.ShareDependency dataModule) {

        initialize(shareModule, dataModule);

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareBuilder.ShareInteractor shareModule, final ShareBuilder.ShareDependency dataModule) {
        // DoubleCheck makes a provider compute its value once and return that same instance on
        // every later get. The module getter behind it therefore runs lazily on the first get, and
        // a null from it surfaces then as a NullPointerException, not at build time. No factory
        // here takes another provider, so the order of these assignments does not matter.
        this.shareStateProvider = DoubleCheck.provider(ProvideShareStateFactory.create(shareModule));
        this.shareDataListProvider = DoubleCheck.provider(ProvideShareDataListFactory.create(shareModule));
        this.operateListProvider = DoubleCheck.provider(ProvideOperateListFactory.create(shareModule));
        this.itemClickSubjectProvider = DoubleCheck.provider(ProvideItemClickSubjectFactory.create(shareModule));
        this.dialogProvider = DoubleCheck.provider(ProvideShareDataFactory.create(shareModule));
        this.shareAdapterProvider = DoubleCheck.provider(ProvideShareAdapterFactory.create(shareModule));
        this.operateAdapterProvider = DoubleCheck.provider(ProvideOperateAdapterFactory.create(shareModule));
    }

    @Override
    public PublishSubject<ShareEntry> getItemClickSubject() {
        // Reads the same cached provider that inject uses, so a caller and the injected controller
        // share one PublishSubject instance.
        return itemClickSubjectProvider.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ShareController controller) {
        injectShareController(controller);
    }

    @CanIgnoreReturnValue
    private ShareController injectShareController(ShareController instance) {
        // Every value comes from a cached provider. Injecting a second controller with this
        // component gives it the same lists, adapters, subject, dialog and presenter objects as
        // the first.
        PresenterInjector.setPresenter(instance, shareStateProvider.get());
        ShareControllerMembersInjector.setShareDataList(instance, shareDataListProvider.get());
        ShareControllerMembersInjector.setOperateList(instance, operateListProvider.get());
        ShareControllerMembersInjector.setItemClickSubject(instance, itemClickSubjectProvider.get());
        ShareControllerMembersInjector.setDialog(instance, dialogProvider.get());
        ShareControllerMembersInjector.setShareAdapter(instance, shareAdapterProvider.get());
        ShareControllerMembersInjector.setOperateAdapter(instance, operateAdapterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ShareBuilder.ShareInteractor shareModule;

        private ShareBuilder.ShareDependency dataModule;

        private Builder() {
        }

        public Builder setShareModule(ShareBuilder.ShareInteractor shareModule) {
            // Null is rejected here with a NullPointerException rather than later in build.
            // Calling the setter again replaces the earlier module.
            this.shareModule = Preconditions.checkNotNull(shareModule);
            return this;
        }

        public Builder setDataModule(ShareBuilder.ShareDependency dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public ShareBuilder.ShareComponent build() {

            // Each check throws IllegalStateException naming the module type if its setter was
            // never called, so a built component always has both modules.
            Preconditions.checkBuilderRequirement(shareModule, ShareBuilder.ShareInteractor.class);

            Preconditions.checkBuilderRequirement(dataModule, ShareBuilder.ShareDependency.class);
            return new DaggerShareComponent(shareModule, dataModule);
        }
    }
}
