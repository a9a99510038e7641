/*
 * Contract for writers that emit framed records tagged with a magic number.
 */
package app.proto.base;

import java.io.Closeable;

/**
 * @Description: 这个接口定义了写PROTO buf过程
 */
public interface ProtoWriter<T> extends Closeable {

    int write(T t);

    int getMagic();
}
