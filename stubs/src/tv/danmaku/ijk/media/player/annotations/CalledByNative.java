// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.annotations.CalledByNative (ijkplayer-java is
// served by no registry): marks a method that native code calls.
package tv.danmaku.ijk.media.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
