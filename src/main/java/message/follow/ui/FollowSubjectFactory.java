/*
 * Wraps the module's provideEventSubject as a Factory of a PublishSubject of ConfirmDialogData,
 * the subject that FollowComponent both injects and returns from getConfirmClicks.
 */
package message.follow.ui;

import message.follow.ui.FollowItemBuilder.FollowItemModule;
import app.confirm.dialog.ConfirmDialogData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> {
  private final FollowItemModule module;

  public FollowSubjectFactory(FollowItemModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<ConfirmDialogData> get() {
    return provideSubject(module);
  }

  public static FollowSubjectFactory create(FollowItemModule module) {
    return new FollowSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<ConfirmDialogData> provideSubject(FollowItemModule instance) {
    // Each call asks the module afresh, so only the component's cached provider keeps the injected
    // and returned subjects the same; null throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
