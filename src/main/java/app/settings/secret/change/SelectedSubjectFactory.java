/*
 * Supplies the PublishSubject of SecretItem and SecretOption pairs by calling the module's
 * getSelectedSubject each time get runs. Because SecretChangeComponent wraps this factory in
 * DoubleCheck, every controller that component injects receives the same single subject.
 */
package app.settings.secret.change;

import com.lorvodex.top.settings.secret.bean.SecretItem;
import com.lorvodex.top.settings.secret.bean.SecretOption;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Pair;

public final class SelectedSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>>> {
  private final SecretChangeRouter.SecretChangeModule module;

  public SelectedSubjectFactory(SecretChangeRouter.SecretChangeModule module) {
    this.module = module;
  }

  public static SelectedSubjectFactory create(SecretChangeRouter.SecretChangeModule module) {
    return new SelectedSubjectFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>> provideSelectedSubject(
      SecretChangeRouter.SecretChangeModule module) {
    return Preconditions.checkNotNull(module.getSelectedSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Pair<SecretItem, SecretOption>> get() {
    return provideSelectedSubject(module);
  }
}
