package app.capa.commons2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers that work only on members declared directly by the given class. Inherited
 * members are not found, and setAccessible is applied so private members can be used.
 */
public class ReflectUtils {
    /**
     * Class, target and field name must all be non-null. A missing field raises
     * NoSuchFieldException.
     */
    public static Object getFieldValue(Class<?> paramClass, Object paramObject, String paramString) throws NoSuchFieldException, IllegalAccessException {
        if (paramClass == null || paramObject == null || paramString == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        Field localField = paramClass.getDeclaredField(paramString);
        if (!localField.isAccessible()) {
            localField.setAccessible(true);
        }
        return localField.get(paramObject);
    }

    /**
     * The class object is passed as the target only to satisfy the non-null check. Reflection
     * ignores the target for static fields.
     */
    public static Object getStaticFieldValue(Class<?> paramClass, String paramString) throws NoSuchFieldException, IllegalAccessException {
        return getFieldValue(paramClass, paramClass, paramString);
    }

    public static Object invokeMethod(Class<?> paramClass, Object paramObject, String paramString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return invokeMethodWithArgs(paramClass, paramObject, paramString, null, null);
    }

    /**
     * When either array is null or empty, the no-argument overload is looked up and called. So a
     * method whose parameters all have defaults cannot be reached by passing an empty array.
     */
    public static Object invokeMethodWithArgs(Class<?> paramClass, Object paramObject, String paramString, Class<?>[] paramArrayOfClass, Object[] paramArrayOfObject) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (paramClass == null || paramObject == null || paramString == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        if (paramArrayOfClass == null || paramArrayOfObject == null || paramArrayOfClass.length <= 0 || paramArrayOfObject.length <= 0) {
            Method localMethod = paramClass.getDeclaredMethod(paramString);
            if (!localMethod.isAccessible()) {
                localMethod.setAccessible(true);
            }
            return localMethod.invoke(paramObject);
        }
        // When the types and values differ in length, null is returned without invoking anything.
        // Because of this, null is ambiguous with a method that really returns null.
        if (paramArrayOfClass.length != paramArrayOfObject.length) {
            return null;
        }
        Method localMethod = paramClass.getDeclaredMethod(paramString, paramArrayOfClass);
        if (!localMethod.isAccessible()) {
            localMethod.setAccessible(true);
        }
        return localMethod.invoke(paramObject, paramArrayOfObject);
    }

    public static Object invokeStaticMethod(Class<?> paramClass, String paramString) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return invokeStaticMethodWithArgs(paramClass, paramString, null, null);
    }

    /**
     * Reuses the instance path, passing the class as the target, which reflection ignores for
     * static methods.
     */
    public static Object invokeStaticMethodWithArgs(Class<?> paramClass, String paramString, Class<?>[] paramArrayOfClass, Object[] paramArrayOfObject) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return invokeMethodWithArgs(paramClass, paramClass, paramString, paramArrayOfClass, paramArrayOfObject);
    }

    public static Object newInstance(Class<?> paramClass) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        return newInstanceWithArgs(paramClass, null, null);
    }

    /**
     * Follows the same rules as invokeMethodWithArgs: empty or null arrays select the no-argument
     * constructor, and mismatched lengths return null.
     */
    public static Object newInstanceWithArgs(Class<?> paramClass, Class<?>[] paramArrayOfClass, Object[] paramArrayOfObject) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (paramClass == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        if (paramArrayOfClass == null || paramArrayOfObject == null || paramArrayOfClass.length <= 0 || paramArrayOfObject.length <= 0) {
            Constructor<?> localConstructor = paramClass.getDeclaredConstructor();
            if (!localConstructor.isAccessible()) {
                localConstructor.setAccessible(true);
            }
            return localConstructor.newInstance();
        }
        if (paramArrayOfClass.length != paramArrayOfObject.length) {
            return null;
        }
        Constructor<?> localConstructor = paramClass.getDeclaredConstructor(paramArrayOfClass);
        if (!localConstructor.isAccessible()) {
            localConstructor.setAccessible(true);
        }
        return localConstructor.newInstance(paramArrayOfObject);
    }

    public static void setFieldValue(Class<?> paramClass, Object paramObject1, String paramString, Object paramObject2) throws NoSuchFieldException, IllegalAccessException {
        // A null value is rejected, so this helper cannot set a field to null.
        if (paramClass == null || paramObject1 == null || paramString == null || paramObject2 == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        Field localField = paramClass.getDeclaredField(paramString);
        if (!localField.isAccessible()) {
            localField.setAccessible(true);
        }
        localField.set(paramObject1, paramObject2);
    }

    /**
     * Also writes static final fields by changing the Field object's modifiers. The value may not
     * be null.
     */
    public static void setStaticFieldValue(Class<?> paramClass, String paramString, Object paramObject) throws NoSuchFieldException, IllegalAccessException {
        if (paramClass == null || paramString == null || paramObject == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        Field localField = paramClass.getDeclaredField(paramString);
        if (!localField.isAccessible()) {
            localField.setAccessible(true);
        }
        // Clear the final modifier so the static field can be written
        if (Modifier.isFinal(localField.getModifiers())) {
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            // For example, public static final is 0x19, and 0x19 & 0xFFFFFFEF gives 0x09, which is
            // public static with only the final bit cleared.
            modifiersField.set(localField, Integer.valueOf(localField.getModifiers() & 0xFFFFFFEF));
        }
        // The class is passed as the target but is ignored, because the field is static.
        localField.set(paramClass, paramObject);
    }
}
