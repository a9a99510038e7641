/*
 * Marker annotation for classes and interfaces, kept at runtime so reflection can detect it.
 */
package skin.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)  //运行时有效
@Target(ElementType.TYPE)  //用于类型（类，接口）上
public @interface SkinEnabled {

}
