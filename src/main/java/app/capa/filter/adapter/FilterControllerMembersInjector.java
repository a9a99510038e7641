package app.capa.filter.adapter;

import app.caption.model.FilterSwipeEvent;
import com.app.capa.v2.feature.filterbeautify.model.FilterInitParams;
import capa.filterbeautify.marker.FilterBeautifyMarker;
import capa.beautify.event.seekbar.SeekBarStatusEvent;
import app.core.controller.PresenterInjector;

/**
 * Injects a FilterController from one provider per member. Unlike FilterComponentImpl, it
 * null-checks nothing, so a null from any provider is stored in the field as is.
 */
public final class FilterControllerMembersInjector implements m.MembersInjector<FilterController> {
  private final q.b.Provider<FilterBeautifyViewHolder> configProvider;

  private final q.b.Provider<p.a.g1.e<Float>> seekbarProgressProvider;

  private final q.b.Provider<p.a.g1.e<SeekBarStatusEvent>> seekbarStatusProvider;

  private final q.b.Provider<h.c.a.e> activityProvider;

  private final q.b.Provider<p.a.g1.e<FilterSelection>> filterSelectedProvider;

  private final q.b.Provider<p.a.g1.e<ApplyAllEvent>> applyAllProvider;

  private final q.b.Provider<p.a.g1.e<FilterBeautifyMarker>> cleanEffectProvider;

  private final q.b.Provider<p.a.g1.e<FilterSwipeEvent>> swipeFilterProvider;

  /**
   * This one provider has type p.a.g1.b where the others use p.a.g1.e, so it cannot be swapped
   * with them.
   */
  private final q.b.Provider<p.a.g1.b<FilterInitParams>> initParamProvider;

  private final q.b.Provider<p.a.g1.e<Boolean>> applyAllPicEventProvider;

  /**
   * The filter adapter and the type adapter share a type and differ only by qualifier, so mixing
   * up these two arguments compiles without error.
   */
  private final q.b.Provider<l.h.a.h_2> filterAdapterProvider;

  private final q.b.Provider<l.h.a.h_2> typeAdapterProvider;

  private final q.b.Provider<String> parentNameProvider;

  public FilterControllerMembersInjector(q.b.Provider<FilterBeautifyViewHolder> configProvider,
      q.b.Provider<p.a.g1.e<Float>> seekbarProgressProvider,
      q.b.Provider<p.a.g1.e<SeekBarStatusEvent>> seekbarStatusProvider,
      q.b.Provider<h.c.a.e> activityProvider, q.b.Provider<p.a.g1.e<FilterSelection>> filterSelectedProvider,
      q.b.Provider<p.a.g1.e<ApplyAllEvent>> applyAllProvider,
      q.b.Provider<p.a.g1.e<FilterBeautifyMarker>> cleanEffectProvider,
      q.b.Provider<p.a.g1.e<FilterSwipeEvent>> swipeFilterProvider,
      q.b.Provider<p.a.g1.b<FilterInitParams>> initParamProvider,
      q.b.Provider<p.a.g1.e<Boolean>> applyAllPicEventProvider,
      q.b.Provider<l.h.a.h_2> filterAdapterProvider, q.b.Provider<l.h.a.h_2> typeAdapterProvider,
      q.b.Provider<String> parentNameProvider) {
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
   * The arguments must follow the constructor's order; several share a type, so a swap would
   * compile and inject the wrong object.
   */
  public static m.MembersInjector<FilterController> create(
      q.b.Provider<FilterBeautifyViewHolder> configProvider,
      q.b.Provider<p.a.g1.e<Float>> seekbarProgressProvider,
      q.b.Provider<p.a.g1.e<SeekBarStatusEvent>> seekbarStatusProvider,
      q.b.Provider<h.c.a.e> activityProvider, q.b.Provider<p.a.g1.e<FilterSelection>> filterSelectedProvider,
      q.b.Provider<p.a.g1.e<ApplyAllEvent>> applyAllProvider,
      q.b.Provider<p.a.g1.e<FilterBeautifyMarker>> cleanEffectProvider,
      q.b.Provider<p.a.g1.e<FilterSwipeEvent>> swipeFilterProvider,
      q.b.Provider<p.a.g1.b<FilterInitParams>> initParamProvider,
      q.b.Provider<p.a.g1.e<Boolean>> applyAllPicEventProvider,
      q.b.Provider<l.h.a.h_2> filterAdapterProvider, q.b.Provider<l.h.a.h_2> typeAdapterProvider,
      q.b.Provider<String> parentNameProvider) {
    return new FilterControllerMembersInjector(configProvider, seekbarProgressProvider, seekbarStatusProvider, activityProvider, filterSelectedProvider, applyAllProvider, cleanEffectProvider, swipeFilterProvider, initParamProvider, applyAllPicEventProvider, filterAdapterProvider, typeAdapterProvider, parentNameProvider);
  }

  /**
   * Each setter writes the controller field straight away, so that field must stay visible to this
   * package.
   */
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.activity")
  public static void setActivity(FilterController instance, h.c.a.e activity) {
    instance.activity = activity;
  }

  @q.b.Named("applyfilter_allpic_event")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.applyFilterAllPicEvent")
  public static void setApplyFilterAllPicEvent(FilterController instance,
      p.a.g1.e<Boolean> applyFilterAllPicEvent) {
    instance.applyFilterAllPicEvent = applyFilterAllPicEvent;
  }

  @q.b.Named("cleaneffect_event")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.cleanEffectEvent")
  public static void setCleanEffectEvent(FilterController instance,
      p.a.g1.e<FilterBeautifyMarker> cleanEffectEvent) {
    instance.cleanEffectEvent = cleanEffectEvent;
  }

  /**
   * The qualifier must match the module binding for the filter adapter, not the one for the type
   * adapter.
   */
  @q.b.Named("filter_adapter")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.filterAdapter")
  public static void setFilterAdapter(FilterController instance,
      l.h.a.h_2 filterAdapter) {
    instance.filterAdapter = filterAdapter;
  }

  @q.b.Named("filter_seekbar_onprogresschanged")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.filterSeekbarOnProgressChanged")
  public static void setFilterSeekbarOnProgressChanged(FilterController instance,
      p.a.g1.e<Float> filterSeekbarOnProgressChanged) {
    instance.filterSeekbarOnProgressChanged = filterSeekbarOnProgressChanged;
  }

  @q.b.Named("named_initparams_subtype")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.initParamChange")
  public static void setInitParamChange(FilterController instance,
      p.a.g1.b<FilterInitParams> initParamChange) {
    instance.initParamChange = initParamChange;
  }

  @q.b.Named("beautiffilter_filter_applyall")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.onFilterApplyAll")
  public static void setOnFilterApplyAll(FilterController instance,
      p.a.g1.e<ApplyAllEvent> applyAllEvent) {
    instance.onFilterApplyAll = applyAllEvent;
  }

  @q.b.Named("beautiffilter_filter_select")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.onFilterSelected")
  public static void setOnFilterSelected(FilterController instance,
      p.a.g1.e<FilterSelection> filterSelection) {
    instance.onFilterSelected = filterSelection;
  }

  @q.b.Named("beauty_parent_name")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.parentName")
  public static void setParentName(FilterController instance, String parentName) {
    instance.parentName = parentName;
  }

  @q.b.Named("filter_seekbar_status")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.seekbarStatus")
  public static void setSeekbarStatus(FilterController instance,
      p.a.g1.e<SeekBarStatusEvent> seekbarStatus) {
    instance.seekbarStatus = seekbarStatus;
  }

  @q.b.Named("named_swipe_filter")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.swipeFilter")
  public static void setSwipeFilter(FilterController instance,
      p.a.g1.e<FilterSwipeEvent> swipeFilterEvent) {
    instance.swipeFilter = swipeFilterEvent;
  }

  /**
   * This qualifier separates the type adapter from the filter adapter, which has the same type.
   */
  @q.b.Named("type_adapter")
  @m.m.InjectedFieldSignature("com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterController.typeAdapter")
  public static void setTypeAdapter(FilterController instance,
      l.h.a.h_2 typeAdapter) {
    instance.typeAdapter = typeAdapter;
  }

  @Override
  public void injectMembers(FilterController instance) {
    // Follows the same order as FilterComponentImpl's injectFilterController: presenter first,
    // parent name last.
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
    // Each get() is called once per injection, so an unscoped provider makes a fresh object for
    // each controller.
    setParentName(instance, this.parentNameProvider.get());
  }
}
