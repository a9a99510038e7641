/*
 * Builds the dependency graph of the sign-off confirmation page. A Builder collects the module and
 * the parent dependency, and the component turns the module's three provide methods into memoized
 * providers. inject copies those objects, plus the dependency's activity and repository, into a
 * SignoffConfirmInteractor. provideClickSubject returns the same memoized subject that inject
 * stores as actionSubject, which is how clicks on image items reach the interactor.
 */
package app.signoff.confirm;

import app.core.controller.PresenterInjector;
import app.feedback.di.model.ImageItem;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;
import kotlin.Pair;

/**
 * Wires each SignoffConfirmInteractor from one module and the sign-off screen's dependency; the
 * presenter, adapter and action subject are memoized per component, and the same action subject
 * is handed to the image items as their click subject.
 */
public final class DaggerSignoffConfirmBuilder_SignoffConfirmComponent implements SignoffConfirmBuilder.SignoffConfirmComponent {
  /**
   * The dependency is read on every inject rather than cached, so the activity and repository come
   * from the parent at injection time.
   */
  private final SignoffConfirmBuilder.SignoffConfirmDependency dependency;

  private Provider<SignoffConfirmController> presenterProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<PublishSubject<Pair<Integer, ImageItem>>> actionSubjectProvider;

  private DaggerSignoffConfirmBuilder_SignoffConfirmComponent(SignoffConfirmBuilder.SignoffConfirmModule module,
      SignoffConfirmBuilder.SignoffConfirmDependency dependency) {
    this.dependency = dependency;
    // DoubleCheck makes each provider call its module method at most once per component, so every
    // get() returns the same instance. A null from the module throws NullPointerException on that
    // first get.
    this.presenterProvider = DoubleCheck.provider((Provider<SignoffConfirmController>) () -> Preconditions.checkNotNull(module.provideInteractorPresenter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.adapterProvider = DoubleCheck.provider((Provider<MultiTypeAdapter>) () -> Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method"));
    this.actionSubjectProvider = DoubleCheck.provider((Provider<PublishSubject<Pair<Integer, ImageItem>>>) () -> Preconditions.checkNotNull(module.provideActionSubject(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PublishSubject<Pair<Integer, ImageItem>> provideClickSubject() {
    return actionSubjectProvider.get();
  }

  @Override
  public void inject(SignoffConfirmInteractor controller) {
    PresenterInjector.setPresenter(controller, presenterProvider.get());
    controller.adapter = adapterProvider.get();
    controller.actionSubject = actionSubjectProvider.get();
    // A null activity or repository from the parent throws NullPointerException here, during
    // injection, rather than later when the interactor uses it.
    controller.activity = Preconditions.checkNotNull(dependency.getActivity(), "Cannot return null from a non-@Nullable component method");
    controller.repo = Preconditions.checkNotNull(dependency.getParentListener(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private SignoffConfirmBuilder.SignoffConfirmModule module;

    private SignoffConfirmBuilder.SignoffConfirmDependency dependency;

    private Builder() {
    }

    public Builder signoffConfirmModule(SignoffConfirmBuilder.SignoffConfirmModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder signoffConfirmDependency(SignoffConfirmBuilder.SignoffConfirmDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public SignoffConfirmBuilder.SignoffConfirmComponent build() {
      // Both builder setters must be called before build, or it throws IllegalStateException
      // naming the missing type; each setter also rejects null right away.
      Preconditions.checkBuilderRequirement(module, SignoffConfirmBuilder.SignoffConfirmModule.class);
      Preconditions.checkBuilderRequirement(dependency, SignoffConfirmBuilder.SignoffConfirmDependency.class);
      return new DaggerSignoffConfirmBuilder_SignoffConfirmComponent(module, dependency);
    }
  }
}
