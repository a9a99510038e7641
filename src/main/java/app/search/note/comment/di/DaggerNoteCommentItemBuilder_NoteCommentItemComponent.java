/*
 * Builds the injector for the comment row of a result note card and fills a
 * NoteCommentItemController with it. The Builder takes the module and the dependency, and build
 * will not finish until both are set. The constructor wraps the module's providePresenter in a
 * DoubleCheck provider, so one component gives the same presenter to every inject call. The other
 * five values are read from the dependency on each inject and rejected if null.
 */
package app.search.note.comment.di;

import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The component of the comment a result note card shows, written by hand in place of Dagger's:
 * one presenter over the module's view, the rest from the card.
 */
public final class DaggerNoteCommentItemBuilder_NoteCommentItemComponent implements NoteCommentItemBuilder.NoteCommentItemComponent {
  private final NoteCommentItemBuilder.NoteCommentItemDependency dependency;

  private final Provider<NoteCommentItemPresenter> presenterProvider;

  private DaggerNoteCommentItemBuilder_NoteCommentItemComponent(NoteCommentItemBuilder.NoteCommentItemModule module,
      NoteCommentItemBuilder.NoteCommentItemDependency dependency) {
    this.dependency = dependency;
    // DoubleCheck keeps the result of the first get, so providePresenter runs at most once per
    // component. Injecting two controllers with one component would give them one shared
    // presenter.
    this.presenterProvider = DoubleCheck.provider((Provider<NoteCommentItemPresenter>) module::providePresenter);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(NoteCommentItemController controller) {
    // The presenter is set first. Each checkNotNull below throws NullPointerException on a null
    // dependency value, which leaves the controller with its presenter but without the fields
    // after that point.
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.setActivity(Preconditions.checkNotNull(dependency.getAnalytics()));
    controller.setSearchResultType(Preconditions.checkNotNull(dependency.getNoteItemState()));
    controller.setUpdateObservable(Preconditions.checkNotNull(dependency.getResultNoteClicks()));
    controller.setLikeObserver(Preconditions.checkNotNull(dependency.getLikeEvents()));
    controller.setClickCommentObserver(Preconditions.checkNotNull(dependency.getCommentEvents()));
  }

  public static final class Builder {
    private NoteCommentItemBuilder.NoteCommentItemModule module;

    private NoteCommentItemBuilder.NoteCommentItemDependency dependency;

    private Builder() {
    }

    public Builder noteCommentItemModule(NoteCommentItemBuilder.NoteCommentItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder noteCommentItemDependency(NoteCommentItemBuilder.NoteCommentItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public NoteCommentItemBuilder.NoteCommentItemComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when a
      // setter was never called. The setters themselves reject null at once.
      Preconditions.checkBuilderRequirement(module, NoteCommentItemBuilder.NoteCommentItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, NoteCommentItemBuilder.NoteCommentItemDependency.class);
      return new DaggerNoteCommentItemBuilder_NoteCommentItemComponent(module, dependency);
    }
  }
}
