/*
 * Injects a ShareController by taking one value from each of four providers and writing it into
 * the instance. The ShareItemViewHolder becomes the presenter, and the Triple stream and the
 * lifecycle Pair stream pass through RvItemControllerMembersInjector. The PublishSubject of
 * ShareEntry is assigned directly to itemClickSubject. ShareItemComponent also calls the static
 * injectItemClickSubject while filling the other members itself.
 */
package app.notedetail.share.dialog;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.entities2.ShareEntry;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

public final class ItemControllerMembersInjector implements MembersInjector<ShareController> {

	private final Provider<ShareItemViewHolder> controllerProvider;

	private final Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> streamProvider;

	private final Provider<io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> listProvider;

	private final Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> subjectProvider;

	/**
	 * Parameters come in the order controller, list, stream, subject, which differs from the field
	 * order. Each provider has a distinct type, so a swapped argument fails to compile.
	 */
	public ItemControllerMembersInjector(Provider<ShareItemViewHolder> controllerProvider, Provider<io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> listProvider, Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> streamProvider, Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> subjectProvider) {
		this.controllerProvider = controllerProvider;
		this.listProvider = listProvider;
		this.streamProvider = streamProvider;
		this.subjectProvider = subjectProvider;
	}

	public static MembersInjector<ShareController> create(Provider<ShareItemViewHolder> controllerProvider, Provider<io.reactivex.Observable<Triple<kotlin.jvm.functions.Function0<Integer>, ShareEntry, Object>>> listProvider, Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> streamProvider, Provider<io.reactivex.subjects.PublishSubject<ShareEntry>> subjectProvider) {
		return new ItemControllerMembersInjector(controllerProvider, listProvider, streamProvider, subjectProvider);
	}

	@Override
	public void injectMembers(ShareController instance) {
		// The providers are read at injection time, in this order; a caching provider hands the
		// same value to every controller injected.
		PresenterInjector.setPresenter(instance, this.controllerProvider.get());
		// listProvider carries the Triple stream for the update observable, and streamProvider
		// carries the lifecycle Pair stream.
		RvItemControllerMembersInjector.injectUpdateDateObservable(instance, this.listProvider.get());
		RvItemControllerMembersInjector.injectLifecycleObservable(instance, this.streamProvider.get());
		injectItemClickSubject(instance, subjectProvider.get());
	}

	@InjectedFieldSignature("com.telnono.notedetail.share.item.share.ShareController.itemClickSubject")
	public static void injectItemClickSubject(ShareController instance, io.reactivex.subjects.PublishSubject<ShareEntry> itemClickSubject) {
		// A plain field write, so itemClickSubject must be visible from this package. The
		// controller holds the same subject reference as the caller.
		instance.itemClickSubject = itemClickSubject;
	}
}
