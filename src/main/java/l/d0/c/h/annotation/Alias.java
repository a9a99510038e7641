/*
 * Class-retained annotation carrying one required alternative name string.
 */
package l.d0.c.h.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: <别名注解>
 */
@Retention(RetentionPolicy.CLASS)
public @interface Alias {
    String value();
}
