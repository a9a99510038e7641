/*
 * Injects a note author row's controller. The presenter comes from the module that wraps the row's
 * view. The activity, the update stream, the result type and the two click subjects come from the
 * card's dependencies. Both sources are checked for null at construction.
 */
package search.result.note.item.user;

import app.core.controller.PresenterInjector;
import dagger.internal.Preconditions;

/**
 * A note card's author row component, written by hand in place of Dagger's: the presenter over
 * the module's view, the rest from the card.
 */
public final class DaggerNoteUserInfoBuilder_NoteUserInfoComponentContract implements NoteUserInfoBuilder.NoteUserInfoComponentContract {
  private final NoteUserInfoBuilder.NoteUserInfoModule module;

  private final NoteUserInfoBuilder.NoteUserInfoDependencies dependencies;

  public DaggerNoteUserInfoBuilder_NoteUserInfoComponentContract(NoteUserInfoBuilder.NoteUserInfoModule module,
      NoteUserInfoBuilder.NoteUserInfoDependencies dependencies) {
    this.module = Preconditions.checkNotNull(module);
    this.dependencies = Preconditions.checkNotNull(dependencies);
  }

  @Override
  public void inject(NoteUserController controller) {
    // Each inject call gets a new presenter, because module.presenter() constructs one over the
    // module's view every time.
    PresenterInjector.setPresenter(controller, module.presenter());
    controller.setActivity(dependencies.activity());
    controller.setUpdateObservable(dependencies.updateObservable());
    controller.setSearchResultType(dependencies.searchResultType());
    controller.setNoteMenuClickSubject(dependencies.noteMenuClickSubject());
    controller.setFollowUserObserver(dependencies.followUserObserver());
  }
}
