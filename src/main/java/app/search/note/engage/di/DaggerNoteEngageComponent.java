/*
 * Assembles a NoteEngageBarController from a module that supplies its presenter and a dependency
 * that supplies its adapter, repository, update stream, result type and three subjects. The
 * Builder collects both, build() rejects a missing one, and the constructor wraps the presenter
 * factory in DoubleCheck once. Each inject call sets the presenter and then seven values from the
 * dependency through NoteEngageBarMembersInjector's static setters, throwing on the first null.
 */
package app.search.note.engage.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNoteEngageComponent implements NoteEngageBarViewBuilder.NoteEngageBarComponent {
  /**
   * This provider is memoized, so all controllers injected by one component share one
   * EngageRepository, created when it is first requested.
   */
  private Provider<EngageRepository> repository;

  private final NoteEngageBarViewBuilder.NoteEngageBarDependency controllerModule;

  private DaggerNoteEngageComponent(
      NoteEngageBarViewBuilder.NoteEngageBarModule engageModule,
      NoteEngageBarViewBuilder.NoteEngageBarDependency controllerModuleParam) {
    this.controllerModule = controllerModuleParam;
    initialize(engageModule, controllerModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NoteEngageBarViewBuilder.NoteEngageBarModule engageModule,
      final NoteEngageBarViewBuilder.NoteEngageBarDependency controllerModuleParam) {
    // Runs once per component, and every later inject call reuses this provider.
    this.repository =
        DoubleCheck.provider(EngageRepositoryFactory.create(engageModule));

  }

  @CanIgnoreReturnValue
  private NoteEngageBarController injectController(NoteEngageBarController instance) {
    // Dependency getters feed setters as written here, not by matching names: getRequestHelper
    // fills adapter, getEngageStore fills repo, getNoteActionStream fills the update stream,
    // getEngageTracker fills the result type, and the result, event and action subjects fill the
    // like, click and share fields. A null from any getter throws NullPointerException with its
    // message, and fields already written stay set.
    PresenterInjector.setPresenter(instance, repository.get());
    NoteEngageBarMembersInjector.injectAdapter(instance, Preconditions.checkNotNull(controllerModule.getRequestHelper(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectRepo(instance, Preconditions.checkNotNull(controllerModule.getEngageStore(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectUpdateObservable(instance, Preconditions.checkNotNull(controllerModule.getNoteActionStream(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectSearchResultType(instance, Preconditions.checkNotNull(controllerModule.getEngageTracker(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectLikeNoteObserver(instance, Preconditions.checkNotNull(controllerModule.getEngageResultSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectClickCommentObserver(instance, Preconditions.checkNotNull(controllerModule.getEngageEventSubject(), "Cannot return null from a non-@Nullable component method"));
    NoteEngageBarMembersInjector.injectShareNoteObserver(instance, Preconditions.checkNotNull(controllerModule.getEngageActionSubject(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(NoteEngageBarController controller) {
    // The controller is changed in place, so the returned reference is dropped.
    injectController(controller);
  }

  public static final class Builder {
    private NoteEngageBarViewBuilder.NoteEngageBarModule engageModule;

    private NoteEngageBarViewBuilder.NoteEngageBarDependency controllerModule;

    /**
     * Throws IllegalStateException naming the missing class if setEngageModule or
     * setControllerModule was never called.
     */
    public NoteEngageBarViewBuilder.NoteEngageBarComponent build() {
      Preconditions.checkBuilderRequirement(engageModule, NoteEngageBarViewBuilder.NoteEngageBarModule.class);
      Preconditions.checkBuilderRequirement(controllerModule, NoteEngageBarViewBuilder.NoteEngageBarDependency.class);
      return new DaggerNoteEngageComponent(engageModule, controllerModule);
    }

    public Builder setEngageModule(NoteEngageBarViewBuilder.NoteEngageBarModule module) {
      // A null module throws NullPointerException here rather than surfacing later at build().
      this.engageModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setControllerModule(
        NoteEngageBarViewBuilder.NoteEngageBarDependency module) {
      this.controllerModule = Preconditions.checkNotNull(module);
      return this;
    }

    private Builder() {
    }
  }
}
