/*
 * Builds the object graph for the category content screen; the Builder takes a
 * CategoryContentModule and a Dependency, and build() will not proceed unless both are set.
 * initialize wraps the module's presenter and alphabet-subject factories in DoubleCheck, so each
 * component instance creates them once and hands the same objects to every later caller. Values
 * from the Dependency are not cached, and every call to getActivity() or inject() asks it again.
 * inject() fills a CategoryContentInteractor2 with these values through the static methods of
 * CategoryContentInjector.
 */
package app.knowledge.category.content;

import app.base.HostActivity;

import app.core.controller.PresenterInjector;

import app.knowledge.category.di.m.ShowAlphabetEvent;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryContentComponent implements CategoryContentBuilder.CategoryContentComponent {
    /**
     * Kept as a field because its getters are called on each request, unlike the module, which is
     * only read while the providers are built.
     */
    private final CategoryContentBuilder.Dependency dataModule;

    private Provider<CategoryContentPresenter> controllerProvider;

    private Provider<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> alphabetSubjectProvider;

    private DaggerCategoryContentComponent(CategoryContentBuilder.CategoryContentModule appModule, CategoryContentBuilder.Dependency dataModule) {
        this.dataModule = dataModule;
        initialize(appModule, dataModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final CategoryContentBuilder.CategoryContentModule appModule, final CategoryContentBuilder.Dependency dataModule) {
        this.controllerProvider = DoubleCheck.provider(CategoryControllerProvider.create(appModule));
        this.alphabetSubjectProvider = DoubleCheck.provider(AlphabetSubjectProvider.create(appModule));
    }

    @Override
    public HostActivity getActivity() {
        return Preconditions.checkNotNull(dataModule.getActivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ShowAlphabetEvent> getRepo() {
        // Despite the method name, this returns the cached alphabet subject, so every caller of
        // getRepo() and every injected interactor share one PublishSubject.
        return alphabetSubjectProvider.get();
    }

    @Override
    public void inject(CategoryContentInteractor2 controller) {
        injectContent(controller);
    }

    @CanIgnoreReturnValue
    private CategoryContentInteractor2 injectContent(CategoryContentInteractor2 instance) {
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        // The activity and repository are read from the Dependency at injection time and are
        // null-checked here, because they do not pass through any Provider.
        CategoryContentInjector.injectActivity(instance, Preconditions.checkNotNull(dataModule.getActivity(), "Cannot return null from a non-@Nullable component method"));
        CategoryContentInjector.injectRepo(instance, Preconditions.checkNotNull(dataModule.getRepo(), "Cannot return null from a non-@Nullable component method"));
        CategoryContentInjector.injectAlphabetEvent(instance, alphabetSubjectProvider.get());
        return instance;
    }

    public static final class Builder {
        private CategoryContentBuilder.CategoryContentModule appModule;

        private CategoryContentBuilder.Dependency dataModule;

        private Builder() {
        }

        public Builder setAppModule(CategoryContentBuilder.CategoryContentModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setDataModule(CategoryContentBuilder.Dependency dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public CategoryContentBuilder.CategoryContentComponent build() {
            // A missing setter call makes build() throw IllegalStateException, and the setters
            // themselves already reject null arguments.
            Preconditions.checkBuilderRequirement(appModule, CategoryContentBuilder.CategoryContentModule.class);
            Preconditions.checkBuilderRequirement(dataModule, CategoryContentBuilder.Dependency.class);
            return new DaggerCategoryContentComponent(appModule, dataModule);
        }
    }
}
