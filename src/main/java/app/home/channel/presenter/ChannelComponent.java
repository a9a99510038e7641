/*
 * Wires a ChannelController from two sources. initialize wraps four ChannelModule factories
 * (presenter, item, adapter, repo) in DoubleCheck providers. inject passes their values, plus five
 * values read from the Dependency, to the static field setters of
 * HomeChannelController_MembersInjector. The builder requires both a module and a dependency
 * before it builds the component. Module values are created once per component and then reused,
 * while dependency values are fetched and null-checked on every inject call.
 */
package app.home.channel.presenter;

import app.core.controller.PresenterInjector;
import app.home.channel.presenter.HomeChannelBuilder.ChannelModule;
import app.home.channel.presenter.HomeChannelBuilder.Dependency;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telnono.index.home.IndexHomeTabItem;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * 首页频道Controller的依赖注入组件
 */
public final class ChannelComponent implements HomeChannelBuilder.Component {
    /**
     * Each module-backed provider is assigned once in initialize and caches its first result, so
     * every controller injected by this component gets the same presenter, item, adapter and repo
     * instances.
     */
    private Provider<HomeChannelPresenter> channelStateProvider;
    private Provider<IndexHomeTabItem> itemProvider;
    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private Provider<IndexTabContentModel> repoProvider;
    /**
     * Source of the activity, tab events, visibility changes, guide subject and data source; it is
     * queried again on every inject call rather than cached.
     */
    private final Dependency dependency;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(ChannelModule module, Dependency dependency) {
        channelStateProvider = DoubleCheck.provider(ChannelStateFactory.create(module));
        itemProvider = DoubleCheck.provider(ItemFactory.create(module));
        adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
        repoProvider = DoubleCheck.provider(RepoFactory.create(module));
    }

    @CanIgnoreReturnValue
    private ChannelController injectController(ChannelController instance) {
        // The presenter is set before any field. A Dependency getter that returns null throws a
        // NullPointerException partway through, which leaves the fields after it unset.
        PresenterInjector.setPresenter(instance, channelStateProvider.get());
        HomeChannelController_MembersInjector.injectItem(instance, itemProvider.get());
        HomeChannelController_MembersInjector.injectAdapter(instance, adapterProvider.get());
        HomeChannelController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.getTracker(), "Cannot return null from a non-@Nullable component method"));
        HomeChannelController_MembersInjector.injectRepo(instance, repoProvider.get());
        HomeChannelController_MembersInjector.injectChannelEvents(instance, Preconditions.checkNotNull(dependency.getStateObservable(), "Cannot return null from a non-@Nullable component method"));
        HomeChannelController_MembersInjector.injectParentVisibleChange(instance, Preconditions.checkNotNull(dependency.getVisibleObservable(), "Cannot return null from a non-@Nullable component method"));
        HomeChannelController_MembersInjector.injectGuideSubject(instance, Preconditions.checkNotNull(dependency.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
        HomeChannelController_MembersInjector.injectGuideManager(instance, Preconditions.checkNotNull(dependency.getDataSource(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(ChannelController controller) {
        injectController(controller);
    }

    private ChannelComponent(ChannelModule module, Dependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static final class Builder {
        private ChannelModule module;
        private Dependency dependency;

        /**
         * If either setter was never called, checkBuilderRequirement throws an
         * IllegalStateException naming the missing class; the setters themselves reject null with
         * a NullPointerException.
         */
        public HomeChannelBuilder.Component build() {
            Preconditions.checkBuilderRequirement(module, ChannelModule.class);
            Preconditions.checkBuilderRequirement(dependency, Dependency.class);
            return new ChannelComponent(module, dependency);
        }

        public Builder setModule(ChannelModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(Dependency dep) {
            dependency = Preconditions.checkNotNull(dep);
            return this;
        }

        private Builder() {}
    }
}
