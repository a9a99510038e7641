/*
 * Injects a VideoTemplateController from five providers. The ActivityContext goes in as the
 * presenter through PresenterInjector, and the session, banner adapter, list adapter and fragment
 * go into fields through public static setters. injectMembers calls each provider's get() once, in
 * that order. The setters can also be used on their own, as VideoTemplateComponent does, which
 * bypasses this class's providers entirely.
 */
package app.capa.videotemplate.di;

import app.capa.switchmap.VideoTemplateAdapter;
import app.capa.switchmap.VideoTemplateBannerAdapter;
import app.core.controller.PresenterInjector;
import app.keyboard.edit.VideoEditFragment;
import capa.session.CapaSession;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VideoTemplateController_MembersInjector implements MembersInjector<VideoTemplateController> {
  /**
   * Read only in injectMembers, where its value becomes the presenter rather than a field.
   */
  private final Provider<ActivityContext> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<VideoTemplateBannerAdapter> adapterProvider;

  private final Provider<VideoTemplateAdapter> rvAdapterProvider;

  private final Provider<VideoEditFragment> fragmentProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public VideoTemplateController_MembersInjector(Provider<ActivityContext> activityProvider,
      Provider<CapaSession> sessionProvider, Provider<VideoTemplateBannerAdapter> adapterProvider,
      Provider<VideoTemplateAdapter> rvAdapterProvider, Provider<VideoEditFragment> fragmentProvider
 ) {
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.adapterProvider = adapterProvider;
    this.rvAdapterProvider = rvAdapterProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Takes the same argument order as the constructor. The five providers have distinct types, so
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<VideoTemplateController> create(
      Provider<ActivityContext> activityProvider, Provider<CapaSession> sessionProvider,
      Provider<VideoTemplateBannerAdapter> adapterProvider,
      Provider<VideoTemplateAdapter> rvAdapterProvider,
      Provider<VideoEditFragment> fragmentProvider) {
    return new VideoTemplateController_MembersInjector(activityProvider,  sessionProvider,  adapterProvider,  rvAdapterProvider,  fragmentProvider);
  }

  @Override
  public void injectMembers(VideoTemplateController instance) {
    // The presenter is set first, then each field. Whether a value is shared or fresh on each call
    // depends entirely on the providers given.
    PresenterInjector.setPresenter(instance, activityProvider.get());

    this.setSession(instance, sessionProvider.get());

    this.setAdapter(instance, adapterProvider.get());

    this.setRvAdapter(instance, rvAdapterProvider.get());

    this.setFragment(instance, fragmentProvider.get());

  }

  /**
   * Assigns the field directly, so it must be visible from this package; no null check is made.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateController.session")
  public static void setSession(VideoTemplateController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateController.adapter")
  public static void setAdapter(VideoTemplateController instance, VideoTemplateBannerAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateController.rvAdapter")
  public static void setRvAdapter(VideoTemplateController instance, VideoTemplateAdapter rvAdapter) {
    instance.rvAdapter = rvAdapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateController.fragment")
  public static void setFragment(VideoTemplateController instance, VideoEditFragment fragment) {
    instance.fragment = fragment;
  }
}
