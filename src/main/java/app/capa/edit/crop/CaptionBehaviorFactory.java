/*
 * Adapts the captionEvents() BehaviorSubject of an AppProtos.AppComponent to a Dagger Factory:
 * get() and the static provide() both read the stream from the held component and reject a null
 * result with NullPointerException.
 */
package app.capa.edit.crop;

import app.caption.model.CaptionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionBehaviorFactory implements Factory<io.reactivex.subjects.BehaviorSubject<CaptionEvent>> {
	/**
	 * Unlike the other factories in this package, this one holds an AppProtos.AppComponent rather
	 * than a CropBuilder.Module.
	 */
	private final AppProtos.AppComponent component;

	public CaptionBehaviorFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.BehaviorSubject<CaptionEvent> get() {
		// Does no caching; each get() asks the component again.
		return provide(component);
	}

	public static CaptionBehaviorFactory create(AppProtos.AppComponent component){
		return new CaptionBehaviorFactory(component);
	}

	/**
	 * Provides captionEvents() as a io.reactivex.subjects.BehaviorSubject stream; unlike its sibling factories, this one is not
	 * wired into FilterRepository.
	 */
	public static io.reactivex.subjects.BehaviorSubject<CaptionEvent> provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.captionEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
