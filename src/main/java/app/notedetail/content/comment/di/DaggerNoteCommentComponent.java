/*
 * Builds the note comment component and injects NoteCommentController. The Builder needs a
 * NoteCommentModule and a NoteCommentDependencies before build(). The presenter from the module is
 * wrapped in DoubleCheck, so one presenter is made per component and given to every injected
 * controller. Activity, action subject, adapter, repo and tracking data are fetched from the
 * dependencies on each injection and checked for null.
 */
package app.notedetail.content.comment.di;

import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoteCommentComponent implements NoteCommentBuilder.NoteCommentComponent{

  /**
   * Holds the NoteCommentDependencies passed to the builder; the comment module is used only in
   * initialize, to make the presenter provider.
   */
  private final NoteCommentBuilder.NoteCommentDependencies module;
  private Provider<NoteCommentPresenter> presenterProvider;

  private DaggerNoteCommentComponent(
      NoteCommentBuilder.NoteCommentModule commentModule,
      NoteCommentBuilder.NoteCommentDependencies moduleParam) {
    this.module = moduleParam;
    initialize(commentModule, moduleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
          final NoteCommentBuilder.NoteCommentModule commentModule,
          final NoteCommentBuilder.NoteCommentDependencies moduleParam) {
    this.presenterProvider =
        DoubleCheck.provider(NoteCommentPresenterProvider.create(commentModule));
  }

  @Override
  public void inject(NoteCommentController controller) {
    injectNoteCommentController(controller);
  }

  @CanIgnoreReturnValue
  private NoteCommentController injectNoteCommentController(
      NoteCommentController instance) {
    // Order: presenter, base-class activity and action subject, then the comment controller's own
    // fields. The first null from the dependencies throws NullPointerException and leaves the
    // fields set before it in place.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(
        module.activity(),
        "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(
        module.actionObservable(),
        "Cannot return null from a non-@Nullable component method"));
    NoteCommentControllerInjector.injectAdapter(instance, Preconditions.checkNotNull(
        module.adapter(),
        "Cannot return null from a non-@Nullable component method"));
    NoteCommentControllerInjector.injectNoteRepo(instance, Preconditions.checkNotNull(
        module.repo(),
        "Cannot return null from a non-@Nullable component method"));
    NoteCommentControllerInjector.injectTrackBaseData(instance, Preconditions.checkNotNull(
        module.trackBaseData(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NoteCommentBuilder.NoteCommentModule commentModule;
    private NoteCommentBuilder.NoteCommentDependencies dependencies;

    private Builder() {
    }

    public Builder setCommentModule(NoteCommentBuilder.NoteCommentModule commentModuleParam) {
      this.commentModule = Preconditions.checkNotNull(commentModuleParam);
      return this;
    }

    public Builder setDependencies(NoteCommentBuilder.NoteCommentDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public NoteCommentBuilder.NoteCommentComponent build() {
      // Each missing setter call throws IllegalStateException naming that class, with
      // commentModule checked first.
      Preconditions.checkBuilderRequirement(commentModule, NoteCommentBuilder.NoteCommentModule.class);
      Preconditions.checkBuilderRequirement(dependencies, NoteCommentBuilder.NoteCommentDependencies.class);
      return new DaggerNoteCommentComponent(commentModule, dependencies);
    }
  }
}
