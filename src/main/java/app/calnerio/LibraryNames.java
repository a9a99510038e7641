/*
 * String constants grouped in an annotation type whose SOURCE retention means the annotation is
 * not kept after compilation. The constants are implicitly public static final, so uses of them
 * are inlined by the compiler.
 */
package app.calnerio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LibraryNames
{
    String emptyLibrary = "";
    String aresLibrary = "ares";
    String graphicMobileJniLibrary = "xhsgraphicemobile_jni";
    String systemLibrary = "system";
    String insightWrapperLibrary = "InsightWrapper";
    String zeusEngineLibrary = "zeusEngine";
    String ijkFfmpegLibrary = "ijkffmpeg";
    String liteAvLibrary = "liteAv";
    String ijkPlayerLibrary = "ijkPlayer";
    String nativeLogLibrary = "xylog";
}
