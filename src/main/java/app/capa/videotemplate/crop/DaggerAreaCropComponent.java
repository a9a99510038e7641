/*
 * Builds the crop-edit dependency graph from a CropEditModule and keeps one lazily created
 * instance of each binding per component. Every provider is created in initialize by wrapping a
 * module factory in DoubleCheck, so the first get() runs the factory and later calls return the
 * cached object. The same providers feed both inject, which fills a CropEditController's presenter
 * and fields, and the public getters. The controller and any caller of those getters therefore see
 * identical subjects, lists and videos. The component can only be obtained through Builder, which
 * requires both a dependency and a module before build.
 */
package app.capa.videotemplate.crop;

import app.base.HostActivity;
import app.crop.edit.area.PlayerPositionEvent;
import app.crop.edit.area.TimeCropEvent;
import app.crop.edit.area.TimelineHolder;
import app.capa.videotemplate.crop.list.di.PreviewItemEvent;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import com.lorvodex.capa.lib.video.entity.VideoTemplate;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAreaCropComponent implements CropEditBuilder.CropEditComponent {
  /**
   * Memoized presenter handed to the controller through PresenterInjector; every provider field in
   * this class is assigned once in initialize and never reassigned.
   */
  private Provider<CropSaveHolder> controller;

  private Provider<io.reactivex.subjects.PublishSubject<PreviewItemEvent>> lifecycleEvents;

  private Provider<HostActivity> activity;

  private Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> playStateSubject;

  private Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> videoStateSubject;

  private Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> cropItemOpSubject;

  private Provider<io.reactivex.subjects.PublishSubject<PlayerPositionEvent>> playerPositionSubject;

  private Provider<io.reactivex.subjects.PublishSubject<TimelineHolder>> timeLineCreateSubject;

  private Provider<VideoTemplate> videoTemplate;

  private Provider<List<Double>> clipDurationList;

  private Provider<EditableVideo> editableVideo;

  private Provider<EditableVideo> templateEditableVideo;

  private Provider<List<Float>> clipRadioList;

  /**
   * Like clipRadioList, this provider is not injected into the controller and is reachable only
   * through its getter.
   */
  private Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> timePlaySubject;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes only the module, so no provider depends on another and the order of these
   * assignments does not change what any getter returns.
   */
  private void initialize(final CropEditBuilder.CropEditDependency builder,
      final CropEditBuilder.CropEditModule cropEditModuleParam) {
    this.controller = DoubleCheck.provider(CropSaveHolderFactory.create(cropEditModuleParam));
    this.lifecycleEvents = DoubleCheck.provider(PreviewItemSubjectFactory.create(cropEditModuleParam));
    this.activity = DoubleCheck.provider(PlayerFactory.create(cropEditModuleParam));
    this.playStateSubject = DoubleCheck.provider(TimeBtnSubjectFactory.create(cropEditModuleParam));
    this.videoStateSubject = DoubleCheck.provider(TimeCropOpSubjectFactory.create(cropEditModuleParam));
    this.cropItemOpSubject = DoubleCheck.provider(EditStreamFactory.create(cropEditModuleParam));
    this.playerPositionSubject = DoubleCheck.provider(PlayerPositionSubjectFactory.create(cropEditModuleParam));
    this.timeLineCreateSubject = DoubleCheck.provider(TimeLineCreateSubjectFactory.create(cropEditModuleParam));
    this.videoTemplate = DoubleCheck.provider(VideoTemplateFactory.create(cropEditModuleParam));
    this.clipDurationList = DoubleCheck.provider(DoubleListFactory.create(cropEditModuleParam));
    this.editableVideo = DoubleCheck.provider(EditableVideoFactory.create(cropEditModuleParam));
    this.templateEditableVideo = DoubleCheck.provider(OriEditableVideoFactory.create(cropEditModuleParam));
    this.clipRadioList = DoubleCheck.provider(FloatListFactory.create(cropEditModuleParam));
    this.timePlaySubject = DoubleCheck.provider(CropItemSubjectFactory.create(cropEditModuleParam));
  }

  @CanIgnoreReturnValue
  private CropEditController injectController(CropEditController instance) {
    PresenterInjector.setPresenter(instance, controller.get());
    CropEditController_MembersInjector.setPreViewItemSubObject(instance, lifecycleEvents.get());
    CropEditController_MembersInjector.setActivity(instance, activity.get());
    CropEditController_MembersInjector.setTimeBtnSubObject(instance, playStateSubject.get());
    CropEditController_MembersInjector.setTimeCropOpSubObject(instance, videoStateSubject.get());
    CropEditController_MembersInjector.setCropEditBase(instance, cropItemOpSubject.get());
    CropEditController_MembersInjector.setPlayerPositionSubObject(instance, playerPositionSubject.get());
    CropEditController_MembersInjector.setTimeLineCreateSubObject(instance, timeLineCreateSubject.get());
    CropEditController_MembersInjector.setVideoTemplate(instance, videoTemplate.get());
    CropEditController_MembersInjector.setClipDurationList(instance, clipDurationList.get());
    CropEditController_MembersInjector.setEditableVideo(instance, editableVideo.get());
    CropEditController_MembersInjector.setOriEditableVideo(instance, templateEditableVideo.get());
    return instance;
  }

  /**
   * Getters return the memoized instances, so getAreaSource and the controller's preview-item
   * field hold the same PublishSubject, and items emitted through one reach subscribers of the
   * other.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<PreviewItemEvent> getAreaSource() {
    return lifecycleEvents.get();
  }

  @Override
  public HostActivity getLifecycle() {
    return activity.get();
  }

  @Override
  public EditableVideo getEditableVideo4() {
    return editableVideo.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<TimeCropEvent> getSliceSubject() {
    return timePlaySubject.get();
  }

  @Override
  public List<Double> getCropTimes() {
    return clipDurationList.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<CropEditBase> getCropEditEvents() {
    return cropItemOpSubject.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<TimelineHolder> getAdjustEvents() {
    return timeLineCreateSubject.get();
  }

  @Override
  public VideoTemplate getTemplate() {
    return videoTemplate.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<kotlin.Unit> getVideoCropSignal() {
    return videoStateSubject.get();
  }

  @Override
  public List<Float> getSpeeds() {
    return clipRadioList.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<PlayerPositionEvent> getPlayerEvents() {
    return playerPositionSubject.get();
  }

  /**
   * Returns the subject built by TimeBtnSubjectFactory, the same object injected as the
   * controller's time-button field.
   */
  @Override
  public io.reactivex.subjects.PublishSubject<kotlin.Unit> cropButtonClicks() {
    return playStateSubject.get();
  }

  @Override
  public void inject(CropEditController controller) {
    injectController(controller);
  }

  /**
   * Private, so instances come only from Builder.build after both arguments have passed the null
   * and presence checks.
   */
  private DaggerAreaCropComponent(CropEditBuilder.CropEditDependency builder,
      CropEditBuilder.CropEditModule cropEditModuleParam) {

    initialize(builder, cropEditModuleParam);

  }

  /**
   * Collects the two required inputs; each setter returns this for chaining, and a later call
   * replaces an earlier value.
   */
  public static final class Builder {
    private CropEditBuilder.CropEditDependency builder;

    private CropEditBuilder.CropEditModule cropEditModuleParam;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type if dependency
     * or module was never called, so build fails before any provider is created.
     */
    public CropEditBuilder.CropEditComponent build() {
      Preconditions.checkBuilderRequirement(builder, CropEditBuilder.CropEditDependency.class);
      Preconditions.checkBuilderRequirement(cropEditModuleParam, CropEditBuilder.CropEditModule.class);
      return new DaggerAreaCropComponent(builder, cropEditModuleParam);
    }

    /**
     * Rejects null immediately with NullPointerException rather than letting build fail later.
     */
    public Builder dependency(CropEditBuilder.CropEditDependency builder) {
      this.builder = Preconditions.checkNotNull(builder);
      return this;
    }

    public Builder module(CropEditBuilder.CropEditModule cropEditModuleParam) {
      this.cropEditModuleParam = Preconditions.checkNotNull(cropEditModuleParam);
      return this;
    }
  }
}
