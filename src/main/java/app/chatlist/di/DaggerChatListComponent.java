/*
 * Builds the chat list's objects from a ChatListModule and a ChatListDependency, both of which the
 * Builder requires. The constructor wraps four module factories in DoubleCheck, so the presenter,
 * adapter, click subject and view model are each created once per component and shared by every
 * ChatListController it injects. Besides injecting the controller, it exposes the host and the
 * click subject through parentComponent() and entityStream(), the same two calls
 * DaggerMsgItemComponent makes on its Dependency.
 */
package app.chatlist.di;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.drakeet.multitype.MultiTypeAdapter;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telnono.message.im.entity.MsgChatEntity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatListComponent implements ChatListBuilder.ChatListComponent {
  /**
   * The ChatListDependency is kept for host lookups after construction; the ChatListModule is only
   * needed in initialize().
   */
  private final ChatListBuilder.ChatListDependency module;

  private Provider<ChatListPresenter> apiProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<io.reactivex.subjects.PublishSubject<MsgChatEntity>> msgChatProvider;

  private Provider<ChatListViewModel> repoProvider;

  private DaggerChatListComponent(ChatListBuilder.ChatListModule component,
      ChatListBuilder.ChatListDependency module) {
    this.module = module;
    initialize(component, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChatListBuilder.ChatListModule component,
      final ChatListBuilder.ChatListDependency module) {
    this.apiProvider = DoubleCheck.provider(ChatListApiFactory.create(component));
    this.adapterProvider = DoubleCheck.provider(ChatListAdapterFactory.create(component));
    // Caching the subject means entityStream() and every injected controller get the same
    // PublishSubject, so items emitted through one reference reach subscribers that obtained it
    // through the other.
    this.msgChatProvider = DoubleCheck.provider(MsgChatProviderFactory.create(component));
    this.repoProvider = DoubleCheck.provider(ChatListRepoFactory.create(component));
  }

  @Override
  public HostActivity parentComponent() {
    // The host is not cached: each call asks the Dependency again and throws NullPointerException
    // if it returns null.
    return Preconditions.checkNotNull(module.getHost(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<MsgChatEntity> entityStream() {
    // Returns the cached subject, creating it on this call if neither inject() nor an earlier
    // entityStream() call has done so yet.
    return msgChatProvider.get();
  }

  @Override
  public void inject(ChatListController controller) {
    injectChatListController(controller);
  }

  @CanIgnoreReturnValue
  private ChatListController injectChatListController(ChatListController instance) {
    PresenterInjector.setPresenter(instance, apiProvider.get());
    // The host is read fresh for each injection, unlike the four cached bindings set around it.
    ChatListController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.getHost(), "Cannot return null from a non-@Nullable component method"));
    ChatListController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    ChatListController_MembersInjector.injectOnMsgItemClicked(instance, msgChatProvider.get());
    ChatListController_MembersInjector.injectRepo(instance, repoProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatListBuilder.ChatListModule component;

    private ChatListBuilder.ChatListDependency module;

    private Builder() {
    }

    public ChatListBuilder.ChatListComponent build() {
      // Throws IllegalStateException if component(...) or module(...) was skipped.
      Preconditions.checkBuilderRequirement(component, ChatListBuilder.ChatListModule.class);
      Preconditions.checkBuilderRequirement(module, ChatListBuilder.ChatListDependency.class);
      return new DaggerChatListComponent(component, module);
    }

    public Builder component(ChatListBuilder.ChatListModule component) {
      // A null argument fails here with NullPointerException, before build() is reached.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder module(ChatListBuilder.ChatListDependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
