/*
 * Supplies the PublishSubject carrying ConfirmDialogData from ChatModule.provideConfirmSubject().
 * ChatComponent caches it, so getConfirmClicks() and the controller's confirmClicksSubject field
 * hold the same subject. Items emitted on it reach the current subscribers on either side.
 */
package app.chat;

import app.confirm.dialog.ConfirmDialogData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ConfirmClicksSubjectFactory implements Factory<PublishSubject<ConfirmDialogData>> {
  private final ChatBuilder.ChatModule module;

  public ConfirmClicksSubjectFactory(ChatBuilder.ChatModule module) {
    this.module = module;
  }

  public static ConfirmClicksSubjectFactory create(final ChatBuilder.ChatModule module) {
    return new ConfirmClicksSubjectFactory(module);
  }

  @Override
  public PublishSubject<ConfirmDialogData> get() {
    // Uncached: each call asks the module again and may return a different subject.
    return provideConfirmSubject(module);
  }

  public static PublishSubject<ConfirmDialogData> provideConfirmSubject(final ChatBuilder.ChatModule module) {
    PublishSubject<ConfirmDialogData> instance =
        Preconditions.checkNotNull(
            module.provideConfirmSubject(), "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
