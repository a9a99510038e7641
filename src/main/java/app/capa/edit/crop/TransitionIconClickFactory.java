/*
 * Supplies the PublishSubject<TransitionIconClickEvent> from the module's
 * transitionIconClickEvents(); FilterRepository caches it so its transitionIconClickEvents()
 * accessor and the controller's onClickTransition field hold the same subject.
 */
package app.capa.edit.crop;

import app.caption.model.TransitionIconClickEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransitionIconClickFactory implements Factory<io.reactivex.subjects.PublishSubject<TransitionIconClickEvent>> {
	private final CropBuilder.Module component;

	public TransitionIconClickFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<TransitionIconClickEvent> get() {
		return provide(component);
	}

	public static TransitionIconClickFactory create(CropBuilder.Module component){
		return new TransitionIconClickFactory(component);
	}

	public static io.reactivex.subjects.PublishSubject<TransitionIconClickEvent> provide(CropBuilder.Module component){
		// Each call reaches the module again; a null result throws NullPointerException with the
		// @Provides message.
		return Preconditions.checkNotNull(
				component.transitionIconClickEvents(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
