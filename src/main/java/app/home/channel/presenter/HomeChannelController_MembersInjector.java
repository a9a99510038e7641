/*
 * Fills a ChannelController's injectable fields from nine providers, one per field, and sets the
 * presenter through PresenterInjector first. injectMembers pulls a value from each provider in a
 * fixed order and passes it to the matching static setter. ChannelComponent calls those static
 * setters directly with its own values and never creates an instance of this class, so the setters
 * are the path both use. Each setter writes the field directly, so the ChannelController fields
 * must stay reachable from this package and keep their names and types.
 */
package app.home.channel.presenter;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.guide.di.ChannelDataSource;
import app.guide.di.GuideModel;
import com.telnono.index.home.IndexHomeTabItem;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import index.home.tab.HomeTab;
import javax.inject.Provider;

public final class HomeChannelController_MembersInjector implements MembersInjector<ChannelController> {

    /**
     * Provider for the presenter, which is handed to PresenterInjector instead of being assigned
     * to a field.
     */
    private final Provider<HomeChannelPresenter> channelState;

    private final Provider<IndexHomeTabItem> item;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapter;

    private final Provider<HostActivity> activity;

    private final Provider<IndexTabContentModel> repo;

    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so the controller
     * misses tab events sent before it subscribes.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents;

    private final Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange;

    /**
     * A BehaviorSubject replays its latest GuideModel to each new subscriber, so the controller
     * sees the current guide state even if it subscribes late.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubject;

    private final Provider<ChannelDataSource> guideManager;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers runs, and each run calls
     * get() on every provider again.
     */
    public HomeChannelController_MembersInjector(Provider<HomeChannelPresenter> channelState,
                                                 Provider<IndexHomeTabItem> item, Provider<com.drakeet.multitype.MultiTypeAdapter> adapter, Provider<HostActivity> activity, Provider<IndexTabContentModel> repo, Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents, Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange, Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubject, Provider<ChannelDataSource> guideManager) {
        this.channelState = channelState;
        this.item = item;
        this.adapter = adapter;
        this.activity = activity;
        this.repo = repo;
        this.channelEvents = channelEvents;
        this.parentVisibleChange = parentVisibleChange;
        this.guideSubject = guideSubject;
        this.guideManager = guideManager;
    }

    public static MembersInjector<ChannelController> create(Provider<HomeChannelPresenter> channelState,
                                                            Provider<IndexHomeTabItem> item, Provider<com.drakeet.multitype.MultiTypeAdapter> adapter, Provider<HostActivity> activity, Provider<IndexTabContentModel> repo, Provider<io.reactivex.subjects.PublishSubject<HomeTab>> channelEvents, Provider<io.reactivex.subjects.PublishSubject<Boolean>> parentVisibleChange, Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubject, Provider<ChannelDataSource> guideManager) {
        return new HomeChannelController_MembersInjector(channelState, item, adapter, activity, repo, channelEvents, parentVisibleChange, guideSubject, guideManager);
    }

    @Override
    public void injectMembers(ChannelController instance) {
        // Fields are filled in field-list order; a provider that throws stops injection and leaves
        // the remaining fields unset.
        PresenterInjector.setPresenter(instance, channelState.get());
        injectItem(instance, item.get());
        injectAdapter(instance, adapter.get());
        injectActivity(instance, activity.get());
        injectRepo(instance, repo.get());
        injectChannelEvents(instance, channelEvents.get());
        injectParentVisibleChange(instance, parentVisibleChange.get());
        injectGuideSubject(instance, guideSubject.get());
        injectGuideManager(instance, guideManager.get());
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.channel.HomeChannelController.item"
    )
    public static void injectItem(ChannelController instance, IndexHomeTabItem item) {
        // There is no null check here, and a null argument is stored as is. Callers must check
        // values first, as ChannelComponent does for dependency values and the factories do for
        // module values.
        instance.item = item;
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.channel.HomeChannelController.adapter"
    )
    public static void injectAdapter(ChannelController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.channel.HomeChannelController.activity"
    )
    public static void injectActivity(ChannelController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature(
        "com.telnono.index.home.channel.HomeChannelController.repo"
    )
    public static void injectRepo(ChannelController instance, IndexTabContentModel repo) {
        instance.repo = repo;
    }

    /**
     * The annotation records the target field's qualified name as metadata; it does not change the
     * assignment below.
     */
    @InjectedFieldSignature(
        "com.telnono.index.home.channel.HomeChannelController.channelEvents"
    )
    public static void injectChannelEvents(ChannelController instance,
                                           io.reactivex.subjects.PublishSubject<HomeTab> channelEvents) {
        instance.channelEvents = channelEvents;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.channel.HomeChannelController.parentVisibleChange"
    )
    public static void injectParentVisibleChange(ChannelController instance, io.reactivex.subjects.PublishSubject<Boolean> parentVisibleChange) {
        instance.parentVisibleChange = parentVisibleChange;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.channel.HomeChannelController.guideSubject"
    )
    public static void injectGuideSubject(ChannelController instance, io.reactivex.subjects.BehaviorSubject<GuideModel> guideSubject) {
        instance.guideSubject = guideSubject;
    }

    @InjectedFieldSignature(
            "com.telnono.index.home.channel.HomeChannelController.guideManager"
    )
    public static void injectGuideManager(ChannelController instance, ChannelDataSource guideManager) {
        // This is the last field set by injectMembers, so when it runs, every earlier field of the
        // instance is already in place.
        instance.guideManager = guideManager;
    }
}
