/*
 * Supplies the header presenter by reading it from the header dependencies on each get, and fails
 * with NullPointerException if it is null. HeaderComponent wraps it in a caching provider, so the
 * result is reused after the first successful call.
 */
package app.knowledge.detail.header.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderControllerProvider implements Factory<HeaderPresenter> {
    private final HeaderBuilder.HeaderDependencies headerDependencies;

    public HeaderControllerProvider(HeaderBuilder.HeaderDependencies headerDependencies) {
        this.headerDependencies = headerDependencies;
    }

    public static HeaderControllerProvider create(HeaderBuilder.HeaderDependencies headerDependencies) {
        return new HeaderControllerProvider(headerDependencies);
    }

    /**
     * Static, so the null-checked lookup can run without creating a factory instance.
     */
    public static HeaderPresenter provideController(HeaderBuilder.HeaderDependencies headerDependencies) {
        return Preconditions.checkNotNull(headerDependencies.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HeaderPresenter get() {
        return provideController(headerDependencies);
    }
}
