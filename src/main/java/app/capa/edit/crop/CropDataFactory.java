/*
 * Supplies a SliceIndexHolder by calling the module's cropEditController(); FilterRepository
 * caches it with DoubleCheck, so repeated calls to its cropEditController() return one instance.
 */
package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropDataFactory implements Factory<SliceIndexHolder> {
	private final CropBuilder.Module component;

	public CropDataFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public SliceIndexHolder get() {
		return provide(component);
	}

	public static CropDataFactory create(CropBuilder.Module component){
		return new CropDataFactory(component);
	}

	public static SliceIndexHolder provide(CropBuilder.Module component){
		// A null from the module throws NullPointerException with the @Provides message.
		return Preconditions.checkNotNull(
				component.cropEditController(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
