/*
 * Supplies the PublishSubject of OperateItem values from ChatModule.provideListSubject() and
 * rejects null. Because ChatComponent wraps it in DoubleCheck, getDataStream() and the
 * controller's operateItemClickSubject field refer to one subject.
 */
package app.chat;

import app.dialog.operate.sheet.OperateItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class OperateItemClickSubjectFactory implements Factory<PublishSubject<OperateItem>> {
  private final ChatBuilder.ChatModule module;

  public OperateItemClickSubjectFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static OperateItemClickSubjectFactory create(final ChatBuilder.ChatModule module) {
    return new OperateItemClickSubjectFactory(module);
  }

  @Override
  public PublishSubject<OperateItem> get() {
    return provideOperateSubject(module);
  }

  /**
   * A PublishSubject delivers only items emitted after subscribing, so a subscriber that attaches
   * late misses earlier clicks.
   */
  public static PublishSubject<OperateItem> provideOperateSubject(final ChatBuilder.ChatModule module) {
    PublishSubject<OperateItem> instance =
        Preconditions.checkNotNull(
            module.provideListSubject(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
