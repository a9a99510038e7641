package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropDataFactory implements Factory<CropEditController> {
	private final AppProtos.AppComponent component;

	public CropDataFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public CropEditController get() {
		return provide(component);
	}

	public static CropDataFactory create(AppProtos.AppComponent component){
		return new CropDataFactory(component);
	}

	/**
	 * Static entry used by get(); throws NullPointerException when the component's
	 * cropEditController() returns null instead of passing null on.
	 */
	public static CropEditController provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.cropEditController(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
