/*
 * Supplies the clip-selection PublishSubject from a CropBuilder.Module; FilterRepository wraps
 * this factory in DoubleCheck, so within one component the module's clipSelectEvents() runs once
 * and that subject is shared.
 */
package app.capa.edit.crop;

import app.caption.model.ClipSelectEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipStreamFactory implements Factory<io.reactivex.subjects.PublishSubject<ClipSelectEvent>> {
	private final CropBuilder.Module component;

	public ClipStreamFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<ClipSelectEvent> get() {
		return provide(component);
	}

	public static ClipStreamFactory create(CropBuilder.Module component){
		return new ClipStreamFactory(component);
	}

	public static io.reactivex.subjects.PublishSubject<ClipSelectEvent> provide(CropBuilder.Module component){
		// A null from the module throws NullPointerException here, with the @Provides message.
		return Preconditions.checkNotNull(
				component.clipSelectEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
