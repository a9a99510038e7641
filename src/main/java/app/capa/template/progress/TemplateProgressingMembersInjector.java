/*
 * Dagger members injector for TemplateProgressController, holding one provider per injected value.
 * injectMembers reads every provider and writes the results into the controller: the view holder
 * goes through PresenterInjector.setPresenter, and the rest go through the static inject methods,
 * which assign the controller's fields directly. TemplateProgressingComponent calls the same
 * static methods with its own cached providers, so both paths write the same fields in the same
 * order.
 */
package app.capa.template.progress;

import javax.inject.Provider;

import capa.session.CapaSession;
import capa.template.editing.TemplateVideoBuilder;
import com.lorvodex.capa.lib.video.entity.VideoTemplate;
import app.base.HostActivity;
import capa.album.SelectItem;
import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class TemplateProgressingMembersInjector implements MembersInjector<TemplateProgressController> {
  private final Provider<TemplateProgressViewHolder> progressingProvider;

  private final Provider<CapaSession> capaSessionProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<TemplateProgressPresenter> templateDownloadManagerProvider;

  private final Provider<VideoTemplate> videoTemplateProvider;

  private final Provider<TemplateVideoBuilder> templateResourceImporterProvider;

  private final Provider<SelectItem> selectItemCollectionProvider;

  /**
   * Stores the providers as given, with no null check. A null provider surfaces only as a
   * NullPointerException when injectMembers calls get on it.
   */
  public TemplateProgressingMembersInjector(
      Provider<TemplateProgressViewHolder> progressingProvider,
      Provider<CapaSession> capaSessionProvider, Provider<HostActivity> activityProvider,
      Provider<TemplateProgressPresenter> templateDownloadManagerProvider,
      Provider<VideoTemplate> videoTemplateProvider,
      Provider<TemplateVideoBuilder> templateResourceImporterProvider,
      Provider<SelectItem> selectItemCollectionProvider) {
    this.progressingProvider = progressingProvider;
    this.capaSessionProvider = capaSessionProvider;
    this.activityProvider = activityProvider;
    this.templateDownloadManagerProvider = templateDownloadManagerProvider;
    this.videoTemplateProvider = videoTemplateProvider;
    this.templateResourceImporterProvider = templateResourceImporterProvider;
    this.selectItemCollectionProvider = selectItemCollectionProvider;
  }

  /**
   * Returns the MembersInjector interface so callers need not know this class. The arguments pass
   * through in the order the constructor expects.
   */
  public static MembersInjector<TemplateProgressController> create(
      Provider<TemplateProgressViewHolder> progressingProvider,
      Provider<CapaSession> capaSessionProvider, Provider<HostActivity> activityProvider,
      Provider<TemplateProgressPresenter> templateDownloadManagerProvider,
      Provider<VideoTemplate> videoTemplateProvider,
      Provider<TemplateVideoBuilder> templateResourceImporterProvider,
      Provider<SelectItem> selectItemCollectionProvider) {
    return new TemplateProgressingMembersInjector(
        progressingProvider,
        capaSessionProvider,
        activityProvider,
        templateDownloadManagerProvider,
        videoTemplateProvider,
        templateResourceImporterProvider,
        selectItemCollectionProvider);
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.activity")
  public static void injectActivity(TemplateProgressController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.capaSession")
  public static void injectCapaSession(TemplateProgressController instance,
      CapaSession capaSession) {
    instance.capaSession = capaSession;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.selectItemCollection")
  public static void injectSelectItemCollection(TemplateProgressController instance,
      SelectItem selectItemCollection) {
    instance.selectItemCollection = selectItemCollection;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.templateDownloadManager")
  public static void injectTemplateDownloadManager(TemplateProgressController instance,
      TemplateProgressPresenter templateDownloadManager) {
    instance.templateDownloadManager = templateDownloadManager;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.templateResourceImporter")
  public static void injectTemplateResourceImporter(TemplateProgressController instance,
      TemplateVideoBuilder templateResourceImporter) {
    instance.templateResourceImporter = templateResourceImporter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.top.feat.template.resource.TemplateProgressingController.videoTemplate")
  public static void injectVideoTemplate(TemplateProgressController instance,
      VideoTemplate videoTemplate) {
    instance.videoTemplate = videoTemplate;
  }

  @Override
  public void injectMembers(TemplateProgressController instance) {
    // Each get runs at injection time. Nothing in this class caches, so whether two controllers
    // share instances depends only on the providers given to the constructor.
    PresenterInjector.setPresenter(instance, progressingProvider.get());
    injectCapaSession(instance, capaSessionProvider.get());
    injectActivity(instance, activityProvider.get());
    injectTemplateDownloadManager(instance, templateDownloadManagerProvider.get());
    injectVideoTemplate(instance, videoTemplateProvider.get());
    injectTemplateResourceImporter(instance, templateResourceImporterProvider.get());
    injectSelectItemCollection(instance, selectItemCollectionProvider.get());
  }
}
