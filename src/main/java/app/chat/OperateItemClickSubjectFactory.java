package app.chat;

import app.dialog.operate.sheet.OperateItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class OperateItemClickSubjectFactory implements Factory<PublishSubject<OperateItem>> {
  private final ChatBuilder.AppComponent module;

  public OperateItemClickSubjectFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static OperateItemClickSubjectFactory create(final ChatBuilder.AppComponent module) {
    return new OperateItemClickSubjectFactory(module);
  }

  @Override
  public PublishSubject<OperateItem> get() {
    return provideOperateSubject(module);
  }

  /**
   * Throws if operateItemClicks() returns null; with DoubleCheck, the component and its
   * controllers share the same subject.
   */
  public static PublishSubject<OperateItem> provideOperateSubject(final ChatBuilder.AppComponent module) {
    PublishSubject<OperateItem> instance =
        Preconditions.checkNotNull(
            module.operateItemClicks(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
