/*
 * Exposes the EditLocationDetailModule's adapter() as a Factory<MultiTypeAdapter>. get() delegates
 * to the static provide method, which calls the module each time, so one adapter per component
 * comes only from the component's DoubleCheck wrapper.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

public final class AlbumAdapterFactory implements Factory<MultiTypeAdapter> {
    private final EditLocationDetailModule module;

    public AlbumAdapterFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static MultiTypeAdapter provideAlbumAdapter(EditLocationDetailModule editLocationDetailModule) {
        // A null adapter throws NullPointerException with this message instead of reaching the
        // controller's adapter field.
        return Preconditions.checkNotNull(editLocationDetailModule.adapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AlbumAdapterFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new AlbumAdapterFactory(editLocationDetailModule);
    }

    @Override
    public MultiTypeAdapter get() {
        return provideAlbumAdapter(this.module);
    }
}
