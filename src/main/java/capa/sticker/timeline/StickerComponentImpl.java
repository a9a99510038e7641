/*
 * Builds the sticker timeline component. The Builder takes a StickerModule and a Dependency
 * object, and the component both injects a StickerController and exposes five values to other
 * components. The presenter comes from StickerStateFactory behind a caching provider. Every other
 * value is read from the Dependency object each time it is asked for, with no caching, and a null
 * is rejected with NullPointerException. inject calls StickerControllerMembersInjector's static
 * setters directly instead of building an injector instance.
 */
package capa.sticker.timeline;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;

import app.caption.model.PlayTypeEvent;
import app.capa.videoedit.DraftManager;
import app.capa.videoedit.StickerPresenter;
import app.core.controller.PresenterInjector;
import capa.session.CapaSession;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StickerComponentImpl implements StickerBuilder.StickerComponent {
  /**
   * Set by initialize during construction. Only Builder.build can reach the private constructor,
   * so no caller ever sees this field null.
   */
  private Provider<StickerFloatTrackPresenter> presenterProvider;

  private final StickerBuilder.Dependency dependencies;

  /**
   * Reached only through Builder.build, which has already checked both arguments for null.
   */
  private StickerComponentImpl(StickerBuilder.StickerModule module, StickerBuilder.Dependency dependencies) {
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  private void initialize(final StickerBuilder.StickerModule module, final StickerBuilder.Dependency dependencies) {
    // A lazily created, thread-safe single presenter. Repeated inject calls share it.
    this.presenterProvider = DoubleCheck.provider(StickerStateFactory.create(module));
  }

  @Override
  public io.reactivex.subjects.PublishSubject<PlayTypeEvent> playTypeEvent() {
    // Exposed to child components. Dependency.playTypeEvents is called on every access, and a
    // null result throws.
    return Preconditions.checkNotNull(dependencies.playTypeEvents(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(StickerController instance) {
    injectComponent(instance);
  }

  @CanIgnoreReturnValue
  private StickerController injectComponent(StickerController instance) {
    // The presenter is set before the fields. If a later getter returns null, the
    // NullPointerException propagates and leaves the controller partly injected.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    StickerControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependencies.getActivity(), "Cannot return null from a non-@Nullable component method"));
    // The session field is filled from getSession, the same getter that session() uses, so the
    // two stay consistent.
    StickerControllerMembersInjector.injectSession(instance, Preconditions.checkNotNull(dependencies.getSession(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectEditableVideo(instance, Preconditions.checkNotNull(dependencies.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectEditState(instance, Preconditions.checkNotNull(dependencies.getEditorState(), "Cannot return null from a non-@Nullable component method"));
    // The videoPlayer field is filled from getVideoPlayer, the same getter that videoPlayer()
    // uses.
    StickerControllerMembersInjector.injectVideoPlayer(instance, Preconditions.checkNotNull(dependencies.getVideoPlayer(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectThumbService(instance, Preconditions.checkNotNull(dependencies.getThumbService(), "Cannot return null from a non-@Nullable component method"));
    // Both container channels are BehaviorSubjects, so the controller gets the latest param or
    // state event as soon as it subscribes.
    StickerControllerMembersInjector.injectChangeContainerParam(instance, Preconditions.checkNotNull(dependencies.changeContainerParamEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectChangeContainerState(instance, Preconditions.checkNotNull(dependencies.changeContainerStateEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectAddStickerSubject(instance, Preconditions.checkNotNull(dependencies.addStickerEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectAddTagSubject(instance, Preconditions.checkNotNull(dependencies.addTagEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectOnSubViewHided(instance, Preconditions.checkNotNull(dependencies.subViewHidedEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectEntranceViewClicked(instance, Preconditions.checkNotNull(dependencies.entranceViewClickedEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectVideoTagEvent(instance, Preconditions.checkNotNull(dependencies.videoTagEvents(), "Cannot return null from a non-@Nullable component method"));
    StickerControllerMembersInjector.injectVideoTagClickableEvent(instance, Preconditions.checkNotNull(dependencies.videoTagClickableEvents(), "Cannot return null from a non-@Nullable component method"));
    // addFirstStickerEvent is filled from clearInitStickerEvents. This matches the
    // "ClearInitSticker" qualifier on injectAddFirstStickerEvent, not the field name.
    StickerControllerMembersInjector.injectAddFirstStickerEvent(instance, Preconditions.checkNotNull(dependencies.clearInitStickerEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CapaSession session() {
    // Reads dependencies again on every call because the component keeps no copy. A Dependency
    // that returns a new object each time therefore gives a new one here too.
    return Preconditions.checkNotNull(dependencies.getSession(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public EditableVideo editableVideo() {
    return Preconditions.checkNotNull(dependencies.getEditableVideo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DraftManager audioEditor() {
    // The audioEditor accessor returns whatever getDraftManager supplies, typed as DraftManager.
    return Preconditions.checkNotNull(dependencies.getDraftManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StickerPresenter videoPlayer() {
    // Returns the imported app.capa.videoedit.StickerPresenter, the same type that fills the
    // controller's videoPlayer field.
    return Preconditions.checkNotNull(dependencies.getVideoPlayer(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private StickerBuilder.StickerModule module;

    private StickerBuilder.Dependency dependencies;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException. A second call replaces the first value.
     */
    public Builder setModule(StickerBuilder.StickerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(StickerBuilder.Dependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. Each build creates a separate
     * component with its own presenter cache.
     */
    public StickerBuilder.StickerComponent build() {
      Preconditions.checkBuilderRequirement(module, StickerBuilder.StickerModule.class);
      Preconditions.checkBuilderRequirement(dependencies, StickerBuilder.Dependency.class);
      return new StickerComponentImpl(module, dependencies);
    }
  }
}
