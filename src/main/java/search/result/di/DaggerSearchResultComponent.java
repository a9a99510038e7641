package search.result.di;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.platform.data.entities.search.CommentEvent;
import com.platform.data.entities.search.FeedEvent;
import com.platform.data.entities.search.LikeCommentEvent;
import com.platform.data.entities.search.NoteMenuClickEvent;
import com.platform.data.entities.search.PageEvent;
import com.platform.data.entities.search.ResultTypeEvent;
import com.platform.data.entities.search.SearchEvent;
import com.platform.data.entities.search.SearchResultType;
import com.platform.data.entities.search.TabEvent;
import com.platform.data.entities.search.TypeEvent;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.event.FollowUserEvent;
import com.telnono.search.event.LoadMoreUserEvent;
import app.search.result.SearchResultModel;
import search.recycler.ResultNoteRepository;
import app.search.result.user.UserSearchPresenter;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.Pair;
import kotlin.Triple;

import l.h.a.h_2;

import p.a.g1.e;

/**
 * Search result component. Presenter, view list, titles, load-more subject and tab-switch subject
 * are cached per component from the module. Every other getter forwards to the dependency and
 * rejects null results.
 */
public final class DaggerSearchResultComponent implements SearchResultBuilder.Component {
    private Provider<SearchResultPresenter> viewsProvider;

    private Provider<ArrayList<View>> viewListProvider;

    private Provider<ArrayList<String>> titlesProvider;

    private Provider<e<LoadMoreUserEvent>> loadMoreSubjectProvider;

    private Provider<e<SearchResultType>> tabSwitchProvider;

    private final SearchResultBuilder.Dependency dependencies;

    private DaggerSearchResultComponent(SearchResultBuilder.Module module, SearchResultBuilder.Dependency dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(SearchResultBuilder.Module module, SearchResultBuilder.Dependency dependencies) {
        // Each DoubleCheck wrapper creates its value once, on first get(). After that, every
        // controller bound here and every exposed getter share that same instance.
        this.viewsProvider = DoubleCheck.provider(SearchResultIdFactory.create(module));

        this.viewListProvider = DoubleCheck.provider(SearchResultViewListFactory.create(module));

        this.titlesProvider = DoubleCheck.provider(SearchResultTitlesFactory.create(module));

        this.loadMoreSubjectProvider = DoubleCheck.provider(SearchResultSubjectFactory.create(module));

        this.tabSwitchProvider = DoubleCheck.provider(SearchResultTabFactory.create(module));
    }

    @CanIgnoreReturnValue
    private SearchResultController injectSearchResult(SearchResultController instance) {
        // Fields are filled in a fixed order: presenter, base activity and action stream, then the
        // result-specific fields. This matches SearchResultMembersInjector.injectMembers.
        PresenterInjector.setPresenter(instance, viewsProvider.get());
        // The value injected as the activity comes from getAnalytics, and the action observable
        // comes from getEventSignals. Any change to those dependency methods changes what the
        // controller receives.
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(dependencies.getEventSignals(), "Cannot return null from a non-@Nullable component method"));
        // A new ResultViews is built on every bind. Its view list and title list are still the
        // cached per-component instances, so any two of them share contents.
        SearchResultMembersInjector.setAdapter(instance, createResultViews());
        SearchResultMembersInjector.setLoadMoreUserObserver(instance, loadMoreSubjectProvider.get());
        // The page lifecycle observer comes straight from the dependency on each bind. A null
        // result throws NullPointerException.
        SearchResultMembersInjector.setResultPageLifecycleObserver(instance, Preconditions.checkNotNull(dependencies.getPageResults(), "Cannot return null from a non-@Nullable component method"));
        SearchResultMembersInjector.setTabSwitchObserver(instance, tabSwitchProvider.get());
        return instance;
    }

    /**
     * Uses the same lists as viewListProvider and titlesProvider, so changes made through one
     * ResultViews show up in any other built by this component.
     */
    private ResultViews createResultViews() {
        return new ResultViews(viewListProvider.get(), titlesProvider.get());
    }

    @Override
    public void inject(SearchResultController instance) {
        injectSearchResult(instance);
    }

    @Override
    public HostActivity getAnalytics() {
        return Preconditions.checkNotNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<FollowUserEvent> getUserEvents() {
        return Preconditions.checkNotNull(dependencies.getUserEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<Object> getEventSignals() {
        return Preconditions.checkNotNull(dependencies.getEventSignals(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<CommentEvent> getCommentEvents() {
        return Preconditions.checkNotNull(dependencies.getCommentEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<TypeEvent> getTypeEvents() {
        return Preconditions.checkNotNull(dependencies.getTypeEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<FeedEvent> getFeedEvents() {
        return Preconditions.checkNotNull(dependencies.getFeedEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<ResultTypeEvent> getResultTypeEvents() {
        return Preconditions.checkNotNull(dependencies.getResultTypeEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<TabEvent> getTabEvents() {
        return Preconditions.checkNotNull(dependencies.getTabEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<SearchEvent> getEvents() {
        return Preconditions.checkNotNull(dependencies.getEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<NoteMenuClickEvent> getStateEvents() {
        return Preconditions.checkNotNull(dependencies.getStateEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<Triple<SearchResultType, Boolean, Integer>> getCommentDialogStatus() {
        return Preconditions.checkNotNull(dependencies.getCommentDialogStatus(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<SearchResultType> getTabSwitchEvents() {
        // No null check is made here, because the cached tab-switch subject was already checked by
        // SearchResultTabFactory when it was first created.
        return  tabSwitchProvider.get();
    }

    @Override
    public e<LikeCommentEvent> getDataEvents() {
        return Preconditions.checkNotNull(dependencies.getDataEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<PageEvent> getPageEvents() {
        return Preconditions.checkNotNull(dependencies.getPageEvents(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserSearchPresenter getUserController() {
        return Preconditions.checkNotNull(dependencies.getUserController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResultNoteRepository getNoteController() {
        return Preconditions.checkNotNull(dependencies.getNoteController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ViewGroup getParentViewGroup() {
        return Preconditions.checkNotNull(dependencies.getParentViewGroup(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<Pair<SearchResultType, Lifecycle.Event>> getPageResults() {
        return Preconditions.checkNotNull(dependencies.getPageResults(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchResultModel getResultController() {
        return Preconditions.checkNotNull(dependencies.getResultController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public h_2 getUserAdapter() {
        return Preconditions.checkNotNull(dependencies.getUserAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public h_2 getCommonAdapter() {
        return Preconditions.checkNotNull(dependencies.getCommonAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public h_2 getNoteAdapter() {
        return Preconditions.checkNotNull(dependencies.getNoteAdapter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e<LoadMoreUserEvent> getLoadMoreUserEvents() {
        // Returns the same cached subject that was injected as the controller's
        // loadMoreUserObserver, so events pushed through either reference reach the same
        // subscribers.
        return loadMoreSubjectProvider.get();
    }

    public static final class Builder {
        private SearchResultBuilder.Module componentModule;

        private SearchResultBuilder.Dependency dependencies;

        private Builder() {
        }

        /**
         * Both the module and the dependency must be set first. If either is missing, build throws
         * IllegalStateException.
         */
        public SearchResultBuilder.Component build() {
            Preconditions.checkBuilderRequirement(componentModule, SearchResultBuilder.Module.class);
            Preconditions.checkBuilderRequirement(dependencies, SearchResultBuilder.Dependency.class);
            return new DaggerSearchResultComponent(componentModule, dependencies);
        }

        public Builder setComponentModule(SearchResultBuilder.Module componentModule) {
            this.componentModule = Preconditions.checkNotNull(componentModule);
            return this;
        }

        public Builder setDependencies(SearchResultBuilder.Dependency dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
