/*
 * Sets the four injectable members of a LikeMessageController, the presenter, the update stream,
 * the lifecycle stream and the activity, from four providers supplied by the caller. injectMembers
 * reads each provider once per call and writes the results in a fixed order. The static
 * injectActivity is also called directly by MsgLikeComponent, which does its own wiring, so
 * changing how the activity is written affects both paths.
 */
package app.message.like.di;

import app.base.HostActivity;
import app.entities2.NotificationItem;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.Triple;

import io.reactivex.Observable;

/**
 * A {@link MembersInjector} for {@link LikeMessageController}.
 */
public final class MsgLikeItemMembersInjector
    implements MembersInjector<LikeMessageController> {
  /**
   * None of these four providers is cached here; whether two injectMembers calls see the same
   * objects depends entirely on the providers passed in.
   */
  private final Provider<LikeMessagePresenter> itemProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> filterProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider;

  private final Provider<HostActivity> accountProvider;

  public MsgLikeItemMembersInjector(
      Provider<LikeMessagePresenter> itemProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> filterProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider,
      Provider<HostActivity> accountProvider) {
    this.itemProvider = itemProvider;
    this.filterProvider = filterProvider;
    this.listProvider = listProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Same as the constructor; it only returns the instance under the MembersInjector interface.
   */
  public static MembersInjector<LikeMessageController> create(
      Provider<LikeMessagePresenter> itemProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, NotificationItem, Object>>> filterProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> listProvider,
      Provider<HostActivity> accountProvider) {
    return new MsgLikeItemMembersInjector(
        itemProvider,
        filterProvider,
        listProvider,
        accountProvider);
  }

  /**
   * Reads each provider once per call, so a provider that builds new objects gives every injected
   * controller its own presenter, streams and activity.
   */
  @Override
  public void injectMembers(LikeMessageController instance) {
    PresenterInjector.setPresenter(instance, itemProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, filterProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, listProvider.get());
    // The activity is set last, after the presenter and both streams are already in place.
    injectActivity(instance, accountProvider.get());
  }

  @InjectedFieldSignature("com.telnono.message.interact.like.MsgLikeItemController.activity")
  public static void injectActivity(LikeMessageController instance, HostActivity activity) {
    instance.activity = activity;
  }
}
