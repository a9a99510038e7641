/*
 * Sets a DetailHeaderController's presenter, page type string and header update subject from three
 * supplied providers. HeaderComponent reuses the static single-field writers with values it has
 * already checked. injectMembers instead takes each value from this instance's providers in the
 * same order, without null checks.
 */
package app.knowledge.detail.header.di;

import app.core.controller.PresenterInjector;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class HeaderMembersInjector implements MembersInjector<DetailHeaderController> {
    private final Provider<HeaderPresenter> presenterProvider;

    private final Provider<String> pageTypeProvider;

    private final Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

    public HeaderMembersInjector(Provider<HeaderPresenter> presenterProvider, Provider<String> pageTypeProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        this.presenterProvider = presenterProvider;
        this.pageTypeProvider = pageTypeProvider;
        this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
    }

    public static MembersInjector<DetailHeaderController> create(Provider<HeaderPresenter> presenterProvider, Provider<String> pageTypeProvider, Provider<BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
        return new HeaderMembersInjector(presenterProvider, pageTypeProvider, headerUpdateSubjectProvider);
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.header.DetailHeaderController.headerUpdateSubject")
    public static void injectHeaderUpdateSubject(DetailHeaderController controller, BehaviorSubject<KnowledgePageHeaderBean> headerUpdateSubject) {
        controller.headerUpdateSubject = headerUpdateSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.header.DetailHeaderController.pageType")
    public static void injectPageType(DetailHeaderController controller, String pageType) {
        controller.pageType = pageType;
    }

    @Override
    public void injectMembers(DetailHeaderController controller) {
        PresenterInjector.setPresenter(controller, this.presenterProvider.get());
        injectPageType(controller, this.pageTypeProvider.get());
        injectHeaderUpdateSubject(controller, this.headerUpdateSubjectProvider.get());
    }
}
