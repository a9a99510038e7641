// Stand-in for IjkPlayer's tv.danmaku.ijk.media.player.annotations.AccessedByNative (ijkplayer-java
// is served by no registry): marks a field that native code reads and writes.
package tv.danmaku.ijk.media.player.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface AccessedByNative {
}
