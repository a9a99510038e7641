/*
 * Builds the object that injects a NoteVideoController. A Builder collects a module and a
 * dependency, and build() checks that both were given. inject() hands the controller the module's
 * presenter plus five values read from the dependency on each call. The presenter provider is made
 * once per component, so every inject through one component shares one presenter.
 */
package app.note.video.presenter;

import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A result note card's content component, written by hand in place of Dagger's: one presenter
 * over the module's view, the rest from the card.
 */
public final class DaggerNoteVideoBuilder_NoteVideoComponent implements NoteVideoBuilder.NoteVideoComponent {
  private final NoteVideoBuilder.Dependency dependency;

  private final Provider<NoteVideoPresenter> presenterProvider;

  private DaggerNoteVideoBuilder_NoteVideoComponent(NoteVideoBuilder.NoteVideoModule module,
      NoteVideoBuilder.Dependency dependency) {
    this.dependency = dependency;
    // DoubleCheck memoizes providePresenter, so the module is asked once, on the first get(), and
    // later calls return that same presenter.
    this.presenterProvider = DoubleCheck.provider((Provider<NoteVideoPresenter>) module::providePresenter);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NoteVideoController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    // checkNotNull throws NullPointerException when the dependency answers null, so a missing
    // stream fails at injection rather than later inside the controller.
    controller.setUpdateObservable(Preconditions.checkNotNull(dependency.getNoteActionStream()));
    controller.setSearchResultType(Preconditions.checkNotNull(dependency.getEngageTracker()));
    controller.setClickNoteVideoObserver(Preconditions.checkNotNull(dependency.getItemTouchEvents()));
    controller.setViewRecycledSubject(Preconditions.checkNotNull(dependency.getRecycleEvents()));
    controller.setTabSwitchObserver(Preconditions.checkNotNull(dependency.getItemBindEvents()));
  }

  public static final class Builder {
    private NoteVideoBuilder.NoteVideoModule module;

    private NoteVideoBuilder.Dependency dependency;

    private Builder() {
    }

    public Builder noteVideoModule(NoteVideoBuilder.NoteVideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(NoteVideoBuilder.Dependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public NoteVideoBuilder.NoteVideoComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a setter was never called; the
      // setters themselves already refuse null.
      Preconditions.checkBuilderRequirement(module, NoteVideoBuilder.NoteVideoModule.class);
      Preconditions.checkBuilderRequirement(dependency, NoteVideoBuilder.Dependency.class);
      return new DaggerNoteVideoBuilder_NoteVideoComponent(module, dependency);
    }
  }
}
