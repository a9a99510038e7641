/*
 * Builds the object graph for a VideoTemplateController. Builder collects a ControllerModule and a
 * Dependency, build() rejects either one if it is missing, and the constructor wraps each
 * ControllerModule factory in DoubleCheck. inject then takes the activity context, session, banner
 * adapter, list adapter and fragment from those providers. It writes them into the controller
 * through PresenterInjector and the static setters of VideoTemplateController_MembersInjector.
 * Because every provider is memoised, each value comes from the module at most once per component,
 * and every controller injected by that component gets the same instances.
 */
package app.capa.videotemplate.di;

import app.capa.switchmap.VideoTemplateAdapter;
import app.capa.switchmap.VideoTemplateBannerAdapter;
import app.core.controller.PresenterInjector;
import app.keyboard.edit.VideoEditFragment;
import capa.session.CapaSession;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoTemplateComponent implements VideoTemplateBuilder.TemplateInjector {
    /**
     * Each provider below is a DoubleCheck wrapper that initialize sets once and that is never
     * reassigned.
     */
    private Provider<ActivityContext> activityProvider;

    private Provider<CapaSession> sessionProvider;

    private Provider<VideoTemplateBannerAdapter> adapterProvider;

    private Provider<VideoTemplateAdapter> rvAdapterProvider;

    private Provider<VideoEditFragment> fragmentProvider;

    private VideoTemplateComponent(VideoTemplateBuilder.ControllerModule controllerModuleParam, VideoTemplateBuilder.Dependency activityModuleParam) {
      initialize(controllerModuleParam, activityModuleParam);

    }

    public static Builder builder() {
      return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VideoTemplateBuilder.ControllerModule controllerModuleParam, final VideoTemplateBuilder.Dependency activityModuleParam){
      // DoubleCheck.provider memoises the factory with thread-safe double-checked locking, so the
      // module method behind it runs only on the first get().
      this.activityProvider = DoubleCheck.provider(ActivityFactory.create(controllerModuleParam));
      this.sessionProvider = DoubleCheck.provider(SessionFactory.create(controllerModuleParam));
      this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(controllerModuleParam));
      this.rvAdapterProvider = DoubleCheck.provider(RvAdapterFactory.create(controllerModuleParam));
      this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(controllerModuleParam));
    }

    @CanIgnoreReturnValue
    @SuppressWarnings("unchecked")
    private VideoTemplateController injectController(VideoTemplateController instance) {
      // The presenter is set before the fields, and the ActivityContext is the only value not
      // stored through a field setter.
      PresenterInjector.setPresenter(instance, activityProvider.get());

      VideoTemplateController_MembersInjector.setSession(instance, sessionProvider.get());

      VideoTemplateController_MembersInjector.setAdapter(instance, adapterProvider.get());

      VideoTemplateController_MembersInjector.setRvAdapter(instance, rvAdapterProvider.get());

      VideoTemplateController_MembersInjector.setFragment(instance, fragmentProvider.get());

      return instance;
    }

    @Override
    public void inject(VideoTemplateController controller) {

      injectController(controller);
    }

    public static final class Builder {
      private VideoTemplateBuilder.ControllerModule controllerModule;

      private VideoTemplateBuilder.Dependency activityModule;

      private Builder() {
      }

      public Builder controllerModule(VideoTemplateBuilder.ControllerModule controllerModule) {
        // checkNotNull throws here on a null argument, so build() only ever meets modules that
        // were never set, not ones explicitly set to null.
        this.controllerModule = Preconditions.checkNotNull(controllerModule);
        return this;
      }

      public Builder activityModule(VideoTemplateBuilder.Dependency activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);;
        return this;
      }

      public VideoTemplateBuilder.TemplateInjector build() {
        // checkBuilderRequirement throws an IllegalStateException naming the module class when its
        // setter was never called.
        Preconditions.checkBuilderRequirement(controllerModule, VideoTemplateBuilder.ControllerModule.class);
        Preconditions.checkBuilderRequirement(activityModule, VideoTemplateBuilder.Dependency.class);
        return new VideoTemplateComponent(controllerModule, activityModule);
      }
    }
  }
