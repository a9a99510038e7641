package capa.cover.edit.textstyle.view;

import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the second adapter type from the module each time get() is called.
 */
public final class TextStyleAdapterV2Factory implements Factory<TextStrokeAdapter> {
    private final TextStyleModule module;

    public TextStyleAdapterV2Factory(TextStyleModule module) {
        this.module = module;
    }

    @Override
    public TextStrokeAdapter get() {
        return provideTextStyleAdapterV2(module);
    }

    public static TextStyleAdapterV2Factory create(TextStyleModule module) {
        return new TextStyleAdapterV2Factory(module);
    }

    /**
     * If textStyleAdapterV2() returns null, this fails here rather than leaving a controller field
     * null.
     */
    public static TextStrokeAdapter provideTextStyleAdapterV2(
            TextStyleModule instance) {
        return Preconditions.checkNotNull(instance.textStyleAdapterV2(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
