/*
 * Sets a DetailPageController's presenter, host activity and header update subject from three
 * supplied providers. PageComponent shares the static writers, passing values it has already
 * null-checked. injectMembers pulls each value from its own provider instead and checks none of
 * them.
 */
package app.knowledge.detail.page.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class PageMembersInjector implements MembersInjector<DetailPageController> {
    private final Provider<DetailPagePresenter> presenterProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

    public PageMembersInjector(Provider<DetailPagePresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
    }

    public static MembersInjector<DetailPageController> create(Provider<DetailPagePresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        return new PageMembersInjector(presenterProvider, activityProvider, headerUpdateSubjectProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.DetailPageController.activity")
    public static void injectActivity(DetailPageController controller, HostActivity activity) {
        controller.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.page.DetailPageController.headerUpdateSubject")
    public static void injectHeaderUpdateSubject(DetailPageController controller, BehaviorSubject<KnowledgePageHeaderBean> headerUpdateSubject) {
        controller.headerUpdateSubject = headerUpdateSubject;
    }

    @Override
    public void injectMembers(DetailPageController controller) {
        PresenterInjector.setPresenter(controller, this.presenterProvider.get());
        injectActivity(controller, this.activityProvider.get());
        injectHeaderUpdateSubject(controller, this.headerUpdateSubjectProvider.get());
    }
}
