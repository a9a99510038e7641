/*
 * Supplies the PublishSubject<SpeedChangeEvent> from the module's speedChangeEvents();
 * FilterRepository caches it so its speedChangeEvents() accessor and the controller's
 * onSpeedChanged field share one subject.
 */
package app.capa.edit.crop;

import app.caption.model.SpeedChangeEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpeedChangeFactory implements Factory<io.reactivex.subjects.PublishSubject<SpeedChangeEvent>> {
	private final CropBuilder.Module component;

	public SpeedChangeFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<SpeedChangeEvent> get() {
		return provide(component);
	}

	public static SpeedChangeFactory create(CropBuilder.Module component){
		return new SpeedChangeFactory(component);
	}

	public static io.reactivex.subjects.PublishSubject<SpeedChangeEvent> provide(CropBuilder.Module component){
		// A null from the module throws NullPointerException with the @Provides message.
		return Preconditions.checkNotNull(
				component.speedChangeEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
