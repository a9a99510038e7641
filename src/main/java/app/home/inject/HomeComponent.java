/*
 * Wires a HomeController and exposes shared values to other code through accessor methods.
 * initialize wraps five HomeModule factories in DoubleCheck providers, so the presenter and four
 * subjects are created once per component. The other values come from ParentComponent on every
 * request and are null-checked each time. inject sets the presenter first, then fills the
 * controller's fields through HomeController_MembersInjector's static setters. The accessors
 * return the same cached subjects and parent values the controller receives, so whoever holds this
 * component can publish to or observe the controller's streams.
 */
package app.home.inject;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import app.guide.di.ChannelDataSource;
import app.guide.di.GuideModel;
import app.home.inject.HomeBuilder.HomeModule;
import app.home.inject.HomeBuilder.ParentComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import index.home.tab.HomeTab;
import index.tab.guide.model.TabBarEvent;
import index.tab.guide.model.TabBarItem;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Unit;

public final class HomeComponent implements HomeBuilder.HomeComponent {
    /**
     * Assigned only in initialize, which the constructor runs before the component is returned, so
     * these are set before inject or any accessor can be called.
     */
    private Provider<HomeTabPresenter> presenterProvider;
    private Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEventsProvider;
    private Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEventsProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChangeProvider;
    private Provider<io.reactivex.subjects.PublishSubject<Unit>> closeFloatBallSubjectProvider;
    /**
     * Supplies the activity, tab bar events, category changes and guide data; it is queried on
     * each call and not cached here.
     */
    private final ParentComponent parentComponent;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(HomeModule module, ParentComponent parentComponent) {
        presenterProvider = DoubleCheck.provider(HomeControllerFactory.create(module));
        channelEventsProvider = DoubleCheck.provider(ChannelEventsFactory.create(module));
        jumpExploreEventsProvider = DoubleCheck.provider(JumpExploreEventsFactory.create(module));
        parentVisibleChangeProvider = DoubleCheck.provider(ParentVisibleChangeFactory.create(module));
        closeFloatBallSubjectProvider = DoubleCheck.provider(CloseFloatBallSubjectFactory.create(module));
    }

    @CanIgnoreReturnValue
    private HomeController injectController(HomeController instance) {
        // parentComponent.getGuideEvents feeds tabBarEvents here and is also returned by
        // getActionSubject2, so both see the same BehaviorSubject as long as the parent returns
        // one instance.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        HomeController_MembersInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(parentComponent.getGuideEvents(), "Cannot return null from a non-@Nullable component method"));
        HomeController_MembersInjector.injectChannelEvents(instance, channelEventsProvider.get());
        HomeController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(parentComponent.getAccount(), "Cannot return null from a non-@Nullable component method"));
        HomeController_MembersInjector.injectJumpExploreEvents(instance, jumpExploreEventsProvider.get());
        HomeController_MembersInjector.injectChangeCategoryEvent(instance, Preconditions.checkNotNull(parentComponent.categoryChangeEvents(), "Cannot return null from a non-@Nullable component method"));
        HomeController_MembersInjector.injectParentVisibleChange(instance, parentVisibleChangeProvider.get());
        HomeController_MembersInjector.injectCloseFloatBallSubject(instance, closeFloatBallSubjectProvider.get());
        return instance;
    }

    @Override
    public HostActivity getTracker() {
        // Returns the same value as the controller's activity field; activity() delegates here, so
        // the two accessors always agree.
        return Preconditions.checkNotNull(parentComponent.getAccount(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HostActivity activity() {
        return getTracker();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Pair<KnowledgeGuideType, Object>> getEventStream() {
        return Preconditions.checkNotNull(parentComponent.getGuideTypeEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<TabBarEvent> getActionSubject2() {
        return Preconditions.checkNotNull(parentComponent.getGuideEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<TabBarItem> getStateStream() {
        return Preconditions.checkNotNull(parentComponent.getGuideClickEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ChannelDataSource getDataSource() {
        return Preconditions.checkNotNull(parentComponent.getTabBarData(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<GuideModel> getActionSubject() {
        return Preconditions.checkNotNull(parentComponent.modelStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> getVisibleObservable() {
        // Returns the cached subject that is also injected as HomeController.parentVisibleChange,
        // so both share one stream; a PublishSubject gives late subscribers only the values
        // emitted after they subscribe.
        return parentVisibleChangeProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<HomeTab> getStateObservable() {
        return channelEventsProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<String> tabNameStream() {
        // This is the jump-explore subject injected into the controller; the category-change
        // subject is a separate String stream taken from the parent.
        return jumpExploreEventsProvider.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Unit> closeFloatBallSubject() {
        return closeFloatBallSubjectProvider.get();
    }

    @Override
    public void inject(HomeController controller) {
        // injectController's return value is discarded; the fields are set on the passed
        // controller in place.
        injectController(controller);
    }

    private HomeComponent(HomeModule module, ParentComponent parentComponent) {
        this.parentComponent = parentComponent;
        initialize(module, parentComponent);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private ParentComponent parentComponent;

        /**
         * Both setters must have been called; a missing one makes checkBuilderRequirement throw an
         * IllegalStateException, and the setters themselves reject null.
         */
        public HomeBuilder.HomeComponent build() {
            Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, ParentComponent.class);
            return new HomeComponent(homeModule, parentComponent);
        }

        public Builder setHomeModule(HomeModule module) {
            homeModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the ParentComponent that backs every accessor not served by a HomeModule
         * provider.
         */
        public Builder setDataModule(ParentComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            return this;
        }

        private Builder() {}
    }
}
