package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginApiFactory implements Factory<LoginApi> {
	private final AppProtos.AppComponent component;

	public LoginApiFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public LoginApi get() {
		return provide(component);
	}

	public static LoginApiFactory create(AppProtos.AppComponent component){
		return new LoginApiFactory(component);
	}

	/**
	 * Static lookup of loginApi() from the component; throws NullPointerException if it returns
	 * null.
	 */
	public static LoginApi provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.loginApi(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
