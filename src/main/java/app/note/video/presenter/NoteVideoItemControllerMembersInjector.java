/*
 * Holds eight providers. On injectMembers it pulls one value from each and writes it straight into
 * a NoteVideoItemController, the presenter through PresenterInjector and the rest through the
 * static setters. NoteVideoItemComponent calls the same static setters directly with values it
 * fetches itself, so a change to a field's type or name touches both paths. Each provider is asked
 * once per injection, and whether that yields a fresh or shared object depends on the provider
 * passed in. This path passes provider results through without any null check.
 */
package app.note.video.presenter;

import com.telnono.search.entities.ResultNote;

import app.core.controller.PresenterInjector;
import com.core.search.model.entities.AudioPlayingEvent;
import com.core.search.model.entities.ClickNoteVideoEvent;
import com.core.search.model.entities.SearchResultType;
import com.core.search.model.entities.UserStartVideoEvent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class NoteVideoItemControllerMembersInjector implements MembersInjector<NoteVideoItemController> {
    /**
     * Supplies the presenter handed to PresenterInjector, which is the first step of injection.
     */
    private final Provider<NoteVideoPresenter> baseProvider;
    /**
     * Emits triples of an Integer supplier, a ResultNote and an untyped third value. This class
     * only stores the stream and never subscribes to it.
     */
    private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider;
    private final Provider<SearchResultType> searchResultTypeProvider;
    /**
     * This and the four subject providers below differ only in their event type, so their
     * constructor positions are the only thing keeping them apart at call sites.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<ClickNoteVideoEvent>> clickNoteVideoObserverProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingSubjectProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<UserStartVideoEvent>> userStartVideoEventProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchObserverProvider;

    /**
     * Eight providers in a fixed order that create and all callers must repeat; several share the
     * io.reactivex.subjects.PublishSubject wrapper type, so a swap may still compile with the wrong stream.
     */
    public NoteVideoItemControllerMembersInjector(final Provider<NoteVideoPresenter> baseProvider, final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<ClickNoteVideoEvent>> clickNoteVideoObserverProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<UserStartVideoEvent>> userStartVideoEventProvider, final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchObserverProvider) {
        this.baseProvider = baseProvider;
        this.updateObservableProvider = updateObservableProvider;
        this.searchResultTypeProvider = searchResultTypeProvider;
        this.clickNoteVideoObserverProvider = clickNoteVideoObserverProvider;
        this.isAudioPlayingSubjectProvider = isAudioPlayingSubjectProvider;
        this.viewRecycledSubjectProvider = viewRecycledSubjectProvider;
        this.userStartVideoEventProvider = userStartVideoEventProvider;
        this.tabSwitchObserverProvider = tabSwitchObserverProvider;
    }

    /**
     * Forwards its arguments unchanged to the constructor in the same order and returns the result
     * typed as the MembersInjector interface.
     */
    public static MembersInjector<NoteVideoItemController> create(final Provider<NoteVideoPresenter> baseProvider, final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<ClickNoteVideoEvent>> clickNoteVideoObserverProvider, final Provider<io.reactivex.subjects.PublishSubject<AudioPlayingEvent>> isAudioPlayingSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<Pair<SearchResultType, Boolean>>> viewRecycledSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<UserStartVideoEvent>> userStartVideoEventProvider, final Provider<io.reactivex.subjects.PublishSubject<SearchResultType>> tabSwitchObserverProvider) {
        return new NoteVideoItemControllerMembersInjector(baseProvider, updateObservableProvider, searchResultTypeProvider, clickNoteVideoObserverProvider, isAudioPlayingSubjectProvider, viewRecycledSubjectProvider, userStartVideoEventProvider, tabSwitchObserverProvider);
    }

    /**
     * The annotation string is metadata recording which field the setter targets; the assignment
     * below is what actually sets it.
     */
    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.clickNoteVideoObserver")
    public static void setClickNoteVideoObserver(final NoteVideoItemController instance, final io.reactivex.subjects.PublishSubject<ClickNoteVideoEvent> clickNoteVideoObserver) {
        // Writes the field directly, so the field must be accessible from this package and cannot
        // be private.
        instance.clickNoteVideoObserver = clickNoteVideoObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.isAudioPlayingSubject")
    public static void setIsAudioPlayingSubject(final NoteVideoItemController instance, final io.reactivex.subjects.PublishSubject<AudioPlayingEvent> isAudioPlayingSubject) {
        instance.isAudioPlayingSubject = isAudioPlayingSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.searchResultType")
    public static void setSearchResultType(final NoteVideoItemController instance, final SearchResultType searchResultType) {
        instance.searchResultType = searchResultType;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.tabSwitchObserver")
    public static void setTabSwitchObserver(final NoteVideoItemController instance, final io.reactivex.subjects.PublishSubject<SearchResultType> tabSwitchObserver) {
        instance.tabSwitchObserver = tabSwitchObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.updateObservable")
    public static void setUpdateObservable(final NoteVideoItemController instance, final Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>> updateObservable) {
        instance.updateObservable = updateObservable;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.userStartVideoEvent")
    public static void setUserStartVideoEvent(final NoteVideoItemController instance, final io.reactivex.subjects.PublishSubject<UserStartVideoEvent> userStartVideoEvent) {
        instance.userStartVideoEvent = userStartVideoEvent;
    }

    /**
     * The qualifier says which binding of this Pair subject type the injector should use when more
     * than one exists.
     */
    @InjectedFieldSignature("com.telnono.search.result.note.item.video.NoteVideoItemController.viewRecycledSubject")
    @Named("search_note_item_recycle")
    public static void setViewRecycledSubject(final NoteVideoItemController instance, final io.reactivex.subjects.PublishSubject<Pair<SearchResultType, Boolean>> viewRecycledSubject) {
        // Each value is a Pair of a SearchResultType and a Boolean, carried over a PublishSubject
        // that only delivers items emitted after subscription.
        instance.viewRecycledSubject = viewRecycledSubject;
    }

    @Override
    public void injectMembers(final NoteVideoItemController instance) {
        // The fields are filled in the same order the component uses. If a provider throws,
        // injection stops with the earlier fields already set.
        PresenterInjector.setPresenter(instance, this.baseProvider.get());
        // Unlike the component, nothing here rejects null, so a provider that returns null leaves
        // the field null.
        setUpdateObservable(instance, this.updateObservableProvider.get());
        setSearchResultType(instance, this.searchResultTypeProvider.get());
        setClickNoteVideoObserver(instance, this.clickNoteVideoObserverProvider.get());
        setIsAudioPlayingSubject(instance, this.isAudioPlayingSubjectProvider.get());
        setViewRecycledSubject(instance, this.viewRecycledSubjectProvider.get());
        setUserStartVideoEvent(instance, this.userStartVideoEventProvider.get());
        setTabSwitchObserver(instance, this.tabSwitchObserverProvider.get());
    }
}
