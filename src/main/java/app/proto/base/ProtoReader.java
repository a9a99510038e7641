package app.proto.base;

import java.io.Closeable;

/**
 * @Description: this interface declare a basic data behavior about read protobuf data.
 */
public interface ProtoReader<T> extends Closeable {
    /**
     * 魔鬼数字,用于序列化和反序列验证
     *
     * @return 标记
     */
    int getMagic();

    /**
     * Throws an unchecked exception at end of input or when a record is invalid.
     */
    T next();

    boolean hasNext();
}
