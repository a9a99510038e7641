/*
 * Class-retained annotation for types and methods: a required string list plus optional string
 * lists, one per value type from byte through boolean.
 */
package l.d0.c.h.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ParamMapping {
    String[] value();

    // Each optional list defaults to one empty string, not an empty array, so an unset list still
    // has length 1.
    String[] transfer() default {""};

    String[] byteParams() default {""};

    String[] shortParams() default {""};

    String[] intParams() default {""};

    String[] longParams() default {""};

    String[] doubleParams() default {""};

    String[] floatParams() default {""};

    String[] charParams() default {""};

    String[] stringParams() default {""};

    String[] booleanParams() default {""};
}
