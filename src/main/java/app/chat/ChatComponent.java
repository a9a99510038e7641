/*
 * Builds the chat dependency graph from a ChatModule and wires it into a ChatInteractor. Builder
 * requires both modules, build() calls the private constructor, and initialize() wraps each module
 * factory in DoubleCheck so every binding is created once and then shared. The getters expose the
 * cached activity and subjects, and inject() writes the same cached objects into the controller's
 * fields. So the controller and any caller of getDataStream() or getConfirmClicks() share one
 * subject per stream.
 */
package app.chat;

import app.core.controller.PresenterInjector;
import app.confirm.dialog.ConfirmDialogData;
import app.dialog.operate.sheet.OperateItem;
import app.base.HostActivity;
import app.message.di.chat.api.ChatRepo;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.PublishSubject;

public final class ChatComponent implements ChatBuilder.ChatComponent {
  private Provider<ChatPresenter> sessionProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<ChatRepo> repoProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<PublishSubject<OperateItem>> operateSubjectProvider;

  private Provider<PublishSubject<ConfirmDialogData>> confirmSubjectProvider;

  /**
   * Runs only from Builder.build(), after both arguments were checked non-null.
   */
  private ChatComponent(ChatBuilder.ChatModule chatModule,
      ChatBuilder.ChatParentComponent adapterModule) {

    initialize(chatModule, adapterModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ChatBuilder.ChatModule chatModule,
      final ChatBuilder.ChatParentComponent adapterModule) {
    // DoubleCheck caches the first non-null result. If the factory throws, nothing is cached and
    // the next get() calls the module again.
    this.sessionProvider = DoubleCheck.provider(ChatSessionFactory.create(chatModule));
    this.activityProvider = DoubleCheck.provider(ChatSettingsFactory.create(chatModule));
    this.repoProvider = DoubleCheck.provider(ChatRepositoryFactory.create(chatModule));
    this.adapterProvider = DoubleCheck.provider(ChatAdapterFactory.create(chatModule));
    this.operateSubjectProvider = DoubleCheck.provider(OperateItemClickSubjectFactory.create(chatModule));
    this.confirmSubjectProvider = DoubleCheck.provider(ConfirmClicksSubjectFactory.create(chatModule));
  }

  /**
   * getDialog and getDialogContext both return the same cached HostActivity instance.
   */
  @Override
  public HostActivity getDialog() {
    return activityProvider.get();
  }

  @Override
  public HostActivity getDialogContext() {
    return activityProvider.get();
  }

  @Override
  public PublishSubject<OperateItem> getDataStream() {
    return operateSubjectProvider.get();
  }

  @Override
  public PublishSubject<ConfirmDialogData> getConfirmClicks() {
    return confirmSubjectProvider.get();
  }

  @Override
  public void inject(ChatInteractor controller) {
    injectChatController(controller);
  }

  /**
   * The presenter is set first through PresenterInjector, then each field through the static
   * setters of ChatControllerMembersInjector. Each get() here returns the cached instance, so
   * injecting two controllers gives both the same objects.
   */
  @CanIgnoreReturnValue
  private ChatInteractor injectChatController(ChatInteractor instance) {
    PresenterInjector.setPresenter(instance, sessionProvider.get());
    ChatControllerMembersInjector.setActivity(instance, activityProvider.get());
    ChatControllerMembersInjector.setRepo(instance, repoProvider.get());
    ChatControllerMembersInjector.setAdapter(instance, adapterProvider.get());
    ChatControllerMembersInjector.setOperateItemClickSubject(instance, operateSubjectProvider.get());
    ChatControllerMembersInjector.setConfirmClicksSubject(instance, confirmSubjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatBuilder.ChatModule chatModule;

    private ChatBuilder.ChatParentComponent adapterModule;

    private Builder() {
    }

    public Builder chatModule(ChatBuilder.ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder adapterModule(ChatBuilder.ChatParentComponent adapterModule) {
      this.adapterModule = Preconditions.checkNotNull(adapterModule);
      return this;
    }

    /**
     * Throws if chatModule(...) or adapterModule(...) was never called; the setters already throw
     * on a null argument.
     */
    public ChatBuilder.ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatBuilder.ChatModule.class);
      Preconditions.checkBuilderRequirement(adapterModule, ChatBuilder.ChatParentComponent.class);
      return new ChatComponent(chatModule, adapterModule);
    }
  }
}
