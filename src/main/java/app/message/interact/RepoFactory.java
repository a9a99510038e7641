/*
 * Adapts the module's provideRepository() to a Dagger Factory of NotificationPresenter.
 * InteractMsgComponent injects this value as a controller's repo and returns it from
 * getDataSource().
 */
package app.message.interact;

import app.message.notice.NotificationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoFactory implements Factory<NotificationPresenter> {
  private final InteractMsgBuilder.InteractMsgModule module;

  public RepoFactory(InteractMsgBuilder.InteractMsgModule module) {
    this.module = module;
  }

  @Override
  public NotificationPresenter get() {
    return provideRepo(module);
  }

  public static RepoFactory create(InteractMsgBuilder.InteractMsgModule module) {
    return new RepoFactory(module);
  }

  public static NotificationPresenter provideRepo(InteractMsgBuilder.InteractMsgModule instance) {
    // A null repository throws NullPointerException with this message instead of reaching the
    // controller.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
