/*
 * Fills a NoteEngageBarController with a presenter and seven further values: an adapter, a
 * ResultNoteRepository, an update stream, a search result type and three event subjects, each
 * taken from its own Provider. injectMembers pulls every provider and calls the static setters in
 * the same order the component uses. The component calls those setters directly with values it has
 * already null-checked. The setters assign the controller's fields by reference, so those fields
 * must remain accessible to this class.
 */
package app.search.note.engage.di;

import app.core.controller.PresenterInjector;
import app.entities2.search.ClickCommentEvent;
import app.entities2.search.LikeCommentEvent;
import app.entities2.search.SearchResultType;
import app.entities2.search.ShareNoteEvent;

import com.telnono.search.entities.ResultNote;
import search.recycler.ResultNoteRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

import com.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Only providers are held and values are fetched on each injectMembers call, so one injector can
 * serve several controllers.
 */
public final class NoteEngageBarMembersInjector implements MembersInjector<NoteEngageBarController> {
  private final Provider<EngageRepository> repository;

  private final Provider<MultiTypeAdapter> adapter;

  /**
   * Although this provider field is named repoProvider, it feeds the controller field repo through
   * injectRepo.
   */
  private final Provider<ResultNoteRepository> repoProvider;

  private final Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservable;

  private final Provider<SearchResultType> searchResultType;

  /**
   * The subject carries LikeCommentEvent values; the field name mentions a note, but binding
   * matches on the type.
   */
  private final Provider<PublishSubject<LikeCommentEvent>> likeNoteObserver;

  private final Provider<PublishSubject<ClickCommentEvent>> clickCommentObserver;

  private final Provider<PublishSubject<ShareNoteEvent>> shareNoteObserver;

  /**
   * Stores the eight providers without calling them, so a provider that fails only does so once
   * injection runs.
   */
  public NoteEngageBarMembersInjector(Provider<EngageRepository> repositoryParam,
      Provider<MultiTypeAdapter> adapterParam,
      Provider<ResultNoteRepository> repoProviderParam,
      Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservableParam,
      Provider<SearchResultType> searchResultTypeParam,
      Provider<PublishSubject<LikeCommentEvent>> likeNoteObserverParam,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserverParam,
      Provider<PublishSubject<ShareNoteEvent>> shareNoteObserverParam) {
    this.repository = repositoryParam;
    this.adapter = adapterParam;
    this.repoProvider = repoProviderParam;
    this.updateObservable = updateObservableParam;
    this.searchResultType = searchResultTypeParam;
    this.likeNoteObserver = likeNoteObserverParam;
    this.clickCommentObserver = clickCommentObserverParam;
    this.shareNoteObserver = shareNoteObserverParam;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface, so callers need not know this class.
   */
  public static MembersInjector<NoteEngageBarController> create(
      Provider<EngageRepository> repositoryParam, Provider<MultiTypeAdapter> adapterParam,
      Provider<ResultNoteRepository> repoProviderParam,
      Provider<Observable<Triple<Function0<Integer>, ResultNote, Object>>> updateObservableParam,
      Provider<SearchResultType> searchResultTypeParam,
      Provider<PublishSubject<LikeCommentEvent>> likeNoteObserverParam,
      Provider<PublishSubject<ClickCommentEvent>> clickCommentObserverParam,
      Provider<PublishSubject<ShareNoteEvent>> shareNoteObserverParam) {
    return new NoteEngageBarMembersInjector(repositoryParam, adapterParam, repoProviderParam, updateObservableParam, searchResultTypeParam, likeNoteObserverParam, clickCommentObserverParam, shareNoteObserverParam);
  }

  /**
   * Each setter writes one controller field with no null check, and the annotation string names
   * that field. Callers that need non-null values must check first, as DaggerNoteEngageComponent
   * does.
   */
  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.adapter")
  public static void injectAdapter(NoteEngageBarController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.clickCommentObserver")
  public static void injectClickCommentObserver(NoteEngageBarController instance,
      PublishSubject<ClickCommentEvent> clickCommentObserver) {
    instance.clickCommentObserver = clickCommentObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.likeNoteObserver")
  public static void injectLikeNoteObserver(NoteEngageBarController instance,
      PublishSubject<LikeCommentEvent> likeNoteObserver) {
    instance.likeNoteObserver = likeNoteObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.repo")
  public static void injectRepo(NoteEngageBarController instance, ResultNoteRepository repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.searchResultType")
  public static void injectSearchResultType(NoteEngageBarController instance,
      SearchResultType searchResultType) {
    instance.searchResultType = searchResultType;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.shareNoteObserver")
  public static void injectShareNoteObserver(NoteEngageBarController instance,
      PublishSubject<ShareNoteEvent> shareNoteObserver) {
    instance.shareNoteObserver = shareNoteObserver;
  }

  @InjectedFieldSignature("com.telnono.search.result.note.item.engage.NoteEngageBarController.updateObservable")
  public static void injectUpdateObservable(NoteEngageBarController instance,
      Observable<Triple<Function0<Integer>, ResultNote, Object>> updateObservable) {
    instance.updateObservable = updateObservable;
  }

  @Override
  public void injectMembers(NoteEngageBarController instance) {
    // The presenter goes in first, then the fields in the order the component uses. Nothing here
    // checks for null, so a provider that returns null leaves that field null. If a get() throws,
    // the fields set before it stay set.
    PresenterInjector.setPresenter(instance, repository.get());
    injectAdapter(instance, adapter.get());
    injectRepo(instance, repoProvider.get());
    injectUpdateObservable(instance, updateObservable.get());
    injectSearchResultType(instance, searchResultType.get());
    injectLikeNoteObserver(instance, likeNoteObserver.get());
    injectClickCommentObserver(instance, clickCommentObserver.get());
    injectShareNoteObserver(instance, shareNoteObserver.get());
  }
}
