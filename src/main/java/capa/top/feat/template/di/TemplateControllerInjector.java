/*
 * Fills the eight injectable fields of a VideoTemplateController from eight providers. Each static
 * inject method writes one field directly. DaggerTemplateComponent reuses these methods, passing
 * values from its cached providers and reading the two event subjects straight from its
 * dependency. injectMembers sets the presenter and then calls the seven static setters in a fixed
 * order. Nothing is fetched at construction, and each injectMembers call asks every provider
 * again.
 */
package capa.top.feat.template.di;

import capa.session.CapaSession;
import app.capa.switchmap.VideoTemplateBannerAdapter;
import app.capa.tab.holder.item.TabItem;
import app.capa.template.progress.TemplateProgressPresenter;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Providers are held rather than values, so one injector can serve many controllers; what each
 * controller receives depends on whether the providers cache.
 */
public final class TemplateControllerInjector implements MembersInjector<VideoTemplateController> {
    private final Provider<VideoTemplatePresenter> presenterProvider;

    private final Provider<VideoTemplateBannerAdapter> adapterProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<TemplateRepo> repoProvider;

    private final Provider<TemplateProgressPresenter> downloaderProvider;

    private final Provider<CapaSession> sessionProvider;

    /**
     * The two event providers carry generic io.reactivex.subjects.BehaviorSubject types; this injector passes their values
     * through untouched.
     */
    private final Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider;

    private final Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider;

    /**
     * Stores the providers without calling them, so a null provider only fails when injectMembers
     * calls get() on it.
     */
    public TemplateControllerInjector(Provider<VideoTemplatePresenter> presenterProvider,
            Provider<VideoTemplateBannerAdapter> adapterProvider, Provider<HostActivity> activityProvider,
            Provider<TemplateRepo> repoProvider, Provider<TemplateProgressPresenter> downloaderProvider,
            Provider<CapaSession> sessionProvider, Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.downloaderProvider = downloaderProvider;
        this.sessionProvider = sessionProvider;
        this.tabBarEventsProvider = tabBarEventsProvider;
        this.showGuideEventProvider = showGuideEventProvider;
    }

    public static MembersInjector<VideoTemplateController> create(
            Provider<VideoTemplatePresenter> presenterProvider, Provider<VideoTemplateBannerAdapter> adapterProvider,
            Provider<HostActivity> activityProvider, Provider<TemplateRepo> repoProvider,
            Provider<TemplateProgressPresenter> downloaderProvider, Provider<CapaSession> sessionProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<TabItem>> tabBarEventsProvider,
            Provider<io.reactivex.subjects.BehaviorSubject<Object>> showGuideEventProvider) {
        return new TemplateControllerInjector(presenterProvider, adapterProvider, activityProvider, repoProvider, downloaderProvider, sessionProvider, tabBarEventsProvider, showGuideEventProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.activity")
    public static void injectActivity(VideoTemplateController instance, HostActivity activity) {
        // Plain field write with no null check; the field must be reachable from this package for
        // the assignment to compile.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.adapter")
    public static void injectAdapter(VideoTemplateController instance, VideoTemplateBannerAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.repo")
    public static void injectRepo(VideoTemplateController instance, TemplateRepo repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.session")
    public static void injectSession(VideoTemplateController instance, CapaSession session) {
        // A null session reaching this method is stored as is.
        instance.session = session;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.showGuideEvent")
    public static void injectShowGuideEvent(VideoTemplateController instance,
            io.reactivex.subjects.BehaviorSubject<Object> showGuideEvent) {
        // Stores the subject itself, so the controller shares its emissions and last value with
        // every other holder of this BehaviorSubject.
        instance.showGuideEvent = showGuideEvent;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.tabBarEvents")
    public static void injectTabBarEvents(VideoTemplateController instance,
            io.reactivex.subjects.BehaviorSubject<TabItem> tabBarEvents) {
        // Shares the subject by reference as well; a BehaviorSubject replays its latest TabItem to
        // each new subscriber.
        instance.tabBarEvents = tabBarEvents;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.CapaVideoTemplateController.templateDownloader")
    public static void injectTemplateDownloader(VideoTemplateController instance,
            TemplateProgressPresenter templateDownloader) {
        instance.templateDownloader = templateDownloader;
    }

    @Override
    public void injectMembers(VideoTemplateController instance) {
        // The presenter is set first, then the seven fields. A provider that throws stops the
        // sequence with the earlier fields already set.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepo(instance, repoProvider.get());
        injectTemplateDownloader(instance, downloaderProvider.get());
        injectSession(instance, sessionProvider.get());
        // Unlike the component's own injection path, these two values are not null-checked; a null
        // from either event provider is stored.
        injectTabBarEvents(instance, tabBarEventsProvider.get());
        injectShowGuideEvent(instance, showGuideEventProvider.get());
    }
}
