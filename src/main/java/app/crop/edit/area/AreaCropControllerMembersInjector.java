/*
 * Provider-based injector for AreaCropController: it keeps one Provider per injected member and,
 * in injectMembers, pulls a value from each and writes it into the controller. The static inject
 * methods perform the single field writes and are shared with AreaCropControllerInjector, which
 * passes values straight from its dependency instead of through providers. Providers are stored as
 * given, not wrapped in DoubleCheck, so whether repeated injections share instances depends on the
 * providers supplied.
 */
package app.crop.edit.area;

import java.util.List;

import app.capa.videotemplate.crop.CropEditBase;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class AreaCropControllerMembersInjector implements MembersInjector<AreaCropController> {
  /**
   * Supplies the value passed to PresenterInjector.setPresenter, not to any field setter in this
   * class.
   */
  private final Provider<AreaCropPresenter> presenter;

  private final Provider<HostActivity> activity;

  private final Provider<EditableVideo> editableVideo;

  /**
   * Provider for the subject written to the controller's timePlaySubObject field;
   * AreaCropControllerInjector fills the same field from getSliceSubject.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> timePlaySubject;

  private final Provider<List<Double>> clipDurationList;

  private final Provider<io.reactivex.subjects.PublishSubject<PlayerPositionEvent>> playerPositionSubject;

  private final Provider<io.reactivex.subjects.PublishSubject<TimelineHolder>> timeLineCreateSubject;

  private final Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> cropItemOpSubject;

  private final Provider<List<Float>> clipRadioList;

  /**
   * Stores the nine providers without calling them, so nothing is resolved until injectMembers
   * runs, and no argument is null-checked.
   */
  public AreaCropControllerMembersInjector(Provider<AreaCropPresenter> presenter,
      Provider<HostActivity> activity, Provider<EditableVideo> editableVideo,
      Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> timePlaySubject, Provider<List<Double>> clipDurationList,
      Provider<io.reactivex.subjects.PublishSubject<PlayerPositionEvent>> playerPositionSubject,
      Provider<io.reactivex.subjects.PublishSubject<TimelineHolder>> timeLineCreateSubject,
      Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> cropItemOpSubject, Provider<List<Float>> clipRadioList) {
    this.presenter = presenter;
    this.activity = activity;
    this.editableVideo = editableVideo;
    this.timePlaySubject = timePlaySubject;
    this.clipDurationList = clipDurationList;
    this.playerPositionSubject = playerPositionSubject;
    this.timeLineCreateSubject = timeLineCreateSubject;
    this.cropItemOpSubject = cropItemOpSubject;
    this.clipRadioList = clipRadioList;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AreaCropController> create(
      Provider<AreaCropPresenter> presenter, Provider<HostActivity> activity,
      Provider<EditableVideo> editableVideo, Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> timePlaySubject,
      Provider<List<Double>> clipDurationList,
      Provider<io.reactivex.subjects.PublishSubject<PlayerPositionEvent>> playerPositionSubject,
      Provider<io.reactivex.subjects.PublishSubject<TimelineHolder>> timeLineCreateSubject,
      Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> cropItemOpSubject, Provider<List<Float>> clipRadioList) {
    return new AreaCropControllerMembersInjector(presenter, activity, editableVideo, timePlaySubject, clipDurationList, playerPositionSubject, timeLineCreateSubject, cropItemOpSubject, clipRadioList);
  }

  /**
   * Assigns the field directly, which requires the controller's field to be accessible from this
   * package; the annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.activity")
  public static void injectActivity(AreaCropController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.clipDurationList")
  public static void injectClipDurationList(AreaCropController instance,
      List<Double> clipDurationList) {
    instance.clipDurationList = clipDurationList;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.clipRadioList")
  public static void injectClipRadioList(AreaCropController instance, List<Float> clipRadioList) {
    instance.clipRadioList = clipRadioList;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.cropItemOpSubObject")
  public static void injectCropItemOpSubject(AreaCropController instance,
      io.reactivex.subjects.PublishSubject<CropEditBase> cropItemOpSubject) {
    instance.cropItemOpSubObject = cropItemOpSubject;
  }

  /**
   * The Named qualifier marks which EditableVideo binding this field expects, distinguishing it
   * from any other EditableVideo binding.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.editableVideo")
  @Named("TemplateEditableVideo")
  public static void injectEditableVideo(AreaCropController instance,
      EditableVideo editableVideo) {
    instance.editableVideo = editableVideo;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.playerPositionSubObject")
  public static void injectPlayerPositionSubject(AreaCropController instance,
      io.reactivex.subjects.PublishSubject<PlayerPositionEvent> playerPositionSubject) {
    instance.playerPositionSubObject = playerPositionSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.timeLineCreateSubObject")
  public static void injectTimeLineCreateSubject(AreaCropController instance,
      io.reactivex.subjects.PublishSubject<TimelineHolder> timeLineCreateSubject) {
    instance.timeLineCreateSubObject = timeLineCreateSubject;
  }

  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropController.timePlaySubObject")
  public static void injectTimePlaySubject(AreaCropController instance,
      io.reactivex.subjects.PublishSubject<TimeCropEvent> timePlaySubject) {
    instance.timePlaySubObject = timePlaySubject;
  }

  @Override
  public void injectMembers(AreaCropController instance) {
    PresenterInjector.setPresenter(instance, presenter.get());
    injectActivity(instance, activity.get());
    injectEditableVideo(instance, editableVideo.get());
    injectTimePlaySubject(instance, timePlaySubject.get());
    injectClipDurationList(instance, clipDurationList.get());
    injectPlayerPositionSubject(instance, playerPositionSubject.get());
    injectTimeLineCreateSubject(instance, timeLineCreateSubject.get());
    injectCropItemOpSubject(instance, cropItemOpSubject.get());
    injectClipRadioList(instance, clipRadioList.get());
  }
}
