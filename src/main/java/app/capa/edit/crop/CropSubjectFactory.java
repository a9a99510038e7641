package app.capa.edit.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CropSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<ActivityContext>> {
	private final AppProtos.AppComponent component;

	public CropSubjectFactory(AppProtos.AppComponent component){
		this.component = component;
	}

	@Override
	public io.reactivex.subjects.PublishSubject<ActivityContext> get() {
		return provide(component);
	}

	/**
	 * Static so callers can resolve the value without a factory instance; throws
	 * NullPointerException if the component's childPanelHidden() returns null.
	 */
	public static io.reactivex.subjects.PublishSubject<ActivityContext> provide(AppProtos.AppComponent component){
		return Preconditions.checkNotNull(
				component.childPanelHidden(),
				"Cannot return null from a non-@Nullable @Provides method"
		);
	}

	public static CropSubjectFactory create(AppProtos.AppComponent component){
		return new CropSubjectFactory(component);
	}

}
