/*
 * Wraps an OperateModule so its adapter can be fetched through Dagger's Factory. get() asks the
 * module afresh on every call, and any caching comes from whatever wraps this factory.
 */
package app.dialog.operate.sheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Supplies the module's getAdapter result typed as MultiTypeAdapter through the Factory interface.
 */
public final class AdapterFactory implements Factory<MultiTypeAdapter> {
    private final BottomSheetOperateBuilder.OperateModule module;

    public AdapterFactory(BottomSheetOperateBuilder.OperateModule module) {
        this.module = module;
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAdapter(module);
    }

    public static AdapterFactory create(BottomSheetOperateBuilder.OperateModule module) {
        return new AdapterFactory(module);
    }

    public static MultiTypeAdapter provideAdapter(BottomSheetOperateBuilder.OperateModule instance) {
        // A null from getAdapter throws NullPointerException carrying this message, so a null
        // adapter never reaches the injected field.
        return Preconditions.checkNotNull(instance.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
