package app.capa.edit.crop;

import app.caption.model.CaptionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptionBehaviorFactory implements Factory<p.a.g1.b<CaptionEvent>> {
	private final AppProtos.AppComponent component;

	public CaptionBehaviorFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public p.a.g1.b<CaptionEvent> get() {
		return provide(component);
	}

	public static CaptionBehaviorFactory create(AppProtos.AppComponent component){
		return new CaptionBehaviorFactory(component);
	}

	/**
	 * Provides captionEvents() as a p.a.g1.b stream; unlike its sibling factories, this one is not
	 * wired into FilterRepository.
	 */
	public static p.a.g1.b<CaptionEvent> provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.captionEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
