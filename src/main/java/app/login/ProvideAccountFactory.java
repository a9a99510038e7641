package app.login;

import com.app.login.EngageBarController.LoginModule;
import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the HostActivity binding; the component wraps it in DoubleCheck so the activity is
 * fetched once.
 */
public final class ProvideAccountFactory implements Factory<HostActivity> {
  private final LoginModule module;

  public ProvideAccountFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideAccount(module);
  }

  public static ProvideAccountFactory create(LoginModule module) {
    return new ProvideAccountFactory(module);
  }

  /**
   * Throws a NullPointerException when the module's activity() returns null, rather than injecting
   * a null activity.
   */
  public static HostActivity provideAccount(LoginModule instance) {
    return Preconditions.checkNotNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
