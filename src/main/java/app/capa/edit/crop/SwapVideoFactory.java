package app.capa.edit.crop;

import app.caption.model.SwapVideoItemEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwapVideoFactory implements Factory<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> {
	private final AppProtos.AppComponent component;

	public SwapVideoFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> get() {
		return provide(component);
	}

	public static SwapVideoFactory create(AppProtos.AppComponent component){
		return new SwapVideoFactory(component);
	}

	/**
	 * Fetches swapVideoItemEvents() from the component on every call; throws NullPointerException
	 * when it yields null.
	 */
	public static io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.swapVideoItemEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
