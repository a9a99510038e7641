/*
 * Assembles a per-item dependency graph for ResultNoteItemController from two inputs: a
 * NoteItemModule for six bindings and a NoteItemDependency for all the rest. Builder collects both
 * inputs, and build() checks that each was set. The constructor stores the dependency and wraps
 * every module binding in a DoubleCheck provider. Module-backed values are created on first
 * request and then shared for the component's lifetime. Dependency-backed values are fetched fresh
 * on every call and null-checked each time. injectMembers fills a controller from both sources,
 * and the accessor methods expose the same values to other consumers.
 */
package app.search.note.list;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.app.search.result.common.ItemBindEvent;
import com.app.search.result.common.ItemClickEvent;
import com.app.search.result.common.ItemDeleteEvent;
import com.app.search.result.common.ItemEvent;
import com.app.search.result.common.ItemExposeEvent;
import com.app.search.result.common.ItemRecycleEvent;
import com.app.search.result.common.ItemRefreshEvent;
import com.app.search.result.common.ItemScrollEvent;
import com.app.search.result.common.LikeCommentEvent;
import com.app.search.result.common.NoteMenuClickEvent;
import com.app.search.result.common.SearchResultType;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.base.HostActivity;
import com.telnono.search.entities.ResultNote;
import com.telnono.search.event.FollowUserEvent;
import search.recycler.ResultNoteRepository;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Builds the note item's bindings: scoped providers come from the item module,
 * everything else is taken from the parent dependency.
 */
public final class ResultNoteItemComponent implements NoteItemDelegate.NoteItemComponent {
    /**
     * Module-backed providers are assigned only in initialize(). The private constructor always
     * runs initialize(), so every public method sees them set.
     */
    private Provider<NoteItemPresenter> presenterProvider;
    private Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateDataObservableProvider;
    private Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;
    private Provider<MultiTypeAdapter> adapterProvider;
    private Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider;
    private Provider<PublishSubject<ItemRefreshEvent>> itemRefreshSubjectProvider;
    /**
     * Source of every binding the module does not provide. It is queried on each request rather
     * than cached, so the values it returns may change between calls.
     */
    private final NoteItemDelegate.NoteItemDependency noteItemDependency;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck.provider memoizes each factory: the first get() calls the module method, and
     * later gets return that same object. For example, if adapter() is called twice and two
     * controllers are injected, all four receive one MultiTypeAdapter and getAdapter() runs once.
     * No module method is called here, only when a provider is first read.
     */
    private void initialize(NoteItemDelegate.NoteItemModule noteItemModule, NoteItemDelegate.NoteItemDependency noteItemDependency) {
        this.presenterProvider = DoubleCheck.provider(RepoFactory.create(noteItemModule));
        this.updateDataObservableProvider = DoubleCheck.provider(ResultNoteListFactory.create(noteItemModule));
        this.lifecycleObservableProvider = DoubleCheck.provider(ItemListFactory.create(noteItemModule));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(noteItemModule));
        this.viewRecycledSubjectProvider = DoubleCheck.provider(ViewRecycledSubjectFactory.create(noteItemModule));
        this.itemRefreshSubjectProvider = DoubleCheck.provider(LikeCommentSubjectFactory.create(noteItemModule));
    }

    @CanIgnoreReturnValue
    private ResultNoteItemController injectResultNoteItemController(ResultNoteItemController instance) {
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDataObservable(instance, this.updateDataObservableProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, this.lifecycleObservableProvider.get());
        ResultNoteItemController_MembersInjector.injectRepo(instance, Preconditions.checkNotNull(this.noteItemDependency.repository(), "Cannot return null from a non-@Nullable component method"));
        ResultNoteItemController_MembersInjector.injectAdapter(instance, this.adapterProvider.get());
        ResultNoteItemController_MembersInjector.injectSearchResultType(instance, Preconditions.checkNotNull(this.noteItemDependency.searchResultType(), "Cannot return null from a non-@Nullable component method"));
        ResultNoteItemController_MembersInjector.injectLikeCommentSubject(instance, Preconditions.checkNotNull(this.noteItemDependency.likeCommentSubject(), "Cannot return null from a non-@Nullable component method"));
        // This subject comes from the shared provider, so the component's viewRecycledSubject()
        // and every injected controller hold the same subject.
        ResultNoteItemController_MembersInjector.injectViewRecycledSubject(instance, this.viewRecycledSubjectProvider.get());
        return instance;
    }

    @Override
    public HostActivity hostActivity() {
        // Each dependency-backed accessor delegates to NoteItemDependency on every call. A null
        // result becomes a NullPointerException that carries the component-method message.
        return Preconditions.checkNotNull(this.noteItemDependency.hostActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<FollowUserEvent> followUserSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.followUserSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SearchResultType searchResultType() {
        return Preconditions.checkNotNull(this.noteItemDependency.searchResultType(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemClickEvent> itemClickSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemClickSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemBindEvent> itemBindSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemBindSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MultiTypeAdapter adapter() {
        // Memoized: returns the same adapter that injectMembers places into controllers.
        return this.adapterProvider.get();
    }

    @Override
    public PublishSubject<ItemExposeEvent> itemExposeSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemExposeSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemScrollEvent> itemScrollSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemScrollSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemRecycleEvent> itemRecycleSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemRecycleSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemDeleteEvent> itemDeleteSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemDeleteSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<ItemEvent> itemEventSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.itemEventSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<Triple<SearchResultType, Boolean, Integer>> searchResultStateSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.searchResultStateSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<SearchResultType> searchResultTypeSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.searchResultTypeSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<LikeCommentEvent> likeCommentSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.likeCommentSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PublishSubject<NoteMenuClickEvent> noteMenuClickSubject() {
        return Preconditions.checkNotNull(this.noteItemDependency.noteMenuClickSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, ResultNote, Object>> updateDataObservable() {
        // Cached module binding: the same observable that controllers receive through
        // injectUpdateDataObservable.
        return this.updateDataObservableProvider.get();
    }

    @Override
    public PublishSubject<ItemRefreshEvent> itemRefreshSubject() {
        // Cached: the module's createItemEventSubject() runs once, and every call here returns
        // that same subject.
        return this.itemRefreshSubjectProvider.get();
    }

    @Override
    public PublishSubject<Pair<SearchResultType, Boolean>> viewRecycledSubject() {
        return this.viewRecycledSubjectProvider.get();
    }

    @Override
    public ResultNoteRepository repository() {
        return Preconditions.checkNotNull(this.noteItemDependency.repository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectMembers(ResultNoteItemController resultNoteItemController) {
        // The controller is filled in place. Calling this again on the same controller reassigns
        // every field, using the same cached module values and freshly fetched dependency values.
        injectResultNoteItemController(resultNoteItemController);
    }

    private ResultNoteItemComponent(NoteItemDelegate.NoteItemModule noteItemModule, NoteItemDelegate.NoteItemDependency noteItemDependency) {
        // Kept so the dependency-backed accessors can query it on demand. Nothing is read from it
        // during construction.
        this.noteItemDependency = noteItemDependency;
        initialize(noteItemModule, noteItemDependency);
    }

    /**
     * Collects the module and the dependency, and both must be set before build() is called.
     */
    public static final class Builder {
        private NoteItemDelegate.NoteItemModule noteItemModule;
        private NoteItemDelegate.NoteItemDependency noteItemDependency;

        public NoteItemDelegate.NoteItemComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when a
            // setter was never called, so no component is built with a null input.
            Preconditions.checkBuilderRequirement(this.noteItemModule, NoteItemDelegate.NoteItemModule.class);
            Preconditions.checkBuilderRequirement(this.noteItemDependency, NoteItemDelegate.NoteItemDependency.class);
            return new ResultNoteItemComponent(this.noteItemModule, this.noteItemDependency);
        }

        public Builder appModule(NoteItemDelegate.NoteItemModule noteItemModule) {
            // Sets the NoteItemModule. A null argument throws NullPointerException at once, and a
            // later call replaces the earlier module.
            this.noteItemModule = Preconditions.checkNotNull(noteItemModule);
            return this;
        }

        public Builder itemModule(NoteItemDelegate.NoteItemDependency noteItemDependency) {
            // Sets the NoteItemDependency. A null argument throws NullPointerException, and a
            // later call replaces the earlier value.
            this.noteItemDependency = Preconditions.checkNotNull(noteItemDependency);
            return this;
        }

        /**
         * Private, so instances come only from ResultNoteItemComponent.builder().
         */
        private Builder() {
        }
    }
}
