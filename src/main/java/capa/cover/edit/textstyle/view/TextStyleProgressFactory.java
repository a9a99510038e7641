package capa.cover.edit.textstyle.view;

import capa.cover.edit.textstyle.view.TextStyleListBuilder.TextStyleModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates the progress object from the module each time get() is called.
 */
public final class TextStyleProgressFactory implements Factory<TextStyleAdapterV2> {
    private final TextStyleModule module;

    public TextStyleProgressFactory(TextStyleModule module) {
        this.module = module;
    }

    @Override
    public TextStyleAdapterV2 get() {
        return provideTextStyleProgress(module);
    }

    public static TextStyleProgressFactory create(TextStyleModule module) {
        return new TextStyleProgressFactory(module);
    }

    /**
     * If textStyleProgress() returns null, this fails immediately, before any field is assigned.
     */
    public static TextStyleAdapterV2 provideTextStyleProgress(
            TextStyleModule instance) {
        return Preconditions.checkNotNull(instance.textStyleProgress(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
