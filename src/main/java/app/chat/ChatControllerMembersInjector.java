/*
 * Injects a ChatInteractor's presenter and five fields from six providers. injectMembers pulls one
 * value from each provider and hands it to a setter. The static setters write the fields directly,
 * so ChatComponent reuses them without this class's providers. Whether repeated injections share
 * objects depends on the providers passed to create, since they are stored as given.
 */
package app.chat;

import app.core.controller.PresenterInjector;
import app.confirm.dialog.ConfirmDialogData;
import app.dialog.operate.sheet.OperateItem;
import app.base.HostActivity;
import app.message.di.chat.api.ChatRepo;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.subjects.PublishSubject;

public final class ChatControllerMembersInjector implements MembersInjector<ChatInteractor> {
  private final Provider<ChatPresenter> sessionProvider;

  private final Provider<HostActivity> activityProvider;

  private final Provider<ChatRepo> repoProvider;

  private final Provider<MultiTypeAdapter> adapterProvider;

  private final Provider<PublishSubject<OperateItem>> operateSubjectProvider;

  private final Provider<PublishSubject<ConfirmDialogData>> confirmSubjectProvider;

  /**
   * Providers are stored without wrapping or null checks; a null provider fails only when
   * injectMembers calls get() on it.
   */
  public ChatControllerMembersInjector(Provider<ChatPresenter> sessionProvider,
      Provider<HostActivity> activityProvider, Provider<ChatRepo> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<PublishSubject<OperateItem>> operateSubjectProvider,
      Provider<PublishSubject<ConfirmDialogData>> confirmSubjectProvider) {
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
    this.repoProvider = repoProvider;
    this.adapterProvider = adapterProvider;
    this.operateSubjectProvider = operateSubjectProvider;
    this.confirmSubjectProvider = confirmSubjectProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<ChatInteractor>; the arguments pass through
   * unchanged.
   */
  public static MembersInjector<ChatInteractor> create(Provider<ChatPresenter> sessionProvider,
      Provider<HostActivity> activityProvider, Provider<ChatRepo> repoProvider,
      Provider<MultiTypeAdapter> adapterProvider, Provider<PublishSubject<OperateItem>> operateSubjectProvider,
      Provider<PublishSubject<ConfirmDialogData>> confirmSubjectProvider) {
    return new ChatControllerMembersInjector(sessionProvider, activityProvider, repoProvider,
        adapterProvider, operateSubjectProvider, confirmSubjectProvider);
  }

  /**
   * The presenter goes in first, then the fields in declaration order. A provider that throws
   * leaves the earlier fields set and the later ones unchanged.
   */
  @Override
  public void injectMembers(ChatInteractor instance) {
    PresenterInjector.setPresenter(instance, sessionProvider.get());
    setActivity(instance, activityProvider.get());
    setRepo(instance, repoProvider.get());
    setAdapter(instance, adapterProvider.get());
    setOperateItemClickSubject(instance, operateSubjectProvider.get());
    setConfirmClicksSubject(instance, confirmSubjectProvider.get());
  }

  /**
   * Each setter assigns straight to a field of ChatInteractor, so those fields must stay visible
   * to this package. The annotation records which field the setter fills.
   */
  @InjectedFieldSignature("com.telnono.message.im.ChatController.activity")
  public static void setActivity(ChatInteractor instance, HostActivity activity) {
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.telnono.message.im.ChatController.repo")
  public static void setRepo(ChatInteractor instance, ChatRepo repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.telnono.message.im.ChatController.adapter")
  public static void setAdapter(ChatInteractor instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.telnono.message.im.ChatController.operateItemClickSubject")
  public static void setOperateItemClickSubject(ChatInteractor instance,
      PublishSubject<OperateItem> operateItemClickSubject) {
    instance.operateItemClickSubject = operateItemClickSubject;
  }

  @InjectedFieldSignature("com.telnono.message.im.ChatController.confirmClicksSubject")
  public static void setConfirmClicksSubject(ChatInteractor instance,
      PublishSubject<ConfirmDialogData> confirmClicksSubject) {
    instance.confirmClicksSubject = confirmClicksSubject;
  }
}
