/*
 * Wires the video template screen. The builder collects a VideoTemplateModule and a
 * VideoTemplateDependency, and the constructor turns six module methods into memoizing providers.
 * The two inject overloads then fill in a controller or a presenter. Controller injection sets
 * eight fields: six from cached providers and two event subjects read from the dependency on every
 * call. Presenter injection sets only the adapter, and because adapterProvider is cached, a
 * presenter and a controller injected by the same component share one VideoTemplateBannerAdapter.
 */
package capa.top.feat.template.di;

import capa.session.CapaSession;
import app.capa.switchmap.VideoTemplateBannerAdapter;
import app.capa.template.progress.TemplateProgressPresenter;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerTemplateComponent implements VideoTemplateBuilder.VideoTemplateComponent {
    /**
     * Cached per component. injectTemplateController hands this presenter to the controller but
     * does not inject into it; the presenter's adapter field is set only through
     * inject(VideoTemplatePresenter).
     */
    private Provider<VideoTemplatePresenter> presenterProvider;

    private Provider<VideoTemplateBannerAdapter> adapterProvider;

    private Provider<HostActivity> activityProvider;

    private Provider<TemplateRepo> repoProvider;

    private Provider<TemplateProgressPresenter> downloaderProvider;

    private Provider<CapaSession> sessionProvider;

    /**
     * Kept as a field because its two event methods are called on each controller injection rather
     * than wrapped in cached providers.
     */
    private final VideoTemplateBuilder.VideoTemplateDependency templateModule;

    private DaggerTemplateComponent(VideoTemplateBuilder.VideoTemplateModule activityModuleParam,
            VideoTemplateBuilder.VideoTemplateDependency templateModuleParam) {
        this.templateModule = templateModuleParam;
        initialize(activityModuleParam, templateModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoTemplateBuilder.VideoTemplateModule activityModuleParam,
            final VideoTemplateBuilder.VideoTemplateDependency templateModuleParam) {
        // DoubleCheck makes each module method run at most once, on the first get(). The six
        // providers are independent, so a null from one module method surfaces only on the first
        // injection that reads it.
        this.presenterProvider = DoubleCheck.provider(TemplatePresenterFactory.create(activityModuleParam));
        this.adapterProvider = DoubleCheck.provider(TemplateAdapterFactory.create(activityModuleParam));
        this.activityProvider = DoubleCheck.provider(TemplateActivityFactory.create(activityModuleParam));
        this.repoProvider = DoubleCheck.provider(TemplateRepoFactory.create(activityModuleParam));
        this.downloaderProvider = DoubleCheck.provider(TemplateDownloaderFactory.create(activityModuleParam));
        this.sessionProvider = DoubleCheck.provider(TemplateSessionFactory.create(activityModuleParam));
    }

    @CanIgnoreReturnValue
    private VideoTemplateController injectTemplateController(
            VideoTemplateController instance) {
        // Order matters on failure: a NullPointerException from a later provider or event check
        // leaves the earlier fields already assigned.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        TemplateControllerInjector.injectAdapter(instance, adapterProvider.get());
        TemplateControllerInjector.injectActivity(instance, activityProvider.get());
        TemplateControllerInjector.injectRepo(instance, repoProvider.get());
        TemplateControllerInjector.injectTemplateDownloader(instance, downloaderProvider.get());
        TemplateControllerInjector.injectSession(instance, sessionProvider.get());
        // Not cached: tabBarEvents() is called on every injection, so two controllers share a
        // subject only if the dependency returns the same one each time. A null result throws
        // NullPointerException with the component-method message.
        TemplateControllerInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(templateModule.tabBarEvents(), "Cannot return null from a non-@Nullable component method"));
        TemplateControllerInjector.injectShowGuideEvent(instance, Preconditions.checkNotNull(templateModule.showGuideEvent(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private VideoTemplatePresenter injectPresenter(VideoTemplatePresenter instance) {
        // This is the same cached adapter the controller receives, so both work on one adapter
        // instance.
        TemplatePresenterInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
    }

    @Override
    public void inject(VideoTemplatePresenter videoTemplatePresenter) {
        // Overloads are chosen by static type: a VideoTemplatePresenter takes this path and gets
        // only its adapter.
        injectPresenter(videoTemplatePresenter);
    }

    @Override
    public void inject(VideoTemplateController videoTemplateController) {
        injectTemplateController(videoTemplateController);
    }

    public static final class Builder {
        private VideoTemplateBuilder.VideoTemplateDependency templateModule;

        private VideoTemplateBuilder.VideoTemplateModule activityModule;

        private Builder() {
        }

        public VideoTemplateBuilder.VideoTemplateComponent build() {
            // Throws IllegalStateException if either module was never set, so both setters must
            // run before build.
            Preconditions.checkBuilderRequirement(activityModule, VideoTemplateBuilder.VideoTemplateModule.class);
            Preconditions.checkBuilderRequirement(templateModule, VideoTemplateBuilder.VideoTemplateDependency.class);
            return new DaggerTemplateComponent(activityModule, templateModule);
        }

        public Builder activityModule(VideoTemplateBuilder.VideoTemplateModule activityModule) {
            // Null is rejected here with NullPointerException, before build is reached.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder templateModule(VideoTemplateBuilder.VideoTemplateDependency templateModule) {
            this.templateModule = Preconditions.checkNotNull(templateModule);
            return this;
        }
    }
}
