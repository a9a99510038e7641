/*
 * Fills the injectable fields of a ResultNoteItemController from eight providers supplied at
 * construction. Each injectMembers call reads every provider once and hands the values, in a fixed
 * order, to PresenterInjector, the RvItemControllerV2 injector and this class's own static
 * setters. The static setters assign fields directly. ResultNoteItemComponent also calls them,
 * passing values without constructing this injector. Whether controllers share instances depends
 * entirely on the providers passed in.
 */
package app.search.note.list;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.app.search.result.common.LikeCommentEvent;
import com.app.search.result.common.SearchResultType;
import com.telnono.search.entities.ResultNote;
import search.recycler.ResultNoteRepository;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class ResultNoteItemController_MembersInjector implements MembersInjector<ResultNoteItemController> {
    /**
     * Fields keep the constructor's argument order. repoProvider holds the presenter provider,
     * noteListProvider the update-data observable, itemListProvider the lifecycle observable, and
     * repoInstance the ResultNoteRepository provider.
     */
    private final Provider<NoteItemPresenter> repoProvider;
    private final Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> noteListProvider;
    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> itemListProvider;
    private final Provider<ResultNoteRepository> repoInstance;
    private final Provider<MultiTypeAdapter> adapterInstance;
    private final Provider<SearchResultType> searchResultTypeProvider;
    private final Provider<PublishSubject<LikeCommentEvent>> likeCommentProvider;
    private final Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledProvider;

    public ResultNoteItemController_MembersInjector(Provider<NoteItemPresenter> presenterProvider, Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateDataProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider, Provider<ResultNoteRepository> repositoryProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<SearchResultType> resultTypeProvider, Provider<PublishSubject<LikeCommentEvent>> likeCommentSubjectProvider, Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider) {
        // Only stores the providers. No value is resolved until injectMembers runs.
        this.repoProvider = presenterProvider;
        this.noteListProvider = updateDataProvider;
        this.itemListProvider = lifecycleProvider;
        this.repoInstance = repositoryProvider;
        this.adapterInstance = adapterProvider;
        this.searchResultTypeProvider = resultTypeProvider;
        this.likeCommentProvider = likeCommentSubjectProvider;
        this.viewRecycledProvider = viewRecycledSubjectProvider;
    }

    public static MembersInjector<ResultNoteItemController> create(Provider<NoteItemPresenter> presenterProvider, Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateDataProvider, Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleProvider, Provider<ResultNoteRepository> repositoryProvider, Provider<MultiTypeAdapter> adapterProvider, Provider<SearchResultType> resultTypeProvider, Provider<PublishSubject<LikeCommentEvent>> likeCommentSubjectProvider, Provider<PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider) {
        // Static counterpart to the constructor, taking the same eight providers in the same
        // order.
        return new ResultNoteItemController_MembersInjector(presenterProvider, updateDataProvider, lifecycleProvider, repositoryProvider, adapterProvider, resultTypeProvider, likeCommentSubjectProvider, viewRecycledSubjectProvider);
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.ResultNoteItemController.adapter")
    public static void injectAdapter(ResultNoteItemController resultNoteItemController, MultiTypeAdapter albumAdapter) {
        // Assigns the field directly with no null check, so the controller field must be visible
        // from this package.
        resultNoteItemController.adapter = albumAdapter;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.ResultNoteItemController.likeCommentSubject")
    public static void injectLikeCommentSubject(ResultNoteItemController resultNoteItemController, PublishSubject<LikeCommentEvent> subject) {
        resultNoteItemController.likeCommentSubject = subject;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.ResultNoteItemController.repo")
    public static void injectRepo(ResultNoteItemController resultNoteItemController, ResultNoteRepository resultNoteRepository) {
        // Receives the ResultNoteRepository, which is separate from the NoteItemPresenter that
        // repoProvider supplies to setPresenter.
        resultNoteItemController.repo = resultNoteRepository;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.ResultNoteItemController.searchResultType")
    public static void injectSearchResultType(ResultNoteItemController resultNoteItemController, SearchResultType searchResultType) {
        resultNoteItemController.searchResultType = searchResultType;
    }

    @Named("search_note_item_recycle")
    @InjectedFieldSignature("com.telnono.search.result.note.item.ResultNoteItemController.viewRecycledSubject")
    public static void injectViewRecycledSubject(ResultNoteItemController resultNoteItemController, PublishSubject<Pair<SearchResultType, Boolean>> subject) {
        resultNoteItemController.viewRecycledSubject = subject;
    }

    @Override
    public void injectMembers(ResultNoteItemController resultNoteItemController) {
        // Every get() happens here on each call. With unscoped providers each controller gets new
        // instances, while memoized providers give all controllers the same ones. The presenter
        // and base-class observables are set before the controller's own fields. If a provider
        // throws partway through, the fields already assigned stay assigned.
        PresenterInjector.setPresenter(resultNoteItemController, this.repoProvider.get());
        RvItemControllerV2MembersInjector.injectUpdateDataObservable(resultNoteItemController, this.noteListProvider.get());
        RvItemControllerV2MembersInjector.injectLifecycleObservable(resultNoteItemController, this.itemListProvider.get());
        // The repository field is filled from repoInstance, not repoProvider.
        injectRepo(resultNoteItemController, this.repoInstance.get());
        injectAdapter(resultNoteItemController, this.adapterInstance.get());
        injectSearchResultType(resultNoteItemController, this.searchResultTypeProvider.get());
        injectLikeCommentSubject(resultNoteItemController, this.likeCommentProvider.get());
        injectViewRecycledSubject(resultNoteItemController, this.viewRecycledProvider.get());
    }
}
