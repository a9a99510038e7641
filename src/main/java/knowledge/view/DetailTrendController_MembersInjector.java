/*
 * Fills a DetailTrendController's five injected fields from providers. injectMembers sets the
 * presenter via PresenterInjector, then activity, store, adapter and header update subject via the
 * static setters, calling get() on each provider per injection. The static setters assign the
 * fields directly and are what DetailTrendComponent calls with its cached values, so both paths
 * write the same fields.
 */
package knowledge.view;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import app.base.HostActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import io.reactivex.subjects.BehaviorSubject;

public final class DetailTrendController_MembersInjector implements MembersInjector<DetailTrendController> {
    private final Provider<DetailTrendPresenter> trendProvider;
    private final Provider<HostActivity> activityProvider;
    private final Provider<PageListStore> repoProvider;
    private final Provider<MultiTypeAdapter> adapterProvider;
    /**
     * The subject instance is passed by reference, so items pushed by any holder reach all its
     * subscribers, and BehaviorSubject replays the latest item to late subscribers.
     */
    private final Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

    public DetailTrendController_MembersInjector(Provider<DetailTrendPresenter> trendProvider, Provider<HostActivity> activityProvider, Provider<PageListStore> repoProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        this.trendProvider = trendProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.adapterProvider = adapterProvider;
        this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
    }

    @Override
    public void injectMembers(DetailTrendController instance) {
        // Order matters only on failure: a throwing get() leaves earlier fields set and later ones
        // untouched.
        PresenterInjector.setPresenter(instance, trendProvider.get());
        setActivity(instance, activityProvider.get());
        setRepo(instance, repoProvider.get());
        setAdapter(instance, adapterProvider.get());
        setHeaderUpdateSubject(instance, headerUpdateSubjectProvider.get());
    }

    /**
     * Same arguments and order as the constructor.
     */
    public static MembersInjector<DetailTrendController> create(Provider<DetailTrendPresenter> trendProvider, Provider<HostActivity> activityProvider, Provider<PageListStore> repoProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        return new DetailTrendController_MembersInjector(trendProvider, activityProvider, repoProvider, adapterProvider, headerUpdateSubjectProvider);
    }

    /**
     * No null check here; whatever is passed becomes the field's value.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.trend.DetailTrendController.activity")
    public static void setActivity(DetailTrendController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.trend.DetailTrendController.repo")
    public static void setRepo(DetailTrendController instance, PageListStore store) {
        instance.repo = store;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.trend.DetailTrendController.adapter")
    public static void setAdapter(DetailTrendController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * A null subject is stored without complaint here, unlike the component path, which checks
     * getHeaderBeanStream for null first.
     */
    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.trend.DetailTrendController.headerUpdateSubject")
    public static void setHeaderUpdateSubject(DetailTrendController instance, BehaviorSubject<KnowledgePageHeaderBean> subject) {
        instance.headerUpdateSubject = subject;
    }
}
