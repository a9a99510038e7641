/*
 * Fills the fields of an ImageGalleryController from seven Providers passed in at construction.
 * injectMembers calls each provider's get() on every call and writes the results in order. The
 * presenter goes through PresenterInjector, and the activity and a ReplaySubject action observable
 * go through NoteDetailBaseControllerInjector. The adapter, feed view model, tracking data and
 * action Subject go through this class's static setters. ImageGalleryComponent also calls those
 * setters directly with values it fetches itself, so a change to a setter affects both injection
 * paths.
 */
package app.notedetail.imagegallery.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.notedetail.base.di.NoteDetailBaseControllerInjector;
import com.drakeet.multitype.MultiTypeAdapter;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import notedetail.feed2.NoteFeedViewModel;
import notedetail.tracker.TrackBaseData2;
import io.reactivex.subjects.Subject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ImageGalleryControllerMembersInjector implements MembersInjector<ImageGalleryController> {
    private final Provider<ImageGalleryPresenter> baseDataProvider;

    private final Provider<HostActivity> activityProvider;

    /**
     * Feeds injectActionObservable of the base controller; the type is ReplaySubject, not Subject.
     */
    private final Provider<io.reactivex.subjects.ReplaySubject< java.lang.Object>> eventProvider;

    private final Provider<MultiTypeAdapter> routeProvider;

    private final Provider<NoteFeedViewModel> repoProvider;

    private final Provider<TrackBaseData2> trackBaseDataProvider;

    private final Provider<Subject< java.lang.Object>> actionSubjectProvider;

    /**
     * Stores the providers without calling them, and values are fetched only in injectMembers. The
     * setters assign whatever they receive, including null, with no check.
     */
    public ImageGalleryControllerMembersInjector(Provider<ImageGalleryPresenter> baseDataProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.ReplaySubject< java.lang.Object>> eventProvider, Provider<MultiTypeAdapter> routeProvider, Provider<NoteFeedViewModel> repoProvider, Provider<TrackBaseData2> trackBaseDataProvider, Provider<Subject< java.lang.Object>> actionSubjectProvider) {
        this.baseDataProvider = baseDataProvider;
        this.activityProvider = activityProvider;
        this.eventProvider = eventProvider;
        this.routeProvider = routeProvider;
        this.repoProvider = repoProvider;
        this.trackBaseDataProvider = trackBaseDataProvider;
        this.actionSubjectProvider = actionSubjectProvider;
    }

    public static MembersInjector<ImageGalleryController> create(Provider<ImageGalleryPresenter> baseDataProvider, Provider<HostActivity> activityProvider, Provider<io.reactivex.subjects.ReplaySubject< java.lang.Object>> eventProvider, Provider<MultiTypeAdapter> routeProvider, Provider<NoteFeedViewModel> repoProvider, Provider<TrackBaseData2> trackBaseDataProvider, Provider<Subject< java.lang.Object>> actionSubjectProvider) {
        return new ImageGalleryControllerMembersInjector( baseDataProvider,  activityProvider,  eventProvider,  routeProvider,  repoProvider,  trackBaseDataProvider,  actionSubjectProvider);
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.ImageGalleryController.adapter")
    public static void setAdapter(ImageGalleryController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.ImageGalleryController.imageGalleryActionSubject")
    @Named("photo_note_image_gallery_action")
    public static void setImageGalleryActionSubject(ImageGalleryController instance, Subject< java.lang.Object> imageGalleryActionSubject) {
        instance.imageGalleryActionSubject = imageGalleryActionSubject;
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.ImageGalleryController.repo")
    public static void setRepo(ImageGalleryController instance, NoteFeedViewModel repo) {
        instance.repo = repo;
    }

    @InjectedFieldSignature( "com.telnono.notedetail.v2.content.image.gallery.ImageGalleryController.trackBaseData")
    public static void setTrackBaseData(ImageGalleryController instance, TrackBaseData2 trackBaseData) {
        instance.trackBaseData = trackBaseData;
    }

    @Override
    public void injectMembers(ImageGalleryController instance) {
        PresenterInjector.setPresenter( instance,  this.baseDataProvider.get());
        NoteDetailBaseControllerInjector.injectActivity( instance,  activityProvider.get());
        NoteDetailBaseControllerInjector.injectActionObservable( instance,  eventProvider.get());
        setAdapter( instance,  routeProvider.get());
        setRepo( instance,  repoProvider.get());
        setTrackBaseData( instance,  trackBaseDataProvider.get());
        setImageGalleryActionSubject( instance,  actionSubjectProvider.get());
    }
}
