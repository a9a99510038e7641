/*
 * Builds the object graph for one knowledge channel tab and injects it into a
 * KnowledgeChannelController. The Builder needs both a TabModule and a TabDependency before
 * build(). The presenter, adapter and tab item come from the module through cached providers. The
 * two RxJava subjects are read from the TabDependency again on each injection.
 */
package app.knowledge.release;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;

public final class ChannelComponentImpl implements KnowledgeTabBuilder.TabComponent {
  private Provider<KnowledgeChannelPresenter> baseControllerProvider;

  private Provider<MultiTypeAdapter> adapterProvider;

  private Provider<KnowledgeTabItem> tabItemProvider;

  /**
   * Despite its name, this field holds the TabDependency that was passed as adapterModule. It
   * supplies the two subjects in injectController.
   */
  private final KnowledgeTabBuilder.TabDependency channelModule;

  private ChannelComponentImpl(KnowledgeTabBuilder.TabModule channelModule,
      KnowledgeTabBuilder.TabDependency adapterModule) {
    this.channelModule = adapterModule;
    initialize(channelModule, adapterModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final KnowledgeTabBuilder.TabModule channelModule,
      final KnowledgeTabBuilder.TabDependency adapterModule) {
    // DoubleCheck memoizes with locking, so a second controller injected by this component gets
    // the very same presenter, adapter and tab item objects.
    this.baseControllerProvider = DoubleCheck.provider(BaseControllerFactory.create(channelModule));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(channelModule));
    this.tabItemProvider = DoubleCheck.provider(TabItemFactory.create(channelModule));
  }

  @CanIgnoreReturnValue
  private KnowledgeChannelController injectController(KnowledgeChannelController controller) {
    // The presenter is set first, through the shared PresenterInjector helper. The other fields
    // are assigned directly.
    PresenterInjector.setPresenter(controller, baseControllerProvider.get());
    KnowledgeChannelController_MembersInjector.injectAdapter(controller, adapterProvider.get());
    KnowledgeChannelController_MembersInjector.injectTabItem(controller, tabItemProvider.get());
    // Unlike the cached providers, the dependency is called on every injection. A null subject
    // throws NullPointerException after the presenter, adapter and tab item are already set on the
    // controller.
    KnowledgeChannelController_MembersInjector.injectKnowledgeGuideSubject(controller, Preconditions.checkNotNull(channelModule.knowledgeGuideSubject(), "Cannot return null from a non-@Nullable component method"));
    KnowledgeChannelController_MembersInjector.injectExpandAppBarSubject(controller, Preconditions.checkNotNull(channelModule.expandAppBarSubject(), "Cannot return null from a non-@Nullable component method"));
    return controller;
  }

  @Override
  public void inject(KnowledgeChannelController controller) {
    injectController(controller);
  }

  public static final class Builder {
    private KnowledgeTabBuilder.TabModule channelModule;

    private KnowledgeTabBuilder.TabDependency adapterModule;

    private Builder() {
    }

    public KnowledgeTabBuilder.TabComponent build() {
      // If either part is missing, build() throws IllegalStateException. The setters already
      // reject null, so this check only catches a setter that was never called.
      Preconditions.checkBuilderRequirement(channelModule, KnowledgeTabBuilder.TabModule.class);
      Preconditions.checkBuilderRequirement(adapterModule, KnowledgeTabBuilder.TabDependency.class);
      return new ChannelComponentImpl(channelModule, adapterModule);
    }

    public Builder setChannelModule(KnowledgeTabBuilder.TabModule channelModule) {
      this.channelModule = Preconditions.checkNotNull(channelModule);
      return this;
    }

    public Builder setAdapterModule(KnowledgeTabBuilder.TabDependency adapterModule) {
      this.adapterModule = Preconditions.checkNotNull(adapterModule);
      return this;
    }
  }
}
