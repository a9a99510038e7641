/*
 * Wires a search result controller with its presenter, host activity, adapter, repository, root
 * view and a set of RxJava PublishSubject event streams. Callers get a Builder through builder(),
 * supply a Module and a Dependencies object, and call build(). build() constructs the component,
 * which right away wraps two Module-backed factories in DoubleCheck providers. Those providers
 * create the presenter and the SearchResultType once per component and then reuse them. Everything
 * else is read from Dependencies on each request, checked for null, and either returned by a
 * getter or written into a controller by injectMembers.
 */
package app.search.result;

import app.core.controller.PresenterInjector;
import com.core.model.search.event.AudioPlayPauseEvent;
import com.core.model.search.event.AudioPlayingEvent;
import com.core.model.search.event.ClickCommentEvent;
import com.core.model.search.event.LikeCommentEvent;
import com.core.model.search.event.LikeNoteEvent;
import com.core.model.search.event.ResultActionEvent;
import com.core.model.search.event.ResultStateEvent;
import com.core.model.search.event.SearchResultType;
import com.core.model.search.event.ShareNoteEvent;
import com.core.model.search.event.VoiceTranslateEvent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import app.search.inject.SearchBaseMembersInjector;
import com.telnono.search.event.FollowUserEvent;
import com.telnono.search.result.page.ResultPageHelper;
import com.telnono.search.result.tab.ResultTabHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Triple;

public final class ResultCommonComponent implements CommonPageBuilder.Component {
    /**
     * Holds the Dependencies object, not the Module, despite its name. Every getter and most
     * injected fields read from it afresh on each call; the Module is used only during
     * construction to create the two providers.
     */
    private final CommonPageBuilder.Dependencies module;

    /**
     * DoubleCheck calls ResultPresenterFactory at most once, so every controller injected through
     * this component receives the same presenter instance.
     */
    private Provider<SearchResultListPresenter> presenter;

    /**
     * Despite the name, this yields a SearchResultType taken from Module.repo() and cached the
     * same way. It feeds getRepo() and the controller's searchResultType field, while the
     * controller's repo field comes from Dependencies.getRepo() instead.
     */
    private Provider<SearchResultType> repo;

    /**
     * Must run before any getter or injection, because presenter and repo stay null until assigned
     * here; the constructor calls it exactly once. The dependencies parameter is not read in this
     * method.
     */
    private void initialize(final CommonPageBuilder.Module module, final CommonPageBuilder.Dependencies dependencies) {
        this.presenter = DoubleCheck.provider(ResultPresenterFactory.create(module));
        this.repo = DoubleCheck.provider(ResultRepoFactory.create(module));
    }

    /**
     * Sets every injectable field of the controller. Two values come from the cached providers and
     * the rest come from Dependencies, each checked for null. The instance is returned only so
     * calls can be chained, which is why ignoring the result is allowed.
     */
    @CanIgnoreReturnValue
    private ResultCommonController injectController(final ResultCommonController instance) {
        // The presenter, activity and action observable are set through helper classes outside
        // this one. The remaining fields go through ResultCommonMembersInjector's static setters,
        // which write straight to controller fields.
        PresenterInjector.setPresenter(instance, presenter.get());
        // If a Dependencies method returns null, this throws NullPointerException with the given
        // message. A bad dependency therefore fails at injection time instead of later, when the
        // controller first uses the field.
        SearchBaseMembersInjector.setActivity(instance, Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable component method"));
        SearchBaseMembersInjector.setActionObservable(instance, Preconditions.checkNotNull(module.getActionObservable(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setAdapter(instance, Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable component method"));
        // The controller's repo field is a ResultNoteRepository obtained from Dependencies. It is
        // not the SearchResultType held in this component's repo provider, which goes to
        // searchResultType below.
        ResultCommonMembersInjector.setRepo(instance, Preconditions.checkNotNull(module.getRepo(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setRootView(instance, Preconditions.checkNotNull(module.getRootView(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setFollowEventObserver(instance, Preconditions.checkNotNull(module.getFollowEventObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setLoadMoreUserObserver(instance, Preconditions.checkNotNull(module.getLoadMoreUserObserver(), "Cannot return null from a non-@Nullable component method"));
        // Not null-checked here because ResultRepoFactory already rejects a null from
        // Module.repo() when the provider first runs.
        ResultCommonMembersInjector.setSearchResultType(instance, repo.get());
        ResultCommonMembersInjector.setLikeNoteObserver(instance, Preconditions.checkNotNull(module.getLikeNoteObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setClickCommentObserver(instance, Preconditions.checkNotNull(module.getClickCommentObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setShareNoteObserver(instance, Preconditions.checkNotNull(module.getShareNoteObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setLikeCommentSubject(instance, Preconditions.checkNotNull(module.getLikeCommentSubject(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setAudioPlayPauseSubject(instance, Preconditions.checkNotNull(module.getAudioPlayPauseSubject(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setIsAudioPlayingSubject(instance, Preconditions.checkNotNull(module.getIsAudioPlayingSubject(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setCommentDialogStatusSubject(instance, Preconditions.checkNotNull(module.getCommentDialogStatusSubject(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setResultPageLifecycleObserver(instance, Preconditions.checkNotNull(module.getResultPageLifecycleObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setTabSwitchObserver(instance, Preconditions.checkNotNull(module.getTabSwitchObserver(), "Cannot return null from a non-@Nullable component method"));
        ResultCommonMembersInjector.setVoiceTranslateObserver(instance, Preconditions.checkNotNull(module.getVoiceTranslateObserver(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Private, so build() is the only way in, and it has already rejected a missing module or
     * dependencies. The Dependencies are stored in the field named module.
     */
    private ResultCommonComponent(final CommonPageBuilder.Module module, final CommonPageBuilder.Dependencies dependencies) {
        this.module = dependencies;
        initialize(module, dependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the host activity from Dependencies; like the stream getters below, it is not cached
     * and throws NullPointerException on a null result.
     */
    @Override
    public HostActivity getTracker() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<FollowUserEvent> getFollowEventStream() {
        return Preconditions.checkNotNull(module.getFollowEventObserver(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The only getter served by this component's own cached provider rather than by Dependencies,
     * so repeated calls return the same SearchResultType.
     */
    @Override
    public SearchResultType getRepo() {
        return repo.get();
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ClickCommentEvent> getClickCommentStream() {
        return Preconditions.checkNotNull(module.getClickCommentObserver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AudioPlayingEvent> getAudioPlayingStream() {
        return Preconditions.checkNotNull(module.getIsAudioPlayingSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AudioPlayPauseEvent> getAudioPlayPauseStream() {
        return Preconditions.checkNotNull(module.getAudioPlayPauseSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The result action and result state streams, like the page and tab helpers, are exposed only
     * through these getters; injectController does not place them in the controller.
     */
    @Override
    public io.reactivex.subjects.PublishSubject<ResultActionEvent> getResultActionStream() {
        return Preconditions.checkNotNull(module.getResultActionSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<LikeCommentEvent> getLikeCommentStream() {
        return Preconditions.checkNotNull(module.getLikeCommentSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ShareNoteEvent> getShareNoteStream() {
        return Preconditions.checkNotNull(module.getShareNoteObserver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ResultStateEvent> getResultStateStream() {
        return Preconditions.checkNotNull(module.getResultStateSubject(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The Triple's members are passed through unchanged; what the Boolean and Integer mean is left
     * to the code that publishes and subscribes.
     */
    @Override
    public io.reactivex.subjects.PublishSubject<Triple<SearchResultType, Boolean, Integer>> getCommentDialogStream() {
        return Preconditions.checkNotNull(module.getCommentDialogStatusSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<SearchResultType> getTabSwitchStream() {
        return Preconditions.checkNotNull(module.getTabSwitchObserver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<LikeNoteEvent> getLikeNoteStream() {
        return Preconditions.checkNotNull(module.getLikeNoteObserver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<VoiceTranslateEvent> getVoiceTranslateStream() {
        return Preconditions.checkNotNull(module.getVoiceTranslateObserver(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResultPageHelper getResultPageHelper() {
        return Preconditions.checkNotNull(module.getResultPageHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResultTabHelper getResultTabHelper() {
        return Preconditions.checkNotNull(module.getResultTabHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to injectController and drops the returned instance, which is the same controller
     * that was passed in.
     */
    @Override
    public void injectMembers(final ResultCommonController controller) {
        injectController(controller);
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with
     * NullPointerException, and setting a value twice keeps the last one.
     */
    public static final class Builder {
        private CommonPageBuilder.Module module;

        private CommonPageBuilder.Dependencies dependencies;

        public Builder setModule(final CommonPageBuilder.Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(final CommonPageBuilder.Dependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called.
         * For example, builder().setModule(m).build() fails on Dependencies before any component
         * is created.
         */
        public CommonPageBuilder.Component build() {
            Preconditions.checkBuilderRequirement(module, CommonPageBuilder.Module.class);
            Preconditions.checkBuilderRequirement(dependencies, CommonPageBuilder.Dependencies.class);
            return new ResultCommonComponent(module, dependencies);
        }

        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }
    }
}
