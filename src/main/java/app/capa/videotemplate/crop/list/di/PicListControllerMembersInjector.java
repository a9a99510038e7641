/*
 * Writes the injectable fields of a CropBottomController. The static inject methods each assign
 * one field directly, and PicListControllerComponent calls them with values taken from its
 * dependency. injectMembers instead pulls every value from the seven providers given to the
 * constructor. It sets the presenter first through PresenterInjector, then the host activity,
 * editable video, preview subject, template, crop-button subject and clip-duration list. None of
 * the setters checks for null.
 */
package app.capa.videotemplate.crop.list.di;

import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo;
import com.lorvodex.capa.lib.video.entity.VideoTemplate;

import java.util.List;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import javax.inject.Provider;

public final class PicListControllerMembersInjector implements MembersInjector<CropBottomController> {
    /**
     * Each provider's get() is called once per injectMembers call; whether that yields a fresh or
     * a shared object depends on the provider passed in.
     */
    private final Provider<CropBottomPresenter> activityProvider;
    private final Provider<HostActivity> editorProvider;
    private final Provider<EditableVideo> editableVideoProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<PreviewItemEvent>> previewSubObjectProvider;
    private final Provider<VideoTemplate> templateProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> timeBtnSubObjectProvider;
    private final Provider<List<Double>> clipDurationListProvider;

    /**
     * The parameter order is fixed: presenter, host activity, editable video, preview-item
     * subject, template, crop-button subject, clip durations. The generic types of provider4 and
     * provider6 differ, so swapping them is a compile error.
     */
    public PicListControllerMembersInjector(Provider<CropBottomPresenter> provider, Provider<HostActivity> provider2, Provider<EditableVideo> provider3, Provider<io.reactivex.subjects.PublishSubject<PreviewItemEvent>> provider4, Provider<VideoTemplate> provider5, Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> provider6, Provider<List<Double>> provider7) {
        this.activityProvider = provider;
        this.editorProvider = provider2;
        this.editableVideoProvider = provider3;
        this.previewSubObjectProvider = provider4;
        this.templateProvider = provider5;
        this.timeBtnSubObjectProvider = provider6;
        this.clipDurationListProvider = provider7;
    }

    public static MembersInjector<CropBottomController> create(Provider<CropBottomPresenter> provider, Provider<HostActivity> provider2, Provider<EditableVideo> provider3, Provider<io.reactivex.subjects.PublishSubject<PreviewItemEvent>> provider4, Provider<VideoTemplate> provider5, Provider<io.reactivex.subjects.PublishSubject<kotlin.Unit>> provider6, Provider<List<Double>> provider7) {
        return new PicListControllerMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * The signature string names the controller field that the method writes, and it must match
     * that field.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.activity")
    public static void injectActivity(CropBottomController cropBottomController, HostActivity hostActivity) {
        cropBottomController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.clipDurationList")
    public static void injectClipDurationList(CropBottomController cropBottomController, List<Double> list) {
        cropBottomController.clipDurationList = list;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.editableVideo")
    @Named("TemplateEditableVideo")
    public static void injectEditableVideo(CropBottomController cropBottomController, EditableVideo editableVideo) {
        cropBottomController.editableVideo = editableVideo;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.preViewItemSubObject")
    public static void injectPreViewItemSubObject(CropBottomController cropBottomController, io.reactivex.subjects.PublishSubject<PreviewItemEvent> subject) {
        cropBottomController.preViewItemSubObject = subject;
    }

    /**
     * The crop-button subject shares the type io.reactivex.subjects.PublishSubject<kotlin.Unit> with other subjects, and only the
     * qualifier tells them apart.
     */
    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.timeBtnSubObject")
    @Named("TemplateVideoCropBtn")
    public static void injectTimeBtnSubObject(CropBottomController cropBottomController, io.reactivex.subjects.PublishSubject<kotlin.Unit> subject) {
        cropBottomController.timeBtnSubObject = subject;
    }

    @InjectedFieldSignature("com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListController.videoTemplate")
    public static void injectVideoTemplate(CropBottomController cropBottomController, VideoTemplate videoTemplate) {
        // A null template is written without complaint; the component passes getTemplate() here
        // unchecked.
        cropBottomController.videoTemplate = videoTemplate;
    }

    @Override
    public void injectMembers(CropBottomController cropBottomController) {
        // The presenter is set before any field, the same order the component uses.
        PresenterInjector.setPresenter(cropBottomController, this.activityProvider.get());
        injectActivity(cropBottomController, this.editorProvider.get());
        injectEditableVideo(cropBottomController, this.editableVideoProvider.get());
        injectPreViewItemSubObject(cropBottomController, this.previewSubObjectProvider.get());
        injectVideoTemplate(cropBottomController, this.templateProvider.get());
        injectTimeBtnSubObject(cropBottomController, this.timeBtnSubObjectProvider.get());
        // The clip durations are assigned last; nothing in this class requires the list to be
        // non-empty.
        injectClipDurationList(cropBottomController, this.clipDurationListProvider.get());
    }
}
