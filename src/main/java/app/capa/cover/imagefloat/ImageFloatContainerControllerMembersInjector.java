/*
 * Fills an ImageFloatContainerController either from eleven providers held by one instance, or
 * through static setters that DaggerFloatContainerComponent calls directly with values from its
 * dependency. injectMembers() calls get() on every provider each time it runs. It hands the
 * presenter to PresenterInjector first and then assigns the activity and nine subjects in a fixed
 * order. Nothing is cached and nothing is checked for null here, so whatever a provider returns,
 * null included, is stored. Several setters carry @Named, which selects among bindings of the same
 * subject type.
 */
package app.capa.cover.imagefloat;

import app.base.HostActivity;
import app.caption.model.AddStickerEvent;
import app.caption.model.AddedTextEvent;
import app.caption.model.CaptionListenerMarkerX;
import app.caption.model.ContainerStateEvent;
import app.caption.model.FloatViewClickedEvent;
import app.caption.model.CaptionListenerMarkerZ;
import app.capa.cover.state.ImageCompileState;
import app.core.controller.PresenterInjector;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import capa.videocover.edit.cover.di.ImageClickEvent;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ImageFloatContainerControllerMembersInjector implements MembersInjector<ImageFloatContainerController> {
  /**
   * Its value is not stored in a controller field; it is passed to PresenterInjector.setPresenter.
   */
  private final Provider<FloatContainerPresenter> presenterProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<PublishSubject<CoverEditEventSource>> guideActionProvider;

  private final Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  /**
   * This provider and the other two that yield a BehaviorSubject supply subjects that replay their
   * latest item to each new subscriber. The PublishSubject ones deliver only items sent after a
   * subscriber joins.
   */
  private final Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider;

  private final Provider<PublishSubject<AddStickerEvent>> addStickerProvider;

  private final Provider<BehaviorSubject<CaptionListenerMarkerX>> changeContainerParamProvider;

  private final Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider;

  private final Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextProvider;

  private final Provider<PublishSubject<AddedTextEvent>> addedTextProvider;

  private final Provider<PublishSubject<ImageClickEvent>> clickImageProvider;

  /**
   * Only stores the providers. None of them is called until injectMembers() runs.
   */
  public ImageFloatContainerControllerMembersInjector(Provider<FloatContainerPresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<PublishSubject<CoverEditEventSource>> guideActionProvider, Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider, Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider, Provider<PublishSubject<AddStickerEvent>> addStickerProvider, Provider<BehaviorSubject<CaptionListenerMarkerX>> changeContainerParamProvider, Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider, Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextProvider, Provider<PublishSubject<AddedTextEvent>> addedTextProvider, Provider<PublishSubject<ImageClickEvent>> clickImageProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.guideActionProvider = guideActionProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
    this.changeContainerStateProvider = changeContainerStateProvider;
    this.addStickerProvider = addStickerProvider;
    this.changeContainerParamProvider = changeContainerParamProvider;
    this.floatViewClickedProvider = floatViewClickedProvider;
    this.updateTextProvider = updateTextProvider;
    this.addedTextProvider = addedTextProvider;
    this.clickImageProvider = clickImageProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface. Its arguments are taken in the constructor's order.
   */
  public static MembersInjector<ImageFloatContainerController> create(Provider<FloatContainerPresenter> presenterProvider, Provider<HostActivity> activityProvider, Provider<PublishSubject<CoverEditEventSource>> guideActionProvider, Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider, Provider<BehaviorSubject<ContainerStateEvent>> changeContainerStateProvider, Provider<PublishSubject<AddStickerEvent>> addStickerProvider, Provider<BehaviorSubject<CaptionListenerMarkerX>> changeContainerParamProvider, Provider<BehaviorSubject<FloatViewClickedEvent>> floatViewClickedProvider, Provider<PublishSubject<CaptionListenerMarkerZ>> updateTextProvider, Provider<PublishSubject<AddedTextEvent>> addedTextProvider, Provider<PublishSubject<ImageClickEvent>> clickImageProvider) {
    return new ImageFloatContainerControllerMembersInjector(presenterProvider, activityProvider, guideActionProvider, imageCompileUpdateProvider, changeContainerStateProvider, addStickerProvider, changeContainerParamProvider, floatViewClickedProvider, updateTextProvider, addedTextProvider, clickImageProvider);
  }

  /**
   * Each static setter writes straight to one controller field and does no checking, so a null
   * argument is stored as is. The annotation string records which field the setter targets.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.activity")
  public static void injectActivity(ImageFloatContainerController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.addStickerSubject")
  @Named("AddSticker")
  public static void injectAddSticker(ImageFloatContainerController instance,
      PublishSubject<AddStickerEvent> addStickerSubject) {
    instance.addStickerSubject = addStickerSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.addedTextSuccess")
  @Named("AddedTextSuccess")
  public static void injectAddedText(ImageFloatContainerController instance,
      PublishSubject<AddedTextEvent> addedTextSubject) {
    instance.addedTextSubject = addedTextSubject;
  }

  /**
   * A BehaviorSubject replays its most recent item to each new subscriber, so a controller
   * injected after an item was sent still sees that item.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.changeContainerParam")
  @Named("ChangeContainerParam")
  public static void injectChangeContainerParam(ImageFloatContainerController instance,
      BehaviorSubject<CaptionListenerMarkerX> changeContainerParamSubject) {
    instance.changeContainerParamSubject = changeContainerParamSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.changeContainerState")
  @Named("ChangeContainerSTATE")
  public static void injectChangeContainerState(ImageFloatContainerController instance,
      BehaviorSubject<ContainerStateEvent> changeContainerStateSubject) {
    instance.changeContainerStateSubject = changeContainerStateSubject;
  }

  /**
   * Unqualified, so this takes the plain PublishSubject<ImageClickEvent> binding. The crop
   * controller receives the same type through an unqualified setter too.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.clickImageObserver")
  public static void injectClickImage(ImageFloatContainerController instance,
      PublishSubject<ImageClickEvent> clickImageObserver) {
    instance.clickImageObserver = clickImageObserver;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.floatViewClicked")
  @Named("FloatViewClicked")
  public static void injectFloatViewClicked(ImageFloatContainerController instance,
      BehaviorSubject<FloatViewClickedEvent> floatViewClickedSubject) {
    instance.floatViewClickedSubject = floatViewClickedSubject;
  }

  /**
   * No qualifier here, so this takes the plain PublishSubject<CoverEditEventSource> binding.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.guideAction")
  public static void injectGuideAction(ImageFloatContainerController instance,
      PublishSubject<CoverEditEventSource> guideActionSubject) {
    instance.guideActionSubject = guideActionSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.imageCompileUpdate")
  @Named("ImageCompileUpdateEvent")
  public static void injectImageCompileUpdate(ImageFloatContainerController instance,
      PublishSubject<ImageCompileState> imageCompileUpdateSubject) {
    instance.imageCompileUpdateSubject = imageCompileUpdateSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerController.updateTextSubject")
  @Named("UpdateTextStyle")
  public static void injectUpdateText(ImageFloatContainerController instance,
      PublishSubject<CaptionListenerMarkerZ> updateTextSubject) {
    instance.updateTextSubject = updateTextSubject;
  }

  /**
   * The presenter is set before any field. If a provider's get() throws, the fields set before it
   * keep their values and the rest are left as they were. Calling this again on one controller
   * overwrites all eleven values with fresh get() results.
   */
  @Override
  public void injectMembers(ImageFloatContainerController instance) {
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectActivity(instance, activityProvider.get());
    injectGuideAction(instance, guideActionProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
    injectChangeContainerState(instance, changeContainerStateProvider.get());
    injectAddSticker(instance, addStickerProvider.get());
    injectChangeContainerParam(instance, changeContainerParamProvider.get());
    injectFloatViewClicked(instance, floatViewClickedProvider.get());
    injectUpdateText(instance, updateTextProvider.get());
    injectAddedText(instance, addedTextProvider.get());
    injectClickImage(instance, clickImageProvider.get());
  }
}
