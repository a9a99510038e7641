/*
 * Sets a HomeController's presenter and seven fields from eight providers. injectMembers resolves
 * each provider once per call, hands the presenter to PresenterInjector first, then calls one
 * static setter per field in declaration order. HomeComponent does not build this class; it calls
 * the same static setters with values from its cached providers and ParentComponent. A provider
 * that throws stops the sequence and leaves the later fields unset.
 */
package app.home.inject;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import index.home.tab.HomeTab;
import index.tab.guide.model.TabBarEvent;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Field injector for HomeController. It assigns fields directly, so those fields must stay non-private
 * and keep their types and names.
 */
public final class HomeController_MembersInjector implements MembersInjector<HomeController> {
    private final Provider<HomeTabPresenter> homeController;

    /**
     * A BehaviorSubject re-emits its latest TabBarEvent to each new subscriber, so the controller
     * gets the current tab bar state even when it subscribes after the event.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEvents;

    /**
     * A PublishSubject delivers only items emitted after subscription, so the controller does not
     * see events sent before it subscribes.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents;

    private final Provider<HostActivity> activity;

    /**
     * This field has the same PublishSubject<String> type as changeCategoryEvent but a separate
     * provider. Swapping the two constructor arguments would still compile and would silently
     * cross the streams.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEvents;

    private final Provider<io.reactivex.subjects.PublishSubject<String>> changeCategoryEvent;

    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange;

    private final Provider<io.reactivex.subjects.PublishSubject<Unit>> closeFloatBallSubject;

    /**
     * Only stores the providers. No get() runs until injectMembers, and each injectMembers call
     * resolves them again, so unscoped providers give each controller fresh objects.
     */
    public HomeController_MembersInjector(Provider<HomeTabPresenter> homeController,
                                          Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEvents, Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEvents, Provider<io.reactivex.subjects.PublishSubject<String>> changeCategoryEvent, Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange, Provider<io.reactivex.subjects.PublishSubject<Unit>> closeFloatBallSubject) {
        this.homeController = homeController;
        this.tabBarEvents = tabBarEvents;
        this.channelEvents = channelEvents;
        this.activity = activity;
        this.jumpExploreEvents = jumpExploreEvents;
        this.changeCategoryEvent = changeCategoryEvent;
        this.parentVisibleChange = parentVisibleChange;
        this.closeFloatBallSubject = closeFloatBallSubject;
    }

    public static MembersInjector<HomeController> create(Provider<HomeTabPresenter> homeController,
                                                    Provider<io.reactivex.subjects.BehaviorSubject<TabBarEvent>> tabBarEvents, Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents, Provider<HostActivity> activity, Provider<io.reactivex.subjects.PublishSubject<String>> jumpExploreEvents, Provider<io.reactivex.subjects.PublishSubject<String>> changeCategoryEvent, Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange, Provider<io.reactivex.subjects.PublishSubject<Unit>> closeFloatBallSubject) {
        return new HomeController_MembersInjector(homeController, tabBarEvents, channelEvents, activity, jumpExploreEvents, changeCategoryEvent, parentVisibleChange, closeFloatBallSubject);
    }

    @Override
    public void injectMembers(HomeController instance) {
        // The presenter is attached through PresenterInjector instead of a field write. It is set
        // before any field, so a later failure still leaves the presenter attached.
        PresenterInjector.setPresenter(instance, homeController.get());
        injectTabBarEvents(instance, tabBarEvents.get());
        injectChannelEvents(instance, channelEvents.get());
        injectActivity(instance, activity.get());
        injectJumpExploreEvents(instance, jumpExploreEvents.get());
        injectChangeCategoryEvent(instance, changeCategoryEvent.get());
        injectParentVisibleChange(instance, parentVisibleChange.get());
        injectCloseFloatBallSubject(instance, closeFloatBallSubject.get());
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.HomeController.tabBarEvents"
    )
    public static void injectTabBarEvents(HomeController instance, io.reactivex.subjects.BehaviorSubject<TabBarEvent> tabBarEvents) {
        // Stored without a null check. HomeComponent checks parent-supplied values with
        // Preconditions, and the module factories check module-supplied ones.
        instance.tabBarEvents = tabBarEvents;
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.HomeController.channelEvents"
    )
    public static void injectChannelEvents(HomeController instance, io.reactivex.subjects.PublishSubject<HomeTab> channelEvents) {
        instance.channelEvents = channelEvents;
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.HomeController.activity"
    )
    public static void injectActivity(HomeController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.HomeController.jumpExploreEvents"
    )
    public static void injectJumpExploreEvents(HomeController instance, io.reactivex.subjects.PublishSubject<String> jumpExploreEvents) {
        instance.jumpExploreEvents = jumpExploreEvents;
    }

    /**
     * The Named qualifier on this setter tells the changeCategoryEvent String subject apart from
     * jumpExploreEvents, which has the same type.
     */
    @InjectedFieldSignature(
            "com.telnono.index.home.HomeController.changeCategoryEvent"
    )
    @Named("changCategoryEvent")
    public static void injectChangeCategoryEvent(HomeController instance, io.reactivex.subjects.PublishSubject<String> changeCategoryEvent) {
        instance.changeCategoryEvent = changeCategoryEvent;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.HomeController.parentVisibleChange"
    )
    public static void injectParentVisibleChange(HomeController instance, io.reactivex.subjects.PublishSubject<Boolean> parentVisibleChange) {
        instance.parentVisibleChange = parentVisibleChange;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.HomeController.closeFloatBallSubject"
    )
    public static void injectCloseFloatBallSubject(HomeController instance, io.reactivex.subjects.PublishSubject<Unit> closeFloatBallSubject) {
        // Unit emissions carry no payload, so this subject only signals events; it is the last
        // field set by injectMembers.
        instance.closeFloatBallSubject = closeFloatBallSubject;
    }
}
