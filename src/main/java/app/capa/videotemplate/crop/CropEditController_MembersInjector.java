/*
 * Fills the injectable parts of a CropEditController from twelve Dagger providers: one supplies
 * its presenter and eleven supply its fields. The providers are passed in once, through create or
 * the constructor, and are not read there. Only injectMembers calls get() on each of them, in a
 * fixed order, and hands each result to PresenterInjector or to a matching static setter. The
 * static setters write straight into the controller, so they can also be called one by one without
 * building this injector. Two pairs of fields share a type, and only their @Named qualifiers tell
 * them apart.
 */
package app.capa.videotemplate.crop;

import app.base.HostActivity;
import app.capa.videotemplate.crop.list.di.PreviewItemEvent;
import app.core.controller.PresenterInjector;
import app.crop.edit.area.PlayerPositionEvent;
import app.crop.edit.area.TimelineHolder;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import com.lorvodex.capa.lib.video.entity.VideoTemplate;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import java.util.List;
import javax.inject.Named;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class CropEditController_MembersInjector implements MembersInjector<CropEditController> {
  /**
   * Supplies the CropSaveHolder that injectMembers installs as the controller's presenter through
   * PresenterInjector, not through a field setter.
   */
  private final Provider<CropSaveHolder> stateProvider;

  private final Provider<PublishSubject<PreviewItemEvent>> preViewItemProvider;

  private final Provider<HostActivity> playerProvider;

  private final Provider<PublishSubject<Unit>> timeBtnProvider;

  private final Provider<PublishSubject<Unit>> timeCropOpProvider;

  private final Provider<PublishSubject<CropEditBase>> cropItemOpProvider;

  private final Provider<PublishSubject<PlayerPositionEvent>> playerPositionProvider;

  private final Provider<PublishSubject<TimelineHolder>> timeLineCreateProvider;

  private final Provider<VideoTemplate> videoTemplateProvider;

  /**
   * Nothing here checks this provider's result for null; injectMembers stores whatever it returns.
   */
  private final Provider<List<Double>> clipDurationProvider;

  private final Provider<EditableVideo> editableVideoProvider;

  private final Provider<EditableVideo> oriEditableVideoProvider;

  /**
   * Only stores the providers; no get() runs here, so nothing is obtained until injectMembers is
   * called.
   */
  public CropEditController_MembersInjector(Provider<CropSaveHolder> stateProvider,
      Provider<PublishSubject<PreviewItemEvent>> preViewItemProvider, Provider<HostActivity> playerProvider,
      Provider<PublishSubject<Unit>> timeBtnProvider, Provider<PublishSubject<Unit>> timeCropOpProvider,
      Provider<PublishSubject<CropEditBase>> cropItemOpProvider,
      Provider<PublishSubject<PlayerPositionEvent>> playerPositionProvider,
      Provider<PublishSubject<TimelineHolder>> timeLineCreateProvider,
      Provider<VideoTemplate> videoTemplateProvider, Provider<List<Double>> clipDurationProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<EditableVideo> oriEditableVideoProvider
 ) {
    this.stateProvider = stateProvider;
    this.preViewItemProvider = preViewItemProvider;
    this.playerProvider = playerProvider;
    this.timeBtnProvider = timeBtnProvider;
    this.timeCropOpProvider = timeCropOpProvider;
    this.cropItemOpProvider = cropItemOpProvider;
    this.playerPositionProvider = playerPositionProvider;
    this.timeLineCreateProvider = timeLineCreateProvider;
    this.videoTemplateProvider = videoTemplateProvider;
    this.clipDurationProvider = clipDurationProvider;
    this.editableVideoProvider = editableVideoProvider;
    this.oriEditableVideoProvider = oriEditableVideoProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. The order matters because
   * providers of equal type are matched by position alone.
   */
  public static MembersInjector<CropEditController> create(Provider<CropSaveHolder> stateProvider,
      Provider<PublishSubject<PreviewItemEvent>> preViewItemProvider,
      Provider<HostActivity> playerProvider, Provider<PublishSubject<Unit>> timeBtnProvider,
      Provider<PublishSubject<Unit>> timeCropOpProvider,
      Provider<PublishSubject<CropEditBase>> cropItemOpProvider,
      Provider<PublishSubject<PlayerPositionEvent>> playerPositionProvider,
      Provider<PublishSubject<TimelineHolder>> timeLineCreateProvider,
      Provider<VideoTemplate> videoTemplateProvider, Provider<List<Double>> clipDurationProvider,
      Provider<EditableVideo> editableVideoProvider,
      Provider<EditableVideo> oriEditableVideoProvider) {
    return new CropEditController_MembersInjector(stateProvider,  preViewItemProvider,  playerProvider,  timeBtnProvider,  timeCropOpProvider,  cropItemOpProvider,  playerPositionProvider,  timeLineCreateProvider,  videoTemplateProvider,  clipDurationProvider,  editableVideoProvider,  oriEditableVideoProvider);
  }

  @Override
  public void injectMembers(CropEditController instance) {
    // The presenter is set before any field, using the CropSaveHolder from stateProvider.
    PresenterInjector.setPresenter(instance, stateProvider.get());

    // Each line below calls get() once per injection. Whether controllers share an instance or
    // each get a fresh one depends on the provider passed in, not on this class.
    this.setPreViewItemSubObject(instance, preViewItemProvider.get());

    this.setActivity(instance, playerProvider.get());

    this.setTimeBtnSubObject(instance, timeBtnProvider.get());

    this.setTimeCropOpSubObject(instance, timeCropOpProvider.get());

    this.setCropEditBase(instance, cropItemOpProvider.get());

    this.setPlayerPositionSubObject(instance, playerPositionProvider.get());

    this.setTimeLineCreateSubObject(instance, timeLineCreateProvider.get());

    this.setVideoTemplate(instance, videoTemplateProvider.get());

    // There is no null check here: a null list from the provider becomes a null field.
    this.setClipDurationList(instance, clipDurationProvider.get());

    this.setEditableVideo(instance, editableVideoProvider.get());

    this.setOriEditableVideo(instance, oriEditableVideoProvider.get());

  }

  /**
   * Assigns the field directly, so preViewItemSubObject must be reachable from this package; the
   * same holds for every setter below.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.preViewItemSubObject")
  public static void setPreViewItemSubObject(CropEditController instance,
      PublishSubject<PreviewItemEvent> preViewItemSubObject) {
    instance.preViewItemSubObject = preViewItemSubObject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.activity")
  public static void setActivity(CropEditController instance, HostActivity activity) {
    instance.activity = activity;
  }

  /**
   * This qualifier asks for the subject bound under TemplateVideoCropBtn, as opposed to the
   * TemplateVideoCrop binding taken by setTimeCropOpSubObject.
   */
  @Named("TemplateVideoCropBtn")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.timeBtnSubObject")
  public static void setTimeBtnSubObject(CropEditController instance,
      PublishSubject<Unit> timeBtnSubObject) {
    instance.timeBtnSubObject = timeBtnSubObject;
  }

  @Named("TemplateVideoCrop")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.timeCropOpSubObject")
  public static void setTimeCropOpSubObject(CropEditController instance,
      PublishSubject<Unit> timeCropOpSubObject) {
    instance.timeCropOpSubObject = timeCropOpSubObject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.cropItemOpSubObject")
  public static void setCropEditBase(CropEditController instance,
      PublishSubject<CropEditBase> cropItemOpSubObject) {
    instance.cropItemOpSubObject = cropItemOpSubObject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.playerPositionSubObject")
  public static void setPlayerPositionSubObject(CropEditController instance,
      PublishSubject<PlayerPositionEvent> playerPositionSubObject) {
    instance.playerPositionSubObject = playerPositionSubObject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.timeLineCreateSubObject")
  public static void setTimeLineCreateSubObject(CropEditController instance,
      PublishSubject<TimelineHolder> timeLineCreateSubObject) {
    instance.timeLineCreateSubObject = timeLineCreateSubObject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.videoTemplate")
  public static void setVideoTemplate(CropEditController instance, VideoTemplate videoTemplate) {
    instance.videoTemplate = videoTemplate;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.clipDurationList")
  public static void setClipDurationList(CropEditController instance,
      List<Double> clipDurationList) {
    instance.clipDurationList = clipDurationList;
  }

  /**
   * TemplateEditableVideo and TemplateEditableVideoOri select two distinct EditableVideo bindings,
   * one for this setter and one for setOriEditableVideo.
   */
  @Named("TemplateEditableVideo")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.editableVideo")
  public static void setEditableVideo(CropEditController instance, EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @Named("TemplateEditableVideoOri")
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditController.oriEditableVideo")
  public static void setOriEditableVideo(CropEditController instance,
      EditableVideo oriEditableVideo) {
    instance.oriEditableVideo = oriEditableVideo;
  }
}
