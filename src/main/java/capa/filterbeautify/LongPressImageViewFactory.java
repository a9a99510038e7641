/*
 * Supplies the LongPressImageView that a FilterBeautifyBuilder.Module returns, so Dagger can
 * inject the view as a dependency.
 */
package capa.filterbeautify;

import com.lorvodex.capa.lib.capawidget.LongPressImageView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LongPressImageViewFactory implements Factory<LongPressImageView> {
    private final FilterBeautifyBuilder.Module module;

    public LongPressImageViewFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static LongPressImageView provideLongPressImageView(FilterBeautifyBuilder.Module instance) {
        // Every call reads the module getter again, so any caching must happen in the caller; a
        // null view throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.getLongPressImageView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LongPressImageViewFactory create(FilterBeautifyBuilder.Module module) {
        return new LongPressImageViewFactory(module);
    }

    @Override
    public LongPressImageView get() {
        return provideLongPressImageView(this.module);
    }
}
