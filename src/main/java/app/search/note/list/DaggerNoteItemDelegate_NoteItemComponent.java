/*
 * Builds the injector of one note card in the result lists and serves the values the card's parts
 * read: the author row, the content, the engage bar and the comment. DoubleCheck caches two
 * providers per component, the presenter and the recycle subject, so every part of one card sees
 * the same instances. The update stream and the adapter come from the module, and the other
 * subjects and values come from the dependency. Several getters forward to one another, so the
 * engage bar and the comment row share one comment-click subject, and all three result-type
 * getters return the same value.
 */
package app.search.note.list;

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
import com.drakeet.multitype.MultiTypeAdapter;
import com.telnono.search.entities.ResultNote;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import search.recycler.ResultNoteRepository;

/**
 * A note card's component, written by hand in place of Dagger's: the presenter and the card's
 * recycle stream are the card's own; its data stream and adapter come from the module; the rest
 * are the result page's, which the card's parts share.
 */
public final class DaggerNoteItemDelegate_NoteItemComponent implements NoteItemDelegate.NoteItemComponent {
  private final NoteItemDelegate.NoteItemDependency dependency;

  private final NoteItemDelegate.NoteItemModule module;

  private final Provider<NoteItemPresenter> presenterProvider;

  private final Provider<PublishSubject<Pair<SearchResultType, Boolean>>> recycleProvider;

  private DaggerNoteItemDelegate_NoteItemComponent(NoteItemDelegate.NoteItemModule module,
      NoteItemDelegate.NoteItemDependency dependency) {
    this.dependency = dependency;
    this.module = module;
    this.presenterProvider = DoubleCheck.provider((Provider<NoteItemPresenter>) module::getPresenter);
    // The recycle subject is cached, so getRecycleEvents and the controller's viewRecycledSubject
    // are one subject for this component. An event published on it reaches every subscriber that
    // took it from here.
    this.recycleProvider = DoubleCheck.provider((Provider<PublishSubject<Pair<SearchResultType, Boolean>>>) module::createItemRecycleSubject);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Getters that read the dependency or the module go through this check. A null therefore fails
   * with NullPointerException at the first read, not later inside a part.
   */
  private static <T> T checked(T value) {
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SearchNoteController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    // The update and lifecycle streams go straight from the module. The remaining values are the
    // ones the getters below give the card's parts, so the controller and its parts share one
    // repository, adapter, like subject and result type.
    controller.setUpdateDateObservable(module.getUpdateObservable());
    controller.setLifecycleObservable(module.getLifecycleObservable());
    controller.setRepo(getEngageStore());
    controller.setAdapter(getRequestHelper());
    controller.setLikeCommentSubject(getEngageResultSubject());
    controller.setSearchResultType(getEngageTracker());
    controller.setViewRecycledSubject(getRecycleEvents());
  }

  // The author row's

  @Override
  public HostActivity activity() {
    // The author row gets the same checked activity that the comment row gets from getAnalytics.
    return getAnalytics();
  }

  @Override
  public Observable<Triple<Function0<Integer>, ResultNote, Object>> updateObservable() {
    return getNoteActionStream();
  }

  @Override
  public SearchResultType searchResultType() {
    return getEngageTracker();
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> noteMenuClickSubject() {
    // The menu subject is read from getItemLikeEvents and the follow subject from getFeedState.
    // The all tab's component backs these with its user stream and its follow subject.
    return checked(dependency.getItemLikeEvents());
  }

  @Override
  public PublishSubject<FollowUserEvent> followUserObserver() {
    return checked(dependency.getFeedState());
  }

  // The content's

  @Override
  public SearchResultType getEngageTracker() {
    return checked(dependency.getNoteState());
  }

  @Override
  public PublishSubject<ItemTouchEvent> getItemTouchEvents() {
    return checked(dependency.getItemClicks());
  }

  @Override
  public PublishSubject<SearchResultType> getItemBindEvents() {
    return checked(dependency.getNoteUpdates());
  }

  @Override
  public Observable<Triple<Function0<Integer>, ResultNote, Object>> getNoteActionStream() {
    return checked(module.getUpdateObservable());
  }

  @Override
  public PublishSubject<Pair<SearchResultType, Boolean>> getRecycleEvents() {
    return recycleProvider.get();
  }

  // The engage bar's

  @Override
  public PublishSubject<ShareNoteEvent> getEngageActionSubject() {
    return checked(dependency.getShareEvents());
  }

  @Override
  public PublishSubject<ClickCommentEvent> getEngageEventSubject() {
    return checked(dependency.getItemEvents());
  }

  @Override
  public PublishSubject<LikeCommentEvent> getEngageResultSubject() {
    return checked(dependency.getItemShowEvents());
  }

  @Override
  public MultiTypeAdapter getRequestHelper() {
    return checked(module.getAdapter());
  }

  @Override
  public ResultNoteRepository getEngageStore() {
    // The card's ResultNoteRepository is the parent's, read through getParentController. It is the
    // value this controller gets as repo, and the one exposed to the engage bar as getEngageStore.
    return checked(dependency.getParentController());
  }

  // The comment's

  @Override
  public HostActivity getAnalytics() {
    return checked(dependency.getAnalytics());
  }

  @Override
  public SearchResultType getNoteItemState() {
    return getEngageTracker();
  }

  @Override
  public Observable<Triple<Function0<Integer>, ResultNote, Object>> getResultNoteClicks() {
    return getNoteActionStream();
  }

  @Override
  public PublishSubject<CommentLikeEvent> getLikeEvents() {
    return checked(dependency.getCommentLikeEvents());
  }

  @Override
  public PublishSubject<ClickCommentEvent> getCommentEvents() {
    // The comment row's click subject is the engage bar's, so comment clicks from both parts
    // arrive on one ClickCommentEvent stream.
    return getEngageEventSubject();
  }

  public static final class Builder {
    private NoteItemDelegate.NoteItemModule module;

    private NoteItemDelegate.NoteItemDependency dependency;

    private Builder() {
    }

    public Builder noteItemModule(NoteItemDelegate.NoteItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder noteItemDependency(NoteItemDelegate.NoteItemDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Both the module and the dependency must be set, or build throws IllegalStateException.
     */
    public NoteItemDelegate.NoteItemComponent build() {
      Preconditions.checkBuilderRequirement(module, NoteItemDelegate.NoteItemModule.class);
      Preconditions.checkBuilderRequirement(dependency, NoteItemDelegate.NoteItemDependency.class);
      return new DaggerNoteItemDelegate_NoteItemComponent(module, dependency);
    }
  }
}
