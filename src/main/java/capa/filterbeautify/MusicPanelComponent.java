package capa.filterbeautify;

import app.bgm.BeautyEditManager;
import app.capa.filter.adapter.ApplyAllEvent;
import app.capa.filter.adapter.FilterSelection;
import app.caption.model.FilterSwipeEvent;
import app.core.controller.PresenterInjector;
import capa.beautify.event.reset.ResetBeautyEvent;
import capa.beautify.event.seekbar.SeekBarStatusEvent;
import capa.filterbeautify.marker.FilterBeautifyMarker;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import javax.inject.Provider;
import com.app.capa.v2.feature.filterbeautify.event.FilterInitParams;
import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import s.b2;

/**
 * Builds the filter and beautify panel graph. Twelve subjects come from the module, each cached
 * once per component; the rest are read from the dependencies on every call, with a null check.
 */
public final class MusicPanelComponent implements FilterBeautifyBuilder.Component {
    private Provider<FilterBeautifyPresenter> viewModelProvider;

    private Provider<p.a.g1.e<FilterSwipeEvent>> editStateProvider;

    private Provider<p.a.g1.e<b2>> musicProvider;

    private Provider<p.a.g1.e<Float>> volumeProvider;

    private Provider<p.a.g1.e<Float>> seekProvider;

    private Provider<p.a.g1.e<Float>> progressProvider;

    private Provider<p.a.g1.e<SeekBarStatusEvent>> effectProvider;

    private Provider<p.a.g1.e<SeekBarStatusEvent>> effectListProvider;

    private Provider<p.a.g1.e<SeekBarStatusEvent>> effectStateProvider;

    private Provider<p.a.g1.e<Boolean>> enabledProvider;

    private Provider<p.a.g1.e<ResetBeautyEvent>> filterProvider;

    private Provider<p.a.g1.e<ProgressUpdateEvent>> timelineProvider;

    private final FilterBeautifyBuilder.Dependencies module;

    /**
     * Only the dependencies are stored. The module is used just to build the cached providers in
     * initialize and is then dropped.
     */
    private MusicPanelComponent(final FilterBeautifyBuilder.Module module, final FilterBeautifyBuilder.Dependencies _dependencies) {
        this.module = _dependencies;
        initialize(module, _dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Field names do not match the factories: volumeProvider wraps the scale subject, seekProvider
     * the volume subject, progressProvider the progress subject, and effectProvider and
     * effectStateProvider the state subject and effect subject in swapped order. Check the factory
     * before rewiring a setter or getter.
     */
    private void initialize(final FilterBeautifyBuilder.Module module, final FilterBeautifyBuilder.Dependencies _dependencies) {
        // Every provider is wrapped in DoubleCheck, so the panel's injected fields and this
        // component's public getters return the same subject instance. Both sides then publish and
        // subscribe to one stream.
        this.viewModelProvider = DoubleCheck.provider(ViewModelFactory.create(module));
        this.editStateProvider = DoubleCheck.provider(EditStateSubjectFactory.create(module));
        this.musicProvider = DoubleCheck.provider(MusicSubjectFactory.create(module));
        this.volumeProvider = DoubleCheck.provider(ScaleSubjectFactory.create(module));
        this.seekProvider = DoubleCheck.provider(VolumeSubjectFactory.create(module));
        this.progressProvider = DoubleCheck.provider(FloatSubjectFactory.create(module));
        this.effectProvider = DoubleCheck.provider(EffectStateSubjectFactory.create(module));
        this.effectListProvider = DoubleCheck.provider(EffectListSubjectFactory.create(module));
        this.effectStateProvider = DoubleCheck.provider(EffectSubjectFactory.create(module));
        this.enabledProvider = DoubleCheck.provider(EnabledSubjectFactory.create(module));
        this.filterProvider = DoubleCheck.provider(FilterSubjectFactory.create(module));
        this.timelineProvider = DoubleCheck.provider(TimelineSubjectFactory.create(module));
    }

    @CanIgnoreReturnValue

    private FilterBeautifyInteractor injectPanel(FilterBeautifyInteractor instance) {
        PresenterInjector.setPresenter(instance, this.viewModelProvider.get());
        FilterBeautifyController_MembersInjector.setBeautyEditChanged(instance, Preconditions.checkNotNull(this.module.getBeautyEditChangeEvent(), "Cannot return null from a non-@Nullable component method"));
        FilterBeautifyController_MembersInjector.setSwipeFilter(instance, this.editStateProvider.get());
        FilterBeautifyController_MembersInjector.setActivity(instance, Preconditions.checkNotNull(this.module.getScopeProvider(), "Cannot return null from a non-@Nullable component method"));
        FilterBeautifyController_MembersInjector.setInitParamChange(instance, Preconditions.checkNotNull(this.module.getParamsInitEvent(), "Cannot return null from a non-@Nullable component method"));
        // Primitive flag: it cannot be null and is read again on every bind.
        FilterBeautifyController_MembersInjector.setShowAdjustTab(instance, this.module.isShowAdjustTab());
        FilterBeautifyController_MembersInjector.setResetBeautyUI(instance, this.musicProvider.get());
        FilterBeautifyController_MembersInjector.setAdjustFilterProgressChanged(instance, this.volumeProvider.get());
        FilterBeautifyController_MembersInjector.setFilterSeekbarOnProgressChanged(instance, this.seekProvider.get());
        FilterBeautifyController_MembersInjector.setBeautySeekbarOnProgressChanged(instance, this.progressProvider.get());
        FilterBeautifyController_MembersInjector.setFilterSeekbarStatus(instance, this.effectProvider.get());
        FilterBeautifyController_MembersInjector.setBeautifySeekbarStatus(instance, this.effectListProvider.get());
        FilterBeautifyController_MembersInjector.setAdjustEditSeekbarStatus(instance, this.effectStateProvider.get());
        FilterBeautifyController_MembersInjector.setCleanEffectEvent(instance, Preconditions.checkNotNull(this.module.getCleanEffectEvent(), "Cannot return null from a non-@Nullable component method"));
        FilterBeautifyController_MembersInjector.setApplyFilterAllPicEvent(instance, this.enabledProvider.get());
        FilterBeautifyController_MembersInjector.setResetBeautyEvent(instance, this.filterProvider.get());
        FilterBeautifyController_MembersInjector.setUpdateProgressEvent(instance, this.timelineProvider.get());
        FilterBeautifyController_MembersInjector.setFilterSelected(instance, Preconditions.checkNotNull(this.module.getSelectFilterEvents(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(FilterBeautifyInteractor interactor) {
        injectPanel(interactor);
    }

    @Override
    public p.a.g1.e<Float> getSeekBarProgressEvents() {
        // Same instance as the one injected into the filter seekbar progress field, because both
        // come from seekProvider.
        return this.seekProvider.get();
    }

    @Override
    public p.a.g1.e<Boolean> getApplyAllPicEvents() {
        return this.enabledProvider.get();
    }

    @Override
    public p.a.g1.e<SeekBarStatusEvent> getSeekBarStatusEvents() {
        return this.effectProvider.get();
    }

    @Override
    public p.a.g1.b<FilterInitParams> getParamsInitEvent() {
        return Preconditions.checkNotNull(this.module.getParamsInitEvent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public h.c.a.e getScopeProvider() {
        return Preconditions.checkNotNull(this.module.getScopeProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public p.a.g1.e<FilterBeautifyMarker> getCleanEffectEvent() {
        return Preconditions.checkNotNull(this.module.getCleanEffectEvent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public p.a.g1.e<ApplyAllEvent> getApplyAllEvents() {
        return Preconditions.checkNotNull(this.module.getApplyAllEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public p.a.g1.e<FilterSelection> getSelectFilterEvents() {
        return Preconditions.checkNotNull(this.module.getSelectFilterEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public p.a.g1.e<BeautyEditManager> getBeautyEditChangeEvent() {
        return Preconditions.checkNotNull(this.module.getBeautyEditChangeEvent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public p.a.g1.e<ProgressUpdateEvent> getProgressUpdateEvent() {
        return this.timelineProvider.get();
    }

    @Override
    public p.a.g1.e<SeekBarStatusEvent> getSeekBarStatusEvent() {
        return this.effectListProvider.get();
    }

    @Override
    public String getParentName() {
        // The only dependency getter returned without a null check, so a null passes straight
        // through to the caller.
        return this.module.getParentName();
    }

    @Override
    public p.a.g1.e<Float> getSeekBarProgressEvent() {
        // Same instance as the beauty seekbar progress field injected above, from
        // progressProvider.
        return this.progressProvider.get();
    }

    @Override
    public p.a.g1.e<ResetBeautyEvent> getResetBeautyEvent() {
        return this.filterProvider.get();
    }

    @Override
    public p.a.g1.e<FilterSwipeEvent> getSwipeFilterEvents() {
        return this.editStateProvider.get();
    }

    public static final class Builder {
        private FilterBeautifyBuilder.Module module;

        private FilterBeautifyBuilder.Dependencies dependencies;

        private Builder() {}

        /**
         * Both module and dependencies are required. If either setter was not called, build throws
         * IllegalStateException.
         */
        public FilterBeautifyBuilder.Component build() {
            Preconditions.checkBuilderRequirement(this.module, FilterBeautifyBuilder.Module.class);
            Preconditions.checkBuilderRequirement(this.dependencies, FilterBeautifyBuilder.Dependencies.class);
            return new MusicPanelComponent(this.module, this.dependencies);
        }

        public Builder setModule(FilterBeautifyBuilder.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(FilterBeautifyBuilder.Dependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
