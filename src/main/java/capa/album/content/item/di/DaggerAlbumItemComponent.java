/*
 * Builds the album item component from an AlbumItemModule and an AlbumItemDependency, then injects
 * AlbumItemController. The presenter and both observables come from the module through factories
 * wrapped in DoubleCheck, so every controller injected by one component instance shares them. The
 * repo, adapter and activity are read from the Dependency on each injection and checked for null.
 * Both modules must be set on the Builder before build().
 */
package capa.album.content.item.di;

import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerV2MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class DaggerAlbumItemComponent implements AlbumItemBuilder.AlbumItemComponent {
  private Provider<AlbumItemPresenter> controllerProvider;

  private Provider<Observable<Triple<Function0<Integer>, AlbumMediaItem, Object>>> deleteEventsProvider;

  private Provider<Observable<Pair<LifecycleEvent, Integer>>> tabBarEventsProvider;

  /**
   * Holds the Dependency for the component's lifetime, because its repo, adapter and activity are
   * requested again on every inject call.
   */
  private final AlbumItemBuilder.AlbumItemDependency dataModule;

  private DaggerAlbumItemComponent(AlbumItemBuilder.AlbumItemModule appModule,
      AlbumItemBuilder.AlbumItemDependency dataModule) {
    this.dataModule = dataModule;

    initialize(appModule, dataModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AlbumItemBuilder.AlbumItemModule appModule,
      final AlbumItemBuilder.AlbumItemDependency dataModule) {
    this.controllerProvider = DoubleCheck.provider(ItemControllerFactory.create(appModule));
    // ItemTabBarEventsFactory supplies the module's update observable: the Triple stream that
    // later goes to injectUpdateDateObservable.
    this.deleteEventsProvider = DoubleCheck.provider(ItemTabBarEventsFactory.create(appModule));
    // ItemEventsFactory supplies the module's lifecycle observable of Pair values, which is later
    // passed to injectLifecycleObservable.
    this.tabBarEventsProvider = DoubleCheck.provider(ItemEventsFactory.create(appModule));
  }

  @CanIgnoreReturnValue
  private AlbumItemController injectItemController(AlbumItemController instance) {
    PresenterInjector.injectPresenter(instance, controllerProvider.get());
    RvItemControllerV2MembersInjector.injectUpdateDateObservable(instance, deleteEventsProvider.get());
    RvItemControllerV2MembersInjector.injectLifecycleObservable(instance, tabBarEventsProvider.get());
    // Unlike the module values, these three are not cached. Each injection calls the Dependency
    // again, and a null return throws a NullPointerException with this message.
    CapaAlbumItemMembersInjector.injectRepo(instance, Preconditions.checkNotNull(dataModule.repo(), "Cannot return null from a non-@Nullable component method"));
    CapaAlbumItemMembersInjector.injectAdapter(instance, Preconditions.checkNotNull(dataModule.adapter(), "Cannot return null from a non-@Nullable component method"));
    CapaAlbumItemMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dataModule.activity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AlbumItemController controller) {
    injectItemController(controller);
  }

  public static final class Builder {
    private AlbumItemBuilder.AlbumItemModule appModule;

    private AlbumItemBuilder.AlbumItemDependency dataModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when either module is missing. Otherwise the private
     * constructor runs initialize once, so the DoubleCheck providers exist before any inject call.
     */
    public AlbumItemBuilder.AlbumItemComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AlbumItemBuilder.AlbumItemModule.class);
      Preconditions.checkBuilderRequirement(dataModule, AlbumItemBuilder.AlbumItemDependency.class);
      return new DaggerAlbumItemComponent(appModule, dataModule);
    }

    public Builder appModule(AlbumItemBuilder.AlbumItemModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(AlbumItemBuilder.AlbumItemDependency dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
