package capa.cover.edit.textstyle.view;

import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the stroke adapter from the module each time get() is called.
 */
public final class TextStyleAdapterV2Factory implements Factory<TextStrokeAdapter> {
    private final TextStyleModule module;

    public TextStyleAdapterV2Factory(TextStyleModule module) {
        this.module = module;
    }

    @Override
    public TextStrokeAdapter get() {
        return provideTextStrokeAdapter(module);
    }

    public static TextStyleAdapterV2Factory create(TextStyleModule module) {
        return new TextStyleAdapterV2Factory(module);
    }

    /**
     * If textStrokeAdapter() returns null, this fails here rather than leaving a controller field
     * null.
     */
    public static TextStrokeAdapter provideTextStrokeAdapter(
            TextStyleModule instance) {
        return Preconditions.checkNotNull(instance.textStrokeAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
