/*
 * Builds the title bar graph from a module and a deps object, injects a NoteOperatePresenter, and
 * exposes several values to other code. Two module values, the CapaToast and the confirm dialog
 * subject, are cached per component through DoubleCheck. The activity, action stream, repo and
 * page tracker are read from deps on every call. The Builder needs both inputs set before build,
 * and build throws IllegalStateException otherwise.
 */
package notedetail.page.operate;

import app.base.HostActivity;
import app.confirm.dialog.ConfirmDialogData;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

public final class DaggerTitleBarComponent implements TitleBarBuilder.Component {
  private Provider<CapaToast> capaToastProvider;

  /**
   * Cached so that the subject set on the presenter is the same object returned by messageSource
   * and getConfirmClicks. Items emitted on it therefore reach subscribers taken from any of these
   * paths.
   */
  private Provider<PublishSubject<ConfirmDialogData>> messageSourceProvider;

  private final TitleBarBuilder.Deps deps;

  private DaggerTitleBarComponent(TitleBarBuilder.Module moduleParam, TitleBarBuilder.Deps depsParam) {

    this.deps = depsParam;
    initialize(moduleParam, depsParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TitleBarBuilder.Module moduleParam, final TitleBarBuilder.Deps depsParam) {
    this.capaToastProvider = DoubleCheck.provider(TitleBarStateFactory.create(moduleParam));
    this.messageSourceProvider = DoubleCheck.provider(ConfirmDialogResultFactory.create(moduleParam));
  }

  @Override
  public void inject(NoteOperatePresenter titleBar) {
    injectTitleBar(titleBar);
  }

  @CanIgnoreReturnValue
  private NoteOperatePresenter injectTitleBar(NoteOperatePresenter instance) {
    // Uses the cached CapaToast as the presenter. Each deps value below throws
    // NullPointerException if deps returns null.
    PresenterInjector.setPresenter(instance, capaToastProvider.get());
    NoteDetailBaseControllerInjector.injectActivity(instance, Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method"));
    NoteDetailBaseControllerInjector.injectActionObservable(instance, Preconditions.checkNotNull(deps.actionObservable(), "Cannot return null from a non-@Nullable component method"));
    TitleBarController_MembersInjector.injectRepo(instance, Preconditions.checkNotNull(deps.repo(), "Cannot return null from a non-@Nullable component method"));
    TitleBarController_MembersInjector.injectPageTracker(instance, Preconditions.checkNotNull(deps.pageTracker(), "Cannot return null from a non-@Nullable component method"));
    // Set last, from the same cached subject that messageSource returns.
    TitleBarController_MembersInjector.injectConfirmDialogResult(instance, messageSourceProvider.get());
    return instance;
  }

  @Override
  public HostActivity contentRepo() {
    return Preconditions.checkNotNull(deps.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PublishSubject<ConfirmDialogData> getConfirmClicks() {
    // Delegates to messageSource, so both accessors yield the one subject shared per component.
    return messageSource();
  }

  @Override
  public HostActivity getDialog() {
    // Returns the same activity as contentRepo, checked for null again on each call.
    return contentRepo();
  }

  @Override
  public PublishSubject<ConfirmDialogData> messageSource() {
    return messageSourceProvider.get();
  }

  public static final class Builder {
    private TitleBarBuilder.Module module;

    private TitleBarBuilder.Deps deps;

    private Builder() {
    }

    public Builder module(TitleBarBuilder.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder deps(TitleBarBuilder.Deps deps) {
      this.deps = Preconditions.checkNotNull(deps);
      return this;
    }

    public TitleBarBuilder.Component build() {
      Preconditions.checkBuilderRequirement(module, TitleBarBuilder.Module.class);
      Preconditions.checkBuilderRequirement(deps, TitleBarBuilder.Deps.class);
      return new DaggerTitleBarComponent(module, deps);
    }
  }
}
