/*
 * Performs the same four injections as ShareOperateComponent for a ShareDialogInteractor, but
 * takes every value from a provider passed to the constructor, including the item click subject.
 * injectMembers calls get on each provider per call, so any sharing between items depends on how
 * those providers are scoped. The static setItemClickSubject is the field write that
 * ShareOperateComponent also uses.
 */
package app.notedetail.share.item;

import app.core.controller.PresenterInjector;
import app.entities2.ShareEntry;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class ShareOperateItemMembersInjector implements MembersInjector<ShareDialogInteractor> {
    private final Provider<app.notedetail.share.dialog.ShareItemViewHolder> controllerProvider;

    private final Provider<Observable<Pair<LifecycleEvent, Integer>>> operateCountsProvider;

    private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> operateClicksProvider;

    private final Provider<PublishSubject<ShareEntry>> itemClickSubjectProvider;

    /**
     * The parameter names record where each provider goes. The clicks provider feeds
     * injectUpdateDateObservable and the counts provider feeds injectLifecycleObservable; their
     * types differ, so swapping them fails to compile.
     */
    public ShareOperateItemMembersInjector(
    Provider<app.notedetail.share.dialog.ShareItemViewHolder>                   setPresenterControllerProvider, 
            Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> injectUpdateDateObservableOperateClicksProvider, 
            Provider<Observable<Pair<LifecycleEvent, Integer>>> injectLifecycleObservableOperateCountsProvider, 
            Provider<PublishSubject<ShareEntry>> setItemClickSubjectProvider) {

        this.controllerProvider = setPresenterControllerProvider;
        this.operateClicksProvider = injectUpdateDateObservableOperateClicksProvider;
        this.operateCountsProvider = injectLifecycleObservableOperateCountsProvider;
        this.itemClickSubjectProvider = setItemClickSubjectProvider;
    }

    @Override
    public void injectMembers(ShareDialogInteractor instance) {
        // The presenter is set before the observables and the subject, in the same order
        // ShareOperateComponent uses, so both paths leave an item in the same state.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        RvItemControllerMembersInjector.injectUpdateDateObservable(instance, operateClicksProvider.get());
        RvItemControllerMembersInjector.injectLifecycleObservable(instance, operateCountsProvider.get());
        setItemClickSubject(instance, itemClickSubjectProvider.get());
    }

    public static MembersInjector<ShareDialogInteractor> create(
    Provider<app.notedetail.share.dialog.ShareItemViewHolder>                   setPresenterControllerProvider, 
            Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> injectUpdateDateObservableOperateClicksProvider, 
            Provider<Observable<Pair<LifecycleEvent, Integer>>> injectLifecycleObservableOperateCountsProvider, 
            Provider<PublishSubject<ShareEntry>> setItemClickSubjectProvider) {
        return new ShareOperateItemMembersInjector(setPresenterControllerProvider, 
        injectUpdateDateObservableOperateClicksProvider, 
                injectLifecycleObservableOperateCountsProvider, 
                setItemClickSubjectProvider);
    }

    @InjectedFieldSignature("com.telnono.notedetail.share.item.operate.ShareOperateItemItemController.itemClickSubject")
    public static void setItemClickSubject(ShareDialogInteractor instance, PublishSubject<ShareEntry> itemClickSubject) {
        // Writes the field directly with the reference given, so the item and any other holder of
        // this subject share one PublishSubject. The field must be visible from this package.
        instance.itemClickSubject = (itemClickSubject);
    }
}
