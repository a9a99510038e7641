/*
 * Injects a KnowledgeDetailController from five Providers. The presenter goes in through
 * PresenterInjector, then host activity, page type, PageFollower and header subject as direct
 * field writes. DetailComponentImpl uses only the static inject methods, with its own cached
 * providers. injectMembers serves callers holding this injector and calls get() on every provider
 * each time, caching nothing itself.
 */
package knowledge.detail;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageFollower;
import app.base.HostActivity;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class KnowledgeDetailController_MembersInjector implements MembersInjector<KnowledgeDetailController> {
  private final Provider<ActivityContext> baseControllerProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<String> pageTypeProvider;

  private final Provider<PageFollower> repository;

  private final Provider<io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider;

  public KnowledgeDetailController_MembersInjector(Provider<ActivityContext> baseControllerProvider,
      Provider<HostActivity> activityProvider, Provider<String> pageTypeProvider,
      Provider<PageFollower> repository,
      Provider<io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
    this.baseControllerProvider = baseControllerProvider;
    this.activityProvider = activityProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.repository = repository;
    this.headerUpdateSubjectProvider = headerUpdateSubjectProvider;
  }

  /**
   * Equivalent to the constructor, and no argument is checked for null here.
   */
  public static MembersInjector<KnowledgeDetailController> create(
      Provider<ActivityContext> baseControllerProvider,
      Provider<HostActivity> activityProvider, Provider<String> pageTypeProvider,
      Provider<PageFollower> repository,
      Provider<io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubjectProvider) {
    return new KnowledgeDetailController_MembersInjector(baseControllerProvider, activityProvider, pageTypeProvider, repository, headerUpdateSubjectProvider);
  }

  /**
   * Each static setter overwrites its field without a null check, so a null value from a provider
   * is stored in the controller as null.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.KnowledgeDetailController.activity")
  public static void injectActivity(KnowledgeDetailController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.KnowledgeDetailController.headerUpdateSubject")
  public static void injectHeaderUpdateSubject(KnowledgeDetailController instance,
      io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean> headerUpdateSubject) {
    instance.headerUpdateSubject = headerUpdateSubject;
  }

  /**
   * The page type String is stored as given; nothing here parses or validates it.
   */
  @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.KnowledgeDetailController.pageType")
  public static void injectPageType(KnowledgeDetailController instance, String pageType) {
    instance.pageType = pageType;
  }

  @InjectedFieldSignature("com.lorvodex.top.knowledge.detail.KnowledgeDetailController.repo")
  public static void injectRepo(KnowledgeDetailController instance, PageFollower repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(KnowledgeDetailController instance) {
    // Order matters only for failures: if a provider throws, the fields after it stay unset on the
    // controller.
    PresenterInjector.setPresenter(instance, baseControllerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectPageType(instance, pageTypeProvider.get());
    injectRepo(instance, repository.get());
    injectHeaderUpdateSubject(instance, headerUpdateSubjectProvider.get());
  }
}
