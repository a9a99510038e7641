/*
 * Models a log record as protocol-buffer-lite messages: a severity enum, a message of eight string
 * fields, a message of three strings, a raw level and an optional nested frame, and an envelope of
 * twelve optional sub-messages that includes the second message. Each message type keeps one
 * shared default instance, made immutable in a static block, which getters hand out in place of
 * null and which builders and parsers start from. Builders call copyOnWrite and then route every
 * change to a private assign, reset or merge method on the wrapped instance. writeTo and
 * getSerializedSize test the same presence conditions in the same field order, since nested
 * lengths come from the size method. Parsing goes through the library's parseFrom helpers, which
 * call back into dynamicMethod with MERGE_FROM_STREAM.
 */
package app.trace.proto;

import app.trace.common.CommonProto.AppInfo;
import app.trace.common.CommonProto.Browser;
import app.trace.common.CommonProto.ClickEvent;
import app.trace.common.CommonProto.DeviceInfo;
import app.trace.common.CommonProto.DeviceInfo2;
import app.trace.common.CommonProto.Network2;
import app.trace.common.CommonProto.Page2;
import app.trace.common.CommonProto.UserProfile;
import app.trace.proto.ExtraProto.Trace2;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for the enum, message and interface types; its private constructor at the end means every
 * member is used statically.
 */
public final class LogProto {
    /**
     * Has an empty body: nothing in this holder adds entries to the registry, so passing one here
     * leaves it as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Severity numbers rise in steps of ten from TRACE (10) to FATAL (60), and DEFAULT_LEVEL is 0,
     * the level TraceEntry.writeTo leaves off the wire. TraceEntry stores the level as a raw int
     * and converts it only when getLevel is called.
     */
    public enum LogLevel implements Internal.EnumLite {
        DEFAULT_LEVEL(0),
        FATAL(60),
        ERROR(50),
        WARN(40),
        INFO(30),
        DEBUG(20),
        TRACE(10),
        /**
         * Its number -1 is never produced by forNumber, which gives null for -1;
         * TraceEntry.getLevel turns that null into this constant.
         */
        UNRECOGNIZED(-1);

        /**
         * Plain int copies of the constructor numbers, usable as compile-time constants such as
         * switch labels over getLevelValue(); they must stay equal to the numbers passed to the
         * constants above.
         */
        public static final int DEBUG_VALUE = 20;
        public static final int DEFAULT_LEVEL_VALUE = 0;
        public static final int ERROR_VALUE = 50;
        public static final int FATAL_VALUE = 60;
        public static final int INFO_VALUE = 30;
        public static final int TRACE_VALUE = 10;
        public static final int WARN_VALUE = 40;
        /**
         * Lookup object handed out by internalGetValueMap; it delegates to forNumber, so it
         * answers null for any number without a constant.
         */
        private static final Internal.EnumLiteMap<LogLevel> internalValueMap = new Internal.EnumLiteMap<LogLevel>() {
            @Override
            public LogLevel findValueByNumber(int number) {
                return LogLevel.forNumber(number);
            }
        };
        /**
         * Wire number of the constant, returned by getNumber and stored by
         * TraceEntry.assignLevelEnum.
         */
        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        /**
         * Tests each known number in turn; any other number, including -1, negatives and gaps such
         * as 45, gives null rather than an exception, so every caller must handle null.
         */
        public static LogLevel forNumber(int number) {
            if (number == 0) {
                return DEFAULT_LEVEL;
            }
            if (number == 10) {
                return TRACE;
            }
            if (number == 20) {
                return DEBUG;
            }
            if (number == 30) {
                return INFO;
            }
            if (number == 40) {
                return WARN;
            }
            if (number == 50) {
                return ERROR;
            }
            // Testing 60 last lets all remaining numbers fall to null in one check: 60 returns
            // FATAL, anything else returns null.
            if (number != 60) {
                return null;
            }
            return FATAL;
        }

        /**
         * The same lookup instance is returned on every call.
         */
        public static Internal.EnumLiteMap<LogLevel> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the number given at construction; for UNRECOGNIZED this is -1.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Alias of forNumber with identical results, including null for unknown numbers; calling
         * forNumber directly gives the same answer.
         */
        @Deprecated
        public static LogLevel valueOf(int number) {
            return forNumber(number);
        }
    }

    /**
     * Read-only view shared by StackFrame and its builder, so code that only reads a frame can
     * accept either one. Each string field is offered both as a String and as its UTF-8 ByteString
     * form.
     */
    public interface StackFrameOrBuilder extends MessageLiteOrBuilder {
        String getClassName();

        ByteString getClassNameBytes();

        String getContextTag();

        ByteString getContextTagBytes();

        String getExtraInfo();

        ByteString getExtraInfoBytes();

        String getFileName();

        ByteString getFileNameBytes();

        String getLineNumber();

        ByteString getLineNumberBytes();

        /**
         * Returns the value of field 2; its bytes counterpart is getMethodNameBytes, not a method
         * named after getName.
         */
        String getName();

        ByteString getMethodNameBytes();

        String getPackageName();

        ByteString getPackageNameBytes();

        String getThreadName();

        ByteString getThreadNameBytes();
    }

    /**
     * Read-only view shared by TraceEntry and its builder. The level comes two ways: getLevelValue
     * gives the stored int as is, and getLevel maps it to a constant.
     */
    public interface TraceEntryOrBuilder extends MessageLiteOrBuilder {
        String getContext();

        ByteString getContextBytes();

        StackFrame getFrame();

        LogLevel getLevel();

        /**
         * Raw stored level, which may be a number LogLevel has no constant for.
         */
        int getLevelValue();

        String getMessage();

        ByteString getMessageBytes();

        String getSource();

        ByteString getSourceBytes();

        /**
         * The only way to tell a stored frame from an absent one, since getFrame returns the
         * default instance rather than null.
         */
        boolean hasFrame();
    }

    /**
     * Message of eight string fields numbered 1 to 6 plus 100 and 101. An empty string counts as
     * absent: writeTo and getSerializedSize skip it, and in a merge it does not override a value.
     */
    public static final class StackFrame extends GeneratedMessageLite<StackFrame, StackFrame.StackFrameBuilder> implements StackFrameOrBuilder {
        /**
         * Each wire tag is the field number shifted left three bits plus wire type 2 for strings,
         * so field 1 gives tag 10 and field 100 gives 802. These numbers must match both the
         * writeTo calls and the tags tested in MERGE_FROM_STREAM.
         */
        public static final int CLASS_NAME_FIELD_NUMBER = 1;
        public static final int CONTEXT_TAG_FIELD_NUMBER = 100;
        /**
         * Shared immutable default, returned by getDefaultInstance, passed as the prototype to
         * every parse and newBuilder call, and read by the reset methods.
         */
        private static final StackFrame DEFAULT_INSTANCE = new StackFrame();
        public static final int EXTRA_INFO_FIELD_NUMBER = 101;
        public static final int FILE_NAME_FIELD_NUMBER = 3;
        public static final int LINE_NUMBER_FIELD_NUMBER = 4;
        public static final int METHOD_NAME_FIELD_NUMBER = 2;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 5;
        /**
         * Created lazily in the GET_PARSER case of dynamicMethod; volatile lets the double-checked
         * locking there publish a fully built parser to other threads.
         */
        private static volatile Parser<StackFrame> PARSER = null;
        public static final int THREAD_NAME_FIELD_NUMBER = 6;
        /**
         * None of these fields holds null: each starts as an empty string, the assign methods
         * reject null, and parsing stores only what readStringRequireUtf8 returns.
         */
        private String className_ = "";
        private String contextTag_ = "";
        private String extraInfo_ = "";
        private String fileName_ = "";
        private String lineNumber_ = "";
        private String methodName_ = "";
        private String packageName_ = "";
        private String threadName_ = "";

        /**
         * Private, so instances come only from DEFAULT_INSTANCE, the builder and the
         * NEW_MUTABLE_INSTANCE case of dynamicMethod.
         */
        private StackFrame() {
        }

        /**
         * Every setter and clearer first calls copyOnWrite, then changes the wrapped message through instance.
         * Getters read instance without that call.
         */
        public static final class StackFrameBuilder extends GeneratedMessageLite.Builder<StackFrame, StackFrameBuilder> implements StackFrameOrBuilder {
            /**
             * A null value throws NullPointerException from assignClassName, after copyOnWrite has
             * already run.
             */
            public StackFrameBuilder setClassName(String value) {
                copyOnWrite();
                this.instance.assignClassName(value);
                return this;
            }

            /**
             * The bytes are checked for valid UTF-8 and stored decoded; invalid bytes throw
             * IllegalArgumentException and leave the field unchanged.
             */
            public StackFrameBuilder setClassNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignClassNameBytes(value);
                return this;
            }

            public StackFrameBuilder setMethodName(String value) {
                copyOnWrite();
                this.instance.assignMethodName(value);
                return this;
            }

            /**
             * Reads field 2; getName and getMethodNameBytes are the String and bytes pair for that
             * field.
             */
            @Override
            public String getName() {
                return this.instance.getName();
            }

            public StackFrameBuilder setMethodNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignMethodNameBytes(value);
                return this;
            }

            @Override
            public ByteString getMethodNameBytes() {
                return this.instance.getMethodNameBytes();
            }

            public StackFrameBuilder setFileName(String value) {
                copyOnWrite();
                this.instance.assignFileName(value);
                return this;
            }

            @Override
            public String getFileName() {
                return this.instance.getFileName();
            }

            public StackFrameBuilder setFileNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignFileNameBytes(value);
                return this;
            }

            @Override
            public ByteString getFileNameBytes() {
                return this.instance.getFileNameBytes();
            }

            public StackFrameBuilder setLineNumber(String value) {
                copyOnWrite();
                this.instance.assignLineNumber(value);
                return this;
            }

            @Override
            public String getLineNumber() {
                return this.instance.getLineNumber();
            }

            public StackFrameBuilder setLineNumberBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignLineNumberBytes(value);
                return this;
            }

            @Override
            public ByteString getLineNumberBytes() {
                return this.instance.getLineNumberBytes();
            }

            public StackFrameBuilder setPackageName(String value) {
                copyOnWrite();
                this.instance.assignPackageName(value);
                return this;
            }

            @Override
            public String getPackageName() {
                return this.instance.getPackageName();
            }

            public StackFrameBuilder setPackageNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignPackageNameBytes(value);
                return this;
            }

            @Override
            public ByteString getPackageNameBytes() {
                return this.instance.getPackageNameBytes();
            }

            public StackFrameBuilder setThreadName(String value) {
                copyOnWrite();
                this.instance.assignThreadName(value);
                return this;
            }

            @Override
            public String getThreadName() {
                return this.instance.getThreadName();
            }

            public StackFrameBuilder setThreadNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignThreadNameBytes(value);
                return this;
            }

            @Override
            public ByteString getThreadNameBytes() {
                return this.instance.getThreadNameBytes();
            }

            public StackFrameBuilder setContextTag(String value) {
                copyOnWrite();
                this.instance.assignContextTag(value);
                return this;
            }

            @Override
            public String getContextTag() {
                return this.instance.getContextTag();
            }

            public StackFrameBuilder setContextTagBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignContextTagBytes(value);
                return this;
            }

            @Override
            public ByteString getContextTagBytes() {
                return this.instance.getContextTagBytes();
            }

            public StackFrameBuilder setExtraInfo(String value) {
                copyOnWrite();
                this.instance.assignExtraInfo(value);
                return this;
            }

            @Override
            public String getExtraInfo() {
                return this.instance.getExtraInfo();
            }

            public StackFrameBuilder setExtraInfoBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignExtraInfoBytes(value);
                return this;
            }

            @Override
            public ByteString getExtraInfoBytes() {
                return this.instance.getExtraInfoBytes();
            }

            /**
             * Puts back the default instance's value, which writeTo treats as absent, so the field
             * drops out of the encoding.
             */
            public StackFrameBuilder clearClassName() {
                copyOnWrite();
                this.instance.resetClassName();
                return this;
            }

            @Override
            public String getClassName() {
                return this.instance.getClassName();
            }

            @Override
            public ByteString getClassNameBytes() {
                return this.instance.getClassNameBytes();
            }

            public StackFrameBuilder clearMethodName() {
                copyOnWrite();
                this.instance.resetMethodName();
                return this;
            }

            public StackFrameBuilder clearFileName() {
                copyOnWrite();
                this.instance.resetFileName();
                return this;
            }

            public StackFrameBuilder clearLineNumber() {
                copyOnWrite();
                this.instance.resetLineNumber();
                return this;
            }

            public StackFrameBuilder clearPackageName() {
                copyOnWrite();
                this.instance.resetPackageName();
                return this;
            }

            public StackFrameBuilder clearThreadName() {
                copyOnWrite();
                this.instance.resetThreadName();
                return this;
            }

            public StackFrameBuilder clearContextTag() {
                copyOnWrite();
                this.instance.resetContextTag();
                return this;
            }

            public StackFrameBuilder clearExtraInfo() {
                copyOnWrite();
                this.instance.resetExtraInfo();
                return this;
            }

            /**
             * Passes the shared default as the prototype the library builder starts from, so a new
             * builder begins with every field at its default.
             */
            private StackFrameBuilder() {
                super(StackFrame.getDefaultInstance());
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE's initializer because static initializers run in textual
            // order; freezing it lets the one instance be handed out by getDefaultInstance and
            // TraceEntry.getFrame.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static StackFrame getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getClassName() {
            return this.className_;
        }

        @Override
        public ByteString getClassNameBytes() {
            // Encodes the stored String into a new ByteString on each call, so repeated calls
            // repeat the UTF-8 encoding work.
            return ByteString.copyFromUtf8(this.className_);
        }

        private void resetClassName() {
            // Reads the default instance's value instead of writing a literal, so reset and the
            // field initializer agree.
            this.className_ = getDefaultInstance().getClassName();
        }

        private void assignClassName(String value) {
            // Rejecting null keeps the field invariant; writeTo and getSerializedSize call isEmpty
            // on the field without a null check.
            Objects.requireNonNull(value);
            this.className_ = value;
        }

        private void assignClassNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, before anything
            // is stored.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.className_ = value.toStringUtf8();
        }

        @Override
        public String getName() {
            return this.methodName_;
        }

        @Override
        public ByteString getMethodNameBytes() {
            return ByteString.copyFromUtf8(this.methodName_);
        }

        private void resetMethodName() {
            this.methodName_ = getDefaultInstance().getName();
        }

        private void assignMethodName(String value) {
            Objects.requireNonNull(value);
            this.methodName_ = value;
        }

        private void assignMethodNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.methodName_ = value.toStringUtf8();
        }

        @Override
        public String getFileName() {
            return this.fileName_;
        }

        @Override
        public ByteString getFileNameBytes() {
            return ByteString.copyFromUtf8(this.fileName_);
        }

        private void resetFileName() {
            this.fileName_ = getDefaultInstance().getFileName();
        }

        private void assignFileName(String value) {
            Objects.requireNonNull(value);
            this.fileName_ = value;
        }

        private void assignFileNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.fileName_ = value.toStringUtf8();
        }

        @Override
        public String getLineNumber() {
            return this.lineNumber_;
        }

        @Override
        public ByteString getLineNumberBytes() {
            return ByteString.copyFromUtf8(this.lineNumber_);
        }

        private void resetLineNumber() {
            this.lineNumber_ = getDefaultInstance().getLineNumber();
        }

        private void assignLineNumber(String value) {
            Objects.requireNonNull(value);
            this.lineNumber_ = value;
        }

        private void assignLineNumberBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.lineNumber_ = value.toStringUtf8();
        }

        @Override
        public String getPackageName() {
            return this.packageName_;
        }

        @Override
        public ByteString getPackageNameBytes() {
            return ByteString.copyFromUtf8(this.packageName_);
        }

        private void resetPackageName() {
            this.packageName_ = getDefaultInstance().getPackageName();
        }

        private void assignPackageName(String value) {
            Objects.requireNonNull(value);
            this.packageName_ = value;
        }

        private void assignPackageNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.packageName_ = value.toStringUtf8();
        }

        @Override
        public String getThreadName() {
            return this.threadName_;
        }

        @Override
        public ByteString getThreadNameBytes() {
            return ByteString.copyFromUtf8(this.threadName_);
        }

        private void resetThreadName() {
            this.threadName_ = getDefaultInstance().getThreadName();
        }

        private void assignThreadName(String value) {
            Objects.requireNonNull(value);
            this.threadName_ = value;
        }

        private void assignThreadNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.threadName_ = value.toStringUtf8();
        }

        @Override
        public String getContextTag() {
            return this.contextTag_;
        }

        @Override
        public ByteString getContextTagBytes() {
            return ByteString.copyFromUtf8(this.contextTag_);
        }

        private void resetContextTag() {
            this.contextTag_ = getDefaultInstance().getContextTag();
        }

        private void assignContextTag(String value) {
            Objects.requireNonNull(value);
            this.contextTag_ = value;
        }

        private void assignContextTagBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.contextTag_ = value.toStringUtf8();
        }

        @Override
        public String getExtraInfo() {
            return this.extraInfo_;
        }

        @Override
        public ByteString getExtraInfoBytes() {
            return ByteString.copyFromUtf8(this.extraInfo_);
        }

        private void resetExtraInfo() {
            this.extraInfo_ = getDefaultInstance().getExtraInfo();
        }

        private void assignExtraInfo(String value) {
            Objects.requireNonNull(value);
            this.extraInfo_ = value;
        }

        private void assignExtraInfoBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.extraInfo_ = value.toStringUtf8();
        }

        /**
         * Writes each non-empty field with its tag in ascending field number, so a frame with all
         * fields empty encodes to zero bytes. The conditions must stay identical to
         * getSerializedSize, because when this frame is nested its length prefix comes from that
         * method.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.className_.isEmpty()) {
                output.writeString(1, getClassName());
            }
            if (!this.methodName_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!this.fileName_.isEmpty()) {
                output.writeString(3, getFileName());
            }
            if (!this.lineNumber_.isEmpty()) {
                output.writeString(4, getLineNumber());
            }
            if (!this.packageName_.isEmpty()) {
                output.writeString(5, getPackageName());
            }
            if (!this.threadName_.isEmpty()) {
                output.writeString(6, getThreadName());
            }
            if (!this.contextTag_.isEmpty()) {
                // Field 100 encodes as tag 802, which needs two varint bytes because it exceeds
                // 127.
                output.writeString(100, getContextTag());
            }
            if (!this.extraInfo_.isEmpty()) {
                output.writeString(101, getExtraInfo());
            }
        }

        /**
         * Sums the encoded length of each non-empty field and caches the total; the cache assumes
         * the fields do not change after the first call.
         */
        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; any other value is returned without recomputing.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.className_.isEmpty()) {
                // computeStringSize counts the tag, the length prefix and the UTF-8 bytes: a
                // className of "abc" costs 1 + 1 + 3 = 5 bytes.
                size2 = 0 + CodedOutputStream.computeStringSize(1, getClassName());
            }
            if (!this.methodName_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!this.fileName_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(3, getFileName());
            }
            if (!this.lineNumber_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(4, getLineNumber());
            }
            if (!this.packageName_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(5, getPackageName());
            }
            if (!this.threadName_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(6, getThreadName());
            }
            if (!this.contextTag_.isEmpty()) {
                // A one-character contextTag costs 2 tag bytes + 1 length byte + 1 data byte = 4
                // bytes.
                size2 += CodedOutputStream.computeStringSize(100, getContextTag());
            }
            if (!this.extraInfo_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(101, getExtraInfo());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * The library creates a new instance and drives the MERGE_FROM_STREAM case of
         * dynamicMethod; malformed input raises InvalidProtocolBufferException.
         */
        public static StackFrame parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StackFrame parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StackFrame parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StackFrame parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end, so the stream must hold exactly one message and nothing
         * after it.
         */
        public static StackFrame parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StackFrame parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length and then exactly that many bytes, so several frames can sit back
         * to back in one stream; at a clean end of stream the library returns null instead of
         * throwing.
         */
        public static StackFrame parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StackFrame parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StackFrame parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StackFrame parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the default, with every field empty.
         */
        public static StackFrameBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges prototype into a fresh builder; since an empty field is treated as absent,
         * carrying over only the non-empty fields reproduces the prototype.
         */
        public static StackFrameBuilder newBuilder(StackFrame prototype) {
            return ((StackFrameBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // Fresh mutable instance with empty fields, used by the parser and by builders as
                // their working object.
                case NEW_MUTABLE_INSTANCE:
                    return new StackFrame();
                // Returning a non-null object reports the message as initialized; no field here
                // needs checking.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: every field is an immutable String, and there are no lists or
                // maps to lock.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new StackFrameBuilder();
                // The visitor merges or compares field by field. A string counts as present when
                // it is non-empty, so with the library's merge visitor a non-empty field of other
                // replaces this one and an empty one leaves it alone.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    StackFrame other = (StackFrame) arg1;
                    this.className_ = visitor.visitString(!this.className_.isEmpty(), this.className_, !other.className_.isEmpty(), other.className_);
                    this.methodName_ = visitor.visitString(!this.methodName_.isEmpty(), this.methodName_, !other.methodName_.isEmpty(), other.methodName_);
                    this.fileName_ = visitor.visitString(!this.fileName_.isEmpty(), this.fileName_, !other.fileName_.isEmpty(), other.fileName_);
                    this.lineNumber_ = visitor.visitString(!this.lineNumber_.isEmpty(), this.lineNumber_, !other.lineNumber_.isEmpty(), other.lineNumber_);
                    this.packageName_ = visitor.visitString(!this.packageName_.isEmpty(), this.packageName_, !other.packageName_.isEmpty(), other.packageName_);
                    this.threadName_ = visitor.visitString(!this.threadName_.isEmpty(), this.threadName_, !other.threadName_.isEmpty(), other.threadName_);
                    this.contextTag_ = visitor.visitString(!this.contextTag_.isEmpty(), this.contextTag_, !other.contextTag_.isEmpty(), other.contextTag_);
                    this.extraInfo_ = visitor.visitString(!this.extraInfo_.isEmpty(), this.extraInfo_, !other.extraInfo_.isEmpty(), other.extraInfo_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Reads fields from the coded stream into this instance; arg1 is the extension
                // registry, which no field of this message reads.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // reads fields until the end tag (0) or a field that cannot be skipped
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of input or at the current length
                            // limit, which ends the loop.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 = (field 1 << 3) | wire type 2; each read overwrites, so
                                // a field that appears twice keeps its later value.
                                if (tag == 10) {
                                    this.className_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.methodName_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 26) {
                                    this.fileName_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 34) {
                                    this.lineNumber_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 42) {
                                    this.packageName_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 50) {
                                    this.threadName_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Tag 802 is field 100 (100 * 8 + 2), and the 810 tested next is
                                // field 101 (101 * 8 + 2).
                                if (tag == 802) {
                                    this.contextTag_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 810) {
                                    this.extraInfo_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown tags are skipped and discarded, so they do not come back
                                // out of writeTo; skipField returns false for an end-group tag,
                                // which ends parsing.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped; the partly filled message is attached for callers that want
                            // what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O errors become an InvalidProtocolBufferException that
                            // carries only the original message text, wrapped the same way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                // Breaks to the final return, which yields DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the test outside the lock avoids locking once the
                    // parser exists, and the test inside the lock stops two threads from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (StackFrame.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE; parsed data lives in this
            // instance, not in the default that is returned.
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through getParserForType, which reaches the GET_PARSER case, so it returns the same
         * lazily created parser on every call.
         */
        public static Parser<StackFrame> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Message with three strings (fields 1 to 3), a level kept as a raw enum number (field 4) and
     * an optional nested StackFrame (field 5). The strings count as absent when empty and the
     * level when zero, while the frame is present exactly when its reference is non-null.
     */
    public static final class TraceEntry extends GeneratedMessageLite<TraceEntry, TraceEntry.TraceEntryBuilder> implements TraceEntryOrBuilder {
        /**
         * Wire tags follow number << 3 | wire type: message 10, source 18, context 26, level 32
         * (varint, type 0) and frame 42.
         */
        public static final int CONTEXT_FIELD_NUMBER = 3;
        private static final TraceEntry DEFAULT_INSTANCE = new TraceEntry();
        public static final int FRAME_FIELD_NUMBER = 5;
        public static final int LEVEL_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 1;
        private static volatile Parser<TraceEntry> PARSER = null;
        public static final int SOURCE_FIELD_NUMBER = 2;
        private String context_ = "";
        /**
         * null means absent; getFrame substitutes StackFrame's default instance, while writeTo and
         * VISIT test this reference directly.
         */
        private StackFrame frame_;
        private String message_ = "";
        /**
         * Kept as an int rather than a LogLevel, so a number from the wire with no constant, say
         * 45, survives parsing and is written back unchanged.
         */
        private int level_;
        private String source_ = "";

        /**
         * Private; instances come from DEFAULT_INSTANCE, the builder and NEW_MUTABLE_INSTANCE
         * during parsing.
         */
        private TraceEntry() {
        }

        @Override
        public String getMessage() {
            return this.message_;
        }

        @Override
        public ByteString getMessageBytes() {
            // Builds a new UTF-8 ByteString from the stored String on each call.
            return ByteString.copyFromUtf8(this.message_);
        }

        /**
         * Restores the default value, which writeTo omits, so a cleared message spends no bytes on
         * this field.
         */
        private void resetMessage() {
            this.message_ = getDefaultInstance().getMessage();
        }

        private void assignMessage(String value) {
            Objects.requireNonNull(value);
            this.message_ = value;
        }

        private void assignMessageBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 throws IllegalArgumentException and leaves the old value in place.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.message_ = value.toStringUtf8();
        }

        @Override
        public String getSource() {
            return this.source_;
        }

        @Override
        public ByteString getSourceBytes() {
            return ByteString.copyFromUtf8(this.source_);
        }

        private void resetSource() {
            this.source_ = getDefaultInstance().getSource();
        }

        private void assignSource(String value) {
            Objects.requireNonNull(value);
            this.source_ = value;
        }

        private void assignSourceBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.source_ = value.toStringUtf8();
        }

        @Override
        public String getContext() {
            return this.context_;
        }

        @Override
        public ByteString getContextBytes() {
            return ByteString.copyFromUtf8(this.context_);
        }

        private void resetContext() {
            this.context_ = getDefaultInstance().getContext();
        }

        private void assignContext(String value) {
            Objects.requireNonNull(value);
            this.context_ = value;
        }

        private void assignContextBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.context_ = value.toStringUtf8();
        }

        @Override
        public int getLevelValue() {
            return this.level_;
        }

        @Override
        public LogLevel getLevel() {
            // forNumber gives null for numbers without a constant; that null becomes UNRECOGNIZED,
            // so this getter does not return null. Example: a level_ of 45 gives UNRECOGNIZED
            // here, while getLevelValue still gives 45.
            LogLevel result = LogLevel.forNumber(this.level_);
            return result == null ? LogLevel.UNRECOGNIZED : result;
        }

        /**
         * Accepts any int without checking it against LogLevel; numbers outside the known set read
         * back from getLevel as UNRECOGNIZED.
         */
        private void assignLevelValue(int levelValue) {
            this.level_ = levelValue;
        }

        /**
         * Stores the constant's number. Passing UNRECOGNIZED stores -1, which getLevel maps back
         * to UNRECOGNIZED and computeEnumSize counts as 10 varint bytes.
         */
        private void assignLevelEnum(LogLevel levelEnum) {
            Objects.requireNonNull(levelEnum);
            this.level_ = levelEnum.getNumber();
        }

        /**
         * Zero is DEFAULT_LEVEL's number, the value writeTo leaves out.
         */
        private void resetLevel() {
            this.level_ = 0;
        }

        @Override
        public boolean hasFrame() {
            // Only the stored reference counts, so a frame set explicitly to an empty StackFrame
            // still reports true and is still written.
            return this.frame_ != null;
        }

        @Override
        public StackFrame getFrame() {
            // Does not return null: an absent frame reads as the shared immutable default, whose
            // fields are all empty.
            StackFrame stackFrame = this.frame_;
            return stackFrame == null ? StackFrame.getDefaultInstance() : stackFrame;
        }

        private void resetFrame() {
            this.frame_ = null;
        }

        /**
         * Stores whatever the given builder's build() returns at the time of this call.
         */
        private void assignFrameFromBuilder(StackFrame.StackFrameBuilder builderForValue) {
            this.frame_ = builderForValue.build();
        }

        private void assignFrame(StackFrame value) {
            Objects.requireNonNull(value);
            this.frame_ = value;
        }

        /**
         * If no frame is stored, or the stored one is the shared default, value is taken as is.
         * Otherwise the stored frame goes into a builder, value's non-empty fields overwrite it,
         * and the result is stored. Example: a stored className "A" merged with a value holding
         * only fileName "B" gives a frame with both.
         */
        private void mergeFrameInternal(StackFrame value) {
            StackFrame stackFrame = this.frame_;
            if (stackFrame == null || stackFrame == StackFrame.getDefaultInstance()) {
                this.frame_ = value;
                return;
            }
            // buildPartial skips the initialization check that build performs.
            this.frame_ = StackFrame.newBuilder(this.frame_).mergeFrom(value).buildPartial();
        }

        /**
         * Writes present fields in ascending field number: strings when non-empty, the level when
         * non-zero and the frame when non-null. Each condition must match getSerializedSize
         * exactly.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.message_.isEmpty()) {
                output.writeString(1, getMessage());
            }
            if (!this.source_.isEmpty()) {
                output.writeString(2, getSource());
            }
            if (!this.context_.isEmpty()) {
                output.writeString(3, getContext());
            }
            // DEFAULT_LEVEL's number is 0, so a zero level is omitted; any other int, known or
            // not, is written.
            if (this.level_ != LogLevel.DEFAULT_LEVEL.getNumber()) {
                output.writeEnum(4, this.level_);
            }
            // The frame goes out as a length prefix taken from its getSerializedSize, followed by
            // its own fields; an empty frame still costs 2 bytes (tag 42, length 0).
            if (this.frame_ != null) {
                output.writeMessage(5, getFrame());
            }
        }

        /**
         * Caches the size the same way StackFrame does: -1 means not yet computed, and the stored
         * total assumes the fields stay as they are.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!this.message_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, getMessage());
            }
            if (!this.source_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, getSource());
            }
            if (!this.context_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(3, getContext());
            }
            if (this.level_ != LogLevel.DEFAULT_LEVEL.getNumber()) {
                // Level INFO (30) costs 1 tag byte + 1 varint byte = 2 bytes; a negative level
                // takes 10 varint bytes plus the tag.
                size2 += CodedOutputStream.computeEnumSize(4, this.level_);
            }
            if (this.frame_ != null) {
                // Counts the frame's tag, its length prefix and its body; the frame caches its own
                // size separately.
                size2 += CodedOutputStream.computeMessageSize(5, getFrame());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        /**
         * Mutable counterpart of TraceEntry. Every setter, clearer and merger calls copyOnWrite,
         * then the instance's private assign, reset or merge method, and returns this for
         * chaining. Getters read the instance directly.
         */
        public static final class TraceEntryBuilder extends GeneratedMessageLite.Builder<TraceEntry, TraceEntryBuilder> implements TraceEntryOrBuilder {
            public TraceEntryBuilder setMessage(String value) {
                copyOnWrite();
                this.instance.assignMessage(value);
                return this;
            }

            @Override
            public String getMessage() {
                return this.instance.getMessage();
            }

            public TraceEntryBuilder setMessageBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignMessageBytes(value);
                return this;
            }

            @Override
            public ByteString getMessageBytes() {
                return this.instance.getMessageBytes();
            }

            public TraceEntryBuilder setSource(String value) {
                copyOnWrite();
                this.instance.assignSource(value);
                return this;
            }

            @Override
            public String getSource() {
                return this.instance.getSource();
            }

            public TraceEntryBuilder setSourceBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignSourceBytes(value);
                return this;
            }

            @Override
            public ByteString getSourceBytes() {
                return this.instance.getSourceBytes();
            }

            public TraceEntryBuilder setContext(String value) {
                copyOnWrite();
                this.instance.assignContext(value);
                return this;
            }

            @Override
            public String getContext() {
                return this.instance.getContext();
            }

            public TraceEntryBuilder setContextBytes(ByteString value) {
                copyOnWrite();
                this.instance.assignContextBytes(value);
                return this;
            }

            @Override
            public ByteString getContextBytes() {
                return this.instance.getContextBytes();
            }

            /**
             * Takes the raw number with no range check; this is the route for storing numbers that
             * LogLevel has no constant for.
             */
            public TraceEntryBuilder setLevelValue(int value) {
                copyOnWrite();
                this.instance.assignLevelValue(value);
                return this;
            }

            @Override
            public int getLevelValue() {
                return this.instance.getLevelValue();
            }

            /**
             * A null value throws NullPointerException inside assignLevelEnum.
             */
            public TraceEntryBuilder setLevel(LogLevel value) {
                copyOnWrite();
                this.instance.assignLevelEnum(value);
                return this;
            }

            /**
             * Sets the level to 0, which getLevel reads as DEFAULT_LEVEL and writeTo omits.
             */
            public TraceEntryBuilder clearLevel() {
                copyOnWrite();
                this.instance.resetLevel();
                return this;
            }

            @Override
            public LogLevel getLevel() {
                return this.instance.getLevel();
            }

            @Override
            public boolean hasFrame() {
                return this.instance.hasFrame();
            }

            @Override
            public StackFrame getFrame() {
                return this.instance.getFrame();
            }

            /**
             * Replaces any stored frame outright, whereas mergeFrame combines fields; a null value
             * throws NullPointerException.
             */
            public TraceEntryBuilder setFrame(StackFrame value) {
                copyOnWrite();
                this.instance.assignFrame(value);
                return this;
            }

            /**
             * Builds the frame from the given builder at the time of this call and stores the
             * result.
             */
            public TraceEntryBuilder setFrame(StackFrame.StackFrameBuilder builderForValue) {
                copyOnWrite();
                this.instance.assignFrameFromBuilder(builderForValue);
                return this;
            }

            /**
             * Combines value into the stored frame field by field, following the three cases of
             * mergeFrameInternal.
             */
            public TraceEntryBuilder mergeFrame(StackFrame value) {
                copyOnWrite();
                this.instance.mergeFrameInternal(value);
                return this;
            }

            public TraceEntryBuilder clearMessage() {
                copyOnWrite();
                this.instance.resetMessage();
                return this;
            }

            public TraceEntryBuilder clearSource() {
                copyOnWrite();
                this.instance.resetSource();
                return this;
            }

            public TraceEntryBuilder clearContext() {
                copyOnWrite();
                this.instance.resetContext();
                return this;
            }

            /**
             * Sets the frame to null, so hasFrame returns false and writeTo omits field 5.
             */
            public TraceEntryBuilder clearFrame() {
                copyOnWrite();
                this.instance.resetFrame();
                return this;
            }

            /**
             * Starts from TraceEntry's shared default, so a new builder has empty strings, level 0
             * and no frame.
             */
            private TraceEntryBuilder() {
                super(TraceEntry.getDefaultInstance());
            }
        }

        static {
            // Must stay after DEFAULT_INSTANCE's initializer near the top of the class, because
            // static initializers run in textual order.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Shared immutable instance with empty strings, level 0 and no frame; EventRecord.getTrace
         * falls back to it when no trace is stored.
         */
        public static TraceEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TraceEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TraceEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TraceEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TraceEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TraceEntry parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TraceEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length and then one entry, so entries can be stored one after another in
         * a single stream.
         */
        public static TraceEntry parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TraceEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TraceEntry parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TraceEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TraceEntryBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges prototype into a fresh builder; because presence means non-empty, non-zero or
         * non-null, the result matches the prototype.
         */
        public static TraceEntryBuilder newBuilder(TraceEntry prototype) {
            return ((TraceEntryBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Uses the same dispatch as StackFrame, with an int level and a nested message added to
         * the visit and stream cases.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TraceEntry();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new TraceEntryBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TraceEntry other = (TraceEntry) arg1;
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                    this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                    this.context_ = visitor.visitString(!this.context_.isEmpty(), this.context_, !other.context_.isEmpty(), other.context_);
                    // A level counts as present only when non-zero, so with the merge visitor a
                    // level of 0 in other does not override this one.
                    this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                    // With the merge visitor, two present frames are combined field by field, and
                    // a frame present on only one side is kept.
                    this.frame_ = visitor.visitMessage(this.frame_, other.frame_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // reads fields until the end tag (0) or a field that cannot be skipped
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.message_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    this.source_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 26) {
                                    this.context_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Tag 32 is field 4 with wire type 0 (varint); readEnum returns
                                // any int, so unknown levels are kept.
                                if (tag == 32) {
                                    this.level_ = input.readEnum();
                                    continue;
                                }
                                // Tag 42 is field 5; a frame read earlier is first turned into a
                                // builder, so the new one merges into it instead of replacing it.
                                if (tag == 42) {
                                    GeneratedMessageLite.Builder subBuilder = this.frame_ != null ? (StackFrame.StackFrameBuilder) this.frame_.toBuilder() : null;
                                    this.frame_ = input.readMessage(StackFrame.parser(), extensionRegistry);
                                    // Example: an earlier frame with className "A" and a later one
                                    // with fileName "B" end as one frame holding both, and a later
                                    // non-empty className would win.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.frame_);
                                        this.frame_ = (StackFrame) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Unknown fields are dropped rather than stored, so they do not
                                // come back out of writeTo.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Uses the same double-checked lazy creation as StackFrame, locked on
                // TraceEntry.class.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (TraceEntry.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static Parser<TraceEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Envelope message with twelve optional sub-messages: fields 1 to 8, then trace at 100, detail
     * at 3000, extra at 4000 and stats at 5000. Each is present exactly when its reference is
     * non-null, and each getter falls back to the default instance of its type.
     */
    public static final class EventRecord extends GeneratedMessageLite<EventRecord, EventRecord.EventRecordBuilder> implements EventRecordOrBuilder {
        public static final int APP_FIELD_NUMBER = 1;
        public static final int BROWSER_FIELD_NUMBER = 8;
        private static final EventRecord DEFAULT_INSTANCE = new EventRecord();
        /**
         * Large field numbers widen the tag: 3000 gives tag 24002, 4000 gives 32002 and 5000 gives
         * 40002, each three varint bytes, while 100 gives 802 in two bytes and fields 1 to 8 fit
         * in one.
         */
        public static final int DETAIL_FIELD_NUMBER = 3000;
        public static final int DVC_FIELD_NUMBER = 3;
        public static final int EVENT_FIELD_NUMBER = 7;
        public static final int EXTRA_FIELD_NUMBER = 4000;
        public static final int MOB_FIELD_NUMBER = 2;
        public static final int NETWORK_FIELD_NUMBER = 5;
        public static final int PAGE_FIELD_NUMBER = 6;
        private static volatile Parser<EventRecord> PARSER = null;
        public static final int STATS_FIELD_NUMBER = 5000;
        public static final int TRACE_FIELD_NUMBER = 100;
        public static final int USER_FIELD_NUMBER = 4;
        /**
         * null means absent for each of these fields; none has an initializer, so a new instance
         * has all twelve absent.
         */
        private AppInfo app_;
        private Browser browser_;
        private TraceProto.MetricsBatch detail_;
        private DeviceInfo dvc_;
        private ClickEvent event_;
        private Trace2 extra_;
        private DeviceInfo2 mob_;
        private Network2 network_;
        private Page2 page_;
        private Header.Stats stats_;
        private TraceEntry trace_;
        private UserProfile user_;

        static {
            // Placed after DEFAULT_INSTANCE's initializer; static initializers run in textual
            // order, so moving this block above that field would call makeImmutable on null.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private; instances come from DEFAULT_INSTANCE, the builder and NEW_MUTABLE_INSTANCE
         * during parsing.
         */
        private EventRecord() {
        }

        public static EventRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Presence test for field 5000; getStats cannot show absence because it substitutes a
         * default.
         */
        @Override
        public boolean hasStats() {
            return this.stats_ != null;
        }

        /**
         * Returns the stored value or Header.Stats's default instance, never null.
         */
        @Override
        public Header.Stats getStats() {
            Header.Stats stats = this.stats_;
            return stats == null ? Header.Stats.getDefaultInstance() : stats;
        }

        private void resetStats() {
            this.stats_ = null;
        }

        /**
         * A null value throws NullPointerException; resetStats is the way to clear the field.
         */
        private void assignStats(Header.Stats value) {
            Objects.requireNonNull(value);
            this.stats_ = value;
        }

        private void assignStatsFromBuilder(Header.Stats.Builder builderForValue) {
            this.stats_ = builderForValue.build();
        }

        /**
         * If nothing is stored, or the stored value is that type's shared default, value is taken
         * as is. Otherwise value's set fields are merged over a builder copy of the stored one,
         * and buildPartial skips the initialization check. The other eleven merge methods below
         * follow the same steps with their own types.
         */
        private void mergeStatsInternal(Header.Stats value) {
            Header.Stats stats = this.stats_;
            if (stats == null || stats == Header.Stats.getDefaultInstance()) {
                this.stats_ = value;
                return;
            }
            this.stats_ = Header.Stats.newBuilder(this.stats_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasApp() {
            return this.app_ != null;
        }

        @Override
        public AppInfo getApp() {
            AppInfo appInfo = this.app_;
            return appInfo == null ? AppInfo.getDefaultInstance() : appInfo;
        }

        private void resetApp() {
            this.app_ = null;
        }

        private void assignApp(AppInfo value) {
            Objects.requireNonNull(value);
            this.app_ = value;
        }

        /**
         * Stores what the given builder's build() returns at the time of this call; a null builder
         * throws NullPointerException from that call.
         */
        private void assignAppFromBuilder(AppInfo.AppInfoBuilder builderForValue) {
            this.app_ = builderForValue.build();
        }

        private void mergeAppInternal(AppInfo value) {
            AppInfo appInfo = this.app_;
            if (appInfo == null || appInfo == AppInfo.getDefaultInstance()) {
                this.app_ = value;
                return;
            }
            this.app_ = AppInfo.newBuilderFrom(this.app_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasMob() {
            return this.mob_ != null;
        }

        @Override
        public DeviceInfo2 getMob() {
            DeviceInfo2 deviceInfo2 = this.mob_;
            // The fallback comes from DeviceInfo2.getDefaultInstanceRef, and mergeMobInternal
            // compares against that same object.
            return deviceInfo2 == null ? DeviceInfo2.getDefaultInstanceRef() : deviceInfo2;
        }

        private void resetMob() {
            this.mob_ = null;
        }

        private void assignMob(DeviceInfo2 value) {
            Objects.requireNonNull(value);
            this.mob_ = value;
        }

        private void assignMobFromBuilder(DeviceInfo2.Builder builderForValue) {
            this.mob_ = builderForValue.build();
        }

        private void mergeMobInternal(DeviceInfo2 value) {
            DeviceInfo2 deviceInfo2 = this.mob_;
            if (deviceInfo2 == null || deviceInfo2 == DeviceInfo2.getDefaultInstanceRef()) {
                this.mob_ = value;
                return;
            }
            this.mob_ = DeviceInfo2.newBuilder(this.mob_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasDvc() {
            return this.dvc_ != null;
        }

        @Override
        public DeviceInfo getDvc() {
            DeviceInfo deviceInfo = this.dvc_;
            return deviceInfo == null ? DeviceInfo.getDefaultInstance2() : deviceInfo;
        }

        private void resetDvc() {
            this.dvc_ = null;
        }

        private void assignDvc(DeviceInfo value) {
            Objects.requireNonNull(value);
            this.dvc_ = value;
        }

        private void assignDvcFromBuilder(DeviceInfo.DeviceInfoBuilder builderForValue) {
            this.dvc_ = builderForValue.build();
        }

        private void mergeDvcInternal(DeviceInfo value) {
            DeviceInfo deviceInfo = this.dvc_;
            if (deviceInfo == null || deviceInfo == DeviceInfo.getDefaultInstance2()) {
                this.dvc_ = value;
                return;
            }
            this.dvc_ = DeviceInfo.newBuilder(this.dvc_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasUser() {
            return this.user_ != null;
        }

        @Override
        public UserProfile getUser() {
            UserProfile userProfile = this.user_;
            return userProfile == null ? UserProfile.getDefaultInstanceRef() : userProfile;
        }

        private void resetUser() {
            this.user_ = null;
        }

        private void assignUser(UserProfile value) {
            Objects.requireNonNull(value);
            this.user_ = value;
        }

        private void assignUserFromBuilder(UserProfile.Builder builderForValue) {
            this.user_ = builderForValue.build();
        }

        private void mergeUserInternal(UserProfile value) {
            UserProfile userProfile = this.user_;
            if (userProfile == null || userProfile == UserProfile.getDefaultInstanceRef()) {
                this.user_ = value;
                return;
            }
            this.user_ = UserProfile.newBuilder(this.user_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasNetwork() {
            return this.network_ != null;
        }

        @Override
        public Network2 getNetwork() {
            Network2 network2 = this.network_;
            return network2 == null ? Network2.getDefaultInstanceRef() : network2;
        }

        private void resetNetwork() {
            this.network_ = null;
        }

        private void assignNetwork(Network2 value) {
            Objects.requireNonNull(value);
            this.network_ = value;
        }

        private void assignNetworkFromBuilder(Network2.Builder builderForValue) {
            this.network_ = builderForValue.build();
        }

        private void mergeNetworkInternal(Network2 value) {
            Network2 network2 = this.network_;
            if (network2 == null || network2 == Network2.getDefaultInstanceRef()) {
                this.network_ = value;
                return;
            }
            this.network_ = Network2.newBuilder(this.network_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasPage() {
            return this.page_ != null;
        }

        @Override
        public Page2 getPage() {
            Page2 page2 = this.page_;
            return page2 == null ? Page2.getDefaultInstance() : page2;
        }

        private void resetPage() {
            this.page_ = null;
        }

        private void assignPage(Page2 value) {
            Objects.requireNonNull(value);
            this.page_ = value;
        }

        private void assignPageFromBuilder(Page2.Builder builderForValue) {
            this.page_ = builderForValue.build();
        }

        private void mergePageInternal(Page2 value) {
            Page2 page2 = this.page_;
            if (page2 == null || page2 == Page2.getDefaultInstance()) {
                this.page_ = value;
                return;
            }
            this.page_ = Page2.newBuilderFrom(this.page_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasEvent() {
            return this.event_ != null;
        }

        @Override
        public ClickEvent getEvent() {
            ClickEvent clickEvent = this.event_;
            return clickEvent == null ? ClickEvent.getDefaultInstanceRef() : clickEvent;
        }

        private void resetEvent() {
            this.event_ = null;
        }

        private void assignEvent(ClickEvent value) {
            Objects.requireNonNull(value);
            this.event_ = value;
        }

        private void assignEventFromBuilder(ClickEvent.ClickEventBuilder builderForValue) {
            this.event_ = builderForValue.build();
        }

        private void mergeEventInternal(ClickEvent value) {
            ClickEvent clickEvent = this.event_;
            if (clickEvent == null || clickEvent == ClickEvent.getDefaultInstanceRef()) {
                this.event_ = value;
                return;
            }
            this.event_ = ClickEvent.newBuilderFrom(this.event_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasBrowser() {
            return this.browser_ != null;
        }

        @Override
        public Browser getBrowser() {
            Browser browser = this.browser_;
            return browser == null ? Browser.getDefaultInstance() : browser;
        }

        private void resetBrowser() {
            this.browser_ = null;
        }

        private void assignBrowser(Browser value) {
            Objects.requireNonNull(value);
            this.browser_ = value;
        }

        private void assignBrowserFromBuilder(Browser.Builder builderForValue) {
            this.browser_ = builderForValue.build();
        }

        private void mergeBrowserInternal(Browser value) {
            Browser browser = this.browser_;
            if (browser == null || browser == Browser.getDefaultInstance()) {
                this.browser_ = value;
                return;
            }
            this.browser_ = Browser.newBuilderFrom(this.browser_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasTrace() {
            return this.trace_ != null;
        }

        @Override
        public TraceEntry getTrace() {
            TraceEntry traceEntry = this.trace_;
            return traceEntry == null ? TraceEntry.getDefaultInstance() : traceEntry;
        }

        private void resetTrace() {
            this.trace_ = null;
        }

        private void assignTrace(TraceEntry value) {
            Objects.requireNonNull(value);
            this.trace_ = value;
        }

        private void assignTraceFromBuilder(TraceEntry.TraceEntryBuilder builderForValue) {
            this.trace_ = builderForValue.build();
        }

        private void mergeTraceInternal(TraceEntry value) {
            TraceEntry traceEntry = this.trace_;
            if (traceEntry == null || traceEntry == TraceEntry.getDefaultInstance()) {
                this.trace_ = value;
                return;
            }
            this.trace_ = TraceEntry.newBuilder(this.trace_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasDetail() {
            return this.detail_ != null;
        }

        @Override
        public TraceProto.MetricsBatch getDetail() {
            TraceProto.MetricsBatch metricsBatch = this.detail_;
            return metricsBatch == null ? TraceProto.MetricsBatch.getDefaultInstance() : metricsBatch;
        }

        private void resetDetail() {
            this.detail_ = null;
        }

        private void assignDetail(TraceProto.MetricsBatch value) {
            Objects.requireNonNull(value);
            this.detail_ = value;
        }

        private void assignDetailFromBuilder(TraceProto.MetricsBatch.Builder builderForValue) {
            this.detail_ = builderForValue.build();
        }

        private void mergeDetailInternal(TraceProto.MetricsBatch value) {
            TraceProto.MetricsBatch metricsBatch = this.detail_;
            if (metricsBatch == null || metricsBatch == TraceProto.MetricsBatch.getDefaultInstance()) {
                this.detail_ = value;
                return;
            }
            this.detail_ = TraceProto.MetricsBatch.newBuilderFrom(this.detail_).mergeFrom(value).buildPartial();
        }

        @Override
        public boolean hasExtra() {
            return this.extra_ != null;
        }

        @Override
        public Trace2 getExtra() {
            Trace2 trace2 = this.extra_;
            return trace2 == null ? Trace2.getDefaultInstanceRef() : trace2;
        }

        private void resetExtra() {
            this.extra_ = null;
        }

        private void assignExtra(Trace2 value) {
            Objects.requireNonNull(value);
            this.extra_ = value;
        }

        private void assignExtraFromBuilder(Trace2.Builder builderForValue) {
            this.extra_ = builderForValue.build();
        }

        private void mergeExtraInternal(Trace2 value) {
            Trace2 trace2 = this.extra_;
            if (trace2 == null || trace2 == Trace2.getDefaultInstanceRef()) {
                this.extra_ = value;
                return;
            }
            this.extra_ = Trace2.newBuilderFrom(this.extra_).mergeFrom(value).buildPartial();
        }

        /**
         * Writes each non-null sub-message in ascending field number, each with a length prefix
         * from its getSerializedSize; a present but empty sub-message still costs its tag plus a
         * zero length byte.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.app_ != null) {
                output.writeMessage(1, getApp());
            }
            if (this.mob_ != null) {
                output.writeMessage(2, getMob());
            }
            if (this.dvc_ != null) {
                output.writeMessage(3, getDvc());
            }
            if (this.user_ != null) {
                output.writeMessage(4, getUser());
            }
            if (this.network_ != null) {
                output.writeMessage(5, getNetwork());
            }
            if (this.page_ != null) {
                output.writeMessage(6, getPage());
            }
            if (this.event_ != null) {
                output.writeMessage(7, getEvent());
            }
            if (this.browser_ != null) {
                output.writeMessage(8, getBrowser());
            }
            // Field 100 is written with the two-byte tag 802 before its length.
            if (this.trace_ != null) {
                output.writeMessage(100, getTrace());
            }
            // Field 3000 uses the three-byte tag 24002, so an empty detail message costs 3 + 1 = 4
            // bytes.
            if (this.detail_ != null) {
                output.writeMessage(3000, getDetail());
            }
            if (this.extra_ != null) {
                output.writeMessage(4000, getExtra());
            }
            if (this.stats_ != null) {
                output.writeMessage(5000, getStats());
            }
        }

        /**
         * Sums each present sub-message's tag, length prefix and body and caches the total; the
         * conditions mirror writeTo one for one.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.app_ != null) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getApp());
            }
            if (this.mob_ != null) {
                size2 += CodedOutputStream.computeMessageSize(2, getMob());
            }
            if (this.dvc_ != null) {
                size2 += CodedOutputStream.computeMessageSize(3, getDvc());
            }
            if (this.user_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4, getUser());
            }
            if (this.network_ != null) {
                size2 += CodedOutputStream.computeMessageSize(5, getNetwork());
            }
            if (this.page_ != null) {
                size2 += CodedOutputStream.computeMessageSize(6, getPage());
            }
            if (this.event_ != null) {
                size2 += CodedOutputStream.computeMessageSize(7, getEvent());
            }
            if (this.browser_ != null) {
                size2 += CodedOutputStream.computeMessageSize(8, getBrowser());
            }
            if (this.trace_ != null) {
                // computeMessageSize(100, m) is 2 tag bytes plus the varint length plus m's size;
                // for an empty trace that is 2 + 1 + 0 = 3.
                size2 += CodedOutputStream.computeMessageSize(100, getTrace());
            }
            if (this.detail_ != null) {
                size2 += CodedOutputStream.computeMessageSize(3000, getDetail());
            }
            if (this.extra_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4000, getExtra());
            }
            if (this.stats_ != null) {
                size2 += CodedOutputStream.computeMessageSize(5000, getStats());
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public static EventRecord parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventRecord parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EventRecord parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EventRecord parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventRecord parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length and then one record, so records can sit back to back in one
         * stream; the library returns null at a clean end of stream.
         */
        public static EventRecord parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EventRecord parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventRecord parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EventRecord parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EventRecordBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static EventRecordBuilder newBuilder(EventRecord prototype) {
            return ((EventRecordBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Uses the same dispatch scheme as the other two messages; the visit and stream cases
         * handle twelve sub-messages.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventRecord();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new EventRecordBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    EventRecord other = (EventRecord) arg1;
                    // Every field goes through visitMessage, so with the merge visitor two present
                    // sub-messages are combined, and one present on only one side is kept.
                    this.app_ = visitor.visitMessage(this.app_, other.app_);
                    this.mob_ = visitor.visitMessage(this.mob_, other.mob_);
                    this.dvc_ = visitor.visitMessage(this.dvc_, other.dvc_);
                    this.user_ = visitor.visitMessage(this.user_, other.user_);
                    this.network_ = visitor.visitMessage(this.network_, other.network_);
                    this.page_ = visitor.visitMessage(this.page_, other.page_);
                    this.event_ = visitor.visitMessage(this.event_, other.event_);
                    this.browser_ = visitor.visitMessage(this.browser_, other.browser_);
                    this.trace_ = visitor.visitMessage(this.trace_, other.trace_);
                    this.detail_ = visitor.visitMessage(this.detail_, other.detail_);
                    this.extra_ = visitor.visitMessage(this.extra_, other.extra_);
                    this.stats_ = visitor.visitMessage(this.stats_, other.stats_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // reads fields until the end tag (0) or a field that cannot be skipped;
                    // a repeated message field is merged into the one read before
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2; fields 2 to 8 are read the
                                // same way below under tags 18, 26, 34, 42, 50, 58 and 66.
                                if (tag == 10) {
                                    // Calling toBuilder on the earlier value gives a builder that
                                    // the freshly read message is merged into; buildPartial then
                                    // stores the combination.
                                    GeneratedMessageLite.Builder subBuilder = this.app_ != null ? (AppInfo.AppInfoBuilder) this.app_.toBuilder() : null;
                                    // Reads a length prefix, then parses that many bytes with the
                                    // sub-type's parser and passes the registry on.
                                    this.app_ = input.readMessage(AppInfo.parser(), extensionRegistry);
                                    // Example: if field 1 appears twice and the second copy sets
                                    // only one field, the result is the first copy with that one
                                    // field overwritten.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.app_);
                                        this.app_ = (AppInfo) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 18) {
                                    GeneratedMessageLite.Builder subBuilder = this.mob_ != null ? (DeviceInfo2.Builder) this.mob_.toBuilder() : null;
                                    this.mob_ = input.readMessage(DeviceInfo2.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.mob_);
                                        this.mob_ = (DeviceInfo2) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 26) {
                                    GeneratedMessageLite.Builder subBuilder = this.dvc_ != null ? (DeviceInfo.DeviceInfoBuilder) this.dvc_.toBuilder() : null;
                                    this.dvc_ = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.dvc_);
                                        this.dvc_ = (DeviceInfo) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 34) {
                                    GeneratedMessageLite.Builder subBuilder = this.user_ != null ? (UserProfile.Builder) this.user_.toBuilder() : null;
                                    this.user_ = input.readMessage(UserProfile.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.user_);
                                        this.user_ = (UserProfile) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 42) {
                                    GeneratedMessageLite.Builder subBuilder = this.network_ != null ? (Network2.Builder) this.network_.toBuilder() : null;
                                    this.network_ = input.readMessage(Network2.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.network_);
                                        this.network_ = (Network2) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 50) {
                                    GeneratedMessageLite.Builder subBuilder = this.page_ != null ? (Page2.Builder) this.page_.toBuilder() : null;
                                    this.page_ = input.readMessage(Page2.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.page_);
                                        this.page_ = (Page2) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 58) {
                                    GeneratedMessageLite.Builder subBuilder = this.event_ != null ? (ClickEvent.ClickEventBuilder) this.event_.toBuilder() : null;
                                    this.event_ = input.readMessage(ClickEvent.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.event_);
                                        this.event_ = (ClickEvent) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                if (tag == 66) {
                                    GeneratedMessageLite.Builder subBuilder = this.browser_ != null ? (Browser.Builder) this.browser_.toBuilder() : null;
                                    this.browser_ = input.readMessage(Browser.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.browser_);
                                        this.browser_ = (Browser) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tag 802 = 100 * 8 + 2, the TraceEntry at field 100.
                                if (tag == 802) {
                                    GeneratedMessageLite.Builder subBuilder = this.trace_ != null ? (TraceEntry.TraceEntryBuilder) this.trace_.toBuilder() : null;
                                    this.trace_ = input.readMessage(TraceEntry.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.trace_);
                                        this.trace_ = (TraceEntry) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tag 24002 = 3000 * 8 + 2.
                                if (tag == 24002) {
                                    GeneratedMessageLite.Builder subBuilder = this.detail_ != null ? (TraceProto.MetricsBatch.Builder) this.detail_.toBuilder() : null;
                                    this.detail_ = input.readMessage(TraceProto.MetricsBatch.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.detail_);
                                        this.detail_ = (TraceProto.MetricsBatch) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tag 32002 = 4000 * 8 + 2.
                                if (tag == 32002) {
                                    GeneratedMessageLite.Builder subBuilder = this.extra_ != null ? (Trace2.Builder) this.extra_.toBuilder() : null;
                                    this.extra_ = input.readMessage(Trace2.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.extra_);
                                        this.extra_ = (Trace2) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Tag 40002 = 5000 * 8 + 2.
                                if (tag == 40002) {
                                    GeneratedMessageLite.Builder subBuilder = this.stats_ != null ? (Header.Stats.Builder) this.stats_.toBuilder() : null;
                                    this.stats_ = input.readMessage(Header.Stats.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.stats_);
                                        this.stats_ = (Header.Stats) subBuilder.buildPartial();
                                    }
                                    continue;
                                }
                                // Any other tag is skipped and dropped; skipField returns false
                                // for an end-group tag, which ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Uses the same lazy, double-checked creation as the other messages, locked on
                // EventRecord.class.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (EventRecord.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Reached through getParserForType and GET_PARSER, so it returns the single lazily created
         * parser.
         */
        public static Parser<EventRecord> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Setters, clearers and mergers call zM before changing instance. Getters and has-methods read
         * instance as it is.
         */
        public static final class EventRecordBuilder extends GeneratedMessageLite.Builder<EventRecord, EventRecordBuilder> implements EventRecordOrBuilder {
            @Override
            public Trace2 getExtra() {
                return this.instance.getExtra();
            }

            @Override
            public TraceProto.MetricsBatch getDetail() {
                return this.instance.getDetail();
            }

            /**
             * Sets stats back to null, so hasStats returns false and field 5000 is left out of the
             * encoding.
             */
            public EventRecordBuilder clearStats() {
                copyOnWrite();
                this.instance.resetStats();
                return this;
            }

            public EventRecordBuilder clearTrace() {
                copyOnWrite();
                this.instance.resetTrace();
                return this;
            }

            @Override
            public boolean hasExtra() {
                return this.instance.hasExtra();
            }

            public EventRecordBuilder clearApp() {
                copyOnWrite();
                this.instance.resetApp();
                return this;
            }

            @Override
            public boolean hasDetail() {
                return this.instance.hasDetail();
            }

            @Override
            public boolean hasTrace() {
                return this.instance.hasTrace();
            }

            public EventRecordBuilder clearBrowser() {
                copyOnWrite();
                this.instance.resetBrowser();
                return this;
            }

            public EventRecordBuilder clearDetail() {
                copyOnWrite();
                this.instance.resetDetail();
                return this;
            }

            public EventRecordBuilder clearDvc() {
                copyOnWrite();
                this.instance.resetDvc();
                return this;
            }

            public EventRecordBuilder clearEvent() {
                copyOnWrite();
                this.instance.resetEvent();
                return this;
            }

            public EventRecordBuilder clearMob() {
                copyOnWrite();
                this.instance.resetMob();
                return this;
            }

            public EventRecordBuilder clearNetwork() {
                copyOnWrite();
                this.instance.resetNetwork();
                return this;
            }

            public EventRecordBuilder clearPage() {
                copyOnWrite();
                this.instance.resetPage();
                return this;
            }

            public EventRecordBuilder clearExtra() {
                copyOnWrite();
                this.instance.resetExtra();
                return this;
            }

            public EventRecordBuilder clearUser() {
                copyOnWrite();
                this.instance.resetUser();
                return this;
            }

            /**
             * Combines value into the stored stats field by field instead of replacing them,
             * following the steps of mergeStatsInternal.
             */
            public EventRecordBuilder mergeStats(Header.Stats value) {
                copyOnWrite();
                this.instance.mergeStatsInternal(value);
                return this;
            }

            /**
             * Merging a trace follows TraceEntry's rules: non-empty strings and a non-zero level
             * in value override, and two frames merge with each other.
             */
            public EventRecordBuilder mergeTrace(TraceEntry value) {
                copyOnWrite();
                this.instance.mergeTraceInternal(value);
                return this;
            }

            public EventRecordBuilder mergeApp(AppInfo value) {
                copyOnWrite();
                this.instance.mergeAppInternal(value);
                return this;
            }

            public EventRecordBuilder mergeBrowser(Browser value) {
                copyOnWrite();
                this.instance.mergeBrowserInternal(value);
                return this;
            }

            @Override
            public Header.Stats getStats() {
                return this.instance.getStats();
            }

            public EventRecordBuilder mergeDetail(TraceProto.MetricsBatch value) {
                copyOnWrite();
                this.instance.mergeDetailInternal(value);
                return this;
            }

            public EventRecordBuilder mergeDvc(DeviceInfo value) {
                copyOnWrite();
                this.instance.mergeDvcInternal(value);
                return this;
            }

            public EventRecordBuilder mergeEvent(ClickEvent value) {
                copyOnWrite();
                this.instance.mergeEventInternal(value);
                return this;
            }

            public EventRecordBuilder mergeMob(DeviceInfo2 value) {
                copyOnWrite();
                this.instance.mergeMobInternal(value);
                return this;
            }

            public EventRecordBuilder mergeNetwork(Network2 value) {
                copyOnWrite();
                this.instance.mergeNetworkInternal(value);
                return this;
            }

            public EventRecordBuilder mergePage(Page2 value) {
                copyOnWrite();
                this.instance.mergePageInternal(value);
                return this;
            }

            public EventRecordBuilder mergeExtra(Trace2 value) {
                copyOnWrite();
                this.instance.mergeExtraInternal(value);
                return this;
            }

            public EventRecordBuilder mergeUser(UserProfile value) {
                copyOnWrite();
                this.instance.mergeUserInternal(value);
                return this;
            }

            /**
             * Stores the result of build() on the given builder at the time of this call.
             */
            public EventRecordBuilder setStats(Header.Stats.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignStatsFromBuilder(builderForValue);
                return this;
            }

            /**
             * Replaces the stored stats; a null value throws NullPointerException after
             * copyOnWrite has run.
             */
            public EventRecordBuilder setStats(Header.Stats value) {
                copyOnWrite();
                this.instance.assignStats(value);
                return this;
            }

            public EventRecordBuilder setTrace(TraceEntry.TraceEntryBuilder builderForValue) {
                copyOnWrite();
                this.instance.assignTraceFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setTrace(TraceEntry value) {
                copyOnWrite();
                this.instance.assignTrace(value);
                return this;
            }

            public EventRecordBuilder setApp(AppInfo.AppInfoBuilder builderForValue) {
                copyOnWrite();
                this.instance.assignAppFromBuilder(builderForValue);
                return this;
            }

            @Override
            public AppInfo getApp() {
                return this.instance.getApp();
            }

            @Override
            public Browser getBrowser() {
                return this.instance.getBrowser();
            }

            @Override
            public DeviceInfo getDvc() {
                return this.instance.getDvc();
            }

            @Override
            public ClickEvent getEvent() {
                return this.instance.getEvent();
            }

            @Override
            public DeviceInfo2 getMob() {
                return this.instance.getMob();
            }

            @Override
            public Network2 getNetwork() {
                return this.instance.getNetwork();
            }

            @Override
            public Page2 getPage() {
                return this.instance.getPage();
            }

            @Override
            public UserProfile getUser() {
                return this.instance.getUser();
            }

            public EventRecordBuilder setApp(AppInfo value) {
                copyOnWrite();
                this.instance.assignApp(value);
                return this;
            }

            @Override
            public boolean hasApp() {
                return this.instance.hasApp();
            }

            @Override
            public boolean hasBrowser() {
                return this.instance.hasBrowser();
            }

            @Override
            public boolean hasDvc() {
                return this.instance.hasDvc();
            }

            @Override
            public boolean hasEvent() {
                return this.instance.hasEvent();
            }

            @Override
            public boolean hasMob() {
                return this.instance.hasMob();
            }

            @Override
            public boolean hasNetwork() {
                return this.instance.hasNetwork();
            }

            @Override
            public boolean hasPage() {
                return this.instance.hasPage();
            }

            @Override
            public boolean hasUser() {
                return this.instance.hasUser();
            }

            public EventRecordBuilder setBrowser(Browser.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignBrowserFromBuilder(builderForValue);
                return this;
            }

            @Override
            public boolean hasStats() {
                return this.instance.hasStats();
            }

            public EventRecordBuilder setBrowser(Browser value) {
                copyOnWrite();
                this.instance.assignBrowser(value);
                return this;
            }

            public EventRecordBuilder setDetail(TraceProto.MetricsBatch.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignDetailFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setDetail(TraceProto.MetricsBatch value) {
                copyOnWrite();
                this.instance.assignDetail(value);
                return this;
            }

            public EventRecordBuilder setDvc(DeviceInfo.DeviceInfoBuilder builderForValue) {
                copyOnWrite();
                this.instance.assignDvcFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setDvc(DeviceInfo value) {
                copyOnWrite();
                this.instance.assignDvc(value);
                return this;
            }

            public EventRecordBuilder setEvent(ClickEvent.ClickEventBuilder builderForValue) {
                copyOnWrite();
                this.instance.assignEventFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setEvent(ClickEvent value) {
                copyOnWrite();
                this.instance.assignEvent(value);
                return this;
            }

            public EventRecordBuilder setMob(DeviceInfo2.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignMobFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setMob(DeviceInfo2 value) {
                copyOnWrite();
                this.instance.assignMob(value);
                return this;
            }

            public EventRecordBuilder setNetwork(Network2.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignNetworkFromBuilder(builderForValue);
                return this;
            }

            @Override
            public TraceEntry getTrace() {
                return this.instance.getTrace();
            }

            public EventRecordBuilder setNetwork(Network2 value) {
                copyOnWrite();
                this.instance.assignNetwork(value);
                return this;
            }

            public EventRecordBuilder setPage(Page2.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignPageFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setPage(Page2 value) {
                copyOnWrite();
                this.instance.assignPage(value);
                return this;
            }

            public EventRecordBuilder setExtra(Trace2.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignExtraFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setExtra(Trace2 value) {
                copyOnWrite();
                this.instance.assignExtra(value);
                return this;
            }

            public EventRecordBuilder setUser(UserProfile.Builder builderForValue) {
                copyOnWrite();
                this.instance.assignUserFromBuilder(builderForValue);
                return this;
            }

            public EventRecordBuilder setUser(UserProfile value) {
                copyOnWrite();
                this.instance.assignUser(value);
                return this;
            }

            /**
             * Starts from EventRecord's shared default, so a new builder has all twelve
             * sub-messages absent.
             */
            private EventRecordBuilder() {
                super(EventRecord.getDefaultInstance());
            }
        }
    }

    /**
     * Read-only view shared by EventRecord and its builder; each getter returns a default instance
     * when its field is absent, so the has-method is the only presence test.
     */
    public interface EventRecordOrBuilder extends MessageLiteOrBuilder {
        AppInfo getApp();

        Browser getBrowser();

        TraceProto.MetricsBatch getDetail();

        DeviceInfo getDvc();

        ClickEvent getEvent();

        Trace2 getExtra();

        DeviceInfo2 getMob();

        Network2 getNetwork();

        Page2 getPage();

        Header.Stats getStats();

        TraceEntry getTrace();

        UserProfile getUser();

        boolean hasApp();

        boolean hasBrowser();

        boolean hasDetail();

        boolean hasDvc();

        boolean hasEvent();

        boolean hasExtra();

        boolean hasMob();

        boolean hasNetwork();

        boolean hasPage();

        boolean hasStats();

        boolean hasTrace();

        boolean hasUser();
    }

    /**
     * Private, so the holder is never instantiated; every nested type is static.
     */
    private LogProto() {
    }
}
