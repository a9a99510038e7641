/*
 * Wires the notes tab controller from two inputs. A NoteModule supplies the presenter and the
 * tab's result type, and DoubleCheck caches each of them once per component. NoteDependencies
 * supplies the streams, adapter, activity and repository, and each call reads them again. inject()
 * sets the presenter through PresenterInjector and then pushes each value into the controller's
 * setters. Every value taken from NoteDependencies passes through checked. The Builder insists on
 * both inputs before build() creates the component.
 */
package search.recycler;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.ItemTouchEvent;
import app.entities2.event.SearchResultType;
import app.search.inject.event.ClickCommentEvent;
import app.search.inject.event.CommentLikeEvent;
import app.search.inject.event.FollowUserEvent;
import app.search.inject.event.LikeCommentEvent;
import app.search.inject.event.NoteMenuClickEvent;
import app.search.inject.event.ShareNoteEvent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

/**
 * The notes tab's component, written by hand in place of Dagger's: its presenter and result type
 * are its own, the rest come from the results page's component.
 */
public final class DaggerUserPageBuilder_ResultNoteComponentContract implements UserPageBuilder.ResultNoteComponentContract {
  private final UserPageBuilder.NoteDependencies dependencies;

  private final Provider<SearchListPresenter> presenterProvider;

  private final Provider<SearchResultType> typeProvider;

  private DaggerUserPageBuilder_ResultNoteComponentContract(UserPageBuilder.NoteModule module,
      UserPageBuilder.NoteDependencies dependencies) {
    this.dependencies = dependencies;
    // DoubleCheck keeps the first presenter the module creates, so every inject on this component
    // hands out the same presenter instance.
    this.presenterProvider = DoubleCheck.provider((Provider<SearchListPresenter>) module::createRouter);
    // Caches one result type. NoteEngageBarHolder filters the shared card streams by this value,
    // so it must stay the same for the component's whole life.
    this.typeProvider = DoubleCheck.provider((Provider<SearchResultType>) module::noteType);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with the standard component message when a dependency method
   * returns null, before the null can reach the controller.
   */
  private static <T> T checked(T value) {
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(NoteEngageBarHolder controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.setActivity(getAnalytics());
    controller.setActionObservable(checked(dependencies.genericStream()));
    controller.setAdapter(checked(dependencies.adapterNote()));
    controller.setRepo(getParentController());
    controller.setSearchResultType(getNoteState());
    // Setters are paired by event type, not by getter name. For example, getItemShowEvents
    // supplies the LikeCommentEvent stream that setLikeNoteObserver takes, and getFeedState
    // supplies the FollowUserEvent stream.
    controller.setLikeNoteObserver(getItemShowEvents());
    controller.setLikeCommentSubject(getCommentLikeEvents());
    controller.setClickCommentObserver(getItemEvents());
    controller.setClickNoteObserver(getItemClicks());
    controller.setFollowUserObserver(getFeedState());
    controller.setShareNoteObserver(getShareEvents());
  }

  @Override
  public HostActivity getAnalytics() {
    return checked(dependencies.tracker());
  }

  @Override
  public SearchResultType getNoteState() {
    // Returns the cached module value, so repeated calls give the same type as inject used.
    return typeProvider.get();
  }

  @Override
  public PublishSubject<ItemTouchEvent> getItemClicks() {
    return checked(dependencies.contentStream());
  }

  @Override
  public PublishSubject<SearchResultType> getNoteUpdates() {
    return checked(dependencies.noteItemStream());
  }

  @Override
  public PublishSubject<FollowUserEvent> getFeedState() {
    return checked(dependencies.eventStream());
  }

  @Override
  public PublishSubject<ClickCommentEvent> getItemEvents() {
    return checked(dependencies.actionStream());
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> getItemLikeEvents() {
    return checked(dependencies.eventsStream());
  }

  @Override
  public PublishSubject<LikeCommentEvent> getItemShowEvents() {
    return checked(dependencies.imageStream());
  }

  @Override
  public PublishSubject<ShareNoteEvent> getShareEvents() {
    return checked(dependencies.shareStream());
  }

  @Override
  public PublishSubject<CommentLikeEvent> getCommentLikeEvents() {
    return checked(dependencies.commentLikeStream());
  }

  @Override
  public ResultNoteRepository getParentController() {
    return checked(dependencies.noteRepository());
  }

  public static final class Builder {
    private UserPageBuilder.NoteModule module;

    private UserPageBuilder.NoteDependencies dependencies;

    private Builder() {
    }

    public Builder noteModule(UserPageBuilder.NoteModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder noteDependencies(UserPageBuilder.NoteDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was never called. The setters themselves already reject null.
     */
    public UserPageBuilder.ResultNoteComponentContract build() {
      Preconditions.checkBuilderRequirement(module, UserPageBuilder.NoteModule.class);
      Preconditions.checkBuilderRequirement(dependencies, UserPageBuilder.NoteDependencies.class);
      return new DaggerUserPageBuilder_ResultNoteComponentContract(module, dependencies);
    }
  }
}
