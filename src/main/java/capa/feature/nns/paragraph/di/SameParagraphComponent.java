/*
 * Builds the object graph for a SameParagraphController from a ParagraphModule. The Builder takes
 * the module and a dependency, and build() insists both are present. initialize wraps eight
 * module-backed factories in DoubleCheck, so each value is made at most once per component.
 * inject() writes all eight into the controller, while getSubject() and getActivity() expose two
 * of the same cached providers to other callers. Because the providers are shared, the subject
 * returned by getSubject() is the very instance injected as the controller's refreshClick.
 */
package capa.feature.nns.paragraph.di;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphComponent;
import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphDependency;
import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import capa.feature.nns.paragraph.di.event.ParagraphEvent;
import capa.feature.nns.paragraph.di.repo.ParagraphRepository;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;
import app.base.HostActivity;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import widget.recycler.decoration.GridSpacingDecoration;

public final class SameParagraphComponent implements ParagraphComponent {
  private Provider<SameParagraphPresenter> presenterProvider;

  private Provider<HostActivity> activityProvider;

  private Provider<ParagraphRepository> repoProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<StaggeredGridLayoutManager> layoutManagerProvider;

  private Provider<GridSpacingDecoration> itemDecorationProvider;

  private Provider<PublishSubject<Unit>> refreshClickProvider;

  private Provider<PublishSubject<ParagraphEvent>> onEventProvider;

  private SameParagraphComponent(ParagraphModule module, ParagraphDependency dependency) {
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(ParagraphModule module, ParagraphDependency dependency) {
    // DoubleCheck.provider memoizes under a lock: the first get() calls the module method, and
    // later calls return that result. For example, injecting two controllers gives both the same
    // adapter and the same layout manager.
    this.presenterProvider = DoubleCheck.provider(ControllerProvider.create(module));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(module));
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(module));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));
    this.layoutManagerProvider = DoubleCheck.provider(LayoutManagerProvider.create(module));
    this.itemDecorationProvider = DoubleCheck.provider(ItemDecorationProvider.create(module));
    this.refreshClickProvider = DoubleCheck.provider(RefreshClickProvider.create(module));
    this.onEventProvider = DoubleCheck.provider(OnEventProvider.create(module));
  }

  @Override
  public PublishSubject<Unit> getSubject() {
    // Returns the same cached subject that inject() places in the controller's refreshClick field.
    // Whichever of the two runs first triggers the single call to module.refreshClickSubject().
    return refreshClickProvider.get();
  }

  @Override
  public HostActivity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SameParagraphController sameParagraphController) {
    injectFields(sameParagraphController);
  }

  @CanIgnoreReturnValue
  private SameParagraphController injectFields(SameParagraphController instance) {
    // The presenter goes in first through PresenterInjector. The other seven fields follow through
    // the members injector's static setters, each pulling from its memoized provider.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    SameParagraphController_MembersInjector.injectActivity(instance, activityProvider.get());
    SameParagraphController_MembersInjector.injectRepo(instance, repoProvider.get());
    SameParagraphController_MembersInjector.injectAdapter(instance, adapterProvider.get());
    SameParagraphController_MembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    SameParagraphController_MembersInjector.injectItemDecoration(instance, itemDecorationProvider.get());
    SameParagraphController_MembersInjector.injectRefreshClick(instance, refreshClickProvider.get());
    SameParagraphController_MembersInjector.injectOnEvent(instance, onEventProvider.get());
    return instance;
  }

  public static final class Builder {
    private ParagraphModule module;

    private ParagraphDependency dependency;

    private Builder() {
    }

    public ParagraphComponent build() {
      // A missing module or dependency makes build() throw IllegalStateException naming the absent
      // type.
      Preconditions.checkBuilderRequirement(module, ParagraphModule.class);
      Preconditions.checkBuilderRequirement(dependency, ParagraphDependency.class);
      return new SameParagraphComponent(module, dependency);
    }

    public Builder setDependencies(ParagraphDependency dependency) {
      // Null is refused immediately with NullPointerException, so build() can only fail when a
      // setter was never called; calling a setter twice keeps the last value.
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setModule(ParagraphModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
