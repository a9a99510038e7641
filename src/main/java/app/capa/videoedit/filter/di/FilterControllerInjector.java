/*
 * Fills the injectable fields of a FilterController from eight providers, one per value. It also
 * offers a static setter per field that writes the value straight into the controller.
 * injectMembers pulls a value from each provider on every call and passes it to the matching
 * setter, with the presenter first through PresenterInjector. DaggerFilterComponent skips the
 * providers and calls the same setters with values from its dependencies object. Because the
 * setters assign fields directly, those fields must be visible to this package.
 */
package app.capa.videoedit.filter.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.base.HostActivity;
import app.caption.model.FilterSwipeEvent;
import app.caption.model.FilterTipEvent;
import app.core.controller.PresenterInjector;
import app.capa.videoedit.FilterEditor;
import app.capa.videoedit.StickerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class FilterControllerInjector implements MembersInjector<FilterController> {
  /**
   * Supplies the controller's presenter. injectMembers calls get on every injection, so whether
   * repeated injections share one presenter depends on whether this provider caches.
   */
  private final Provider<FilterPresenter> contextProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  /**
   * A BehaviorSubject replays its latest item to each new subscriber, whereas the swipe
   * PublishSubject below delivers only items emitted after subscription.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<FilterTipEvent>> showFilterTipsProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider;

  private final Provider<StickerPresenter> videoPlayerProvider;

  private final Provider<FilterEditor> filterEditorProvider;

  private final Provider<String> parentNameProvider;

  /**
   * Keeps the providers without calling them; no value is produced until injectMembers runs.
   */
  public FilterControllerInjector(Provider<FilterPresenter> contextProvider,
      Provider<HostActivity> activityProvider, Provider<EditableVideo> editableVideoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FilterTipEvent>> showFilterTipsProvider,
      Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<FilterEditor> filterEditorProvider,
      Provider<String> parentNameProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.showFilterTipsProvider = showFilterTipsProvider;
    this.swipeFilterProvider = swipeFilterProvider;
    this.videoPlayerProvider = videoPlayerProvider;
    this.filterEditorProvider = filterEditorProvider;
    this.parentNameProvider = parentNameProvider;
  }

  /**
   * Static factory that passes the eight providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<FilterController> create(
      Provider<FilterPresenter> contextProvider, Provider<HostActivity> activityProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<FilterTipEvent>> showFilterTipsProvider,
      Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      Provider<StickerPresenter> videoPlayerProvider, Provider<FilterEditor> filterEditorProvider,
      Provider<String> parentNameProvider) {
    return new FilterControllerInjector(contextProvider, activityProvider, editableVideoProvider, showFilterTipsProvider, swipeFilterProvider, videoPlayerProvider, filterEditorProvider, parentNameProvider);
  }

  @Override
  public void injectMembers(FilterController instance) {
    // No null checks happen here, so whatever each provider returns, null included, is stored as
    // is. The presenter is set before the other fields, and each get runs in the listed order.
    PresenterInjector.setPresenter(instance, contextProvider.get());
    setActivity(instance, activityProvider.get());
    setEditableVideo(instance, editableVideoProvider.get());
    setShowFilterTips(instance, showFilterTipsProvider.get());
    setSwipeFilter(instance, swipeFilterProvider.get());
    setVideoPlayer(instance, videoPlayerProvider.get());
    setFilterEditor(instance, filterEditorProvider.get());
    setParentName(instance, parentNameProvider.get());
  }

  /**
   * Each setter is a single field write with no checks, so a later call overwrites an earlier
   * value. The annotation records which controller field the setter targets.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.activity")
  public static void setActivity(FilterController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.editableVideo")
  public static void setEditableVideo(FilterController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.showFilterTips")
  public static void setShowFilterTips(FilterController instance,
      io.reactivex.subjects.BehaviorSubject<FilterTipEvent> showFilterTips) {
    instance.showFilterTips = showFilterTips;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.swipeFilter")
  public static void setSwipeFilter(FilterController instance,
      io.reactivex.subjects.PublishSubject<FilterSwipeEvent> swipeFilter) {
    instance.swipeFilter = swipeFilter;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.videoPlayer")
  public static void setVideoPlayer(FilterController instance, StickerPresenter videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.filterEditor")
  public static void setFilterEditor(FilterController instance, FilterEditor filterEditor) {
    instance.filterEditor = filterEditor;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterController.parentName")
  @Named("ParentNameInject")
  public static void setParentName(FilterController instance, String parentName) {
    instance.parentName = parentName;
  }
}
