/*
 * Switches an activity's window to or from translucent by calling non-public Activity methods
 * through reflection. convertToTranslucent chooses the signature by SDK level. From Lollipop on,
 * it passes the activity's current options; before that, it passes only a listener argument. Both
 * paths find the listener type among Activity's nested classes and pass null as the listener, so
 * no conversion callback arrives.
 */
package app.common.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Toggles window translucency through hidden Activity methods invoked by reflection; failures are ignored.
 */
public class TranslucentUtils {

    private TranslucentUtils() {}

    public static void convertFromTranslucent(Activity activity) {
        try {
            // getDeclaredMethod sees only methods declared on Activity itself, and setAccessible
            // is required because these methods are not public.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }

    public static void convertToTranslucent(Activity activity) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertToTranslucentWithOptions(activity);
        } else {
            convertToTranslucentLegacy(activity);
        }
    }

    private static void convertToTranslucentWithOptions(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // Matching is by name fragment, and the last matching class wins. If none matches, the
            // type stays null, the method lookup below fails, and the catch absorbs the error.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch(Throwable t) {
        }
    }

    public static void convertToTranslucentLegacy(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            method.setAccessible(true);
            // Wrapping null in an Object array passes it as the single listener argument rather
            // than as a null argument list.
            method.invoke(activity, new Object[] {null});
        } catch(Throwable t) {
        }
    }
}
