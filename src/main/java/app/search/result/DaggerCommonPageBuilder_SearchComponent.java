/*
 * Builds the injector of the all tab of the search results and serves the values its user rows and
 * note cards read. The tab's presenter and its SearchResultType are cached per component with
 * DoubleCheck, so the controller, the user rows and the note cards all see one result type. Every
 * other value is read from the results page's dependencies and null-checked on each read. Several
 * getters forward to others, so the note cards' activity, result type and follow subject are the
 * very ones the user rows get.
 */
package app.search.result;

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
import app.search.result.user.UserSearchPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import search.recycler.ResultNoteRepository;

/**
 * The all tab's component, written by hand in place of Dagger's: its presenter and result type
 * are its own, the rest come from the results page's component; its users' rows and note cards
 * take theirs from it.
 */
public final class DaggerCommonPageBuilder_SearchComponent implements CommonPageBuilder.SearchComponent {
  private final CommonPageBuilder.SearchDependencies dependencies;

  private final Provider<SearchResultListPresenter> presenterProvider;

  private final Provider<SearchResultType> typeProvider;

  private DaggerCommonPageBuilder_SearchComponent(CommonPageBuilder.SearchModule module,
      CommonPageBuilder.SearchDependencies dependencies) {
    this.dependencies = dependencies;
    // The module's provideCommentAdapter supplies the list presenter. Since it is cached, it is
    // created on the first inject and reused after that.
    this.presenterProvider = DoubleCheck.provider((Provider<SearchResultListPresenter>) module::provideCommentAdapter);
    // The result type is cached too, so searchResultType, getNoteState and the controller's
    // searchResultType all return this one instance.
    this.typeProvider = DoubleCheck.provider((Provider<SearchResultType>) module::provideCommentType);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static <T> T checked(T value) {
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EngageBarController controller) {
    // The controller gets the subjects the cards also read (follow, like, comment like, comment
    // click, note click, share), so an event a card posts lands on the same subject the controller
    // holds. It also gets values only it receives: the action stream, the adapter, the model, and
    // the load-more, sort and search-type observers.
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.setActivity(activity());
    controller.setActionObservable(checked(dependencies.getEventStream()));
    controller.setAdapter(checked(dependencies.getAdapterCommon()));
    controller.setModel(checked(dependencies.getCommentAdapterHolder()));
    controller.setSearchResultType(searchResultType());
    controller.setFollowEventObserver(followUserObserver());
    controller.setLoadMoreUserObserver(checked(dependencies.getLogStream()));
    // Names differ between the two sides. setLikeNoteObserver takes getItemShowEvents, backed by
    // getCommentStream, and setClickNoteObserver takes getItemClicks. If either side changes, both
    // must keep pointing at the same getter.
    controller.setLikeNoteObserver(getItemShowEvents());
    controller.setLikeCommentSubject(getCommentLikeEvents());
    controller.setClickCommentObserver(getItemEvents());
    controller.setClickNoteObserver(getItemClicks());
    controller.setShareNoteObserver(getShareEvents());
    controller.setSortObserver(checked(dependencies.getSortStream()));
    controller.setSearchTypeObserver(checked(dependencies.getSearchTypeStream()));
  }

  // The users' rows'

  @Override
  public HostActivity activity() {
    return checked(dependencies.getAnalyticsTracker());
  }

  @Override
  public UserSearchPresenter repo() {
    // repo returns the dependencies' getImageLoader value, typed UserSearchPresenter and checked
    // like the rest.
    return checked(dependencies.getImageLoader());
  }

  @Override
  public SearchResultType searchResultType() {
    return typeProvider.get();
  }

  @Override
  public PublishSubject<FollowUserEvent> followUserObserver() {
    // getFeedState returns this same follow subject, so follow taps from user rows and from note
    // card authors arrive on one FollowUserEvent stream.
    return checked(dependencies.getSearchResults());
  }

  // The note cards'

  @Override
  public HostActivity getAnalytics() {
    return activity();
  }

  @Override
  public SearchResultType getNoteState() {
    return searchResultType();
  }

  @Override
  public PublishSubject<ItemTouchEvent> getItemClicks() {
    return checked(dependencies.getNoteClickStream());
  }

  @Override
  public PublishSubject<SearchResultType> getNoteUpdates() {
    return checked(dependencies.getCommentTypeStream());
  }

  @Override
  public PublishSubject<FollowUserEvent> getFeedState() {
    return followUserObserver();
  }

  @Override
  public PublishSubject<ClickCommentEvent> getItemEvents() {
    return checked(dependencies.getClickCommentStream());
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> getItemLikeEvents() {
    // The note cards' menu subject, exposed as getItemLikeEvents, is the dependencies' user
    // stream.
    return checked(dependencies.getUserStream());
  }

  @Override
  public PublishSubject<LikeCommentEvent> getItemShowEvents() {
    return checked(dependencies.getCommentStream());
  }

  @Override
  public PublishSubject<ShareNoteEvent> getShareEvents() {
    return checked(dependencies.getShareStream());
  }

  @Override
  public PublishSubject<CommentLikeEvent> getCommentLikeEvents() {
    return checked(dependencies.getCommentLikeStream());
  }

  /**
   * The note cards' ResultNoteRepository comes from the dependencies' getRecyclerPool.
   */
  @Override
  public ResultNoteRepository getParentController() {
    return checked(dependencies.getRecyclerPool());
  }

  public static final class Builder {
    private CommonPageBuilder.SearchModule module;

    private CommonPageBuilder.SearchDependencies dependencies;

    private Builder() {
    }

    public Builder searchModule(CommonPageBuilder.SearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder searchDependencies(CommonPageBuilder.SearchDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CommonPageBuilder.SearchComponent build() {
      // build throws IllegalStateException when searchModule or searchDependencies was never
      // given.
      Preconditions.checkBuilderRequirement(module, CommonPageBuilder.SearchModule.class);
      Preconditions.checkBuilderRequirement(dependencies, CommonPageBuilder.SearchDependencies.class);
      return new DaggerCommonPageBuilder_SearchComponent(module, dependencies);
    }
  }
}
