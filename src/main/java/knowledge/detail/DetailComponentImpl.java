/*
 * Assembles the dependency graph for a knowledge detail page from a KnowledgeDetailModule and a
 * ParentComponent; the Builder requires both. All five bindings come from the module and are
 * memoized with DoubleCheck at construction: presenter, host activity, page type, PageFollower and
 * header subject. The same cached providers back both inject() and the public getters, so
 * getHostActivity() or getHeaderStream() returns the exact objects the controller received.
 */
package knowledge.detail;

import app.core.controller.PresenterInjector;
import app.knowledge.page.PageFollower;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailComponentImpl implements KnowledgeDetailBuilder.KnowledgeDetailComponent {
  private Provider<ActivityContext> baseControllerProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<String> pageTypeProvider;

  /**
   * Despite the name, this caches whatever the module returns from getPageParams() through
   * RepoFactory.
   */
  private Provider<PageFollower> repository;

  private Provider<io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean>> headerUpdateSubject;

  private DetailComponentImpl(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule,
      KnowledgeDetailBuilder.ParentComponent detailDependency) {
    initialize(detailModule, detailDependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final KnowledgeDetailBuilder.KnowledgeDetailModule detailModule,
      final KnowledgeDetailBuilder.ParentComponent detailDependency) {
    // DoubleCheck defers each factory call until the first get(), so the order here does not
    // matter. A failing module method fails at injection or getter time, not at build().
    this.baseControllerProvider = DoubleCheck.provider(ControllerFactory.create(detailModule));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(detailModule));
    this.pageTypeProvider = DoubleCheck.provider(PageTypeFactory.create(detailModule));
    this.repository = DoubleCheck.provider(RepoFactory.create(detailModule));
    this.headerUpdateSubject = DoubleCheck.provider(HeaderUpdateSubjectFactory.create(detailModule));
  }

  @CanIgnoreReturnValue
  private KnowledgeDetailController injectController(KnowledgeDetailController controller) {
    // The presenter goes in through PresenterInjector and the other four fields are plain writes.
    // A NullPointerException from any provider leaves the fields after it unset.
    PresenterInjector.setPresenter(controller, baseControllerProvider.get());
    KnowledgeDetailController_MembersInjector.injectActivity(controller, activityProvider.get());
    KnowledgeDetailController_MembersInjector.injectPageType(controller, pageTypeProvider.get());
    KnowledgeDetailController_MembersInjector.injectRepo(controller, repository.get());
    KnowledgeDetailController_MembersInjector.injectHeaderUpdateSubject(controller, headerUpdateSubject.get());
    return controller;
  }

  @Override
  public HostActivity getHostActivity() {
    // Returns the cached instance. The first call, whether from here or from inject(), fixes the
    // value for the life of this component.
    return activityProvider.get();
  }

  @Override
  public PageFollower getRepo() {
    return repository.get();
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<KnowledgePageHeaderBean> getHeaderStream() {
    return headerUpdateSubject.get();
  }

  @Override
  public String getPageType() {
    return pageTypeProvider.get();
  }

  @Override
  public void inject(KnowledgeDetailController controller) {
    injectController(controller);
  }

  public static final class Builder {
    private KnowledgeDetailBuilder.KnowledgeDetailModule detailModule;

    private KnowledgeDetailBuilder.ParentComponent dataModule;

    private Builder() {
    }

    public KnowledgeDetailBuilder.KnowledgeDetailComponent build() {
      Preconditions.checkBuilderRequirement(detailModule, KnowledgeDetailBuilder.KnowledgeDetailModule.class);
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(dataModule, KnowledgeDetailBuilder.ParentComponent.class);
      return new DetailComponentImpl(detailModule, dataModule);
    }

    public Builder setDetailModule(KnowledgeDetailBuilder.KnowledgeDetailModule detailModule) {
      this.detailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    public Builder setDetailDataModule(KnowledgeDetailBuilder.ParentComponent dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
