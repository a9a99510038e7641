/*
 * Implements the crop component: built through Builder from a CropBuilder.Module and a
 * CropBuilder.ParentComponent, it wraps nine module factories in DoubleCheck providers at
 * construction and answers component methods either from those cached providers or by forwarding
 * to the parent on each call. inject() fills a CropController through
 * CropControllerMembersInjector's static setters, mixing cached module values with fresh,
 * null-checked parent values. Module-backed objects are therefore one per FilterRepository
 * instance, while parent-backed ones are whatever the parent returns each time.
 */
package app.capa.edit.crop;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.caption.model.ClipSelectEvent;
import app.caption.model.PlayTypeEvent;
import app.caption.model.RefreshTransitionEvent;
import app.caption.model.SpeedChangeEvent;
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import app.caption.model.TransitionIconClickEvent;
import app.capa.edit.text.EditRecord;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;

public final class FilterRepository implements CropBuilder.CropComponent {
	/**
	 * Set once in initialize(); each is a DoubleCheck wrapper, so its first get() calls the module
	 * and later calls return that same object.
	 */
	private Provider<LoginApi> loginApiProvider;
	private Provider<io.reactivex.subjects.PublishSubject<EditState>> childPanelHiddenProvider;

	private Provider<io.reactivex.subjects.PublishSubject<ClipSelectEvent>> onChangeSelectClipProvider;
	private Provider<io.reactivex.subjects.BehaviorSubject<Unit>> refreshAllTransitionProvider;
	private Provider<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> refreshOneTransitionProvider;
	private Provider<io.reactivex.subjects.PublishSubject<SpeedChangeEvent>> onSpeedChangedProvider;
	private Provider<io.reactivex.subjects.PublishSubject<TransitionIconClickEvent>> onClickTransitionProvider;
	private Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItemProvider;

	/**
	 * Backs cropEditController(); the SliceIndexHolder comes from the module, not the parent.
	 */
	private Provider<SliceIndexHolder> cropEditControllerProvider;
	/**
	 * Parent component; nothing read through it is cached here, so each accessor call queries it
	 * again and rejects a null result.
	 */
	private final CropBuilder.ParentComponent dependencies;

	/**
	 * Private, so instances come only from Builder.build(), which has already rejected a missing
	 * module or parent.
	 */
	private FilterRepository(CropBuilder.Module appComponent, CropBuilder.ParentComponent activityDependencies){
		this.dependencies = activityDependencies;
		initialize(appComponent, activityDependencies);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private CropBuilder.Module component;
		private CropBuilder.ParentComponent dependencies;

		private Builder(){
		}

		/**
		 * Both parts are required: a missing one makes checkBuilderRequirement throw
		 * IllegalStateException naming the class, before any provider is created.
		 */
		public CropBuilder.CropComponent build() {
			Preconditions.checkBuilderRequirement(component, CropBuilder.Module.class);
			Preconditions.checkBuilderRequirement(dependencies, CropBuilder.ParentComponent.class);
			return new FilterRepository(component, dependencies);
		}

		/**
		 * Rejects null at once with NullPointerException; calling it twice keeps the last module.
		 */
		public Builder component(CropBuilder.Module component) {
			this.component = Preconditions.checkNotNull(component);
			return this;
		}

		/**
		 * Same rules as component(): null throws immediately and the last value set wins.
		 */
		public Builder dependencies(CropBuilder.ParentComponent dependencies) {
			this.dependencies = Preconditions.checkNotNull(dependencies);
			return this;
		}
	}

	private void initialize(CropBuilder.Module appComponent, CropBuilder.ParentComponent activityDependencies) {
		// Creating the wrappers calls nothing on the module; each module method first runs on the
		// first get() of its provider, such as the first inject() or clipSelectEvents() call.
		this.loginApiProvider = DoubleCheck.provider(LoginApiFactory.create(appComponent));
		this.childPanelHiddenProvider = DoubleCheck.provider(CropSubjectFactory.create(appComponent));

		this.onChangeSelectClipProvider = DoubleCheck.provider(ClipStreamFactory.create(appComponent));
		this.refreshAllTransitionProvider = DoubleCheck.provider(RefreshSubjectFactory.create(appComponent));
		this.refreshOneTransitionProvider = DoubleCheck.provider(RefreshTransitionFactory.create(appComponent));
		this.onSpeedChangedProvider = DoubleCheck.provider(SpeedChangeFactory.create(appComponent));
		this.onClickTransitionProvider = DoubleCheck.provider(TransitionIconClickFactory.create(appComponent));
		this.swapVideoItemProvider = DoubleCheck.provider(SwapVideoFactory.create(appComponent));

		this.cropEditControllerProvider = DoubleCheck.provider(CropDataFactory.create(appComponent));
	}

	@Override
	public CapaSession session() {
		// Parent-backed accessors like this one forward on every call and throw
		// NullPointerException if the parent returns null.
		return Preconditions.checkNotNull(
				dependencies.session(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public TimelineEditor timelineEditor() {
		return Preconditions.checkNotNull(
				dependencies.timelineEditor(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public EditableVideo editableVideo() {
		return Preconditions.checkNotNull(
				dependencies.editableVideo(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public StickerPresenter stickerPresenter() {
		return Preconditions.checkNotNull(
				dependencies.stickerPresenter(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public DraftManager draftManager() {
		return Preconditions.checkNotNull(
				dependencies.draftManager(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public io.reactivex.subjects.PublishSubject<EditState> activityContext() {
		// Returns the cached PublishSubject<EditState>, the same object injected into the
		// controller's childPanelHidden field.
		return childPanelHiddenProvider.get();
	}

	@Override
	public TextEditDataSource textEditDataSource() {
		return Preconditions.checkNotNull(
				dependencies.textEditDataSource(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeEvents() {
		// Unlike the other event accessors, this one is parent-backed and not cached here.
		return Preconditions.checkNotNull(
				dependencies.playTypeEvents(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public io.reactivex.subjects.PublishSubject<ClipSelectEvent> clipSelectEvents() {
		// Same instance a controller receives in onChangeSelectClip, so an emission on it reaches
		// the controller's subscribers.
		return onChangeSelectClipProvider.get();
	}

	@Override
	public io.reactivex.subjects.PublishSubject<SpeedChangeEvent> speedChangeEvents() {
		return onSpeedChangedProvider.get();
	}

	@Override
	public io.reactivex.subjects.PublishSubject<TransitionIconClickEvent> transitionIconClickEvents() {
		return onClickTransitionProvider.get();
	}

	@Override
	public io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> refreshTransitionEvents() {
		// Returns the subject injected as the controller's refreshOneTransition.
		return refreshOneTransitionProvider.get();
	}

	@Override
	public EditRecord editRecord() {
		return Preconditions.checkNotNull(
				dependencies.editRecord(),
				"Cannot return null from a non-@Nullable component method"
		);
	}

	@Override
	public SliceIndexHolder cropEditController() {
		// The first call triggers the module's cropEditController(); later calls return that
		// cached holder.
		return cropEditControllerProvider.get();
	}

	@Override
	public void inject(CropController cropController) {
		// The returned instance is dropped here; @CanIgnoreReturnValue on the helper allows that.
		injectCropController(cropController);
	}

	@CanIgnoreReturnValue
	private CropController injectCropController(CropController instance) {
		// Order is presenter, then parent-backed services, then subjects; a null from any parent
		// method throws NullPointerException at that step and leaves only the earlier fields set.
		PresenterInjector.setPresenter(instance, this.loginApiProvider.get());
		CropControllerMembersInjector.setActivity(instance, Preconditions.checkNotNull(
				this.dependencies.activity(),
				"Cannot return null from a non-@Nullable component method"
		));
		CropControllerMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(
				this.dependencies.timelineEditor(),
				"Cannot return null from a non-@Nullable component method"
		));
		CropControllerMembersInjector.setFilterEditor(instance, Preconditions.checkNotNull(
				this.dependencies.filterEditor(),
				"Cannot return null from a non-@Nullable component method"
		));
		CropControllerMembersInjector.setCanvasEditor(instance,Preconditions.checkNotNull(
						this.dependencies.backgroundEditor(),
						"Cannot return null from a non-@Nullable component method"));
		CropControllerMembersInjector.setVideoPlayer(instance,
				Preconditions.checkNotNull(
						this.dependencies.stickerPresenter(),
						"Cannot return null from a non-@Nullable component method"));
		CropControllerMembersInjector.setEditState(instance,
				Preconditions.checkNotNull(
						this.dependencies.textEditDataSource(),
						"Cannot return null from a non-@Nullable component method"));
		CropControllerMembersInjector.setEditableVideo(instance,
				Preconditions.checkNotNull(
						this.dependencies.editableVideo(), "Cannot return null from a non-@Nullable component method"));

		CropControllerMembersInjector.setUndoService(instance,
				Preconditions.checkNotNull(
						this.dependencies.editRecord(),
						"Cannot return null from a non-@Nullable component method"
				));

		CropControllerMembersInjector.setThumbService(instance,
				Preconditions.checkNotNull(
						this.dependencies.thumbnailRetriever(),
							  "Cannot return null from a non-@Nullable component method"
				));
		// From here the module-backed subjects come from cached providers, so every controller
		// injected by this component gets the same instances.
		CropControllerMembersInjector.setChildPanelHidden(instance, this.childPanelHiddenProvider.get());
		CropControllerMembersInjector.setOnChangeSelectClip(instance, this.onChangeSelectClipProvider.get());
		// onSubViewHided is the one BehaviorSubject taken from the parent rather than the module.
		CropControllerMembersInjector.setOnSubViewHided(instance,Preconditions.checkNotNull(
				this.dependencies.onSubViewHided(), "Cannot return null from a non-@Nullable component method"));
		// refreshAllTransition reaches controllers only; no accessor of this component returns it.
		CropControllerMembersInjector.setRefreshAllTransition(instance, this.refreshAllTransitionProvider.get());
		CropControllerMembersInjector.setRefreshOneTransition(instance, this.refreshOneTransitionProvider.get());
		CropControllerMembersInjector.setOnSpeedChanged(instance, this.onSpeedChangedProvider.get());
		CropControllerMembersInjector.setOnClickTransition(instance, this.onClickTransitionProvider.get());
		CropControllerMembersInjector.setSwapVideoItem(instance, this.swapVideoItemProvider.get());
		// refreshTitleEvent and playTypeEvent are read from the parent on each injection, so
		// whether controllers share them depends on the parent.
		CropControllerMembersInjector.setRefreshTitleEvent(instance, Preconditions.checkNotNull(
				this.dependencies.refreshTitleEvents(),
				"Cannot return null from a non-@Nullable component method"
		));
		CropControllerMembersInjector.setPlayTypeEvent(instance, Preconditions.checkNotNull(
				this.dependencies.playTypeEvents(),
				"Cannot return null from a non-@Nullable component method"
		));
		// Returns the instance it was given so a caller could chain; inject() ignores it.
		return instance;
	}
}
