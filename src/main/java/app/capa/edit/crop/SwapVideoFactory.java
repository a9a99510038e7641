/*
 * Supplies the PublishSubject<SwapVideoItemEvent> from the module's swapVideoItemEvents();
 * FilterRepository caches it and injects it into CropController's swapVideoItem field without
 * exposing it through a component method.
 */
package app.capa.edit.crop;

import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwapVideoFactory implements Factory<io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>> {
	private final CropBuilder.Module component;

	public SwapVideoFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> get() {
		return provide(component);
	}

	public static SwapVideoFactory create(CropBuilder.Module component){
		return new SwapVideoFactory(component);
	}

	public static io.reactivex.subjects.PublishSubject<SwapVideoItemEvent> provide(CropBuilder.Module component){
		// No caching here; each get() asks the module again and rejects null.
		return Preconditions.checkNotNull(
				component.swapVideoItemEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
