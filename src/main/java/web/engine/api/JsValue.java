/*
 * Declares a handle on a script value: type checks such as isPromise, conversions to number,
 * string, ByteBuffer or a Java class, and call and apply, which return a JsValue.
 */
package web.engine.api;

import java.nio.ByteBuffer;

public interface JsValue {
    boolean isNull();

    @Override
    String toString();

    Number toNumber();

    boolean isUndefined();

    JsValue apply(Object[] objects);

    boolean isString();

    boolean isNumber();

    boolean isInteger();

    boolean isObject();

    boolean isBoolean();

    JsValue call(Object[] objects);

    boolean isArray();

    Object getValue();

    boolean isFunction();

    boolean isPromise();

    ByteBuffer toByteBuffer();

    boolean isArrayBuffer();

    boolean isArrayBufferView();

    int hashCodeValue();

    void bind(Object lock, boolean b);

    boolean isJavaObject();

    <T> T cast(Class<T> tClass);


    /**
     * Converts Java objects to JsValue and back, and carries a name.
     */
    interface JsInvoker {
        JsValue wrap(Object object);
        Object unwrap(JsValue JsValue);
        String getName();
    }
}
