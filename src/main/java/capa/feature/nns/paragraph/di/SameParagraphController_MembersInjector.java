package capa.feature.nns.paragraph.di;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.core.controller.PresenterInjector;
import capa.feature.nns.paragraph.di.event.ParagraphEvent;
import capa.feature.nns.paragraph.di.repo.ParagraphRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import l.h.a.h_2;
import app.base.HostActivity;
import p.a.g1.e;
import s.b2;
import widget.recycler.decoration.GridSpacingDecoration;

/**
 * Standalone injector for SameParagraphController's eight bindings; providers are used exactly as
 * passed, with no memoization added.
 */
public final class SameParagraphController_MembersInjector implements MembersInjector<SameParagraphController> {
  private final Provider<SameParagraphPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ParagraphRepository> repoProvider;

  private final Provider<h_2> adapterProvider;

  private final Provider<StaggeredGridLayoutManager> layoutManagerProvider;

  private final Provider<GridSpacingDecoration> itemDecorationProvider;

  private final Provider<e<b2>> refreshClickProvider;

  private final Provider<e<ParagraphEvent>> onEventProvider;

  public SameParagraphController_MembersInjector(
      Provider<SameParagraphPresenter> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<ParagraphRepository> repoProvider, Provider<h_2> adapterProvider,
      Provider<StaggeredGridLayoutManager> layoutManagerProvider,
      Provider<GridSpacingDecoration> itemDecorationProvider,
      Provider<e<b2>> refreshClickProvider,
      Provider<e<ParagraphEvent>> onEventProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.itemDecorationProvider = itemDecorationProvider;
    this.refreshClickProvider = refreshClickProvider;
    this.onEventProvider = onEventProvider;
  }

  public static MembersInjector<SameParagraphController> create(
      Provider<SameParagraphPresenter> presenterProvider, Provider<HostActivity> activityProvider,
      Provider<ParagraphRepository> repoProvider, Provider<h_2> adapterProvider,
      Provider<StaggeredGridLayoutManager> layoutManagerProvider,
      Provider<GridSpacingDecoration> itemDecorationProvider,
      Provider<e<b2>> refreshClickProvider,
      Provider<e<ParagraphEvent>> onEventProvider) {
    return new SameParagraphController_MembersInjector(presenterProvider, activityProvider, repoProvider, adapterProvider, layoutManagerProvider, itemDecorationProvider, refreshClickProvider, onEventProvider);
  }

  /**
   * Each signature string names the field that method writes; renaming a controller field means
   * changing its string as well.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.activity")
  public static void injectActivity(SameParagraphController instance, HostActivity activity) {
      instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.adapter")
  public static void injectAdapter(SameParagraphController instance, h_2 adapter) {
      instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.itemDecoration")
  public static void injectItemDecoration(SameParagraphController instance,
      GridSpacingDecoration itemDecoration) {
      instance.itemDecoration = itemDecoration;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.layoutManager")
  public static void injectLayoutManager(SameParagraphController instance,
      StaggeredGridLayoutManager layoutManager) {
      instance.layoutManager = layoutManager;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.onEvent")
  public static void injectOnEvent(SameParagraphController instance, e<ParagraphEvent> onEvent) {
      instance.onEvent = onEvent;
  }

  /**
   * The qualifier tells this subject apart from other e<b2> bindings.
   */
  @Named("disconnected_retry_event")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.refreshClick")
  public static void injectRefreshClick(SameParagraphController instance, e<b2> refreshClick) {
      instance.refreshClick = refreshClick;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.nns.SameParagraphController.repo")
  public static void injectRepo(SameParagraphController instance, ParagraphRepository repo) {
      instance.repo = repo;
  }

  @Override
  public void injectMembers(SameParagraphController instance) {
      // Presenter first, then the fields in the order the component uses, so both injection paths
      // produce the same state.
      PresenterInjector.setPresenter(instance, presenterProvider.get());
      injectActivity(instance, activityProvider.get());
      injectRepo(instance, repoProvider.get());
      injectAdapter(instance, adapterProvider.get());
      injectLayoutManager(instance, layoutManagerProvider.get());
      injectItemDecoration(instance, itemDecorationProvider.get());
      injectRefreshClick(instance, refreshClickProvider.get());
      injectOnEvent(instance, onEventProvider.get());
  }
}
