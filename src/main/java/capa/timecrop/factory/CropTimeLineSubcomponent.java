/*
 * Assembles injection for a CropTimeLineController from two sources. The first is
 * CropTimeLineBuilder.CropDeps, whose presenter and four event subjects are wrapped once in
 * DoubleCheck providers. The second is CropTimeLineBuilder.CropParentDeps, which is kept as a
 * field and queried on every injection or accessor call. injectCropTimeLine writes the fields
 * through CropTimeLineMembersInjector's static setters and null-checks each value taken from the
 * parent. The accessors pass session, editable video, video player and thumb state on from the
 * parent, and also expose refreshTransition, which is built here but never written into the
 * controller.
 */
package capa.timecrop.factory;

import capa.session.CapaSession;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.capa.videoedit.TextEditDataSource;
import app.capa.videoedit.TimelineEditor;
import app.caption.model.PlayTypeEvent;
import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent;
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import video.thumbnail.ThumbnailRetriever;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CropTimeLineSubcomponent implements CropTimeLineBuilder.CropTimeLineComponent {
    private Provider<CropTimeLineHolder> presenterProvider;
    private Provider<io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>> refreshThumbEventProvider;
    private Provider<io.reactivex.subjects.BehaviorSubject<kotlin.Unit>> refreshAllTransitionProvider;
    private Provider<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> swapVideoItemProvider;
    /**
     * Kept as a field because parent values are fetched fresh on each call rather than cached;
     * CropDeps, by contrast, is needed only inside initialize().
     */
    private final CropTimeLineBuilder.CropParentDeps parentDeps;
    private Provider<io.reactivex.subjects.PublishSubject<PlayTypeEvent>> refreshTransitionProvider;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private CropTimeLineBuilder.CropDeps component;
        private CropTimeLineBuilder.CropParentDeps parentDeps;

        public Builder component(CropTimeLineBuilder.CropDeps cropDeps) {
            // A null argument is rejected immediately with a NullPointerException; parentDeps
            // below behaves the same way.
            this.component = Preconditions.checkNotNull(cropDeps);
            return this;
        }

        public Builder parentDeps(CropTimeLineBuilder.CropParentDeps cropParentDeps) {
            this.parentDeps = Preconditions.checkNotNull(cropParentDeps);
            return this;
        }

        /**
         * component is checked before parentDeps; an unset one makes checkBuilderRequirement throw
         * IllegalStateException naming its class.
         */
        public CropTimeLineBuilder.CropTimeLineComponent build() {
            Preconditions.checkBuilderRequirement(this.component, CropTimeLineBuilder.CropDeps.class);
            Preconditions.checkBuilderRequirement(this.parentDeps, CropTimeLineBuilder.CropParentDeps.class);
            return new CropTimeLineSubcomponent(this.component, this.parentDeps);
        }

        private Builder() {
        }
    }

    private CropTimeLineSubcomponent(CropTimeLineBuilder.CropDeps component, CropTimeLineBuilder.CropParentDeps parentDeps) {
        this.parentDeps = parentDeps;
        initialize(component, parentDeps);
    }

    /**
     * Each DoubleCheck wrapper calls its factory, and through it the matching CropDeps method, at
     * most once, on the first get(). The presenter and the subjects are then shared by every
     * controller this component injects and by refreshTransition().
     */
    private void initialize(CropTimeLineBuilder.CropDeps component, CropTimeLineBuilder.CropParentDeps parentDeps) {
        this.presenterProvider = DoubleCheck.provider(CropStateFactory.create(component));
        this.refreshThumbEventProvider = DoubleCheck.provider(RefreshThumbEventFactory.create(component));
        this.refreshAllTransitionProvider = DoubleCheck.provider(RefreshAllTransitionFactory.create(component));
        this.swapVideoItemProvider = DoubleCheck.provider(SwapVideoItemFactory.create(component));
        this.refreshTransitionProvider = DoubleCheck.provider(RefreshTransitionFactory.create(component));
    }

    @Override
    public void inject(CropTimeLineController cropTimeLineController) {
        injectCropTimeLine(cropTimeLineController);
    }

    @CanIgnoreReturnValue
    private CropTimeLineController injectCropTimeLine(CropTimeLineController instance) {
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        CropTimeLineMembersInjector.setActivity(instance, Preconditions.checkNotNull(this.parentDeps.eventBus(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setClipEditor(instance, Preconditions.checkNotNull(this.parentDeps.clipEditor(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setVideoPlayer(instance, Preconditions.checkNotNull(this.parentDeps.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setEditState(instance, Preconditions.checkNotNull(this.parentDeps.editState(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setThumbService(instance, Preconditions.checkNotNull(this.parentDeps.thumbService(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setRefreshThumbEvent(instance, this.refreshThumbEventProvider.get());
        CropTimeLineMembersInjector.setRefreshAllTransition(instance, this.refreshAllTransitionProvider.get());
        CropTimeLineMembersInjector.setSwapVideoItem(instance, this.swapVideoItemProvider.get());
        CropTimeLineMembersInjector.setEditableVideo(instance, Preconditions.checkNotNull(this.parentDeps.editableVideo(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setShowPlayBtn(instance, Preconditions.checkNotNull(this.parentDeps.showPlayBtn(), "Cannot return null from a non-@Nullable component method"));
        CropTimeLineMembersInjector.setSession(instance, Preconditions.checkNotNull(this.parentDeps.session(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Nothing is cached here: each call asks parentDeps again, so the result is the same object
     * only if the parent returns the same one. A null result throws a NullPointerException.
     */
    @Override
    public CapaSession session() {
        return Preconditions.checkNotNull(this.parentDeps.session(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public EditableVideo editableVideo() {
        return Preconditions.checkNotNull(this.parentDeps.editableVideo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StickerPresenter videoPlayer() {
        return Preconditions.checkNotNull(this.parentDeps.videoPlayer(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * thumbState is passed on from the parent but is not injected into the controller.
     */
    @Override
    public DraftManager thumbState() {
        return Preconditions.checkNotNull(this.parentDeps.thumbState(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Returns one cached PublishSubject on every call, because refreshTransitionProvider is a
     * DoubleCheck.
     */
    @Override
    public io.reactivex.subjects.PublishSubject<PlayTypeEvent> refreshTransition() {
        return this.refreshTransitionProvider.get();
    }
}
