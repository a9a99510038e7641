/*
 * Supplies the login-event PublishSubject by calling the router's actionSubject() on each get(). A
 * null result throws NullPointerException. Any sharing of one subject among consumers comes from
 * LoginComponent's DoubleCheck wrapper, not from here.
 */
package app.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ProvideLoginActionSubjectFactory implements Factory<PublishSubject<LoginEvent>> {
  private final LoginBuilder.LoginRouter module;

  public ProvideLoginActionSubjectFactory(LoginBuilder.LoginRouter module) {
    this.module = module;
  }

  /**
   * Delegates to the static method, passing the router captured at construction.
   */
  @Override
  public PublishSubject<LoginEvent> get() {
    return provideLoginActionSubject(module);
  }

  public static ProvideLoginActionSubjectFactory create(LoginBuilder.LoginRouter module) {
    return new ProvideLoginActionSubjectFactory(module);
  }

  public static PublishSubject<LoginEvent> provideLoginActionSubject(
      LoginBuilder.LoginRouter instance) {
    return Preconditions.checkNotNull(instance.actionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
