/*
 * Injects a StyleController from twelve providers. injectMembers takes one value from each, the
 * StyleViewHolder first as presenter, then writes eleven fields in a fixed order through the
 * static per-field methods. StyleComponent calls these same static methods with values from its
 * modules and cached providers, so both paths set the same eleven fields. Nothing here checks for
 * null: a provider returning null leaves null in the field, and a provider that throws stops
 * injection with the later fields unset.
 */
package capa.onekeystyle.di;

import app.base.HostActivity;
import app.capa.videoedit.DraftManager;
import app.core.controller.PresenterInjector;
import app.caption.model.SubViewHidedEvent;
import app.capa.videoedit.EditResourceLoader;
import app.capa.videoedit.StickerPresenter;
import capa.music.editor.bgm.BgmRepository;
import capa.session.CapaSession;
import capa.videoedit.onekeystyle.data.StyleRepository;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class StyleMembersInjector implements MembersInjector<StyleController> {
  /**
   * Supplies the StyleViewHolder that is passed to PresenterInjector as the controller's
   * presenter.
   */
  private final Provider<StyleViewHolder> stateProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<DraftManager> audioEditorProvider;

  private final Provider<EditResourceLoader> templateEditorProvider;

  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private final Provider<StyleRepository> styleRepositoryProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<BgmRepository> bgmRepoProvider;

  /**
   * Of the two subject providers, the BehaviorSubject replays its latest SubViewHidedEvent to new
   * subscribers. The PublishSubject of Integer below delivers only items sent after subscription.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> styleClickCancelProvider;

  /**
   * The constructor only stores the twelve providers; nothing is fetched until injectMembers,
   * which calls get() on each of them again every time it runs.
   */
  public StyleMembersInjector(Provider<StyleViewHolder> stateProvider,
      Provider<HostActivity> activityProvider, Provider<DraftManager> audioEditorProvider,
      Provider<EditResourceLoader> templateEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<StyleRepository> styleRepositoryProvider,
      Provider<CapaSession> sessionProvider, Provider<EditableVideo> editableVideoProvider,
      Provider<BgmRepository> bgmRepoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> styleClickCancelProvider) {
    this.stateProvider = stateProvider;
    this.activityProvider = activityProvider;
    this.audioEditorProvider = audioEditorProvider;
    this.templateEditorProvider = templateEditorProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.adapterProvider = adapterProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.bgmRepoProvider = bgmRepoProvider;
    this.subViewHidedProvider = subViewHidedProvider;
    this.styleClickCancelProvider = styleClickCancelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<StyleController> create(Provider<StyleViewHolder> stateProvider,
      Provider<HostActivity> activityProvider, Provider<DraftManager> audioEditorProvider,
      Provider<EditResourceLoader> templateEditorProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      Provider<StyleRepository> styleRepositoryProvider,
      Provider<CapaSession> sessionProvider, Provider<EditableVideo> editableVideoProvider,
      Provider<BgmRepository> bgmRepoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>> subViewHidedProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> styleClickCancelProvider) {
    return new StyleMembersInjector(stateProvider, activityProvider, audioEditorProvider, templateEditorProvider, videoPlayerProvider, adapterProvider, styleRepositoryProvider, sessionProvider, editableVideoProvider, bgmRepoProvider, subViewHidedProvider, styleClickCancelProvider);
  }

  @Override
  public void injectMembers(StyleController instance) {
    // Presenter first, then the fields; if one get() throws, every field after it in this list
    // stays unset.
    PresenterInjector.setPresenter(instance, stateProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAudioEditor(instance, audioEditorProvider.get());
    injectTemplateEditor(instance, templateEditorProvider.get());
    injectVideoPlayer(instance, videoPlayerProvider.get());
    // Unlike in StyleComponent, the adapter and repository come straight from their providers
    // here, so whether controllers share them depends on what those providers return.
    injectAdapter(instance, adapterProvider.get());
    injectStyleRepository(instance, styleRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectEditableVideo(instance, editableVideoProvider.get());
    injectBgmRepo(instance, bgmRepoProvider.get());
    injectSubViewHided(instance, subViewHidedProvider.get());
    // The click-cancel subject is set last, so it is left unset whenever any earlier provider
    // throws.
    injectStyleClickCancel(instance, styleClickCancelProvider.get());
  }

  /**
   * Each setter is one field assignment. The annotation string names the field, and the assignment
   * needs that field to be visible from this package.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.activity")
  public static void injectActivity(StyleController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.audioEditor")
  public static void injectAudioEditor(StyleController instance, DraftManager audioEditor) {
    instance.audioEditor = audioEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.templateEditor")
  public static void injectTemplateEditor(StyleController instance,
      EditResourceLoader templateEditor) {
    instance.templateEditor = templateEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.videoPlayer")
  public static void injectVideoPlayer(StyleController instance,
      StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.adapter")
  public static void injectAdapter(StyleController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.styleRepository")
  public static void injectStyleRepository(StyleController instance,
      StyleRepository styleRepository) {
    instance.styleRepository = styleRepository;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.session")
  public static void injectSession(StyleController instance, CapaSession session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.editableVideo")
  public static void injectEditableVideo(StyleController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.bgmRepo")
  public static void injectBgmRepo(StyleController instance, BgmRepository bgmRepo) {
    instance.bgmRepo = bgmRepo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.onSubViewHidded")
  @Named("SubViewHided")
  public static void injectSubViewHided(StyleController instance,
      io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent> onSubViewHidded) {
    instance.onSubViewHidded = onSubViewHidded;
  }

  /**
   * The StyleClickCancel qualifier selects which PublishSubject of Integer binding fills the
   * styleViewClickCancel field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.StyleController.styleViewClickCancel")
  @Named("StyleClickCancel")
  public static void injectStyleClickCancel(StyleController instance,
      io.reactivex.subjects.PublishSubject<Integer> styleViewClickCancel) {
    instance.styleViewClickCancel = styleViewClickCancel;
  }
}
