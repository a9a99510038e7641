/*
 * Supplies the PublishSubject of ConfirmDialogData for the title bar component by reading it from
 * the module and refusing null.
 */
package notedetail.page.operate;

import app.confirm.dialog.ConfirmDialogData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ConfirmDialogResultFactory implements Factory<PublishSubject<ConfirmDialogData>> {
  private final TitleBarBuilder.Module module;

  public ConfirmDialogResultFactory(TitleBarBuilder.Module module) {
    this.module = module;
  }

  @Override
  public PublishSubject<ConfirmDialogData> get() {
    return provideConfirmDialogResultSubject(module);
  }

  public static ConfirmDialogResultFactory create(TitleBarBuilder.Module module) {
    return new ConfirmDialogResultFactory(module);
  }

  public static PublishSubject<ConfirmDialogData> provideConfirmDialogResultSubject(
      TitleBarBuilder.Module instance) {
    // The title bar component wraps this factory in a caching provider. As a result, the module is
    // asked for the subject only once per component, and that one subject is shared by the
    // injected presenter and messageSource.
    return Preconditions.checkNotNull(instance.confirmDialogResultSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
