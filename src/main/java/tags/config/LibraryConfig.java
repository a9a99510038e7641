/*
 * Compile-time constants for this library build: debug flag off, package name, release type.
 */
package tags.config;

public final class LibraryConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.tags.library";
    public static final String BUILD_TYPE = "release";
}
