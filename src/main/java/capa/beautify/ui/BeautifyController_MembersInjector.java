/*
 * Fills in a BeautifyController with what it needs: a view holder passed through
 * PresenterInjector, the host activity, a list adapter, a parent name string and seven RxJava
 * subjects. The subjects carry seekbar progress, seekbar status, beauty edits, effect clearing,
 * init parameters, resets and progress updates. Each dependency arrives as a Provider held in a
 * final field. injectMembers pulls one value from each Provider and hands it to a public static
 * setter that writes one field of the instance. DaggerBeautifyComponent calls those static setters
 * directly with values it resolves itself, so it does not go through the Providers.
 */
package capa.beautify.ui;

import app.bgm.BeautyEditManager;
import com.app.capa.v2.feature.filterbeautify.event.FilterInitParams;
import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent;
import capa.filterbeautify.marker.FilterBeautifyMarker;
import capa.beautify.event.reset.ResetBeautyEvent;
import capa.beautify.event.seekbar.SeekBarStatusEvent;
import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * The Providers are not queried when this object is built, only when injectMembers runs. Each
 * injection therefore gets whatever each Provider returns at that moment, which may be a fresh or
 * a cached value depending on how that Provider was made.
 */
public final class BeautifyController_MembersInjector implements MembersInjector<BeautifyController> {
  /**
   * Every Provider field is final and assigned exactly once, in the constructor.
   */
  private final Provider<BeautifyViewHolder> modelProvider;
  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
  private final Provider<PublishSubject<Float>> beautySeekbarProvider;
  private final Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider;
  private final Provider<PublishSubject<BeautyEditManager>> beautyEditProvider;
  private final Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider;
  /**
   * This is a BehaviorSubject, unlike the PublishSubjects around it. It replays its latest value
   * to a late subscriber, so the controller still receives init parameters that were emitted
   * before it subscribed.
   */
  private final Provider<BehaviorSubject<FilterInitParams>> initParamProvider;
  private final Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider;
  /**
   * The adapter has no qualifier, so it is matched by the MultiTypeAdapter type alone.
   */
  private final Provider<MultiTypeAdapter> adapterProvider;
  private final Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider;
  /**
   * The parent name Provider; its String value is told apart from other String bindings only by
   * the beauty_parent_name qualifier on setParentName.
   */
  private final Provider<String> parentNameProvider;

  /**
   * Stores each argument as given, with no null checks. A null Provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it. The eleven parameter types are all
   * different, so passing two arguments in the wrong order fails to compile.
   */
  public BeautifyController_MembersInjector(Provider<BeautifyViewHolder> modelProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, Provider<PublishSubject<Float>> beautySeekbarProvider, Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider, Provider<PublishSubject<BeautyEditManager>> beautyEditProvider, Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider, Provider<BehaviorSubject<FilterInitParams>> initParamProvider, Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider, Provider<MultiTypeAdapter> adapterProvider , Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider , Provider<String> parentNameProvider) {  
    this.modelProvider = modelProvider;
    this.activityProvider = activityProvider;
    this.beautySeekbarProvider = beautySeekbarProvider;
    this.beautifySeekbarStatusProvider = beautifySeekbarStatusProvider;
    this.beautyEditProvider = beautyEditProvider;
    this.cleanEffectProvider = cleanEffectProvider;
    this.initParamProvider = initParamProvider;
    this.resetBeautyEventProvider = resetBeautyEventProvider;
    this.adapterProvider = adapterProvider;
    this.updateProgressProvider = updateProgressProvider;
    this.parentNameProvider = parentNameProvider;
  }

  /**
   * Only forwards to the constructor in the same argument order, and returns the instance typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<BeautifyController> create(Provider<BeautifyViewHolder> modelProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, Provider<PublishSubject<Float>> beautySeekbarProvider, Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider, Provider<PublishSubject<BeautyEditManager>> beautyEditProvider, Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider, Provider<BehaviorSubject<FilterInitParams>> initParamProvider, Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider, Provider<String> parentNameProvider) {  
      return new BeautifyController_MembersInjector(modelProvider, activityProvider, beautySeekbarProvider, beautifySeekbarStatusProvider, beautyEditProvider, cleanEffectProvider, initParamProvider, resetBeautyEventProvider, adapterProvider, updateProgressProvider, parentNameProvider);
  }

  @Override
  public void injectMembers(BeautifyController instance) {  
    // The view holder goes in first, through PresenterInjector rather than a setter of this class.
    // The calls run strictly in this order. If one Provider throws, the fields set before it stay
    // set and the later ones keep their previous values.
    PresenterInjector.setPresenter(instance, modelProvider.get());
    setActivity(instance, activityProvider.get());
    // The @Named qualifier on each setter below tells Dagger which binding of a given type belongs
    // to which field.
    setBeautySeekbarOnProgressChanged(instance, beautySeekbarProvider.get());
    setSeekbarStatus(instance, beautifySeekbarStatusProvider.get());
    setBeautyEditChanged(instance, beautyEditProvider.get());
    setCleanEffectEvent(instance, cleanEffectProvider.get());
    setInitParamChange(instance, initParamProvider.get());
    setResetBeautyEvent(instance, resetBeautyEventProvider.get());
    setAdapter(instance, adapterProvider.get());
    setUpdateProgressEvent(instance, updateProgressProvider.get());
    // Last step: a null from the parent name Provider is stored without any check.
    setParentName(instance, parentNameProvider.get());
  }

  /**
   * Injects the {@link BeautifyController#activity} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.activity")
  public static void setActivity(BeautifyController instance, androidx.appcompat.app.AppCompatActivity activity) {  
    // Every setter here is a plain field write that validates nothing, so a null argument is
    // stored as given.
    instance.activity = activity;
  }

  /**
   * Injects the {@link BeautifyController#beautySeekbarOnProgressChanged} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.beautySeekbarOnProgressChanged")
  @Named("beautify_seekbar_onprogresschanged")
  public static void setBeautySeekbarOnProgressChanged(BeautifyController instance, PublishSubject<Float> beautySeekbarOnProgressChanged) {  
    // Its qualifier, beautify_seekbar_onprogresschanged, is also on
    // setBeautySeekbarOnProgressChanged in FilterBeautifyController_MembersInjector.
    instance.beautySeekbarOnProgressChanged = beautySeekbarOnProgressChanged;
  }

  /**
   * Injects the {@link BeautifyController#seekbarStatus} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.seekbarStatus")
  @Named("beautify_seekbar_status")
  public static void setSeekbarStatus(BeautifyController instance, PublishSubject<SeekBarStatusEvent> seekbarStatus) {  
    // Its qualifier, beautify_seekbar_status, is also on setBeautifySeekbarStatus in
    // FilterBeautifyController_MembersInjector, where the field is named beautifySeekbarStatus.
    instance.seekbarStatus = seekbarStatus;
  }

  /**
   * Injects the {@link BeautifyController#beautyEditChanged} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.onBeautyEditChanged")
  @Named("beautiffilter_beauty_edit_change")
  public static void setBeautyEditChanged(BeautifyController instance, PublishSubject<BeautyEditManager> beautyEditChanged) {  
    // Its qualifier, beautiffilter_beauty_edit_change, is also on setBeautyEditChanged in the
    // filter injector.
    instance.beautyEditChanged = beautyEditChanged;
  }

  /**
   * Injects the {@link BeautifyController#cleanEffectEvent} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.cleanEffectEvent")
  @Named("cleaneffect_event")
  public static void setCleanEffectEvent(BeautifyController instance, PublishSubject<FilterBeautifyMarker> cleanEffectEvent) {  
    // Its qualifier, cleaneffect_event, is also on setCleanEffectEvent in
    // FilterBeautifyController_MembersInjector.
    instance.cleanEffectEvent = cleanEffectEvent;
  }

  /**
   * Injects the {@link BeautifyController#initParamChange} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.initParamChange")
  @Named("named_initparams_subtype")
  public static void setInitParamChange(BeautifyController instance, BehaviorSubject<FilterInitParams> initParamChange) {  
    // Takes the BehaviorSubject. It shares the named_initparams_subtype qualifier with the filter
    // injector's setInitParamChange.
    instance.initParamChange = initParamChange;
  }

  /**
   * Injects the {@link BeautifyController#resetBeautyEvent} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.resetBeautyEvent")
  @Named("reset_beauty_event")
  public static void setResetBeautyEvent(BeautifyController instance, PublishSubject<ResetBeautyEvent> resetBeautyEvent) {  
    // Its qualifier, reset_beauty_event, also appears in the filter injector; it is separate from
    // that class's Unit-typed reset_beauty_ui stream.
    instance.resetBeautyEvent = resetBeautyEvent;
  }

  /**
   * Injects the {@link BeautifyController#adapter} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.adapter")
  public static void setAdapter(BeautifyController instance, MultiTypeAdapter adapter) {  
    // In DaggerBeautifyComponent this value comes from a DoubleCheck provider, so every controller
    // injected by one component receives the same adapter.
    instance.adapter = adapter;
  }

  /**
   * Injects the {@link BeautifyController#updateProgressEvent} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.updateProgressEvent")
  @Named("update_progress")
  public static void setUpdateProgressEvent(BeautifyController instance, PublishSubject<ProgressUpdateEvent> updateProgressEvent) {
    // Its qualifier, update_progress, is also on setUpdateProgressEvent in
    // FilterBeautifyController_MembersInjector.
    instance.updateProgressEvent = updateProgressEvent;
  }

  /**
   * Injects the {@link BeautifyController#parentName} field.
   */
  @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyController.parentName")
  @Named("beauty_parent_name")
  public static void setParentName(BeautifyController instance, String parentName) {
    // This String is taken from the dependency's getParentName with no null check, so the field
    // can end up null.
    instance.parentName = parentName;
  }
}
