/*
 * Fills in a FilterBeautifyInteractor: a FilterBeautifyPresenter passed through PresenterInjector,
 * the host activity, a flag for showing the adjust tab, and fifteen RxJava subjects. The subjects
 * cover beauty edits, filter swipes, init parameters, UI resets, three seekbar progress streams,
 * three seekbar status streams, effect clearing, applying a filter to all pictures, beauty resets,
 * progress updates and filter selection. Each value comes from a Provider stored in a final field.
 * injectMembers pulls one value per Provider in a fixed order and writes it through a public
 * static setter. Seven of the qualifier names here also appear in
 * BeautifyController_MembersInjector.
 */
package capa.filterbeautify;

import app.bgm.BeautyEditManager;
import app.caption.model.FilterSwipeEvent;
import com.app.capa.v2.feature.filterbeautify.event.FilterInitParams;
import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent;
import capa.filterbeautify.marker.FilterBeautifyMarker;
import capa.beautify.event.reset.ResetBeautyEvent;
import capa.beautify.event.seekbar.SeekBarStatusEvent;
import app.capa.filter.adapter.FilterSelection;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Unit;

/**
 * Every setter below takes a FilterBeautifyInteractor, matching the type argument of
 * MembersInjector.
 */
public final class FilterBeautifyController_MembersInjector implements MembersInjector<FilterBeautifyInteractor> {
    /**
     * Supplies the presenter, which injectMembers installs before any field.
     */
    private final Provider<FilterBeautifyPresenter> controllerProvider;

    private final Provider<PublishSubject<BeautyEditManager>> beautyEditProvider;

    private final Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider;

    private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

    private final Provider<BehaviorSubject<FilterInitParams>> initParamProvider;

    /**
     * A Provider of a boxed Boolean. Its value is unboxed into the primitive parameter of
     * setShowAdjustTab, so a null from it throws a NullPointerException at that call.
     */
    private final Provider<Boolean> isShowAdjustTabProvider;

    /**
     * Emits kotlin Unit, so subscribers learn only that a UI reset happened; no other data comes
     * with it.
     */
    private final Provider<PublishSubject<Unit>> resetBeautyUiProvider;

    /**
     * This field and the next two share the type PublishSubject<Float>. Only their position in the
     * constructor tells them apart, so swapping two of those arguments still compiles and connects
     * the wrong stream to the wrong field.
     */
    private final Provider<PublishSubject<Float>> adjustProgressProvider;

    private final Provider<PublishSubject<Float>> filterProgressProvider;

    private final Provider<PublishSubject<Float>> beautyProgressProvider;

    /**
     * This field and the next two share the type PublishSubject<SeekBarStatusEvent>, with the same
     * ordering risk as the three Float Providers above.
     */
    private final Provider<PublishSubject<SeekBarStatusEvent>> filterSeekbarStatusProvider;

    private final Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider;

    private final Provider<PublishSubject<SeekBarStatusEvent>> adjustEditSeekbarStatusProvider;

    private final Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider;

    /**
     * A Boolean payload subject, kept apart from any other PublishSubject<Boolean> binding by the
     * applyfilter_allpic_event qualifier.
     */
    private final Provider<PublishSubject<Boolean>> applyFilterAllPicProvider;

    private final Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider;

    private final Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider;

    /**
     * The last Provider read by injectMembers.
     */
    private final Provider<PublishSubject<FilterSelection>> filterSelectedProvider;

    /**
     * Stores each Provider as given, with no null checks. A null Provider fails only when
     * injectMembers calls get() on it. The parameter order must match the fields, because repeated
     * types let a swapped pair compile.
     */
    public FilterBeautifyController_MembersInjector(
        Provider<FilterBeautifyPresenter> controllerProvider,
        Provider<PublishSubject<BeautyEditManager>> beautyEditProvider,
        Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
        Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
        Provider<BehaviorSubject<FilterInitParams>> initParamProvider,
        Provider<Boolean> isShowAdjustTabProvider,
        Provider<PublishSubject<Unit>> resetBeautyUiProvider,
        Provider<PublishSubject<Float>> adjustProgressProvider,
        Provider<PublishSubject<Float>> filterProgressProvider,
        Provider<PublishSubject<Float>> beautyProgressProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> filterSeekbarStatusProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> adjustEditSeekbarStatusProvider,
        Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider,
        Provider<PublishSubject<Boolean>> applyFilterAllPicProvider,
        Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider,
        Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider,
        Provider<PublishSubject<FilterSelection>> filterSelectedProvider) {
        this.controllerProvider = controllerProvider;
        this.beautyEditProvider = beautyEditProvider;
        this.swipeFilterProvider = swipeFilterProvider;
        this.activityProvider = activityProvider;
        this.initParamProvider = initParamProvider;
        this.isShowAdjustTabProvider = isShowAdjustTabProvider;
        this.resetBeautyUiProvider = resetBeautyUiProvider;
        this.adjustProgressProvider = adjustProgressProvider;
        this.filterProgressProvider = filterProgressProvider;
        this.beautyProgressProvider = beautyProgressProvider;
        this.filterSeekbarStatusProvider = filterSeekbarStatusProvider;
        this.beautifySeekbarStatusProvider = beautifySeekbarStatusProvider;
        this.adjustEditSeekbarStatusProvider = adjustEditSeekbarStatusProvider;
        this.cleanEffectProvider = cleanEffectProvider;
        this.applyFilterAllPicProvider = applyFilterAllPicProvider;
        this.resetBeautyEventProvider = resetBeautyEventProvider;
        this.updateProgressProvider = updateProgressProvider;
        this.filterSelectedProvider = filterSelectedProvider;
    }

    /**
     * Forwards to the constructor in the same order. The Float Providers must be passed as adjust,
     * filter, beauty. The SeekBarStatusEvent Providers must be passed as filter, beautify,
     * adjust-edit.
     */
    public static MembersInjector<FilterBeautifyInteractor> create(
        Provider<FilterBeautifyPresenter> controllerProvider,
        Provider<PublishSubject<BeautyEditManager>> beautyEditProvider,
        Provider<PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
        Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
        Provider<BehaviorSubject<FilterInitParams>> initParamProvider,
        Provider<Boolean> isShowAdjustTabProvider,
        Provider<PublishSubject<Unit>> resetBeautyUiProvider,
        Provider<PublishSubject<Float>> adjustProgressProvider,
        Provider<PublishSubject<Float>> filterProgressProvider,
        Provider<PublishSubject<Float>> beautyProgressProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> filterSeekbarStatusProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> beautifySeekbarStatusProvider,
        Provider<PublishSubject<SeekBarStatusEvent>> adjustEditSeekbarStatusProvider,
        Provider<PublishSubject<FilterBeautifyMarker>> cleanEffectProvider,
        Provider<PublishSubject<Boolean>> applyFilterAllPicProvider,
        Provider<PublishSubject<ResetBeautyEvent>> resetBeautyEventProvider,
        Provider<PublishSubject<ProgressUpdateEvent>> updateProgressProvider,
        Provider<PublishSubject<FilterSelection>> filterSelectedProvider) {
        // Returns the new injector typed as the MembersInjector interface.
        return new FilterBeautifyController_MembersInjector(
                controllerProvider, 
                beautyEditProvider, 
                swipeFilterProvider, 
                activityProvider, 
                initParamProvider, 
                isShowAdjustTabProvider, 
                resetBeautyUiProvider, 
                adjustProgressProvider, 
                filterProgressProvider, 
                beautyProgressProvider, 
                filterSeekbarStatusProvider, 
                beautifySeekbarStatusProvider, 
                adjustEditSeekbarStatusProvider, 
                cleanEffectProvider, 
                applyFilterAllPicProvider, 
                resetBeautyEventProvider, 
                updateProgressProvider, 
                filterSelectedProvider);
    }

    @Override
    public void injectMembers(FilterBeautifyInteractor instance) {
        // The presenter is installed first, then seventeen setters follow in field order. A
        // Provider that throws stops the sequence, and only the earlier fields will have been
        // written.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        setBeautyEditChanged(instance, beautyEditProvider.get());
        setSwipeFilter(instance, swipeFilterProvider.get());
        setActivity(instance, activityProvider.get());
        setInitParamChange(instance, initParamProvider.get());
        // The Boolean from the Provider is unboxed here. If it is null, a NullPointerException is
        // thrown after the presenter and the four preceding fields are set, and the remaining
        // thirteen stay unassigned.
        setShowAdjustTab(instance, isShowAdjustTabProvider.get());
        setResetBeautyUI(instance, resetBeautyUiProvider.get());
        // These three calls each pull a different PublishSubject<Float>, in the order adjust,
        // filter, beauty.
        setAdjustFilterProgressChanged(instance, adjustProgressProvider.get());
        setFilterSeekbarOnProgressChanged(instance, filterProgressProvider.get());
        setBeautySeekbarOnProgressChanged(instance, beautyProgressProvider.get());
        // These three calls each pull a different PublishSubject<SeekBarStatusEvent>, in the order
        // filter, beautify, adjust-edit.
        setFilterSeekbarStatus(instance, filterSeekbarStatusProvider.get());
        setBeautifySeekbarStatus(instance, beautifySeekbarStatusProvider.get());
        setAdjustEditSeekbarStatus(instance, adjustEditSeekbarStatusProvider.get());
        setCleanEffectEvent(instance, cleanEffectProvider.get());
        setApplyFilterAllPicEvent(instance, applyFilterAllPicProvider.get());
        setResetBeautyEvent(instance, resetBeautyEventProvider.get());
        setUpdateProgressEvent(instance, updateProgressProvider.get());
        setFilterSelected(instance, filterSelectedProvider.get());
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#onBeautyEditChanged} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.onBeautyEditChanged")
    @Named("beautiffilter_beauty_edit_change")
    public static void setBeautyEditChanged(FilterBeautifyInteractor instance,
            PublishSubject<BeautyEditManager> onBeautyEditChanged) {
        // Every setter here only assigns and validates nothing, so a null subject is stored as
        // given.
        instance.onBeautyEditChanged = onBeautyEditChanged;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#swipeFilter} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.swipeFilter")
    @Named("named_swipe_filter")
    public static void setSwipeFilter(FilterBeautifyInteractor instance,
            PublishSubject<FilterSwipeEvent> namedSabtypeSwipeFilter) {
        // The parameter has a different name, but the value goes into swipeFilter. The
        // named_swipe_filter qualifier selects which binding is used.
        instance.swipeFilter = namedSabtypeSwipeFilter;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#activity} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.activity")
    public static void setActivity(FilterBeautifyInteractor instance, androidx.appcompat.app.AppCompatActivity activityProvider) {
        // Has no qualifier, so the activity is matched by the AppCompatActivity type alone.
        instance.activity = activityProvider;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#initParamChange} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.initParamChange")
    @Named("named_initparams_subtype")
    public static void setInitParamChange(FilterBeautifyInteractor instance,
            BehaviorSubject<FilterInitParams> namedInitparamsSabtype) {
        // Receives the BehaviorSubject, so the interactor can read the latest FilterInitParams
        // even if that value was emitted before it subscribed.
        instance.initParamChange = namedInitparamsSabtype;
    }

    /**
     * Unlike the other setters, this one takes a primitive boolean. A null Boolean therefore fails
     * when injectMembers unboxes it, before this method runs.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.isShowAdjustTab")
    @Named("named_is_show_adjust_tab")
    public static void setShowAdjustTab(FilterBeautifyInteractor instance,
            boolean namedIsShowAdjustTab) {
        instance.showAdjustTab = namedIsShowAdjustTab;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#resetBeautyUI} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.resetBeautyUI")
    @Named("reset_beauty_ui")
    public static void setResetBeautyUI(FilterBeautifyInteractor instance,
            PublishSubject<Unit> namedResetBeautyUi) {
        // Takes a Unit subject, whose emissions mark a reset without carrying any data.
        instance.resetBeautyUI = namedResetBeautyUi;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#adjustFilterProgressChanged} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.onAdjustFilterProgressChanged")
    @Named("adjust_seekbar_change")
    public static void setAdjustFilterProgressChanged(FilterBeautifyInteractor instance,
            PublishSubject<Float> namedAdjustSeekbarChange) {
        // Apart from argument position, the adjust_seekbar_change qualifier is the only thing that
        // separates this Float stream from the filter and beauty streams below.
        instance.adjustFilterProgressChanged = namedAdjustSeekbarChange;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#filterSeekbarOnProgressChanged} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.filterSeekbarOnProgressChanged")
    @Named("filter_seekbar_onprogresschanged")
    public static void setFilterSeekbarOnProgressChanged(FilterBeautifyInteractor instance,
            PublishSubject<Float> namedFilterSeekbarOnprogresschanged) {
        // Its qualifier, filter_seekbar_onprogresschanged, does not appear in
        // BeautifyController_MembersInjector.
        instance.filterSeekbarOnProgressChanged = namedFilterSeekbarOnprogresschanged;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#beautySeekbarOnProgressChanged} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.beautySeekbarOnProgressChanged")
    @Named("beautify_seekbar_onprogresschanged")
    public static void setBeautySeekbarOnProgressChanged(FilterBeautifyInteractor instance,
            PublishSubject<Float> namedBeautifySeekbarOnprogresschanged) {
        // Uses the same qualifier as setBeautySeekbarOnProgressChanged in
        // BeautifyController_MembersInjector.
        instance.beautySeekbarOnProgressChanged = namedBeautifySeekbarOnprogresschanged;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#filterSeekbarStatus} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.filterSeekbarStatus")
    @Named("filter_seekbar_status")
    public static void setFilterSeekbarStatus(FilterBeautifyInteractor instance,
            PublishSubject<SeekBarStatusEvent> namedFilterSeekbarStatus) {
        // Its qualifier, filter_seekbar_status, separates this stream from the beautify and
        // adjust-edit status streams of the same type.
        instance.filterSeekbarStatus = namedFilterSeekbarStatus;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#beautifySeekbarStatus} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.beautifySeekbarStatus")
    @Named("beautify_seekbar_status")
    public static void setBeautifySeekbarStatus(FilterBeautifyInteractor instance,
            PublishSubject<SeekBarStatusEvent> namedBeautifySeekbarStatus) {
        // Its qualifier, beautify_seekbar_status, matches setSeekbarStatus in
        // BeautifyController_MembersInjector, where the field is named seekbarStatus.
        instance.beautifySeekbarStatus = namedBeautifySeekbarStatus;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#adjustEditSeekbarStatus} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.adjustEditSeekbarStatus")
    @Named("adjustedit_seekbar_status")
    public static void setAdjustEditSeekbarStatus(FilterBeautifyInteractor instance,
            PublishSubject<SeekBarStatusEvent> namedAdjusteditSeekbarStatus) {
        // Its qualifier, adjustedit_seekbar_status, is the third name among the SeekBarStatusEvent
        // subjects.
        instance.adjustEditSeekbarStatus = namedAdjusteditSeekbarStatus;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#cleanEffectEvent} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.cleanEffectEvent")
    @Named("cleaneffect_event")
    public static void setCleanEffectEvent(FilterBeautifyInteractor instance,
            PublishSubject<FilterBeautifyMarker> namedCleaneffectEvent) {
        // Its qualifier, cleaneffect_event, also appears on setCleanEffectEvent in
        // BeautifyController_MembersInjector.
        instance.cleanEffectEvent = namedCleaneffectEvent;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#applyFilterAllPicEvent} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.applyFilterAllPicEvent")
    @Named("applyfilter_allpic_event")
    public static void setApplyFilterAllPicEvent(FilterBeautifyInteractor instance,
            PublishSubject<Boolean> namedApplyfilterAllpicEvent) {
        // The Boolean value emitted here is whatever the sender pushes; this setter only stores
        // the subject.
        instance.applyFilterAllPicEvent = namedApplyfilterAllpicEvent;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#resetBeautyEvent} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.resetBeautyEvent")
    @Named("reset_beauty_event")
    public static void setResetBeautyEvent(FilterBeautifyInteractor instance,
            PublishSubject<ResetBeautyEvent> namedResetBeautyEvent) {
        // Its qualifier, reset_beauty_event, is shared with BeautifyController_MembersInjector and
        // is separate from the Unit-typed reset_beauty_ui stream above.
        instance.resetBeautyEvent = namedResetBeautyEvent;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#updateProgressEvent} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.updateProgressEvent")
    @Named("update_progress")
    public static void setUpdateProgressEvent(FilterBeautifyInteractor instance,
            PublishSubject<ProgressUpdateEvent> namedUpdateProgress) {
        // Its qualifier, update_progress, also appears on setUpdateProgressEvent in
        // BeautifyController_MembersInjector.
        instance.updateProgressEvent = namedUpdateProgress;
    }

    /**
     * Injects the {@link FilterBeautifyInteractor#filterSelected} field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.FilterBeautifyController.onFilterSelected")
    @Named("beautiffilter_filter_select")
    public static void setFilterSelected(FilterBeautifyInteractor instance,
            PublishSubject<FilterSelection> namedBeautiffilterFilterSelect) {
        // The last write in injectMembers; once it returns, all seventeen setters have run after
        // the presenter.
        instance.filterSelected = namedBeautiffilterFilterSelect;
    }
}
