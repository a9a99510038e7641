package app.chat;

import app.core.widgets.dialog.common.confirm.ConfirmClick;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;

public final class ConfirmClicksSubjectFactory implements Factory<e<ConfirmClick>> {
  private final ChatBuilder.AppComponent module;

  public ConfirmClicksSubjectFactory(ChatBuilder.AppComponent module) {
    this.module = module;
  }

  public static ConfirmClicksSubjectFactory create(final ChatBuilder.AppComponent module) {
    return new ConfirmClicksSubjectFactory(module);
  }

  @Override
  public e<ConfirmClick> get() {
    return provideConfirmSubject(module);
  }

  /**
   * Throws if confirmClicks() returns null; once wrapped in DoubleCheck, every consumer shares
   * this one subject for confirm clicks.
   */
  public static e<ConfirmClick> provideConfirmSubject(final ChatBuilder.AppComponent module) {
    e<ConfirmClick> instance =
        Preconditions.checkNotNull(
            module.confirmClicks(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
