/*
 * Gives the path of the app's private files directory through XYUtilsCenter's application.
 */
package app.storage4;

import com.lorvodex.utils.XYUtilsCenter;

public class AppPaths {

    public static String getFilesDirPath() {
        return XYUtilsCenter.getApp().getFilesDir().getPath();
    }
}
