/*
 * Reflection helpers that read and write declared fields, call declared methods and build
 * instances through declared constructors, forcing access on each member before use. Static
 * variants reuse the instance variants by passing the Class itself as the target, which also
 * passes the non-null target check. Lookups use getDeclared*, so they find only members declared
 * on the given class, not inherited ones.
 */
package app.capa.commons2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectUtils {
    public static Object getFieldValue(Class<?> clazz, Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        if (clazz == null || target == null || fieldName == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        // getDeclaredField throws NoSuchFieldException if the field is inherited rather than
        // declared on clazz.
        Field field = clazz.getDeclaredField(fieldName);
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field.get(target);
    }

    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // For a static field, Field.get ignores its target, so clazz is passed only to get past
        // the null check.
        return getFieldValue(clazz, clazz, fieldName);
    }

    public static Object invokeMethod(Class<?> clazz, Object target, String methodName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return invokeMethodWithArgs(clazz, target, methodName, null, null);
    }

    public static Object invokeMethodWithArgs(Class<?> clazz, Object target, String methodName, Class<?>[] parameterTypes, Object[] args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (clazz == null || target == null || methodName == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        // If either array is null or empty, the no-argument method is used even when the other
        // array has entries. For example, parameterTypes {String.class} with args {} looks up
        // methodName().
        if (parameterTypes == null || args == null || parameterTypes.length <= 0 || args.length <= 0) {
            Method method = clazz.getDeclaredMethod(methodName);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method.invoke(target);
        }
        // Mismatched lengths return null without any lookup, so a null result can mean this as
        // well as a method that returned null or void.
        if (parameterTypes.length != args.length) {
            return null;
        }
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(target, args);
    }

    public static Object invokeStaticMethod(Class<?> clazz, String methodName) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        return invokeStaticMethodWithArgs(clazz, methodName, null, null);
    }

    public static Object invokeStaticMethodWithArgs(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Method.invoke ignores the target for static methods. An instance method found this way
        // would be called with the Class object as its receiver and fail with
        // IllegalArgumentException.
        return invokeMethodWithArgs(clazz, clazz, methodName, parameterTypes, args);
    }

    public static Object newInstance(Class<?> clazz) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException {
        return newInstanceWithArgs(clazz, null, null);
    }

    public static Object newInstanceWithArgs(Class<?> clazz, Class<?>[] parameterTypes, Object[] args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (clazz == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        // Uses the same rule as invokeMethodWithArgs: a null or empty array on either side selects
        // the no-argument constructor.
        if (parameterTypes == null || args == null || parameterTypes.length <= 0 || args.length <= 0) {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor.newInstance();
        }
        // As with methods, a length mismatch returns null instead of throwing.
        if (parameterTypes.length != args.length) {
            return null;
        }
        Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
        if (!constructor.isAccessible()) {
            constructor.setAccessible(true);
        }
        return constructor.newInstance(args);
    }

    public static void setFieldValue(Class<?> clazz, Object target, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        // value is also required to be non-null, so this method cannot set a field to null.
        if (clazz == null || target == null || fieldName == null || value == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        Field field = clazz.getDeclaredField(fieldName);
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        field.set(target, value);
    }

    public static void setStaticFieldValue(Class<?> clazz, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        if (clazz == null || fieldName == null || value == null) {
            throw new IllegalArgumentException("arguments cannot be null.");
        }
        Field field = clazz.getDeclaredField(fieldName);
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        // Clear the final modifier so the static field can be written
        if (Modifier.isFinal(field.getModifiers())) {
            // getDeclaredField throws NoSuchFieldException if the runtime's Field class declares
            // no field by this name.
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            // The mask clears bit 0x10, the value of Modifier.FINAL, and leaves every other
            // modifier bit as it was. It changes this Field object, not the class declaration.
            modifiersField.set(field, Integer.valueOf(field.getModifiers() & 0xFFFFFFEF));
        }
        // clazz is passed as the target, which Field.set ignores for a static field.
        field.set(clazz, value);
    }
}
