/*
 * Builds the object graph for BeautifyController from two required inputs. A BeautifyModule
 * creates the view holder and the adapter. A BeautifyDependency supplies the activity, the event
 * subjects and the parent name. The Builder must receive both before build(). The module factories
 * are then wrapped in DoubleCheck, so the view holder and adapter are each created once per
 * component and reused. inject fills a controller by calling the static setters of
 * BeautifyController_MembersInjector directly, and it reads the dependency's getters again on
 * every call.
 */
package capa.beautify.ui;

import app.core.controller.PresenterInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBeautifyComponent implements BeautifyBuilder.BeautifyComponent {
  /**
   * Assigned in initialize and holding DoubleCheck wrappers: the first get() builds the value, and
   * later calls return that same instance.
   */
  private Provider<BeautifyViewHolder> injectorProvider;
  private Provider<MultiTypeAdapter> adapterProvider;
  /**
   * Kept for inject, which calls its getters on every injection instead of caching what they
   * return.
   */
  private final BeautifyBuilder.BeautifyDependency module;

  private DaggerBeautifyComponent(BeautifyBuilder.BeautifyModule appModule, BeautifyBuilder.BeautifyDependency controllerModule) {  
    this.module = controllerModule;
    // module is assigned before initialize runs. initialize only wraps factories and calls neither
    // module, so nothing is created until the first inject.
    initialize(appModule, controllerModule);
  }

  public static Builder builder() {  
    return new Builder();
  }


  private void initialize(final BeautifyBuilder.BeautifyModule appModule, final BeautifyBuilder.BeautifyDependency controllerModule) {  
    // DoubleCheck turns each per-call factory into a lazy single-instance provider.
    this.injectorProvider = DoubleCheck.provider(ProvideModelFactory.create(appModule));
    this.adapterProvider = DoubleCheck.provider(ProvideAdapterFactory.create(appModule));
  }

  @Override
  public void inject(BeautifyController controller) {  
    injectController(controller);
  }

  @CanIgnoreReturnValue
  private BeautifyController injectController(BeautifyController instance) {  
    // Each dependency value passes through Preconditions.checkNotNull, which throws a
    // NullPointerException with the given message if a getter returns null. A failure partway
    // through leaves the earlier fields already set.
    PresenterInjector.setPresenter(instance, injectorProvider.get());
    BeautifyController_MembersInjector.setActivity(instance, Preconditions.checkNotNull(module.getScopeProvider(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setBeautySeekbarOnProgressChanged(instance, Preconditions.checkNotNull(module.getSeekBarProgressEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setSeekbarStatus(instance, Preconditions.checkNotNull(module.getSeekBarStatusEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setBeautyEditChanged(instance, Preconditions.checkNotNull(module.getBeautyEditChangeEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setCleanEffectEvent(instance, Preconditions.checkNotNull(module.getCleanEffectEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setInitParamChange(instance, Preconditions.checkNotNull(module.getParamsInitEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setResetBeautyEvent(instance, Preconditions.checkNotNull(module.getResetBeautyEvent(), "Cannot return null from a non-@Nullable component method"));
    BeautifyController_MembersInjector.setAdapter(instance, adapterProvider.get());
    BeautifyController_MembersInjector.setUpdateProgressEvent(instance, Preconditions.checkNotNull(module.getProgressUpdateEvent(), "Cannot return null from a non-@Nullable component method"));
    // getParentName is the only dependency value here without a null check, so a null name is
    // written to the field as is.
    BeautifyController_MembersInjector.setParentName(instance, module.getParentName());
    return instance;
  }

  public static final class Builder {
    private BeautifyBuilder.BeautifyDependency controllerModule;
    private BeautifyBuilder.BeautifyModule appModule;

    private Builder() {  
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException naming the missing module class if
     * its setter was never called. Both setters are therefore required, in either order.
     */
    public BeautifyBuilder.BeautifyComponent build() {  
      Preconditions.checkBuilderRequirement(appModule, BeautifyBuilder.BeautifyModule.class);
      Preconditions.checkBuilderRequirement(controllerModule, BeautifyBuilder.BeautifyDependency.class);
      return new DaggerBeautifyComponent(appModule, controllerModule);
    }

    public Builder setControllerModule(BeautifyBuilder.BeautifyDependency controllerModule) {  
      // A null is rejected here at once with a NullPointerException. Calling a setter twice keeps
      // the last value.
      this.controllerModule = Preconditions.checkNotNull(controllerModule);
      return this;
    }

    public Builder setAppModule(BeautifyBuilder.BeautifyModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
