/*
 * Dagger component that fills a TemplateProgressController from a single interactor. The builder
 * requires both an interactor and a dependency. build runs the private constructor, which calls
 * initialize to wrap each of the seven interactor-backed factories in DoubleCheck. inject then
 * sets the presenter and six fields from those providers. Each value is therefore fetched from the
 * interactor at most once per component and reused for every controller injected through the same
 * component.
 */
package app.capa.template.progress;

import javax.inject.Provider;

import capa.session.CapaSession;
import capa.template.editing.TemplateVideoBuilder;
import com.lorvodex.capa.lib.video.entity.VideoTemplate;
import app.base.HostActivity;
import capa.album.SelectItem;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class TemplateProgressingComponent implements TemplateProgressBuilder.TemplateProgressComponent {
  /**
   * Supplies the TemplateProgressViewHolder that injectController passes to
   * PresenterInjector.setPresenter, not to a field.
   */
  private Provider<TemplateProgressViewHolder> progressingSession;

  private Provider<CapaSession> capaSessionProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<TemplateProgressPresenter> templateDownloadManagerProvider;

  private Provider<VideoTemplate> videoTemplateProvider;

  private Provider<TemplateVideoBuilder> templateResourceImporterProvider;

  private Provider<SelectItem> selectItemCollectionProvider;

  public static TemplateProgressingComponentBuilder builder() {
    return new TemplateProgressingComponentBuilder();
  }

  /**
   * Runs once, from the constructor. DoubleCheck makes each provider call its factory on the first
   * get only and return the cached value afterwards, so a second controller gets the same
   * instances as the first.
   */
  private void initialize(final TemplateProgressBuilder.TemplateProgressInteractor builder,
      final TemplateProgressBuilder.TemplateProgressDependency templateProgressDependencyParam) {
    this.progressingSession = DoubleCheck.provider(ResourceImporterFactory.create(builder));
    this.capaSessionProvider = DoubleCheck.provider(CapaSessionFactory.create(builder));
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder));
    this.templateDownloadManagerProvider = DoubleCheck.provider(TemplateDownloadManagerFactory.create(builder));
    this.videoTemplateProvider = DoubleCheck.provider(VideoTemplateFactory.create(builder));
    this.templateResourceImporterProvider = DoubleCheck.provider(TemplateResourceImporterFactory.create(builder));
    this.selectItemCollectionProvider = DoubleCheck.provider(SelectItemCollectionFactory.create(builder));
  }

  /**
   * The order matches TemplateProgressingMembersInjector.injectMembers: presenter first, then the
   * six fields. A null from the interactor surfaces on the first get as NullPointerException from
   * the matching factory, so some fields may already be set when it throws.
   */
  @CanIgnoreReturnValue
  private TemplateProgressController injectController(TemplateProgressController instance) {
    PresenterInjector.setPresenter(instance, progressingSession.get());
    TemplateProgressingMembersInjector.injectCapaSession(instance, capaSessionProvider.get());
    TemplateProgressingMembersInjector.injectActivity(instance, activityProvider.get());
    TemplateProgressingMembersInjector.injectTemplateDownloadManager(instance, templateDownloadManagerProvider.get());
    TemplateProgressingMembersInjector.injectVideoTemplate(instance, videoTemplateProvider.get());
    TemplateProgressingMembersInjector.injectTemplateResourceImporter(instance, templateResourceImporterProvider.get());
    TemplateProgressingMembersInjector.injectSelectItemCollection(instance, selectItemCollectionProvider.get());
    return instance;
  }

  @Override
  public void inject(TemplateProgressController controller) {
    injectController(controller);
  }

  /**
   * Private, so instances come only from TemplateProgressingComponentBuilder.build, which has
   * already checked both arguments.
   */
  private TemplateProgressingComponent(TemplateProgressBuilder.TemplateProgressInteractor builder,
      TemplateProgressBuilder.TemplateProgressDependency templateProgressDependencyParam) {
    initialize(builder, templateProgressDependencyParam);
  }

  public static final class TemplateProgressingComponentBuilder {
    private TemplateProgressBuilder.TemplateProgressInteractor interactor;

    private TemplateProgressBuilder.TemplateProgressDependency dependency;

    /**
     * checkBuilderRequirement throws IllegalStateException when the interactor or the dependency
     * was never set. A missing setter call therefore fails here rather than during injection.
     */
    public TemplateProgressBuilder.TemplateProgressComponent build() {
      Preconditions.checkBuilderRequirement(interactor, TemplateProgressBuilder.TemplateProgressInteractor.class);
      Preconditions.checkBuilderRequirement(dependency, TemplateProgressBuilder.TemplateProgressDependency.class);
      return new TemplateProgressingComponent(interactor, dependency);
    }

    public TemplateProgressingComponentBuilder interactor(
        TemplateProgressBuilder.TemplateProgressInteractor interactor) {
      // Rejects null at once with NullPointerException. Calling the setter again before build
      // replaces the earlier interactor.
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    public TemplateProgressingComponentBuilder dependency(
        TemplateProgressBuilder.TemplateProgressDependency dependency) {
      // Null is rejected here as well, so build's requirement check fails only when this setter is
      // never called.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    private TemplateProgressingComponentBuilder() {
    }
  }
}
