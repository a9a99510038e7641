package app.storage4;

public class AppPaths {

    public static String getFilesDirPath() {
        // Path of the app-private internal files directory, resolved through the application
        // context on each call.
        return AppContext.getContext().getApplicationContext().getFilesDir().getPath();
    }
}
