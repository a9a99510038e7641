/*
 * Supplies the LoginApi from the module's loginApi(); FilterRepository caches it in a DoubleCheck
 * provider and passes it to PresenterInjector.setPresenter on each injected CropController.
 */
package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiFactory implements Factory<LoginApi> {
	private final CropBuilder.Module component;

	public LoginApiFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public LoginApi get() {
		return provide(component);
	}

	public static LoginApiFactory create(CropBuilder.Module component){
		return new LoginApiFactory(component);
	}

	public static LoginApi provide(CropBuilder.Module component){
		// No caching here; a null from the module throws NullPointerException.
		return Preconditions.checkNotNull(
				component.loginApi(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
