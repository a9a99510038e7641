/*
 * A page's request for protected resources, coming from getOrigin. The host grants some or all of
 * getResources, or denies the request.
 */
package web.view.api;

import android.net.Uri;

public interface PermissionRequest {

    /**
     * Resource id strings used with getResources and grant.
     */
    public static final String PROTECTED_MEDIA_ID = "android.webkit.resource.PROTECTED_MEDIA_ID";

    public static final String AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";
    public static final String VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";
    public static final String MIDI_SYSEX = "android.webkit.resource.MIDI_SYSEX";

    public Uri getOrigin();//原始的uri
    public String[] getResources();
    public void grant(String[] resources);
    public void deny();

}
