/*
 * Writes the dependencies of a TabBarController. The presenter goes in through PresenterInjector,
 * then the tab bar events, the change-tab subject, the host activity, the knowledge-guide subject
 * and the ChannelDataSource go into its fields. An instance keeps one Provider per value, and
 * injectMembers resolves them in that order. The static inject methods each set one field, and
 * TabBarComponent calls them directly with values it has already null-checked.
 */
package index.tab.guide;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.common.base.entities.guide.KnowledgeGuideType;
import app.guide.di.ChannelDataSource;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import index.tab.guide.model.TabBarEvent;
import index.tab.guide.model.TabBarItem;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import kotlin.Pair;

public final class TabBarMembersInjector implements MembersInjector<TabBarController> {
    private final Provider<TabBarPresenter>
        provider;

    /**
     * A BehaviorSubject replays its latest TabBarEvent to each new subscriber. The changeTabEvent
     * provider, by contrast, is typed only as Subject.
     */
    private final Provider<BehaviorSubject<TabBarEvent>> tabBarEvents;

    private final Provider<Subject<TabBarItem>> changeTabEvent;

    private final Provider<HostActivity> activity;

    /**
     * Each emission pairs a KnowledgeGuideType with an untyped Object payload, so consumers must
     * cast the second value.
     */
    private final Provider<BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoSubject;

    private final Provider<ChannelDataSource> guideManager;

    /**
     * Only stores the six providers, and nothing is resolved until injectMembers runs.
     */
    public TabBarMembersInjector(
        Provider<TabBarPresenter> provider,
        Provider<BehaviorSubject<TabBarEvent>> tabBarEvents,
        Provider<Subject<TabBarItem>> changeTabEvent,
        Provider<HostActivity> activity,
        Provider<BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoSubject,
        Provider<ChannelDataSource> guideManager) {
        this.provider = provider;
        this.tabBarEvents = tabBarEvents;
        this.changeTabEvent = changeTabEvent;
        this.activity = activity;
        this.knowledgeGuideInfoSubject = knowledgeGuideInfoSubject;
        this.guideManager = guideManager;
    }

    public static MembersInjector<TabBarController> create(
        Provider<TabBarPresenter> provider,
        Provider<BehaviorSubject<TabBarEvent>> tabBarEvents,
        Provider<Subject<TabBarItem>> changeTabEvent,
        Provider<HostActivity> activity,
        Provider<BehaviorSubject<Pair<KnowledgeGuideType, Object>>> knowledgeGuideInfoSubject,
        Provider<ChannelDataSource> guideManager) {
        return new TabBarMembersInjector(
            provider, tabBarEvents, changeTabEvent, activity, knowledgeGuideInfoSubject, guideManager);
    }

    /**
     * Like the other static setters, this assigns without a null check, so a null argument is
     * stored as it is.
     */
    @InjectedFieldSignature("com.telnono.index.tab.TabBarController.activity")
    public static void injectActivity(TabBarController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.telnono.index.tab.TabBarController.changeTabEvent")
    public static void injectChangeTabEvent(TabBarController instance, Subject<TabBarItem> changeTabEvent) {
        instance.changeTabEvent = changeTabEvent;
    }

    @InjectedFieldSignature("com.telnono.index.tab.TabBarController.guideManager")
    public static void injectGuideManager(TabBarController instance, ChannelDataSource guideManager) {
        instance.guideManager = guideManager;
    }

    @InjectedFieldSignature("com.telnono.index.tab.TabBarController.knowledgeGuideInfoSubject")
    public static void injectKnowledgeGuideInfoSubject(TabBarController instance, BehaviorSubject<Pair<KnowledgeGuideType, Object>> knowledgeGuideInfoSubject) {
        // The same subject instance is stored, so the controller and every other holder of it see
        // the same emissions.
        instance.knowledgeGuideInfoSubject = knowledgeGuideInfoSubject;
    }

    @InjectedFieldSignature("com.telnono.index.tab.TabBarController.tabBarEvents")
    public static void injectTabBarEvents(TabBarController instance, BehaviorSubject<TabBarEvent> tabBarEvents) {
        instance.tabBarEvents = tabBarEvents;
    }

    @Override
    public void injectMembers(TabBarController instance) {
        // The presenter is set before any field. If a later provider throws, the controller keeps
        // the presenter but only some of its fields. Each provider is queried once per call.
        PresenterInjector.setPresenter(instance, provider.get());
        injectTabBarEvents(instance, tabBarEvents.get());
        injectChangeTabEvent(instance, changeTabEvent.get());
        injectActivity(instance, activity.get());
        injectKnowledgeGuideInfoSubject(instance, knowledgeGuideInfoSubject.get());
        injectGuideManager(instance, guideManager.get());
    }
}
