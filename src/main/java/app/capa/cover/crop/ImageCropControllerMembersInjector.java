/*
 * Fills the fields of an ImageCropController from nine providers held by one instance, and also
 * offers one static setter per field that the crop component calls directly. injectMembers() calls
 * get() on every provider each time it runs. It hands the presenter to PresenterInjector first and
 * then assigns the eight fields in a fixed order. This class caches nothing and checks nothing for
 * null, so whatever a provider returns, null included, is stored as is. Whether a value is new or
 * shared is up to the provider.
 */
package app.capa.cover.crop;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.capa.cover.state.CropViewBitmapEvent;
import app.capa.cover.state.ImageCompileState;
import capa.session.CapaSession;
import capa.videocover.edit.cover.di.CoverEditEventSource;
import capa.videocover.edit.cover.di.ImageClickEvent;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ImageCropControllerMembersInjector implements MembersInjector<ImageCropController> {
  /**
   * Its value does not go into a field of the controller; it is passed to
   * PresenterInjector.setPresenter instead.
   */
  private final Provider<ImageCropViewHolder> viewHolderProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<CapaSession> sessionProvider;

  private final Provider<PublishSubject<CoverEditEventSource>> guideActionProvider;

  private final Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider;

  private final Provider<EditorModel> imageCropShareDataProvider;

  private final Provider<PublishSubject<ImageCropParam>> initImageCropParamProvider;

  private final Provider<BehaviorSubject<CropViewBitmapEvent>> cropViewChangeBmpProvider;

  private final Provider<PublishSubject<ImageClickEvent>> clickImageProvider;

  /**
   * Only stores the providers and calls none of them. No value is produced until injectMembers()
   * runs.
   */
  public ImageCropControllerMembersInjector(Provider<ImageCropViewHolder> viewHolderProvider, Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider, Provider<PublishSubject<CoverEditEventSource>> guideActionProvider, Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider, Provider<EditorModel> imageCropShareDataProvider, Provider<PublishSubject<ImageCropParam>> initImageCropParamProvider, Provider<BehaviorSubject<CropViewBitmapEvent>> cropViewChangeBmpProvider, Provider<PublishSubject<ImageClickEvent>> clickImageProvider) {
    this.viewHolderProvider = viewHolderProvider;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.guideActionProvider = guideActionProvider;
    this.imageCompileUpdateProvider = imageCompileUpdateProvider;
    this.imageCropShareDataProvider = imageCropShareDataProvider;
    this.initImageCropParamProvider = initImageCropParamProvider;
    this.cropViewChangeBmpProvider = cropViewChangeBmpProvider;
    this.clickImageProvider = clickImageProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface. Its arguments are taken in the same order as the constructor's.
   */
  public static MembersInjector<ImageCropController> create(Provider<ImageCropViewHolder> viewHolderProvider, Provider<HostActivity> activityProvider, Provider<CapaSession> sessionProvider, Provider<PublishSubject<CoverEditEventSource>> guideActionProvider, Provider<PublishSubject<ImageCompileState>> imageCompileUpdateProvider, Provider<EditorModel> imageCropShareDataProvider, Provider<PublishSubject<ImageCropParam>> initImageCropParamProvider, Provider<BehaviorSubject<CropViewBitmapEvent>> cropViewChangeBmpProvider, Provider<PublishSubject<ImageClickEvent>> clickImageProvider) {
    return new ImageCropControllerMembersInjector(viewHolderProvider, activityProvider, sessionProvider, guideActionProvider, imageCompileUpdateProvider, imageCropShareDataProvider, initImageCropParamProvider, cropViewChangeBmpProvider, clickImageProvider);
  }

  /**
   * Each static setter writes one controller field directly and does no checking, so a null
   * argument is stored as is. The field must be reachable from this package. The annotation string
   * records which field the setter targets.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.activity")
  public static void injectActivity(ImageCropController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.clickImageObserver")
  public static void injectClickImage(ImageCropController instance,
      PublishSubject<ImageClickEvent> clickImageObserver) {
    instance.clickImageObserver = clickImageObserver;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.cropViewChangeBmp")
  @Named("cropview_change_bmp")
  public static void injectCropViewChangeBmp(ImageCropController instance,
      BehaviorSubject<CropViewBitmapEvent> cropViewChangeBmp) {
    instance.cropViewChangeBmp = cropViewChangeBmp;
  }

  /**
   * The setter's name and its annotation say guideAction, but the value is stored in the
   * guideActionSubject field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.guideAction")
  public static void injectGuideAction(ImageCropController instance,
      PublishSubject<CoverEditEventSource> guideActionSubject) {
    instance.guideActionSubject = guideActionSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.imageCompileUpdate")
  @Named("ImageCompileUpdateEvent")
  public static void injectImageCompileUpdate(ImageCropController instance,
      PublishSubject<ImageCompileState> imageCompileUpdateSubject) {
    instance.imageCompileUpdateSubject = imageCompileUpdateSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.imageCropShareData")
  public static void injectImageCropShareData(ImageCropController instance,
      EditorModel imageCropShareData) {
    instance.imageCropShareData = imageCropShareData;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.initImageCropParam")
  public static void injectInitImageCropParam(ImageCropController instance,
      PublishSubject<ImageCropParam> initImageCropParam) {
    instance.initImageCropParam = initImageCropParam;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropController.session")
  public static void injectSession(ImageCropController instance, CapaSession session) {
    instance.session = session;
  }

  /**
   * The presenter is set before any field. If a provider's get() throws, the sequence stops: the
   * fields set before it keep their values and the later ones are left untouched. Calling this
   * twice on one controller overwrites every value with whatever the providers return the second
   * time.
   */
  @Override
  public void injectMembers(ImageCropController instance) {
    PresenterInjector.setPresenter(instance, viewHolderProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSession(instance, sessionProvider.get());
    injectGuideAction(instance, guideActionProvider.get());
    injectImageCompileUpdate(instance, imageCompileUpdateProvider.get());
    injectImageCropShareData(instance, imageCropShareDataProvider.get());
    injectInitImageCropParam(instance, initImageCropParamProvider.get());
    injectCropViewChangeBmp(instance, cropViewChangeBmpProvider.get());
    injectClickImage(instance, clickImageProvider.get());
  }
}
