/*
 * Fills a DetailCollectionController's presenter and four fields from five separately supplied
 * providers. The static inject methods are single-field writers. CollectionComponent calls them
 * directly with values it has already null-checked. injectMembers calls the same writers with
 * values taken from this instance's providers, in the same order.
 */
package app.knowledge.detail.collection.di;

import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.knowledge.page.PageListStore;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class CollectionControllerMembersInjector implements MembersInjector<DetailCollectionController> {
    /**
     * Each provider is queried once per injectMembers call. Whether repeated calls yield the same
     * object depends on the provider passed in.
     */
    private final Provider<CollectionBase> presenterProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<PageListStore> repoProvider;

    private final Provider<MultiTypeAdapter> adapterProvider;

    private final Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

    public CollectionControllerMembersInjector(Provider<CollectionBase> presenterProvider, Provider<HostActivity> activityProvider, Provider<PageListStore> repoProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.repoProvider = repoProvider;
        this.adapterProvider = adapterProvider;
        this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
    }

    public static MembersInjector<DetailCollectionController> create(Provider<CollectionBase> presenterProvider, Provider<HostActivity> activityProvider, Provider<PageListStore> repoProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        return new CollectionControllerMembersInjector(presenterProvider, activityProvider, repoProvider, adapterProvider, headerUpdateSubjectProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.collection.DetailCollectionController.activity")
    public static void injectActivity(DetailCollectionController controller, HostActivity activity) {
        controller.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.collection.DetailCollectionController.adapter")
    public static void injectAdapter(DetailCollectionController controller, MultiTypeAdapter adapter) {
        controller.adapter = adapter;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.collection.DetailCollectionController.headerUpdateSubject")
    public static void injectHeaderUpdateSubject(DetailCollectionController controller, BehaviorSubject<KnowledgePageHeaderBean> headerUpdateSubject) {
        controller.headerUpdateSubject = headerUpdateSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.collection.DetailCollectionController.repo")
    public static void injectRepo(DetailCollectionController controller, PageListStore repo) {
        controller.repo = repo;
    }

    @Override
    public void injectMembers(DetailCollectionController controller) {
        PresenterInjector.setPresenter(controller, this.presenterProvider.get());
        injectActivity(controller, this.activityProvider.get());
        injectRepo(controller, this.repoProvider.get());
        injectAdapter(controller, this.adapterProvider.get());
        injectHeaderUpdateSubject(controller, this.headerUpdateSubjectProvider.get());
    }
}
