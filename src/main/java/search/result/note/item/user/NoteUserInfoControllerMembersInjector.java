/*
 * Holds six providers and writes one value from each into a NoteUserController on injectMembers:
 * the presenter through PresenterInjector, then the activity, update stream, result type and two
 * subjects through the static setters. NoteUserInfoComponent calls these same setters with values
 * taken straight from its dependencies and skips the providers. Each provider is called once per
 * injection, and its results are assigned without null checks.
 */
package search.result.note.item.user;

import com.telnono.search.entities.ResultNote;

import app.core.controller.PresenterInjector;
import com.core.search.model.entities.NoteMenuClickEvent;
import com.core.search.model.entities.SearchResultType;
import com.telnono.search.inject.FollowUserEvent;
import app.base.HostActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;

public final class NoteUserInfoControllerMembersInjector implements MembersInjector<NoteUserController> {
    /**
     * Yields the presenter, injected first through the shared PresenterInjector rather than a
     * setter in this class.
     */
    private final Provider<NoteUserPresenter> baseProvider;
    /**
     * Supplies the HostActivity stored on the controller; this class keeps only the provider, and
     * the activity is fetched anew at each injection.
     */
    private final Provider<HostActivity> activityProvider;
    /**
     * The same triple stream shape as in the video item: an Integer supplier, a ResultNote and an
     * untyped value.
     */
    private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider;
    private final Provider<SearchResultType> searchResultTypeProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<NoteMenuClickEvent>> noteMenuClickSubjectProvider;
    /**
     * The follow-user and menu-click subjects share the PublishSubject wrapper, so the two
     * constructor positions must not be swapped.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followUserObserverProvider;

    public NoteUserInfoControllerMembersInjector(final Provider<NoteUserPresenter> baseProvider, final Provider<HostActivity> activityProvider, final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<NoteMenuClickEvent>> noteMenuClickSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followUserObserverProvider) {
        this.baseProvider = baseProvider;
        this.activityProvider = activityProvider;
        this.updateObservableProvider = updateObservableProvider;
        this.searchResultTypeProvider = searchResultTypeProvider;
        this.noteMenuClickSubjectProvider = noteMenuClickSubjectProvider;
        this.followUserObserverProvider = followUserObserverProvider;
    }

    /**
     * Passes all six providers through in constructor order; a reordered call compiles only when
     * the swapped types happen to match.
     */
    public static MembersInjector<NoteUserController> create(final Provider<NoteUserPresenter> baseProvider, final Provider<HostActivity> activityProvider, final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>>> updateObservableProvider, final Provider<SearchResultType> searchResultTypeProvider, final Provider<io.reactivex.subjects.PublishSubject<NoteMenuClickEvent>> noteMenuClickSubjectProvider, final Provider<io.reactivex.subjects.PublishSubject<FollowUserEvent>> followUserObserverProvider) {
        return new NoteUserInfoControllerMembersInjector(baseProvider, activityProvider, updateObservableProvider, searchResultTypeProvider, noteMenuClickSubjectProvider, followUserObserverProvider);
    }

    /**
     * The annotation records which field the setter targets; the assignment itself sets it.
     */
    @InjectedFieldSignature("com.telnono.search.result.note.item.user.NoteUserInfoController.activity")
    public static void setActivity(final NoteUserController instance, final HostActivity activity) {
        // A direct field write, so the controller's field must be reachable from this package.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.user.NoteUserInfoController.followUserObserver")
    public static void setFollowUserObserver(final NoteUserController instance, final io.reactivex.subjects.PublishSubject<FollowUserEvent> followUserObserver) {
        instance.followUserObserver = followUserObserver;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.user.NoteUserInfoController.noteMenuClickSubject")
    public static void setNoteMenuClickSubject(final NoteUserController instance, final io.reactivex.subjects.PublishSubject<NoteMenuClickEvent> noteMenuClickSubject) {
        instance.noteMenuClickSubject = noteMenuClickSubject;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.user.NoteUserInfoController.searchResultType")
    public static void setSearchResultType(final NoteUserController instance, final SearchResultType searchResultType) {
        instance.searchResultType = searchResultType;
    }

    @InjectedFieldSignature("com.telnono.search.result.note.item.user.NoteUserInfoController.updateObservable")
    public static void setUpdateObservable(final NoteUserController instance, final Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ResultNote, Object>> updateObservable) {
        instance.updateObservable = updateObservable;
    }

    @Override
    public void injectMembers(final NoteUserController instance) {
        // The order matches NoteUserInfoComponent: presenter, activity, update stream, result
        // type, menu subject, follow subject.
        PresenterInjector.setPresenter(instance, this.baseProvider.get());
        setActivity(instance, this.activityProvider.get());
        // A null from any provider is stored as-is, unlike the checked values in the component.
        setUpdateObservable(instance, this.updateObservableProvider.get());
        setSearchResultType(instance, this.searchResultTypeProvider.get());
        setNoteMenuClickSubject(instance, this.noteMenuClickSubjectProvider.get());
        setFollowUserObserver(instance, this.followUserObserverProvider.get());
    }
}
