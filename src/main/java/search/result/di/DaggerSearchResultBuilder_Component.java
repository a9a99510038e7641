/*
 * Builds the results page's component from a Module and a Dependency. DoubleCheck wraps seven
 * module bindings, so each is created once per component. Everything else is read from the
 * Dependency on each call. inject() fills the results controller. The interface methods below
 * serve the notes and all tabs, and many of them delegate to one another, so several names return
 * the same value. The Builder insists on both inputs before build().
 */
package search.result.di;

import android.view.View;
import androidx.lifecycle.Lifecycle;
import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.entities2.event.SearchResultType;
import app.entities2.event.SearchTypeEvent;
import app.entities2.event.SortEvent;
import app.search.inject.SearchBaseMembersInjector;
import app.entities2.ItemTouchEvent;
import app.search.inject.event.ClickCommentEvent;
import app.search.inject.event.CommentLikeEvent;
import app.search.inject.event.FollowUserEvent;
import app.search.inject.event.LikeCommentEvent;
import app.search.inject.event.NoteMenuClickEvent;
import app.search.inject.event.ShareNoteEvent;
import search.recycler.ResultNoteRepository;
import app.search.result.SearchResultModel;
import app.search.inject.event.LoadMoreUserEvent;
import app.search.result.user.UserSearchPresenter;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * The results page's component, written by hand in place of Dagger's: the module's bindings are
 * scoped to one component, the rest come from the search page's component.
 */
public final class DaggerSearchResultBuilder_Component implements SearchResultBuilder.Component {
  /**
   * Not cached here: each component method asks it again and passes on whatever it returns.
   */
  private final SearchResultBuilder.Dependency dependency;

  private final Provider<SearchResultPresenter> presenterProvider;

  private final Provider<ArrayList<View>> viewsProvider;

  private final Provider<ArrayList<String>> titlesProvider;

  private final Provider<PublishSubject<LoadMoreUserEvent>> loadMoreProvider;

  private final Provider<PublishSubject<SearchResultType>> tabSwitchProvider;

  private final Provider<PublishSubject<SortEvent>> sortProvider;

  private final Provider<PublishSubject<SearchTypeEvent>> searchTypeProvider;

  private DaggerSearchResultBuilder_Component(SearchResultBuilder.Module module,
      SearchResultBuilder.Dependency dependency) {
    this.dependency = dependency;
    // The null check runs inside the cached provider, so a null from the module fails on the first
    // get rather than at construction.
    this.presenterProvider = DoubleCheck.provider((Provider<SearchResultPresenter>) () -> Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.viewsProvider = DoubleCheck.provider((Provider<ArrayList<View>>) () -> Preconditions.checkNotNull(module.provideResultViews(), "Cannot return null from a non-@Nullable @Provides method"));
    this.titlesProvider = DoubleCheck.provider((Provider<ArrayList<String>>) () -> Preconditions.checkNotNull(module.provideTabTitles(), "Cannot return null from a non-@Nullable @Provides method"));
    this.loadMoreProvider = DoubleCheck.provider((Provider<PublishSubject<LoadMoreUserEvent>>) () -> Preconditions.checkNotNull(module.createLoadMoreEvents(), "Cannot return null from a non-@Nullable @Provides method"));
    this.tabSwitchProvider = DoubleCheck.provider((Provider<PublishSubject<SearchResultType>>) () -> Preconditions.checkNotNull(module.provideTypeEvents(), "Cannot return null from a non-@Nullable @Provides method"));
    // These two bindings skip the null check, and whatever the module returns is cached as is.
    this.sortProvider = DoubleCheck.provider((Provider<PublishSubject<SortEvent>>) module::provideSortEvents);
    this.searchTypeProvider = DoubleCheck.provider((Provider<PublishSubject<SearchTypeEvent>>) module::provideSearchTypeEvents);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchResultController controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    SearchBaseMembersInjector.setActivity(controller, activity());
    SearchBaseMembersInjector.setActionObservable(controller, actionObservable());
    // A new adapter per injection over the component's one page list and titles.
    controller.setAdapter(new ResultViews(viewsProvider.get(), titlesProvider.get()));
    // The same cached subject is handed out by noteItemStream and getCommentTypeStream, so this
    // controller and those tabs share one subject.
    controller.setTabSwitchObserver(tabSwitchProvider.get());
    // Read from the dependency on each injection, not held by this component.
    controller.setResultPageLifecycleObserver(Preconditions.checkNotNull(dependency.getTypeStateEvents(), "Cannot return null from a non-@Nullable component method"));
    controller.setLoadMoreUserObserver(loadMoreProvider.get());
    controller.setSortObserver(sortProvider.get());
    controller.setSearchTypeObserver(searchTypeProvider.get());
  }

  @Override
  public HostActivity activity() {
    // Every HostActivity this component gives out, through activity, tracker or
    // getAnalyticsTracker, comes from here.
    return Preconditions.checkNotNull(dependency.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<FollowUserEvent> followUserObserver() {
    // Also returned by eventStream and getSearchResults, so all three names read the same
    // dependency method.
    return Preconditions.checkNotNull(dependency.getUserEvents(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<Object> actionObservable() {
    // Also behind genericStream and getEventStream. The notes component gives it to its controller
    // as the action observable.
    return Preconditions.checkNotNull(dependency.getEventSignals(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MultiTypeAdapter adapter() {
    // The user tab's adapter. The notes tab's adapter comes from adapterNote instead.
    return Preconditions.checkNotNull(dependency.getUserAdapter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserSearchPresenter repo() {
    // Also returned by getImageLoader.
    return Preconditions.checkNotNull(dependency.getUserPresenter(), "Cannot return null from a non-@Nullable component method");
  }

  // The notes tab's

  private static <T> T checked(T value) {
    // The same null check as the methods above, shared by the tab methods below.
    return Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<ShareNoteEvent> shareStream() {
    return checked(dependency.getNoteShareEvents());
  }

  @Override
  public PublishSubject<ClickCommentEvent> actionStream() {
    return checked(dependency.getClickCommentEvents());
  }

  @Override
  public PublishSubject<ItemTouchEvent> contentStream() {
    return checked(dependency.getNoteClickEvents());
  }

  @Override
  public PublishSubject<FollowUserEvent> eventStream() {
    // Delegates instead of reading the dependency again, so the source and its check stay in one
    // place.
    return followUserObserver();
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> eventsStream() {
    return checked(dependency.getNoteMenuClickEvents());
  }

  @Override
  public PublishSubject<LikeCommentEvent> imageStream() {
    // The notes component gives this LikeCommentEvent stream to its controller's like-note
    // observer, whose events like the note itself.
    return checked(dependency.getLikeCommentEvents());
  }

  @Override
  public PublishSubject<CommentLikeEvent> commentLikeStream() {
    // Comment likes travel on this CommentLikeEvent stream, separate from the LikeCommentEvent
    // one.
    return checked(dependency.getCommentLikeEvents());
  }

  @Override
  public PublishSubject<Object> genericStream() {
    return actionObservable();
  }

  @Override
  public PublishSubject<SearchResultType> noteItemStream() {
    // The same cached subject the controller gets as its tab-switch observer.
    return tabSwitchProvider.get();
  }

  @Override
  public MultiTypeAdapter adapterNote() {
    return checked(dependency.getNoteAdapter());
  }

  @Override
  public ResultNoteRepository noteRepository() {
    // Also returned by getRecyclerPool, so the notes and all tabs read their repository from one
    // dependency method.
    return checked(dependency.getNoteRepository());
  }

  @Override
  public HostActivity tracker() {
    return activity();
  }

  // The all tab's

  @Override
  public HostActivity getAnalyticsTracker() {
    // The all tab's methods only delegate to the methods above or to a cached provider. The
    // exceptions are getCommentAdapterHolder and getAdapterCommon, which read values no other
    // method gives.
    return activity();
  }

  @Override
  public PublishSubject<FollowUserEvent> getSearchResults() {
    return followUserObserver();
  }

  @Override
  public PublishSubject<Object> getEventStream() {
    return actionObservable();
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> getUserStream() {
    return eventsStream();
  }

  @Override
  public PublishSubject<SearchResultType> getCommentTypeStream() {
    return tabSwitchProvider.get();
  }

  @Override
  public PublishSubject<LikeCommentEvent> getCommentStream() {
    return imageStream();
  }

  @Override
  public PublishSubject<ClickCommentEvent> getClickCommentStream() {
    return actionStream();
  }

  @Override
  public PublishSubject<CommentLikeEvent> getCommentLikeStream() {
    return commentLikeStream();
  }

  @Override
  public PublishSubject<ItemTouchEvent> getNoteClickStream() {
    return contentStream();
  }

  @Override
  public PublishSubject<ShareNoteEvent> getShareStream() {
    return shareStream();
  }

  @Override
  public UserSearchPresenter getImageLoader() {
    return repo();
  }

  @Override
  public ResultNoteRepository getRecyclerPool() {
    return noteRepository();
  }

  @Override
  public SearchResultModel getCommentAdapterHolder() {
    return checked(dependency.getResultController());
  }

  @Override
  public MultiTypeAdapter getAdapterCommon() {
    return checked(dependency.getCommonAdapter());
  }

  @Override
  public PublishSubject<SortEvent> getSortStream() {
    // The same cached subject the controller gets in inject, so the all tab and the controller
    // share one sort subject.
    return sortProvider.get();
  }

  @Override
  public PublishSubject<SearchTypeEvent> getSearchTypeStream() {
    return searchTypeProvider.get();
  }

  @Override
  public PublishSubject<LoadMoreUserEvent> getLogStream() {
    // Shares the load-more subject that the controller gets through setLoadMoreUserObserver.
    return loadMoreProvider.get();
  }

  public static final class Builder {
    private SearchResultBuilder.Module module;

    private SearchResultBuilder.Dependency dependency;

    private Builder() {
    }

    public Builder module(SearchResultBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(SearchResultBuilder.Dependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Throws IllegalStateException if module or dependency was never set. The setters already
     * reject null.
     */
    public SearchResultBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, SearchResultBuilder.Module.class);
      Preconditions.checkBuilderRequirement(dependency, SearchResultBuilder.Dependency.class);
      return new DaggerSearchResultBuilder_Component(module, dependency);
    }
  }
}
