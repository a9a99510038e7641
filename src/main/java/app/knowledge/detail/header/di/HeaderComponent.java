/*
 * Builds the injector for the detail header controller. The builder takes header and parent
 * dependency sets. The presenter comes from the header dependencies through a cached provider.
 * inject sets the presenter, page type and header update stream on a DetailHeaderController. The
 * page type and stream are read from the parent dependency on every inject call and are not
 * cached.
 */
package app.knowledge.detail.header.di;

import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HeaderComponent implements HeaderBuilder.HeaderComponent {

    /**
     * Held for the component's lifetime because each inject call reads the page type and header
     * stream from it.
     */
    private final HeaderBuilder.ParentDependency parentDependency;
    private Provider<HeaderPresenter> presenterProvider;

    private HeaderComponent(
            HeaderBuilder.HeaderDependencies headerDependencies,
            HeaderBuilder.ParentDependency parentDependency) {
        this.parentDependency = parentDependency;
        this.initialize(headerDependencies, parentDependency);
    }

    // The presenter is cached so it is created only once per component
    private void initialize(
            HeaderBuilder.HeaderDependencies headerDependencies,
            HeaderBuilder.ParentDependency parentDependency) {
        this.presenterProvider = DoubleCheck.provider(HeaderControllerProvider.create(headerDependencies));
    }

    @CanIgnoreReturnValue
    private DetailHeaderController injectDetailHeaderController(DetailHeaderController header) {
        PresenterInjector.setPresenter(header, presenterProvider.get());
        HeaderMembersInjector.injectPageType(header, Preconditions.checkNotNull(this.parentDependency.getPageType(), "Cannot return null from a non-@Nullable component method"));
        HeaderMembersInjector.injectHeaderUpdateSubject(header, Preconditions.checkNotNull(this.parentDependency.getHeaderStream(), "Cannot return null from a non-@Nullable component method"));
        return header;
    }

    @Override
    public void inject(DetailHeaderController header) {
        this.injectDetailHeaderController(header);
    }

    public static HeaderComponent.Builder builder() {
        return new HeaderComponent.Builder();
    }

    public static final class Builder {
        private HeaderBuilder.HeaderDependencies headerDependencies;
        private HeaderBuilder.ParentDependency parentDependency;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing dependency type if either setter was
         * skipped.
         */
        public HeaderBuilder.HeaderComponent build() {
            Preconditions.checkBuilderRequirement(this.headerDependencies, HeaderBuilder.HeaderDependencies.class);
            Preconditions.checkBuilderRequirement(this.parentDependency, HeaderBuilder.ParentDependency.class);
            return new HeaderComponent(this.headerDependencies, parentDependency);
        }

        /**
         * Null is rejected here rather than at build time.
         */
        public HeaderComponent.Builder setParentDependency(HeaderBuilder.ParentDependency parentDependency) {
            this.parentDependency = Preconditions.checkNotNull(parentDependency);
            return this;
        }

        public HeaderComponent.Builder setHeaderDependencies(HeaderBuilder.HeaderDependencies headerDependencies) {
            this.headerDependencies = Preconditions.checkNotNull(headerDependencies);
            return this;
        }
    }
}
