package app.chat;

import app.core.widgets.dialog.common.confirm.ConfirmClick;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ConfirmClicksSubjectFactory implements Factory<PublishSubject<ConfirmClick>> {
  private final ChatBuilder.AppComponent module;

  public ConfirmClicksSubjectFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ConfirmClicksSubjectFactory create(final ChatBuilder.AppComponent module) {
    return new ConfirmClicksSubjectFactory(module);
  }

  @Override
  public PublishSubject<ConfirmClick> get() {
    return provideConfirmSubject(module);
  }

  /**
   * Throws if confirmClicks() returns null; once wrapped in DoubleCheck, every consumer shares
   * this one subject for confirm clicks.
   */
  public static PublishSubject<ConfirmClick> provideConfirmSubject(final ChatBuilder.AppComponent module) {
    PublishSubject<ConfirmClick> instance =
        Preconditions.checkNotNull(
            module.confirmClicks(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
