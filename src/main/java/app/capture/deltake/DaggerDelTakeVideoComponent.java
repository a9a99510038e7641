/*
 * Builds the component that fills a DelTakeController with a DelTakeVideoPresenter, a Dialog2 and
 * a PublishSubject of OperateType, all taken from a DelTakeVideoModule. Builder must receive both
 * the module and the dependency before build() creates the component. The constructor then wires
 * three module-backed factories, each wrapped in DoubleCheck. inject() reads those cached
 * providers, so every controller injected by one component gets the same presenter, dialog and
 * subject.
 */
package app.capture.deltake;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDelTakeVideoComponent implements DelTakeVideoBuilder.DelTakeVideoComponent {
  /**
   * Assigned once in initialize and only read afterwards; each of the three providers returns the
   * instance cached on its first get().
   */
  private Provider<DelTakeVideoPresenter> presenterProvider;

  private Provider<Dialog2> dialogProvider;

  private Provider<io.reactivex.subjects.PublishSubject<DelTakeController.OperateType>> operateSubjectProvider;

  private DaggerDelTakeVideoComponent(DelTakeVideoBuilder.DelTakeVideoModule module,
      DelTakeVideoBuilder.DelTakeVideoDependency dependency) {
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DelTakeVideoBuilder.DelTakeVideoModule module,
      final DelTakeVideoBuilder.DelTakeVideoDependency dependency) {
    // Each provider is wrapped so the module is asked only once per component.
    this.presenterProvider = DoubleCheck.provider(DelTakeVideoControllerProvider.create(module));
    this.dialogProvider = DoubleCheck.provider(DelTakeVideoDialogProvider.create(module));
    this.operateSubjectProvider =
        DoubleCheck.provider(DelTakeVideoOperateSubjectProvider.create(module));
  }

  @CanIgnoreReturnValue
  private DelTakeController injectDelTakeController(DelTakeController instance) {
    // The presenter is set through PresenterInjector, while the two fields use the static setters
    // of DelTakeVideoMembersInjector. The component therefore needs no MembersInjector instance.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    DelTakeVideoMembersInjector.injectDialog(instance, dialogProvider.get());
    DelTakeVideoMembersInjector.injectOperateSubject(instance, operateSubjectProvider.get());
    return instance;
  }

  @Override
  public void inject(DelTakeController controller) {
    // Calling inject twice on one controller writes the same cached objects again; nothing is
    // recreated.
    injectDelTakeController(controller);
  }

  public static final class Builder {
    private DelTakeVideoBuilder.DelTakeVideoModule module;

    private DelTakeVideoBuilder.DelTakeVideoDependency dependency;

    private Builder() { }

    public DelTakeVideoBuilder.DelTakeVideoComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class when
      // module() or dependency() was never called.
      Preconditions.checkBuilderRequirement(module, DelTakeVideoBuilder.DelTakeVideoModule.class);
      Preconditions.checkBuilderRequirement(dependency, DelTakeVideoBuilder.DelTakeVideoDependency.class);
      return new DaggerDelTakeVideoComponent(module, dependency);
    }

    public Builder module(DelTakeVideoBuilder.DelTakeVideoModule module) {
      // checkNotNull throws NullPointerException right away, so a null never reaches build(). A
      // second call replaces the earlier module, and two build() calls give two components with
      // separate caches.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dependency(DelTakeVideoBuilder.DelTakeVideoDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
