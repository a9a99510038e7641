/*
 * Fills the six injectable members of a SingleUserCardController: its presenter, the (position
 * supplier, User2, payload) update observable, the host activity and three PublishSubjects for
 * recommendation events. injectMembers pulls one value from each Provider on every call and hands
 * it to the matching static inject method, which does nothing but assign a field.
 * ViewComponentImpl calls those static methods directly, feeding them from its own
 * DoubleCheck-wrapped providers and dependency getters. Both paths therefore write the same
 * fields.
 */
package app.cards.user;

import app.core.controller.PresenterInjector;
import app.entities2.NoteItem;
import app.entities2.User2;
import app.base.HostActivity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class SingleUserCardMembersInjector implements MembersInjector<SingleUserCardController> {
    private final Provider<HostActivity> activityProvider;

    private final Provider<CardPresenter> viewModelProvider;

    /**
     * Its String subject is written to openRecommendUserProfileSubject, since injectProfileSubject
     * is the only setter here taking a PublishSubject<String>.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<String>> recommendSubjectProvider;

    /**
     * Its (Integer, String) subject is written to followRecommendUserSubject through
     * injectRecommendUserSubject.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, String>>> profileSubjectProvider;

    /**
     * Its (Integer, NoteItem) subject is written to goToRecommendVideoPageSubject.
     */
    private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, NoteItem>>> videoSubjectProvider;

    private final Provider<Observable<Triple<Function0<Integer>, User2, Object>>> updateProvider;

    /**
     * Parameters arrive in a different order from the field declarations: presenter, update
     * observable, activity, then the String, (Integer, String) and (Integer, NoteItem) subjects.
     * create forwards them unchanged, so callers must keep this order.
     */
    public SingleUserCardMembersInjector(Provider<CardPresenter> viewModelProvider2, Provider<Observable<Triple<Function0<Integer>, User2, Object>>> updateProvider2, Provider<HostActivity> activityProvider2, Provider<io.reactivex.subjects.PublishSubject<String>> recommendSubjectProvider2, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, String>>> profileSubjectProvider2, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, NoteItem>>> videoSubjectProvider2) {
        this.viewModelProvider = viewModelProvider2;
        this.updateProvider = updateProvider2;
        this.activityProvider = activityProvider2;
        this.recommendSubjectProvider = recommendSubjectProvider2;
        this.profileSubjectProvider = profileSubjectProvider2;
        this.videoSubjectProvider = videoSubjectProvider2;
    }

    public static MembersInjector<SingleUserCardController> create(Provider<CardPresenter> viewModelProvider2, Provider<Observable<Triple<Function0<Integer>, User2, Object>>> updateProvider2, Provider<HostActivity> activityProvider2, Provider<io.reactivex.subjects.PublishSubject<String>> recommendSubjectProvider2, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, String>>> profileSubjectProvider2, Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, NoteItem>>> videoSubjectProvider2) {
        return new SingleUserCardMembersInjector(viewModelProvider2, updateProvider2, activityProvider2, recommendSubjectProvider2, profileSubjectProvider2, videoSubjectProvider2);
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.cards.user.SingleUserCardController.activity")
    public static void injectActivity(SingleUserCardController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.cards.user.SingleUserCardController.followRecommendUserSubject")
    public static void injectRecommendUserSubject(SingleUserCardController instance, io.reactivex.subjects.PublishSubject<Pair<Integer, String>> followRecommendUserSubject) {
        instance.followRecommendUserSubject = followRecommendUserSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.cards.user.SingleUserCardController.goToRecommendVideoPageSubject")
    public static void injectVideoSubject(SingleUserCardController instance, io.reactivex.subjects.PublishSubject<Pair<Integer, NoteItem>> goToRecommendVideoPageSubject) {
        instance.goToRecommendVideoPageSubject = goToRecommendVideoPageSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.cards.user.SingleUserCardController.openRecommendUserProfileSubject")
    public static void injectProfileSubject(SingleUserCardController instance, io.reactivex.subjects.PublishSubject<String> openRecommendUserProfileSubject) {
        instance.openRecommendUserProfileSubject = openRecommendUserProfileSubject;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.cards.user.SingleUserCardController.updateObservable")
    public static void injectUpdateObservable(SingleUserCardController instance, Observable<Triple<Function0<Integer>, User2, Object>> updateObservable) {
        instance.updateObservable = updateObservable;
    }

    @Override
    public void injectMembers(SingleUserCardController instance) {
        // The presenter is set first, through PresenterInjector rather than a field setter in this
        // class; the remaining fields follow in the same order ViewComponentImpl uses.
        PresenterInjector.setPresenter(instance, this.viewModelProvider.get());
        // Each injectMembers call invokes get() again on every provider, so whether two
        // controllers share an observable or subject depends only on how each provider is scoped.
        injectUpdateObservable(instance, this.updateProvider.get());
        injectActivity(instance, this.activityProvider.get());
        // Providers are paired with setters by subject type: the String subject goes to the
        // profile field here, and on the next line the (Integer, String) subject goes to the
        // follow field.
        injectProfileSubject(instance, this.recommendSubjectProvider.get());
        injectRecommendUserSubject(instance, this.profileSubjectProvider.get());
        injectVideoSubject(instance, this.videoSubjectProvider.get());
    }
}
