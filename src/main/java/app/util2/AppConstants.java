/*
 * Compile-time constants describing the build: its type, a debug flag and a package name.
 */
package app.util2;

public final class AppConstants {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.example.utils";
}
