/*
 * Supplies the PublishSubject<RefreshTransitionEvent> from the module's refreshTransitionEvents();
 * FilterRepository caches it and returns that one subject both from its refreshTransitionEvents()
 * and in the controller's refreshOneTransition field.
 */
package app.capa.edit.crop;

import app.caption.model.RefreshTransitionEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshTransitionFactory implements Factory<io.reactivex.subjects.PublishSubject<RefreshTransitionEvent>> {
	private final CropBuilder.Module component;

	public RefreshTransitionFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> get() {
		return provide(component);
	}

	public static RefreshTransitionFactory create(CropBuilder.Module component){
		return new RefreshTransitionFactory(component);
	}

	public static io.reactivex.subjects.PublishSubject<RefreshTransitionEvent> provide(CropBuilder.Module component){
		// No caching here; each get() asks the module again.
		return Preconditions.checkNotNull(
				component.refreshTransitionEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
