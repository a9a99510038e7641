/*
 * Supplies the PublishSubject<EditState> from the module's childPanelHidden(); FilterRepository
 * caches it once and hands that single subject both to the controller's childPanelHidden field and
 * to its activityContext() accessor.
 */
package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<EditState>> {
	private final CropBuilder.Module component;

	public CropSubjectFactory(CropBuilder.Module component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<EditState> get() {
		return provide(component);
	}

	public static io.reactivex.subjects.PublishSubject<EditState> provide(CropBuilder.Module component){
		return Preconditions.checkNotNull(
				component.childPanelHidden(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static CropSubjectFactory create(CropBuilder.Module component){
		return new CropSubjectFactory(component);
	}

}
