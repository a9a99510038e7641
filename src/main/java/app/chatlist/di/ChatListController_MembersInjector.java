/*
 * Fills a ChatListController with its presenter, host activity, list adapter, click subject and
 * view model, each taken from a provider passed to create(). injectMembers() calls get() on all
 * five providers for each instance, in a fixed order with the presenter first, and does no null
 * checks of its own. The four static setters write the controller's fields directly and are reused
 * by DaggerChatListComponent.
 */
package app.chatlist.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.drakeet.multitype.MultiTypeAdapter;

import com.telnono.message.im.entity.MsgChatEntity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatListController_MembersInjector implements MembersInjector<ChatListController> {
  private final Provider<ChatListPresenter> apiProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> msgChatProvider;

  private final Provider<ChatListViewModel> repoProvider;

  public ChatListController_MembersInjector(Provider<ChatListPresenter> apiProvider,
      Provider<HostActivity> activityProvider, Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> msgChatProvider,
      Provider<ChatListViewModel> repoProvider) {
    this.apiProvider = apiProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.msgChatProvider = msgChatProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<ChatListController> create(
      Provider<ChatListPresenter> apiProvider, Provider<HostActivity> activityProvider,
      Provider<MultiTypeAdapter> adapterProvider,
      Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> msgChatProvider,
      Provider<ChatListViewModel> repoProvider) {
    // Only stores the providers; nothing is fetched before injectMembers().
    return new ChatListController_MembersInjector(apiProvider, activityProvider, adapterProvider, msgChatProvider, repoProvider);
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.ChatListController.activity")
  public static void injectActivity(ChatListController instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.ChatListController.adapter")
  public static void injectAdapter(ChatListController instance, MultiTypeAdapter adapter) {
    // Direct field write with no null check, like the other three setters.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.ChatListController.onMsgItemClicked")
  public static void injectOnMsgItemClicked(ChatListController instance,
      io.reactivex.subjects.PublishSubject<MsgChatEntity> onMsgItemClicked) {
    instance.onMsgItemClicked = onMsgItemClicked;
  }

  @InjectedFieldSignature("com.telnono.message.im.chatlist.ChatListController.repo")
  public static void injectRepo(ChatListController instance, ChatListViewModel repo) {
    instance.repo = repo;
  }

  @Override
  public void injectMembers(ChatListController instance) {
    // Presenter first through PresenterInjector, then each field in declaration order.
    // DaggerChatListComponent runs the same sequence but null-checks the host first.
    PresenterInjector.setPresenter(instance, apiProvider.get());
    injectActivity(instance, activityProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectOnMsgItemClicked(instance, msgChatProvider.get());
    injectRepo(instance, repoProvider.get());
  }
}
