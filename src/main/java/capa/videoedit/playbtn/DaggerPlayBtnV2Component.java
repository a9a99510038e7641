/*
 * Assembles a PlayBtnController's dependencies in this package. The builder collects a
 * PlayBtnModule and a SessionModule, and build() checks that both were set. The PlayBtnModule
 * becomes a presenter provider that runs only once, while the SessionModule is kept. Each inject
 * call sets the presenter and then reads seven values fresh from the SessionModule, including the
 * edit state and the clip-selection subject. It rejects any null and writes them through
 * PlayBtnV2MembersInjector's static setters.
 */
package capa.videoedit.playbtn;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerPlayBtnV2Component implements PlayBtnBuilder.Component {
    /**
     * DoubleCheck wraps PlayBtnV2ProvideFactory, so PlayBtnModule.presenter() runs on the first
     * get() only. Every controller injected by this component then shares that PlayBtnPresenter.
     */
    private javax.inject.Provider<PlayBtnPresenter> cacheProvider;
    /**
     * Kept because injectFields reads all seven session values again on each inject call.
     */
    private final PlayBtnBuilder.SessionModule moduleHolder;

    @Override
    public void inject(PlayBtnController controller) {
        injectFields(controller);
    }

    @CanIgnoreReturnValue
    private PlayBtnController injectFields(PlayBtnController controller) {
        PresenterInjector.setPresenter(controller, cacheProvider.get());
        // Each checkNotNull throws NullPointerException on a null module value. Fields set on
        // earlier lines stay set, and later ones stay unset.
        PlayBtnV2MembersInjector.setVideoPlayer(controller, Preconditions.checkNotNull(moduleHolder.videoPlayer(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setPlayTypeEvent(controller, Preconditions.checkNotNull(moduleHolder.playTypeEvent(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setEditableVideo(controller, Preconditions.checkNotNull(moduleHolder.editableVideo(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setSession(controller, Preconditions.checkNotNull(moduleHolder.session(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setAudioEditor(controller, Preconditions.checkNotNull(moduleHolder.audioEditor(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setEditState(controller, Preconditions.checkNotNull(moduleHolder.editState(), "Cannot return null from a non-@Nullable component method"));
        PlayBtnV2MembersInjector.setOnChangeSelectClip(controller, Preconditions.checkNotNull(moduleHolder.onChangeSelectClip(), "Cannot return null from a non-@Nullable component method"));
        return controller;
    }

    /**
     * Only Builder.build calls this, after both modules have passed checkBuilderRequirement.
     */
    private DaggerPlayBtnV2Component(PlayBtnBuilder.PlayBtnModule playBtnModule, PlayBtnBuilder.SessionModule sessionModule) {
        this.moduleHolder = sessionModule;
        initialize(playBtnModule, sessionModule);
    }

    private void initialize(PlayBtnBuilder.PlayBtnModule playBtnModule, PlayBtnBuilder.SessionModule sessionModule) {
        // Only the presenter needs a provider. The session values are read directly in
        // injectFields.
        this.cacheProvider = DoubleCheck.provider(PlayBtnV2ProvideFactory.create(playBtnModule));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private PlayBtnBuilder.PlayBtnModule playBtnModule;
        private PlayBtnBuilder.SessionModule sessionModule;

        private Builder() {
        }

        public Builder setPlayBtnModule(PlayBtnBuilder.PlayBtnModule playBtnModule) {
            this.playBtnModule = Preconditions.checkNotNull(playBtnModule);
            return this;
        }

        public Builder setSessionModule(PlayBtnBuilder.SessionModule sessionModule) {
            this.sessionModule = Preconditions.checkNotNull(sessionModule);
            return this;
        }

        public PlayBtnBuilder.Component build() {
            // Throws IllegalStateException naming the missing module class if setPlayBtnModule or
            // setSessionModule was never called.
            Preconditions.checkBuilderRequirement(this.playBtnModule, PlayBtnBuilder.PlayBtnModule.class);
            Preconditions.checkBuilderRequirement(this.sessionModule, PlayBtnBuilder.SessionModule.class);
            return new DaggerPlayBtnV2Component(this.playBtnModule, this.sessionModule);
        }
    }
}
