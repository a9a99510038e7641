/*
 * Supplies the HostActivity bound to the video feed component by calling the module's
 * provideActivity on each get. The static provideAccount does the call and the null check, and get
 * and create only route to it.
 */
package app.notedetail.di;

import app.base.HostActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for creating instances of type {@code HostActivity} and binding to {@code VideoFeedBuilder.VideoFeedComponent}.
 */
@SuppressWarnings("unchecked")
public final class AccountProvider implements Factory<HostActivity> {
  private final VideoFeedBuilder.VideoFeedModule module;

  public AccountProvider(VideoFeedBuilder.VideoFeedModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideAccount(module);
  }

  public static AccountProvider create(VideoFeedBuilder.VideoFeedModule module) {
    return new AccountProvider(module);
  }

  public static HostActivity provideAccount(VideoFeedBuilder.VideoFeedModule instance) {
    // Rejects a null activity from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
