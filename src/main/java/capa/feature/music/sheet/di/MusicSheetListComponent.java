/*
 * Wires a MusicSheetListController. The Builder collects the presenter module and a dependency,
 * and build() checks that both were set. initialize then wraps the four module-backed factories in
 * DoubleCheck, so each value is made at most once per component. inject() reads those memoized
 * providers and writes the presenter, activity, adapter and request subject into the controller.
 * Because the providers are cached, two controllers injected from one component receive the same
 * four instances.
 */
package capa.feature.music.sheet.di;

import app.core.controller.PresenterInjector;
import app.capa.init.music.sheet.MusicSheetRequest;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import io.reactivex.subjects.PublishSubject;

public final class MusicSheetListComponent implements MusicSheetBuilder.MusicSheetComponent {
  private Provider<MusicSheetController> controllerProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<PublishSubject<MusicSheetRequest>> subjectProvider;

  private MusicSheetListComponent(MusicSheetBuilder.MusicSheetPresenter presenter,
      MusicSheetBuilder.MusicSheetDependency dependency) {
    initialize(presenter, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(MusicSheetBuilder.MusicSheetPresenter presenter,
      MusicSheetBuilder.MusicSheetDependency dependency) {
    // DoubleCheck.provider memoizes the first get() under a lock, so each module method runs at
    // most once per component, even when injection happens concurrently.
    this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(presenter));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(presenter));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(presenter));
    this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(presenter));
  }

  @Override
  public void inject(MusicSheetListController musicSheetListController) {
    injectFields(musicSheetListController);
  }

  @CanIgnoreReturnValue
  private MusicSheetListController injectFields(MusicSheetListController instance) {
    // The presenter goes in first through PresenterInjector rather than through a generated
    // setter. The other three fields go through the members injector's static methods.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    MusicSheetListController_MembersInjector.injectActivity(instance, activityProvider.get());
    MusicSheetListController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    MusicSheetListController_MembersInjector.injectSubject(instance, subjectProvider.get());
    return instance;
  }

  public static final class Builder {
    private MusicSheetBuilder.MusicSheetPresenter presenter;

    private MusicSheetBuilder.MusicSheetDependency dependency;

    private Builder() {
    }

    public MusicSheetBuilder.MusicSheetComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if setModule
      // or setDependencies was never called.
      Preconditions.checkBuilderRequirement(presenter, MusicSheetBuilder.MusicSheetPresenter.class);
      Preconditions.checkBuilderRequirement(dependency, MusicSheetBuilder.MusicSheetDependency.class);
      return new MusicSheetListComponent(presenter, dependency);
    }

    public Builder setModule(MusicSheetBuilder.MusicSheetPresenter presenter) {
      // Null is rejected here with NullPointerException, so build() can only fail for a setter
      // that was skipped; calling a setter twice keeps the last value.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    public Builder setDependencies(MusicSheetBuilder.MusicSheetDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
