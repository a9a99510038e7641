/*
 * Assembles a NoteCommentItemController from two inputs: a module that supplies the presenter, and
 * a dependency object that supplies the controller's streams, subjects and result type. The
 * Builder collects both, build() refuses to continue if either is missing, and the constructor
 * wires the presenter provider once. Each inject call then sets the presenter and copies eleven
 * values from the dependency into the controller through the static setters on
 * NoteCommentItemMembersInjector, failing fast on the first null.
 */
package app.search.note.comment.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoteCommentComponent implements NoteCommentItemBuilder.NoteCommentItemComponent {
  /**
   * Holds a memoizing provider, so every controller injected by this component receives the same
   * presenter instance, created on first use.
   */
  private Provider<NoteCommentItemPresenter> repository;

  /**
   * Its getters are called afresh on every injection, and nothing they return is cached in this
   * component.
   */
  private final NoteCommentItemBuilder.NoteCommentItemDependency controllerModule;

  private DaggerNoteCommentComponent(
      NoteCommentItemBuilder.NoteCommentItemModule commentModule,
      NoteCommentItemBuilder.NoteCommentItemDependency controllerModuleParam) {
    this.controllerModule = controllerModuleParam;
    initialize(commentModule, controllerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once from the constructor, so the DoubleCheck wrapper created here is shared by all
   * later inject calls on this component.
   */
  private void initialize(final NoteCommentItemBuilder.NoteCommentItemModule commentModule,
      final NoteCommentItemBuilder.NoteCommentItemDependency controllerModuleParam) {
    this.repository =
        DoubleCheck.provider(CommentRepositoryFactory.create(commentModule));

  }

  @CanIgnoreReturnValue
  private NoteCommentItemController injectController(NoteCommentItemController instance) {
    // The presenter goes in first, then the dependency values, in the same order as
    // NoteCommentItemMembersInjector.injectMembers. Each checkNotNull throws NullPointerException
    // with its message if the dependency returns null; fields written by earlier lines stay set
    // and later ones are left untouched.
    PresenterInjector.setPresenter(instance, repository.get());
    NoteCommentItemMembersInjector.injectUpdateObservable(instance, Preconditions.checkNotNull(controllerModule.updateObservable(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectSearchResultType(instance, Preconditions.checkNotNull(controllerModule.searchResultType(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectClickCommentObserver(instance, Preconditions.checkNotNull(controllerModule.clickCommentObserver(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectLikeCommentSubject(instance, Preconditions.checkNotNull(controllerModule.likeCommentSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectAudioPlayPauseSubject(instance, Preconditions.checkNotNull(controllerModule.audioPlayPauseSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectIsAudioPlayingSubject(instance, Preconditions.checkNotNull(controllerModule.isAudioPlayingSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectVideoPlayingSubject(instance, Preconditions.checkNotNull(controllerModule.videoPlayingSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectTabSwitchObserver(instance, Preconditions.checkNotNull(controllerModule.tabSwitchObserver(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectCommentDialogStatusSubject(instance, Preconditions.checkNotNull(controllerModule.commentDialogStatusSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectViewRecycledSubject(instance, Preconditions.checkNotNull(controllerModule.viewRecycledSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteCommentItemMembersInjector.injectVoiceTranslateObserver(instance, Preconditions.checkNotNull(controllerModule.voiceTranslateObserver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(NoteCommentItemController controller) {
    // The controller is changed in place, so the reference returned by injectController is not
    // needed.
    injectController(controller);
  }

  public static final class Builder {
    private NoteCommentItemBuilder.NoteCommentItemModule commentModule;

    private NoteCommentItemBuilder.NoteCommentItemDependency controllerModule;

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was never called. For example, building after calling only setCommentModule fails on
     * NoteCommentItemDependency.
     */
    public NoteCommentItemBuilder.NoteCommentItemComponent build() {
      Preconditions.checkBuilderRequirement(commentModule, NoteCommentItemBuilder.NoteCommentItemModule.class);
      Preconditions.checkBuilderRequirement(controllerModule, NoteCommentItemBuilder.NoteCommentItemDependency.class);
      return new DaggerNoteCommentComponent(commentModule, controllerModule);
    }

    public Builder setCommentModule(NoteCommentItemBuilder.NoteCommentItemModule module) {
      // A null module throws NullPointerException here, at set time, so build() only has to detect
      // a setter that was never called.
      this.commentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setControllerModule(NoteCommentItemBuilder.NoteCommentItemDependency module) {
      this.controllerModule = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {
    }
  }
}
