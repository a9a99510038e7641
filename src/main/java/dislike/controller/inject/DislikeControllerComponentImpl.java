/*
 * Builds and injects a DislikeDialogController from one dialog module. initialize wraps six
 * module-backed factories in DoubleCheck, so each value is created lazily, once per component, and
 * then shared. inject sets the presenter, dialog, adapter, source data, item-click subject and
 * feedback-success subject, in that order. getClickEvents returns the same cached click subject
 * that inject places in the controller, so any caller of getClickEvents holds the very subject the
 * controller uses.
 */
package dislike.controller.inject;

import com.lorvodex.top.entities.DislikeCategoryItem;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.foundation.Dialog2;
import app.core.controller.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DislikeControllerComponentImpl implements DislikeDialogBuilder.DislikeDialogComponent {
  private Provider<DislikeDialogPresenter> dataProvider;

  private Provider<Dialog2> dialogProvider;

  private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  private Provider<DislikeSourceData> sourceProvider;

  /**
   * Read by both inject and getClickEvents; the caching is what makes the two see one subject.
   */
  private Provider<io.reactivex.subjects.PublishSubject<Integer>> itemClicksProvider;

  private Provider<io.reactivex.subjects.PublishSubject<DislikeCategoryItem>> feedbackSuccessProvider;

  private DislikeControllerComponentImpl(DislikeDialogBuilder.DislikeDialogModule module,
      DislikeDialogBuilder.DislikeDialogDependency dependencies) {
    initialize(module, dependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DislikeDialogBuilder.DislikeDialogModule module,
      final DislikeDialogBuilder.DislikeDialogDependency dependencies) {
    // No module method runs here. Each provide method runs on the first get of its provider and
    // never again for this component.
    this.dataProvider = DoubleCheck.provider(DialogDataFactory.create(module));
    this.dialogProvider = DoubleCheck.provider(DialogFactory.create(module));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
    this.sourceProvider = DoubleCheck.provider(SourceDataFactory.create(module));
    this.itemClicksProvider = DoubleCheck.provider(ItemClicksFactory.create(module));
    this.feedbackSuccessProvider = DoubleCheck.provider(FeedbackSuccessFactory.create(module));
  }

  @CanIgnoreReturnValue
  private DislikeDialogController injectController(DislikeDialogController instance) {
    // Fields are set in this fixed order, and each get may be the first call into the module for
    // that value.
    PresenterInjector.setPresenter(instance, dataProvider.get());
    DislikeControllerMembersInjector.injectDialog(instance, dialogProvider.get());
    DislikeControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    DislikeControllerMembersInjector.injectSourceData(instance, sourceProvider.get());
    DislikeControllerMembersInjector.injectItemClicks(instance, itemClicksProvider.get());
    DislikeControllerMembersInjector.injectFeedbackSuccess(instance, feedbackSuccessProvider.get());
    return instance;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Integer> getClickEvents() {
    // Because the provider is cached, calling this before or after inject yields the same instance
    // the controller receives. Calling it first also triggers providePublishSubject on the module
    // at that moment.
    return itemClicksProvider.get();
  }

  @Override
  public void inject(DislikeDialogController controller) {
    injectController(controller);
  }

  public static final class Builder {
    private DislikeDialogBuilder.DislikeDialogModule module;

    private DislikeDialogBuilder.DislikeDialogDependency dependencies;

    private Builder() {
    }

    public DislikeDialogBuilder.DislikeDialogComponent build() {
      // build throws IllegalStateException if either setter was skipped; null arguments are
      // already refused by the setters.
      Preconditions.checkBuilderRequirement(module, DislikeDialogBuilder.DislikeDialogModule.class);
      Preconditions.checkBuilderRequirement(dependencies, DislikeDialogBuilder.DislikeDialogDependency.class);
      return new DislikeControllerComponentImpl(module, dependencies);
    }

    public Builder setModule(DislikeDialogBuilder.DislikeDialogModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(DislikeDialogBuilder.DislikeDialogDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
