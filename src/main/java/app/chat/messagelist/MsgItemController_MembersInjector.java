/*
 * Fills a MsgItemController's injectable state from five providers held since construction: the
 * presenter, the update and lifecycle streams used by the base item controller, the host activity
 * and the click subject. injectMembers() calls get() on each provider for every instance it fills,
 * so whether instances share objects depends on the providers passed to create(). The two static
 * setters write the controller's fields directly, and DaggerMsgItemComponent also calls them while
 * running the same five steps with its own providers.
 */
package app.chat.messagelist;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import app.base.HostActivity;

import com.telnono.message.im.entity.MsgChatEntity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class MsgItemController_MembersInjector implements MembersInjector<MsgItemController> {
  private final Provider<ChatListItemView> apiProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>>> updateObservableProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> onMsgItemClickProvider;

  public MsgItemController_MembersInjector(Provider<ChatListItemView> apiProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>>> updateObservableProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> onMsgItemClickProvider) {
    this.apiProvider = apiProvider;
    this.updateObservableProvider = updateObservableProvider;
    this.lifecycleObservableProvider = lifecycleObservableProvider;
    this.activityProvider = activityProvider;
    this.onMsgItemClickProvider = onMsgItemClickProvider;
  }

  public static MembersInjector<MsgItemController> create(
      Provider<ChatListItemView> apiProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>>> updateObservableProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> lifecycleObservableProvider,
      Provider<HostActivity> activityProvider,
      Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> onMsgItemClickProvider) {
    // Only bundles the providers; nothing is fetched until injectMembers() runs.
    return new MsgItemController_MembersInjector(apiProvider, updateObservableProvider, lifecycleObservableProvider, activityProvider, onMsgItemClickProvider);
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.item.MsgItemController.activity")
  public static void injectActivity(MsgItemController instance, HostActivity activity) {
    // Plain field write with no null check; DaggerMsgItemComponent checks the host for null before
    // calling this.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.item.MsgItemController.onMsgItemClick")
  public static void injectOnMsgItemClick(MsgItemController instance,
      io.reactivex.subjects.PublishSubject<MsgChatEntity> onMsgItemClick) {
    // Same direct write as injectActivity; whatever subject is passed, including null, ends up in
    // the field.
    instance.onMsgItemClick = onMsgItemClick;
  }

  @Override
  public void injectMembers(MsgItemController instance) {
    // Presenter first through PresenterInjector, then the two streams through
    // RvItemControllerV2MembersInjector, then this class's two fields. Unlike
    // DaggerMsgItemComponent, no provider result is null-checked here.
    PresenterInjector.setPresenter(instance, apiProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, updateObservableProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, lifecycleObservableProvider.get());
    injectActivity(instance, activityProvider.get());
    injectOnMsgItemClick(instance, onMsgItemClickProvider.get());
  }
}
