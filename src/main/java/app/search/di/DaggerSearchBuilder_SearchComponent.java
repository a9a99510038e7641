/*
 * Builds the search page's objects from one SearchModule. Each binding is wrapped in DoubleCheck,
 * so its module method runs on the first request only, and every later request, through inject or
 * any accessor, gets that same instance. This is how the search controller and the children served
 * by the accessors share one action subject, one keyboard subject, and the same adapters and event
 * streams. The builder requires both a module and a dependency before build.
 */
package app.search.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.search.inject.SearchBaseMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;
import androidx.lifecycle.Lifecycle;
import app.entities2.event.SearchResultType;
import app.entities2.ItemTouchEvent;
import app.search.inject.event.ClickCommentEvent;
import app.search.inject.event.CommentLikeEvent;
import app.search.inject.event.FollowUserEvent;
import app.search.inject.event.LikeCommentEvent;
import app.search.inject.event.NoteMenuClickEvent;
import app.search.inject.event.ShareNoteEvent;
import search.recycler.ResultNoteRepository;
import app.search.result.SearchResultModel;
import app.search.result.user.UserSearchPresenter;
import com.drakeet.multitype.MultiTypeAdapter;
import kotlin.Pair;

/**
 * The search page's component: one background animator, action stream and keyboard subject per
 * page, shared with the search bar, trending and suggestion children through the dependency
 * methods.
 */
public final class DaggerSearchBuilder_SearchComponent implements SearchBuilder.SearchComponent {
  private final Provider<SearchBackgroundAnimator> presenterProvider;

  /**
   * activity, getActivity and getAnalytics all read this provider, so they return one and the same
   * HostActivity.
   */
  private final Provider<HostActivity> activityProvider;

  /**
   * One subject for the whole page: inject hands it to the controller, and actionObservable,
   * getActionObservable and getEventSignals return that same subject.
   */
  private final Provider<PublishSubject<Object>> actionProvider;

  /**
   * Shared by the controller and showKeyboardOrNotSubject, so a value pushed on one side reaches
   * subscribers on the other.
   */
  private final Provider<Subject<Boolean>> showKeyboardProvider;

  private final Provider<PublishSubject<FollowUserEvent>> followUserProvider;

  /**
   * Each adapter binding keeps its own instance, so the user, common and note lists never share an
   * adapter.
   */
  private final Provider<MultiTypeAdapter> userAdapterProvider;

  /**
   * Each value pairs a result type with a lifecycle event of that type's page.
   */
  private final Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>> pageLifecycleProvider;

  private final Provider<UserSearchPresenter> userSearchProvider;

  private final Provider<MultiTypeAdapter> commonAdapterProvider;

  private final Provider<SearchResultModel> resultModelProvider;

  private final Provider<MultiTypeAdapter> noteAdapterProvider;

  private final Provider<ResultNoteRepository> noteRepositoryProvider;

  private final Provider<PublishSubject<LikeCommentEvent>> likeCommentProvider;

  private final Provider<PublishSubject<NoteMenuClickEvent>> noteMenuProvider;

  private final Provider<PublishSubject<CommentLikeEvent>> commentLikeProvider;

  private final Provider<PublishSubject<ClickCommentEvent>> clickCommentProvider;

  private final Provider<PublishSubject<ItemTouchEvent>> noteClickProvider;

  private final Provider<PublishSubject<ShareNoteEvent>> shareProvider;

  private DaggerSearchBuilder_SearchComponent(SearchBuilder.SearchModule module) {
    // Only wrappers are made here; provideViewRouter and the other module methods run on the first
    // get of their provider. The first eight bindings check the result, so a null return throws
    // NullPointerException with this message on that first get.
    this.presenterProvider = DoubleCheck.provider((Provider<SearchBackgroundAnimator>) () -> Preconditions.checkNotNull(module.provideViewRouter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.activityProvider = DoubleCheck.provider((Provider<HostActivity>) () -> Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method"));
    this.actionProvider = DoubleCheck.provider((Provider<PublishSubject<Object>>) () -> Preconditions.checkNotNull(module.provideAnySubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.showKeyboardProvider = DoubleCheck.provider((Provider<Subject<Boolean>>) () -> Preconditions.checkNotNull(module.provideShowKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.followUserProvider = DoubleCheck.provider((Provider<PublishSubject<FollowUserEvent>>) () -> Preconditions.checkNotNull(module.provideSearchFollowEventSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.userAdapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) () -> Preconditions.checkNotNull(module.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.pageLifecycleProvider = DoubleCheck.provider((Provider<PublishSubject<Pair<SearchResultType, Lifecycle.Event>>>) () -> Preconditions.checkNotNull(module.provideLifecycleSubject(), "Cannot return null from a non-@Nullable @Provides method"));
    this.userSearchProvider = DoubleCheck.provider((Provider<UserSearchPresenter>) () -> Preconditions.checkNotNull(module.provideSearchTracker(), "Cannot return null from a non-@Nullable @Provides method"));
    // The all tab's adapter and list
    this.commonAdapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) module::provideCommonAdapter);
    this.resultModelProvider = DoubleCheck.provider((Provider<SearchResultModel>) module::provideFollowController);
    // The note cards' streams, the notes tab's adapter and list
    this.noteAdapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) module::provideNoteAdapter);
    this.noteRepositoryProvider = DoubleCheck.provider((Provider<ResultNoteRepository>) module::provideSearchModel);
    this.likeCommentProvider = DoubleCheck.provider((Provider<PublishSubject<LikeCommentEvent>>) module::provideTrackSubject);
    this.noteMenuProvider = DoubleCheck.provider((Provider<PublishSubject<NoteMenuClickEvent>>) module::provideVoiceSubject);
    this.commentLikeProvider = DoubleCheck.provider((Provider<PublishSubject<CommentLikeEvent>>) module::provideCommentLikeSubject);
    this.clickCommentProvider = DoubleCheck.provider((Provider<PublishSubject<ClickCommentEvent>>) module::provideClickCommentSubject);
    this.noteClickProvider = DoubleCheck.provider((Provider<PublishSubject<ItemTouchEvent>>) module::provideNoteClickSubject);
    this.shareProvider = DoubleCheck.provider((Provider<PublishSubject<ShareNoteEvent>>) module::provideShareSubject);
  }

  /**
   * Each build makes a new component with its own cached instances, so two components never share
   * subjects or adapters.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SearchController controller) {
    // Fills the controller's presenter, activity, action subject and keyboard subject. Each get
    // returns the cached instance, so calling inject again hands over the same objects.
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    SearchBaseMembersInjector.setActivity(controller, activityProvider.get());
    SearchBaseMembersInjector.setActionObservable(controller, actionProvider.get());
    controller.showKeyboardOrNotSubject = showKeyboardProvider.get();
  }

  @Override
  public HostActivity activity() {
    return activityProvider.get();
  }

  @Override
  public PublishSubject<Object> actionObservable() {
    return actionProvider.get();
  }

  @Override
  public Subject<Boolean> showKeyboardOrNotSubject() {
    return showKeyboardProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  @Override
  public PublishSubject<Object> getActionObservable() {
    return actionProvider.get();
  }

  @Override
  public MultiTypeAdapter getUserAdapter() {
    return userAdapterProvider.get();
  }

  @Override
  public PublishSubject<FollowUserEvent> getUserEvents() {
    return followUserProvider.get();
  }

  /**
   * The same subject as actionObservable, under another name.
   */
  @Override
  public PublishSubject<Object> getEventSignals() {
    return actionProvider.get();
  }

  /**
   * Returns the activity binding, the same object as activity().
   */
  @Override
  public HostActivity getAnalytics() {
    return activityProvider.get();
  }

  @Override
  public UserSearchPresenter getUserPresenter() {
    return userSearchProvider.get();
  }

  @Override
  public PublishSubject<Pair<SearchResultType, Lifecycle.Event>> getTypeStateEvents() {
    return pageLifecycleProvider.get();
  }

  @Override
  public MultiTypeAdapter getNoteAdapter() {
    return noteAdapterProvider.get();
  }

  @Override
  public ResultNoteRepository getNoteRepository() {
    return noteRepositoryProvider.get();
  }

  @Override
  public PublishSubject<LikeCommentEvent> getLikeCommentEvents() {
    return likeCommentProvider.get();
  }

  @Override
  public PublishSubject<NoteMenuClickEvent> getNoteMenuClickEvents() {
    return noteMenuProvider.get();
  }

  @Override
  public PublishSubject<CommentLikeEvent> getCommentLikeEvents() {
    return commentLikeProvider.get();
  }

  @Override
  public PublishSubject<ClickCommentEvent> getClickCommentEvents() {
    return clickCommentProvider.get();
  }

  /**
   * Each note-card subject is one instance per component, so an event posted to it reaches every
   * subscriber holding it from this component.
   */
  @Override
  public PublishSubject<ItemTouchEvent> getNoteClickEvents() {
    return noteClickProvider.get();
  }

  @Override
  public PublishSubject<ShareNoteEvent> getNoteShareEvents() {
    return shareProvider.get();
  }

  @Override
  public MultiTypeAdapter getCommonAdapter() {
    return commonAdapterProvider.get();
  }

  @Override
  public SearchResultModel getResultController() {
    return resultModelProvider.get();
  }

  /**
   * Each setter rejects null at once; build then throws when either was never set.
   */
  public static final class Builder {
    private SearchBuilder.SearchModule module;

    private SearchBuilder.SearchDependency dependency;

    private Builder() {
    }

    public Builder searchModule(SearchBuilder.SearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder searchDependency(SearchBuilder.SearchDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SearchBuilder.SearchComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class that was not set.
      Preconditions.checkBuilderRequirement(module, SearchBuilder.SearchModule.class);
      Preconditions.checkBuilderRequirement(dependency, SearchBuilder.SearchDependency.class);
      return new DaggerSearchBuilder_SearchComponent(module);
    }
  }
}
