/*
 * Writes thirteen dependencies into a FilterController: a presenter, seven PublishSubject event
 * streams, one BehaviorSubject, the hosting activity, two MultiTypeAdapters and a parent name
 * string. The providers are passed in one fixed order through create or the constructor and are
 * kept for the injector's life. injectMembers pulls one value from each provider and hands it to a
 * static setter that assigns the controller field directly. The static setters are public, so
 * FilterComponentImpl calls them itself with its own values and never uses the stored providers.
 */
package app.capa.filter.adapter;

import app.caption.model.FilterSwipeEvent;
import com.app.capa.v2.feature.filterbeautify.model.FilterInitParams;
import capa.filterbeautify.marker.FilterBeautifyMarker;
import capa.beautify.event.seekbar.SeekBarStatusEvent;
import app.core.controller.PresenterInjector;

public final class FilterControllerMembersInjector implements dagger.MembersInjector<FilterController> {
  /**
   * Source of the presenter object, which is set through PresenterInjector rather than through a
   * setter of this class.
   */
  private final javax.inject.Provider<FilterBeautifyViewHolder> configProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<Float>> seekbarProgressProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> seekbarStatusProvider;

  /**
   * Typed as AppCompatActivity; FilterComponentImpl fills this field from getScopeProvider rather
   * than through this provider.
   */
  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSelection>> filterSelectedProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<ApplyAllEvent>> applyAllProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterBeautifyMarker>> cleanEffectProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider;

  /**
   * This one provider has type io.reactivex.subjects.BehaviorSubject where the others use io.reactivex.subjects.PublishSubject, so it cannot be swapped
   * with them.
   */
  private final javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<FilterInitParams>> initParamProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<Boolean>> applyAllPicEventProvider;

  /**
   * This provider and typeAdapterProvider have the same type, so only their position in the
   * constructor decides which adapter lands in filterAdapter and which lands in typeAdapter.
   * Swapping the two arguments still compiles and silently exchanges the adapters.
   */
  private final javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> filterAdapterProvider;

  private final javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> typeAdapterProvider;

  /**
   * Whatever this returns, null included, is stored without a check.
   */
  private final javax.inject.Provider<String> parentNameProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. Arguments must follow the field order, because several of them share a type.
   */
  public FilterControllerMembersInjector(javax.inject.Provider<FilterBeautifyViewHolder> configProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Float>> seekbarProgressProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> seekbarStatusProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSelection>> filterSelectedProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ApplyAllEvent>> applyAllProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterBeautifyMarker>> cleanEffectProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<FilterInitParams>> initParamProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Boolean>> applyAllPicEventProvider,
      javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> filterAdapterProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> typeAdapterProvider,
      javax.inject.Provider<String> parentNameProvider) {
    this.configProvider = configProvider;
    this.seekbarProgressProvider = seekbarProgressProvider;
    this.seekbarStatusProvider = seekbarStatusProvider;
    this.activityProvider = activityProvider;
    this.filterSelectedProvider = filterSelectedProvider;
    this.applyAllProvider = applyAllProvider;
    this.cleanEffectProvider = cleanEffectProvider;
    this.swipeFilterProvider = swipeFilterProvider;
    this.initParamProvider = initParamProvider;
    this.applyAllPicEventProvider = applyAllPicEventProvider;
    this.filterAdapterProvider = filterAdapterProvider;
    this.typeAdapterProvider = typeAdapterProvider;
    this.parentNameProvider = parentNameProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers depend only on
   * injectMembers.
   */
  public static dagger.MembersInjector<FilterController> create(
      javax.inject.Provider<FilterBeautifyViewHolder> configProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Float>> seekbarProgressProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<SeekBarStatusEvent>> seekbarStatusProvider,
      javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider, javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSelection>> filterSelectedProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ApplyAllEvent>> applyAllProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterBeautifyMarker>> cleanEffectProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> swipeFilterProvider,
      javax.inject.Provider<io.reactivex.subjects.BehaviorSubject<FilterInitParams>> initParamProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<Boolean>> applyAllPicEventProvider,
      javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> filterAdapterProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> typeAdapterProvider,
      javax.inject.Provider<String> parentNameProvider) {
    return new FilterControllerMembersInjector(configProvider, seekbarProgressProvider, seekbarStatusProvider, activityProvider, filterSelectedProvider, applyAllProvider, cleanEffectProvider, swipeFilterProvider, initParamProvider, applyAllPicEventProvider, filterAdapterProvider, typeAdapterProvider, parentNameProvider);
  }

  /**
   * Assigns the field directly, so the controller's activity field must be visible from this
   * package; each setter below follows the same pattern.
   */
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.activity")
  public static void setActivity(FilterController instance, androidx.appcompat.app.AppCompatActivity activity) {
    instance.activity = activity;
  }

  @javax.inject.Named("applyfilter_allpic_event")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.applyFilterAllPicEvent")
  public static void setApplyFilterAllPicEvent(FilterController instance,
      io.reactivex.subjects.PublishSubject<Boolean> applyFilterAllPicEvent) {
    instance.applyFilterAllPicEvent = applyFilterAllPicEvent;
  }

  /**
   * In FilterComponentImpl, getCleanEffectEvent supplies this marker stream.
   */
  @javax.inject.Named("cleaneffect_event")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.cleanEffectEvent")
  public static void setCleanEffectEvent(FilterController instance,
      io.reactivex.subjects.PublishSubject<FilterBeautifyMarker> cleanEffectEvent) {
    instance.cleanEffectEvent = cleanEffectEvent;
  }

  /**
   * Receives the adapter built by provideFilterAdapter when injected through FilterComponentImpl.
   */
  @javax.inject.Named("filter_adapter")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.filterAdapter")
  public static void setFilterAdapter(FilterController instance,
      com.drakeet.multitype.MultiTypeAdapter filterAdapter) {
    instance.filterAdapter = filterAdapter;
  }

  /**
   * Holds the Float stream that FilterComponentImpl takes from getSeekBarProgressEvents.
   */
  @javax.inject.Named("filter_seekbar_onprogresschanged")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.filterSeekbarOnProgressChanged")
  public static void setFilterSeekbarOnProgressChanged(FilterController instance,
      io.reactivex.subjects.PublishSubject<Float> filterSeekbarOnProgressChanged) {
    instance.filterSeekbarOnProgressChanged = filterSeekbarOnProgressChanged;
  }

  /**
   * A BehaviorSubject keeps its latest value and replays it to each new subscriber. A controller
   * that subscribes after params were emitted therefore still gets the current FilterInitParams.
   */
  @javax.inject.Named("named_initparams_subtype")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.initParamChange")
  public static void setInitParamChange(FilterController instance,
      io.reactivex.subjects.BehaviorSubject<FilterInitParams> initParamChange) {
    instance.initParamChange = initParamChange;
  }

  /**
   * In FilterComponentImpl, getApplyAllEvents supplies this stream; it is separate from the
   * Boolean applyFilterAllPicEvent stream.
   */
  @javax.inject.Named("beautiffilter_filter_applyall")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.onFilterApplyAll")
  public static void setOnFilterApplyAll(FilterController instance,
      io.reactivex.subjects.PublishSubject<ApplyAllEvent> applyAllEvent) {
    instance.onFilterApplyAll = applyAllEvent;
  }

  /**
   * In FilterComponentImpl, getSelectFilterEvents supplies this stream.
   */
  @javax.inject.Named("beautiffilter_filter_select")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.onFilterSelected")
  public static void setOnFilterSelected(FilterController instance,
      io.reactivex.subjects.PublishSubject<FilterSelection> filterSelection) {
    instance.onFilterSelected = filterSelection;
  }

  /**
   * Neither this class nor FilterComponentImpl checks for null here, so parentName may be set to
   * null.
   */
  @javax.inject.Named("beauty_parent_name")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.parentName")
  public static void setParentName(FilterController instance, String parentName) {
    instance.parentName = parentName;
  }

  /**
   * Holds the SeekBarStatusEvent stream that FilterComponentImpl takes from
   * getSeekBarStatusEvents.
   */
  @javax.inject.Named("filter_seekbar_status")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.seekbarStatus")
  public static void setSeekbarStatus(FilterController instance,
      io.reactivex.subjects.PublishSubject<SeekBarStatusEvent> seekbarStatus) {
    instance.seekbarStatus = seekbarStatus;
  }

  /**
   * In FilterComponentImpl, getSwipeFilterEvents supplies this stream; the parameter name differs
   * from the field, which is swipeFilter.
   */
  @javax.inject.Named("named_swipe_filter")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.swipeFilter")
  public static void setSwipeFilter(FilterController instance,
      io.reactivex.subjects.PublishSubject<FilterSwipeEvent> swipeFilterEvent) {
    instance.swipeFilter = swipeFilterEvent;
  }

  /**
   * Receives the adapter built by provideTypeAdapter when injected through FilterComponentImpl;
   * this is the other adapter of the same type as filterAdapter.
   */
  @javax.inject.Named("type_adapter")
  @dagger.internal.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.typeAdapter")
  public static void setTypeAdapter(FilterController instance,
      com.drakeet.multitype.MultiTypeAdapter typeAdapter) {
    instance.typeAdapter = typeAdapter;
  }

  /**
   * Calls get() on every provider each time. Whether two injected controllers share a subject or
   * adapter therefore depends on whether the provider passed in caches its value. The presenter is
   * set first and the other fields follow in constructor order; an exception from one provider
   * stops injection and leaves the later fields unset.
   */
  @Override
  public void injectMembers(FilterController instance) {
    PresenterInjector.setPresenter(instance, this.configProvider.get());
    setFilterSeekbarOnProgressChanged(instance, this.seekbarProgressProvider.get());
    setSeekbarStatus(instance, this.seekbarStatusProvider.get());
    setActivity(instance, this.activityProvider.get());
    setOnFilterSelected(instance, this.filterSelectedProvider.get());
    setOnFilterApplyAll(instance, this.applyAllProvider.get());
    setCleanEffectEvent(instance, this.cleanEffectProvider.get());
    setSwipeFilter(instance, this.swipeFilterProvider.get());
    setInitParamChange(instance, this.initParamProvider.get());
    setApplyFilterAllPicEvent(instance, this.applyAllPicEventProvider.get());
    setFilterAdapter(instance, this.filterAdapterProvider.get());
    setTypeAdapter(instance, this.typeAdapterProvider.get());
    setParentName(instance, this.parentNameProvider.get());
  }
}
