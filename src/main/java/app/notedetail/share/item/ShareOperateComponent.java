/*
 * Builds the graph for a share dialog item and injects a ShareDialogInteractor. Three bindings,
 * the presenter, the update observable and the lifecycle observable, come from the
 * ShareDialogRouterBuilder module through DoubleCheck providers. Each is therefore fetched once
 * and shared by every item this component injects. The item click subject is not cached: it is
 * read from the ShareDialogDependency on each injection. That is why the dependency module is kept
 * in a field, while the router module is used only during initialize.
 */
package app.notedetail.share.item;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class ShareOperateComponent implements ShareDialogViewBuilder.ShareDialogComponent {
    private final ShareDialogViewBuilder.ShareDialogDependency componentModule;

    private Provider<app.notedetail.share.dialog.ShareItemViewHolder> controllerProvider;

    private Provider<Observable<Pair<LifecycleEvent, Integer>>> operateCountsProvider;

    private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> operateClicksProvider;

    private ShareOperateComponent(ShareDialogViewBuilder.ShareDialogRouterBuilder operateModule, ShareDialogViewBuilder.ShareDialogDependency componentModule) {

        // Kept so injectShareOperateItem can ask it for the item click subject each time. The
        // router module needs no field, because its factories hold their own reference.
        this.componentModule = componentModule;
        initialize(operateModule, componentModule);

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShareDialogViewBuilder.ShareDialogRouterBuilder operateModule, final ShareDialogViewBuilder.ShareDialogDependency componentModule) {
        // Each provider calls its module getter lazily on the first get and then returns that same
        // instance. A null from the module therefore throws only when the first item is injected.
        this.controllerProvider = DoubleCheck.provider(ProvideOperateControllerFactory.create(operateModule));
        this.operateClicksProvider = DoubleCheck.provider(ProvideOperateClicksFactory.create(operateModule));
        this.operateCountsProvider = DoubleCheck.provider(ProvideOperateCountsFactory.create(operateModule));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void inject(ShareDialogInteractor item) {
        injectShareOperateItem(item);
    }

    @CanIgnoreReturnValue
    private ShareDialogInteractor injectShareOperateItem(ShareDialogInteractor instance) {
        // The clicks provider feeds injectUpdateDateObservable and the counts provider feeds
        // injectLifecycleObservable, after the presenter is set.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        RvItemControllerMembersInjector.injectUpdateDateObservable(instance, operateClicksProvider.get());
        RvItemControllerMembersInjector.injectLifecycleObservable(instance, operateCountsProvider.get());
        // Unlike the other three, this value is fetched straight from the dependency module every
        // time and null-checked with the component-method message. If the dependency returns
        // different subjects over time, items injected at different times receive different
        // subjects.
        ShareOperateItemMembersInjector.setItemClickSubject(instance, Preconditions.checkNotNull(componentModule.getItemClickSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private ShareDialogViewBuilder.ShareDialogRouterBuilder operateModule;

        private ShareDialogViewBuilder.ShareDialogDependency componentModule;

        private Builder() {
        }

        public Builder setOperateModule(ShareDialogViewBuilder.ShareDialogRouterBuilder operateModule) {
            this.operateModule = Preconditions.checkNotNull(operateModule);
            return this;
        }

        public Builder setComponentModule(ShareDialogViewBuilder.ShareDialogDependency componentModule) {
            this.componentModule = Preconditions.checkNotNull(componentModule);
            return this;
        }

        public ShareDialogViewBuilder.ShareDialogComponent build() {

            Preconditions.checkBuilderRequirement(operateModule, ShareDialogViewBuilder.ShareDialogRouterBuilder.class);

            // Both modules must have been set; a missing one throws IllegalStateException naming
            // its type, and the setters already reject null.
            Preconditions.checkBuilderRequirement(componentModule, ShareDialogViewBuilder.ShareDialogDependency.class);
            return new ShareOperateComponent(operateModule, componentModule);
        }
    }
}
