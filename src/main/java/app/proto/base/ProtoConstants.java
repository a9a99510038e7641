package app.proto.base;

public interface ProtoConstants {

    // 5M max read length
    static final int MAX_SIZE = 5 * 1024 * 1024;
}
