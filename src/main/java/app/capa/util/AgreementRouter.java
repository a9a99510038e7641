/*
 * Opens a page through the router with the title appended as a title query parameter, so uri "x"
 * and title "T" become "x?title=T".
 */
package app.capa.util;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.capa.lib.R;

public class AgreementRouter {

    private static String titleKey = "title";

    public static String agreementUrl = "https://pages.app.example/activity/content_license_agreement";
    public static int agreementTitleRes = R.string.capa_music_protocol_title;

    public static void openUrlWithTitle(Context context, String uri, String title) {
        String url = uri + "?" + titleKey + "=" + title;
        Routers.build(url).open(context);
    }
}
