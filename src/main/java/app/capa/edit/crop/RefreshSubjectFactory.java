package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import s.b2;

public final class RefreshSubjectFactory implements Factory<p.a.g1.b<b2>> {
	private final AppProtos.AppComponent component;

	public RefreshSubjectFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public p.a.g1.b<b2> get() {
		return provide(component);
	}

	public static RefreshSubjectFactory create(AppProtos.AppComponent component){
		return new RefreshSubjectFactory(component);
	}

	/**
	 * Returns the component's refreshAllTransition() stream typed p.a.g1.b, not p.a.g1.e; a null
	 * result throws NullPointerException.
	 */
	public static p.a.g1.b<b2> provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.refreshAllTransition(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
