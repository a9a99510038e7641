/*
 * Builds the objects a single message item controller needs. A Builder takes a
 * ChatRouterBuilder.Module and a ChatRouterBuilder.Dependency, and build() rejects the call if
 * either is missing. The constructor then wires three cached providers from the Module. inject()
 * fills a MsgItemController with a presenter, an update stream and a lifecycle stream from those
 * providers, plus a host activity and a click subject that are read from the Dependency on every
 * call. Because the providers are cached per component instance, every controller injected by the
 * same component shares one presenter and the same two streams.
 */
package app.chat.messagelist;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import app.base.HostActivity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telnono.message.im.entity.MsgChatEntity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Observable;

import kotlin.Triple;
import kotlin.Pair;

public final class DaggerMsgItemComponent implements ChatRouterBuilder.Component {
  /**
   * The Dependency is kept after construction because getHost() and each injection call back into
   * it; the Module is only needed inside initialize().
   */
  private final ChatRouterBuilder.Dependency module;

  private Provider<ChatListItemView> apiProvider;

  private Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, MsgChatEntity, Object>>> msgItemProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> repoProvider;

  private DaggerMsgItemComponent(ChatRouterBuilder.Module component,
      ChatRouterBuilder.Dependency module) {
    this.module = module;
    initialize(component, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChatRouterBuilder.Module component,
      final ChatRouterBuilder.Dependency module) {
    // DoubleCheck wraps each factory so that the first successful result of the Module's provide
    // method is cached, and later get() calls return that same object.
    this.apiProvider = DoubleCheck.provider(MsgItemApiFactory.create(component));
    this.msgItemProvider = DoubleCheck.provider(MsgItemMsgChatFactory.create(component));
    this.repoProvider = DoubleCheck.provider(MsgItemRepoFactory.create(component));
  }

  @Override
  public HostActivity getHost() {
    // Throws NullPointerException with this message when the Dependency returns no host, instead
    // of handing null to the caller.
    return Preconditions.checkNotNull(module.parentComponent(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(MsgItemController controller) {
    injectMsgItemController(controller);
  }

  @CanIgnoreReturnValue
  private MsgItemController injectMsgItemController(MsgItemController instance) {
    // Same order as MsgItemController_MembersInjector.injectMembers: the presenter first, then the
    // two base-class streams, then the controller's own fields. The presenter and the streams come
    // from cached providers, while the host and the click subject are asked of the Dependency on
    // each injection.
    PresenterInjector.setPresenter(instance, apiProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, msgItemProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, repoProvider.get());
    MsgItemController_MembersInjector.injectActivity(instance, Preconditions.checkNotNull(module.parentComponent(), "Cannot return null from a non-@Nullable component method"));
    MsgItemController_MembersInjector.injectOnMsgItemClick(instance, Preconditions.checkNotNull(module.entityStream(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ChatRouterBuilder.Module component;

    private ChatRouterBuilder.Dependency module;

    private Builder() {
    }

    public ChatRouterBuilder.Component build() {
      // checkBuilderRequirement throws IllegalStateException if component(...) or module(...) was
      // never called, so both setters must run before build().
      Preconditions.checkBuilderRequirement(component, ChatRouterBuilder.Module.class);
      Preconditions.checkBuilderRequirement(module, ChatRouterBuilder.Dependency.class);
      return new DaggerMsgItemComponent(component, module);
    }

    public Builder component(ChatRouterBuilder.Module component) {
      // A null argument is rejected here with NullPointerException, so the only way build() sees
      // null is when this setter was skipped.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder module(ChatRouterBuilder.Dependency module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
