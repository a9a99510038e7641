/*
 * Injects a DetailPageTabController's fields from seven providers. The presenter goes in through
 * PresenterInjector, then activity, page list store, adapter, current tab, tracking data and
 * header update subject through the static setters. injectMembers calls get() on each provider at
 * every injection, so whether controllers share values depends on the providers passed to the
 * constructor. The static setters write the controller's fields directly and need no injector
 * instance, which is how DetailPageTabComponent fills the same fields from its cached providers.
 */
package knowledge.detail.pages.tab;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import app.knowledge.tracking.TrackBaseData;
import app.base.HostActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 注入成员数据
 */
public final class DetailPageTabController_MembersInjector implements MembersInjector<DetailPageTabController> {
    /**
     * Held as providers, not values, so nothing is resolved until injectMembers runs.
     */
    private final Provider<DetailPageTabPresenter> pageProvider;
    private final Provider<HostActivity> activityProvider;
    private final Provider<PageListStore> repoProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;
    private final Provider<KnowledgeTabItem> tabItemProvider;
    private final Provider<TrackBaseData> trackDataProvider;
    /**
     * The controller receives the subject object itself, so it shares the stream with every other
     * holder of the same BehaviorSubject, which hands its latest item to each new subscriber.
     */
    private final Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

    public DetailPageTabController_MembersInjector(
            Provider<DetailPageTabPresenter> pageProvider,
            Provider<HostActivity> activityProvider,
            Provider<PageListStore> repoProvider,
            Provider<MultiTypeAdapter> adapterProvider,
            Provider<KnowledgeTabItem> tabItemProvider, Provider<TrackBaseData> trackDataProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider
    ) {
        this.pageProvider = pageProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.adapterProvider = adapterProvider;
        this.tabItemProvider = tabItemProvider;
        this.trackDataProvider = trackDataProvider;
        this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
    }

    @Override
    public void injectMembers(DetailPageTabController instance) {
        // Fields are set in the order listed; if a get() throws, the fields before it stay set and
        // the later ones stay unset.
        PresenterInjector.setPresenter(instance, pageProvider.get());
        setActivity(instance, activityProvider.get());
        setRepo(instance, repoProvider.get());
        setAdapter(instance, adapterProvider.get());
        setCurrentTab(instance, tabItemProvider.get());
        setTrackBaseData(instance, trackDataProvider.get());
        setHeaderUpdateSubject(instance, headerUpdateSubjectProvider.get());
    }

    /**
     * Static factory equal to the constructor, keeping its argument order: presenter, activity,
     * store, adapter, tab, tracking data, subject.
     */
    public static MembersInjector<DetailPageTabController> create(Provider<DetailPageTabPresenter> pageProvider, Provider<HostActivity> activityProvider, Provider<PageListStore> repoProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<KnowledgeTabItem> tabItemProvider, Provider<TrackBaseData> trackDataProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        return new DetailPageTabController_MembersInjector(pageProvider, activityProvider, repoProvider, adapterProvider, tabItemProvider, trackDataProvider, headerUpdateSubjectProvider);
    }

    /**
     * Setters assign without null checks, so a null passed here is stored as is; the annotation
     * records which controller field each one writes.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.activity")
    public static void setActivity(DetailPageTabController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.repo")
    public static void setRepo(DetailPageTabController instance, PageListStore store) {
        instance.repo = store;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.adapter")
    public static void setAdapter(DetailPageTabController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.currentTab")
    public static void setCurrentTab(DetailPageTabController instance, KnowledgeTabItem tabItem) {
        instance.currentTab = tabItem;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.trackBaseData")
    public static void setTrackBaseData(DetailPageTabController controller, TrackBaseData baseData) {
        controller.trackBaseData = baseData;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.tab.DetailPageTabController.headerUpdateSubject")
    public static void setHeaderUpdateSubject(DetailPageTabController instance, BehaviorSubject<KnowledgePageHeaderBean> subject) {
        instance.headerUpdateSubject = subject;
    }
}
