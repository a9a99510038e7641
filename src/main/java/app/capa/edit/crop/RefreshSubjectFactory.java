/*
 * Wraps the module's refreshAllTransition() BehaviorSubject<Unit> as a Factory; FilterRepository
 * caches the result and injects it only into CropController's refreshAllTransition field, exposing
 * it through no accessor.
 */
package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.Unit;

public final class RefreshSubjectFactory implements Factory<io.reactivex.subjects.BehaviorSubject<Unit>> {
	private final CropBuilder.Module component;

	public RefreshSubjectFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.BehaviorSubject<Unit> get() {
		return provide(component);
	}

	public static RefreshSubjectFactory create(CropBuilder.Module component){
		return new RefreshSubjectFactory(component);
	}

	/**
	 * Returns the component's refreshAllTransition() stream typed io.reactivex.subjects.BehaviorSubject, not io.reactivex.subjects.PublishSubject; a null
	 * result throws NullPointerException.
	 */
	public static io.reactivex.subjects.BehaviorSubject<Unit> provide(CropBuilder.Module component){
		// Because it is a BehaviorSubject, a subscriber that attaches after an emission still
		// receives the latest Unit.
		return Preconditions.checkNotNull(
				component.refreshAllTransition(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

}
