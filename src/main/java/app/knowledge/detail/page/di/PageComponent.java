/*
 * Builds the injector for the detail page controller and also exposes the parent's host activity
 * and header stream. The builder requires a page module and a parent dependency. The presenter is
 * obtained from the module through a cached provider, while the activity and stream are looked up
 * from the parent on every request. inject sets the presenter, activity and header stream on a
 * DetailPageController. getContext and getHeaderBeanStream give the same parent values without a
 * controller.
 */
package app.knowledge.detail.page.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import javax.inject.Provider;

public final class PageComponent implements DetailPageBuilder.DetailPageComponent {
    /**
     * Kept because getContext, getHeaderBeanStream and inject all read from it on each call.
     */
    private final DetailPageBuilder.ParentDependency parentDependency;

    private Provider<DetailPagePresenter> presenterProvider;

    private PageComponent(
            DetailPageBuilder.DetailPageModule detailPageModule,
            DetailPageBuilder.ParentDependency parentDependency) {
        this.parentDependency = parentDependency;
        this.initialize(detailPageModule, parentDependency);
    }

    // The presenter is cached so it is created only once per component
    private void initialize(
            DetailPageBuilder.DetailPageModule detailPageModule,
            DetailPageBuilder.ParentDependency parentDependency) {
        this.presenterProvider =
                DoubleCheck.provider(PageControllerProvider.create(detailPageModule));
    }

  @CanIgnoreReturnValue
  private DetailPageController injectDetailPageController(DetailPageController page) {
    // Every page injected by this component gets the same presenter instance, since the provider
    // caches its first result.
    PresenterInjector.setPresenter(page, this.presenterProvider.get());
    // getHostActivity supplies the activity field; both values are re-read and null-checked on
    // every inject call.
    PageMembersInjector.injectActivity(page, Preconditions.checkNotNull(this.parentDependency.getHostActivity(), "Cannot return null from a non-@Nullable component method"));
    PageMembersInjector.injectHeaderUpdateSubject(page, Preconditions.checkNotNull(this.parentDependency.getHeaderStream(), "Cannot return null from a non-@Nullable component method"));
    return page;
  }

    @Override
    public HostActivity getContext() {
        return Preconditions.checkNotNull(this.parentDependency.getHostActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BehaviorSubject<KnowledgePageHeaderBean> getHeaderBeanStream() {
        return Preconditions.checkNotNull(this.parentDependency.getHeaderStream(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(DetailPageController page) {
        this.injectDetailPageController(page);
    }

    public static PageComponent.Builder builder() {
        return new PageComponent.Builder();
    }

    public static final class Builder {
        private DetailPageBuilder.DetailPageModule detailPageModule;
        private DetailPageBuilder.ParentDependency parentDependency;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type when either setter was not called.
         */
        public DetailPageBuilder.DetailPageComponent build() {
            Preconditions.checkBuilderRequirement(this.detailPageModule, DetailPageBuilder.DetailPageModule.class);
            Preconditions.checkBuilderRequirement(this.parentDependency, DetailPageBuilder.ParentDependency.class);
            return new PageComponent(this.detailPageModule, parentDependency);
        }

        public Builder setParentDependency(DetailPageBuilder.ParentDependency parentDependency) {
            this.parentDependency = Preconditions.checkNotNull(parentDependency);
            return this;
        }

        /**
         * Rejects null at once; the last value set wins.
         */
        public Builder setDetailPageModule(DetailPageBuilder.DetailPageModule detailPageModule) {
            this.detailPageModule = Preconditions.checkNotNull(detailPageModule);
            return this;
        }
    }
}
