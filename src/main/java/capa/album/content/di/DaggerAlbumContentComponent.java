/*
 * Builds the album content component from a ContentModule and a Dependency, then injects
 * CapaAlbumContentController. The presenter and adapter come from the module through factories
 * wrapped in DoubleCheck, so each is created once per component and shared by inject() and
 * adapter(). The repo, the activity and both event subjects are fetched from the Dependency on
 * every request and checked for null. Callers set both modules on the Builder before build(), then
 * call inject for each controller.
 */
package capa.album.content.di;

import app.capa.album.v2.di.AlbumRepo;
import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;

public final class DaggerAlbumContentComponent implements ContentComponent.AddTextInjector {
  private Provider<AlbumContentPresenter> controllerProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private final ContentComponent.Dependency dataModule;

  private DaggerAlbumContentComponent(ContentComponent.ContentModule appModule,
      ContentComponent.Dependency dataModule) {
    this.dataModule = dataModule;

    initialize(appModule, dataModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the module-backed values are wrapped here. The Dependency's values are not cached, so
   * each injection or accessor call asks dataModule again.
   */
  private void initialize(final ContentComponent.ContentModule appModule, final ContentComponent.Dependency dataModule) {
    this.controllerProvider = DoubleCheck.provider(ContentControllerFactory.create(appModule));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(appModule));
  }

  @CanIgnoreReturnValue
  private CapaAlbumContentController injectFields(CapaAlbumContentController instance) {
    // Uses the same field order as ContentControllerMembersInjector.injectMembers. Dependency
    // values are checked here, and a null throws a NullPointerException naming a non-@Nullable
    // component method.
    PresenterInjector.injectPresenter(instance, controllerProvider.get());
    ContentControllerMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dataModule.repo(), "Cannot return null from a non-@Nullable component method"));
    ContentControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    ContentControllerMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dataModule.activity(), "Cannot return null from a non-@Nullable component method"));
    ContentControllerMembersInjector.injectDeleteItemEvents(instance, Preconditions.checkNotNull(dataModule.deleteItemEvents(), "Cannot return null from a non-@Nullable component method"));
    ContentControllerMembersInjector.injectTabBarEvents(instance, Preconditions.checkNotNull(dataModule.tabBarEvents(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public HostActivity activity() {
    return Preconditions.checkNotNull(dataModule.activity(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AlbumRepo repo() {
    return Preconditions.checkNotNull(dataModule.repo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(CapaAlbumContentController controller) {
    injectFields(controller);
  }

  /**
   * Returns the same cached adapter that injectFields gave the controller, because both read
   * adapterProvider.
   */
  @Override
  public MultiTypeAdapter adapter() {
    return adapterProvider.get();
  }

  public static final class Builder {
    private ContentComponent.ContentModule appModule;

    private ContentComponent.Dependency dataModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if appModule or dataModule was never set. Passing null to
     * either setter fails earlier, with a NullPointerException.
     */
    public ContentComponent.AddTextInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ContentComponent.ContentModule.class);
      Preconditions.checkBuilderRequirement(dataModule, ContentComponent.Dependency.class);
      return new DaggerAlbumContentComponent(appModule, dataModule);
    }

    public Builder appModule(ContentComponent.ContentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(ContentComponent.Dependency dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
