/*
 * Writes the injectable fields of a TimeCropController. The static inject methods each assign one
 * subject field directly, and the component calls them with values from its parent dependency.
 * injectMembers instead draws each value from the four providers. It sets the view holder as
 * presenter first, then the crop-item, time-play and time-crop subjects. None of the setters
 * checks for null.
 */
package app.capa.videotemplate.crop.time.di;

import app.capa.videotemplate.crop.CropEditBase;
import app.crop.edit.area.TimeCropEvent;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class TimeCropControllerMembersInjector implements MembersInjector<TimeCropController> {
    /**
     * Supplies the object that injectMembers installs as the presenter; it is typed as a view
     * holder, not as a presenter class.
     */
    private final Provider<TimeCropViewHolder> timeCropProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> cropItemOpSubObjectProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> timePlaySubObjectProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> timeCropOpSubObjectProvider;

    /**
     * The order is fixed as view holder, crop-item subject, time-play subject, time-crop subject;
     * their generic types all differ, so a swap would not compile.
     */
    public TimeCropControllerMembersInjector(Provider<TimeCropViewHolder> provider, Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> provider2, Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> provider3, Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> provider4) {
        this.timeCropProvider = provider;
        this.cropItemOpSubObjectProvider = provider2;
        this.timePlaySubObjectProvider = provider3;
        this.timeCropOpSubObjectProvider = provider4;
    }

    public static MembersInjector<TimeCropController> create(Provider<TimeCropViewHolder> provider, Provider<io.reactivex.subjects.PublishSubject<CropEditBase>> provider2, Provider<io.reactivex.subjects.PublishSubject<TimeCropEvent>> provider3, Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> provider4) {
        return new TimeCropControllerMembersInjector(provider, provider2, provider3, provider4);
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropController.cropItemOpSubObject")
    public static void injectCropItemOpSubObject(TimeCropController timeCropController, io.reactivex.subjects.PublishSubject<CropEditBase> subject) {
        timeCropController.cropItemOpSubObject = subject;
    }

    /**
     * The qualifier separates this kotlin.Unit subject from others of the same type, such as the
     * crop-button one.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropController.timeCropOpSubObject")
    @Named("TemplateVideoCrop")
    public static void injectTimeCropOpSubObject(TimeCropController timeCropController, io.reactivex.subjects.PublishSubject<kotlin.Unit> subject) {
        timeCropController.timeCropOpSubObject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropController.timePlaySubObject")
    public static void injectTimePlaySubObject(TimeCropController timeCropController, io.reactivex.subjects.PublishSubject<TimeCropEvent> subject) {
        timeCropController.timePlaySubObject = subject;
    }

    @Override
    public void injectMembers(TimeCropController timeCropController) {
        // The presenter is set before the subjects, matching the order in
        // TimeCropControllerComponent.
        PresenterInjector.setPresenter(timeCropController, this.timeCropProvider.get());
        injectCropItemOpSubObject(timeCropController, this.cropItemOpSubObjectProvider.get());
        injectTimePlaySubObject(timeCropController, this.timePlaySubObjectProvider.get());
        injectTimeCropOpSubObject(timeCropController, this.timeCropOpSubObjectProvider.get());
    }
}
