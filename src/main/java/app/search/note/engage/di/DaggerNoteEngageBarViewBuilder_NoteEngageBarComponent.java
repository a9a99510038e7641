/*
 * Builds the injector for a result note card's engage bar and fills a NoteItemController. The
 * module's providePresenter yields an EngageRepository, which DoubleCheck caches so that one
 * component always returns one instance. Everything else comes from the dependency, which is read
 * again on every inject. The Builder requires both the module and the dependency before build.
 */
package app.search.note.engage.di;

import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A result note card's engage bar component, written by hand in place of Dagger's: one presenter
 * over the module's view, the rest from the card.
 */
public final class DaggerNoteEngageBarViewBuilder_NoteEngageBarComponent implements NoteEngageBarViewBuilder.NoteEngageBarComponent {
  private final NoteEngageBarViewBuilder.NoteEngageBarDependency dependency;

  private final Provider<EngageRepository> presenterProvider;

  private DaggerNoteEngageBarViewBuilder_NoteEngageBarComponent(NoteEngageBarViewBuilder.NoteEngageBarModule module,
      NoteEngageBarViewBuilder.NoteEngageBarDependency dependency) {
    this.dependency = dependency;
    // Because the provider is cached, repeated inject calls on one component hand the same
    // EngageRepository to each controller.
    this.presenterProvider = DoubleCheck.provider((Provider<EngageRepository>) module::providePresenter);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NoteItemController controller) {
    // Setter names and getter names differ, and the pairings are fixed here. setAdapter takes
    // getRequestHelper, setRepo takes getEngageStore, setSearchResultType takes getEngageTracker,
    // and the three observers take the engage subjects. Every value except the presenter goes
    // through checkNotNull, which throws NullPointerException for null.
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.setAdapter(Preconditions.checkNotNull(dependency.getRequestHelper()));
    controller.setRepo(Preconditions.checkNotNull(dependency.getEngageStore()));
    controller.setUpdateObservable(Preconditions.checkNotNull(dependency.getNoteActionStream()));
    controller.setSearchResultType(Preconditions.checkNotNull(dependency.getEngageTracker()));
    controller.setLikeNoteObserver(Preconditions.checkNotNull(dependency.getEngageResultSubject()));
    controller.setClickCommentObserver(Preconditions.checkNotNull(dependency.getEngageEventSubject()));
    controller.setShareNoteObserver(Preconditions.checkNotNull(dependency.getEngageActionSubject()));
  }

  public static final class Builder {
    private NoteEngageBarViewBuilder.NoteEngageBarModule module;

    private NoteEngageBarViewBuilder.NoteEngageBarDependency dependency;

    private Builder() {
    }

    public Builder noteEngageBarModule(NoteEngageBarViewBuilder.NoteEngageBarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder noteEngageBarDependency(NoteEngageBarViewBuilder.NoteEngageBarDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public NoteEngageBarViewBuilder.NoteEngageBarComponent build() {
      // A missing module or dependency throws IllegalStateException here, not later at inject.
      Preconditions.checkBuilderRequirement(module, NoteEngageBarViewBuilder.NoteEngageBarModule.class);
      Preconditions.checkBuilderRequirement(dependency, NoteEngageBarViewBuilder.NoteEngageBarDependency.class);
      return new DaggerNoteEngageBarViewBuilder_NoteEngageBarComponent(module, dependency);
    }
  }
}
