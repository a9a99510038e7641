/*
 * Defines two protobuf-lite messages for time synchronisation. SyncMessage carries an int32
 * version (field 1) and a oneof payload whose only member is a TimeSync (field 2); TimeSync
 * carries one uint64 time (field 1). Each message keeps its values in private fields that change
 * only through its nested builder, and every builder mutator calls copyOnWrite before touching the
 * wrapped instance. Output runs through writeTo and the memoised getSerializedSize, while parsing,
 * merging, builder creation and parser lookup reach dynamicMethod through the GeneratedMessageLite
 * base class. SyncMessage nests TimeSync by writing it as a length-delimited submessage and
 * reading it back with TimeSync.parser().
 */
package app.session.proto;

import java.io.IOException;
import java.util.Objects;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds both message types and their read-only views; the private constructor keeps the holder
 * itself from being instantiated.
 */
public final class TimeSyncProto {
    private TimeSyncProto() {}
    /**
     * Leaves the registry unchanged, since neither message here declares an extension.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by SyncMessage and its builder, so code can read either a finished
     * message or one still being built through one type.
     */
    public interface SyncMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        int getVersion();
        TimeSyncProto.TimeSync getTimeSync();
        TimeSyncProto.SyncMessage.PayloadCase getPayloadCase();
    }
    /**
     * timeSync is typed as Object and cast back on each read, and payloadCase_ says whether it
     * holds anything, so the two fields must always be updated together.
     */
    public  static final class SyncMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    SyncMessage, SyncMessage.SyncMessageBuilder> implements
            SyncMessageOrBuilder {
        private SyncMessage() {
        }
        /**
         * Holds 0 when no payload is set and 2 when timeSync holds a TimeSync; every write in this
         * class stores only one of those two values.
         */
        private int payloadCase_ = 0;
        private java.lang.Object timeSync;
        /**
         * Maps payloadCase_ numbers to named cases; each constant's number equals the field number
         * of the member it names, and 0 stands for no member.
         */
        public enum PayloadCase implements Internal.EnumLite {
            TIMESYNC(2),
            PAYLOAD_NOT_SET(0);
            private final int value;
            private PayloadCase(int value) {
                this.value = value;
            }
            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static PayloadCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number other than 2 or 0, and a switch over that null would
             * throw NullPointerException, so callers of forNumber must check for it.
             */
            public static PayloadCase forNumber(int value) {
                switch (value) {
                    case 2: return TIMESYNC;
                    case 0: return PAYLOAD_NOT_SET;
                    default: return null;
                }
            }
            @Override
            public int getNumber() {
                return this.value;
            }
        };

        /**
         * Cannot return null here, because payloadCase_ only ever holds 0 or 2, and both values
         * map to a constant.
         */
        @Override
        public PayloadCase
        getPayloadCase() {
            return PayloadCase.forNumber(
                    payloadCase_);
        }

        /**
         * Resets the case and the value together, so payloadCase_ never names a member that
         * timeSync no longer holds.
         */
        private void clearPayload() {
            payloadCase_ = 0;
            timeSync = null;
        }

        public static final int VERSION_FIELD_NUMBER = 1;
        private int version;
        @Override
        public int getVersion() {
            return version;
        }

        private void setVersion(int value) {

            version = value;
        }

        /**
         * Zero is also the value writeTo treats as absent, so after clearing, the version is not
         * written at all.
         */
        private void clearVersion() {

            version = 0;
        }

        public static final int TIMESYNC_FIELD_NUMBER = 2;
        /**
         * Falls back to the immutable TimeSync default instance when no payload is set, so this
         * never returns null. A TimeSync with time 0 and an unset payload look the same here;
         * getPayloadCase tells them apart.
         */
        @Override
        public TimeSyncProto.TimeSync getTimeSync() {
            if (payloadCase_ == 2) {
                return (TimeSyncProto.TimeSync) timeSync;
            }
            return TimeSyncProto.TimeSync.getDefaultInstance();
        }

        /**
         * Rejects null up front; otherwise payloadCase_ 2 would pair with a null timeSync and
         * writeTo would later cast and write that null.
         */
        private void setTimeSync(TimeSyncProto.TimeSync value) {
            Objects.requireNonNull(value);
            timeSync = value;
            payloadCase_ = 2;
        }

        /**
         * Builds the builder at call time, so changes made to builderForValue afterwards do not
         * reach this message.
         */
        private void setTimeSync(TimeSyncProto.TimeSync.TimeSyncBuilder builderForValue) {
            timeSync = builderForValue.build();
            payloadCase_ = 2;
        }

        /**
         * When a non-default TimeSync is already held, merges field by field, and a nonzero time
         * in value wins; otherwise value simply replaces it. Example: held time 5 merged with
         * value time 9 gives 9, while merging value time 0 keeps 5.
         */
        private void mergeTimeSync(TimeSyncProto.TimeSync value) {
            if (payloadCase_ == 2
                    && timeSync != TimeSyncProto.TimeSync.getDefaultInstance()) {
                timeSync = TimeSyncProto.TimeSync.newBuilder((TimeSyncProto.TimeSync) timeSync)
                        .mergeFrom(value).buildPartial();
            } else {
                timeSync = value;
            }
            payloadCase_ = 2;
        }

        /**
         * Acts only when the payload currently holds TimeSync; an unset payload is left as it is.
         */
        private void clearTimeSync() {
            if (payloadCase_ == 2) {
                payloadCase_ = 0;
                timeSync = null;
            }
        }

        /**
         * Writes fields in field-number order and skips version when it is 0, so an empty message
         * writes zero bytes. The fields written here must match the ones getSerializedSize counts,
         * or length prefixes computed from that size will not match the bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Any int is written as it is; a negative version is sign-extended and takes ten
            // varint bytes after the one-byte tag.
            if (version != 0) {
                output.writeInt32(1, version);
            }
            if (payloadCase_ == 2) {
                output.writeMessage(2, (TimeSyncProto.TimeSync) timeSync);
            }
        }

        /**
         * Caches the result in memoizedSerializedSize, where -1 means not yet computed. Example:
         * version 1 counts 2 bytes (tag and value), and a TimeSync with time 300 counts 1 tag, 1
         * length and 3 body bytes, for 7 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (version != 0) {
                size += CodedOutputStream.computeInt32Size(1, version);
            }
            if (payloadCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (TimeSyncProto.TimeSync) timeSync);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which makes a
         * new instance and fills it through the MERGE_FROM_STREAM case below; malformed bytes
         * raise InvalidProtocolBufferException.
         */
        public static TimeSyncProto.SyncMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TimeSyncProto.SyncMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeSyncProto.SyncMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TimeSyncProto.SyncMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeSyncProto.SyncMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.SyncMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream; it returns null when the stream is already at its end.
         */
        public static TimeSyncProto.SyncMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.SyncMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimeSyncProto.SyncMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.SyncMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder reaches dynamicMethod's NEW_BUILDER case, so every builder starts from
         * DEFAULT_INSTANCE and copies it on its first write.
         */
        public static SyncMessageBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's nonzero version and its payload into the fresh builder through
         * the VISIT merge below.
         */
        public static SyncMessageBuilder newBuilder(TimeSyncProto.SyncMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps a mutable SyncMessage; each mutator calls copyOnWrite first so that a message
         * already returned by build() keeps its values when the builder is changed again.
         */
        public static final class SyncMessageBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TimeSyncProto.SyncMessage, SyncMessageBuilder> implements
                TimeSyncProto.SyncMessageOrBuilder {
            private SyncMessageBuilder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public PayloadCase getPayloadCase() {
                return instance.getPayloadCase();
            }

            /**
             * Clears whichever payload member is set, while clearTimeSync only acts when that
             * member is TimeSync.
             */
            public SyncMessageBuilder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }


            /**
             * @return The version.
             */
            @Override
            public int getVersion() {
                return instance.getVersion();
            }
            /**
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public SyncMessageBuilder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public SyncMessageBuilder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            @Override
            public TimeSyncProto.TimeSync getTimeSync() {
                return instance.getTimeSync();
            }
            /**
             * Passing null throws NullPointerException from the instance setter, after copyOnWrite
             * has already run.
             */
            public SyncMessageBuilder setTimeSync(TimeSyncProto.TimeSync value) {
                copyOnWrite();
                instance.setTimeSync(value);
                return this;
            }
            public SyncMessageBuilder setTimeSync(
                    TimeSyncProto.TimeSync.TimeSyncBuilder builderForValue) {
                copyOnWrite();
                instance.setTimeSync(builderForValue);
                return this;
            }
            /**
             * Merges rather than replaces; see the instance method for how time values combine.
             */
            public SyncMessageBuilder mergeTimeSync(TimeSyncProto.TimeSync value) {
                copyOnWrite();
                instance.mergeTimeSync(value);
                return this;
            }
            public SyncMessageBuilder clearTimeSync() {
                copyOnWrite();
                instance.clearTimeSync();
                return this;
            }
        }
        /**
         * Single entry point through which the base class asks for each per-type operation; method
         * selects the case, and arg0 and arg1 carry that case's inputs, such as a visitor and
         * another message or a stream and a registry.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TimeSyncProto.SyncMessage();
                }
                // Returns a non-null value for every message, which the base class reads as
                // initialised; neither message has required fields to check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Has no per-field work to do: version is a primitive and timeSync refers to a
                // separate message object.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new SyncMessageBuilder();
                }
                // Lets a visitor combine this message with other field by field; the merge visitor
                // keeps this side's version unless other's is nonzero.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TimeSyncProto.SyncMessage other = (TimeSyncProto.SyncMessage) arg1;
                    // Example: this version 3, other version 0 keeps 3 under a merge, while other
                    // version 7 gives 7.
                    version = visitor.visitInt(version != 0, version, other.version != 0, other.version);
                    // Chooses by other's case: when other holds TimeSync, visitOneofMessage merges
                    // it with this one only if this also holds one (payloadCase_ 2).
                    switch (other.getPayloadCase()) {
                        case TIMESYNC:
                            timeSync = visitor.visitOneofMessage(payloadCase_ == 2, timeSync, other.timeSync);
                            break;
                        case PAYLOAD_NOT_SET:
                            visitor.visitOneofNotSet(payloadCase_ != 0);
                            break;
                        default:
                            break;
                    }
                    // Only a merge copies other's case number, and only when other has a payload;
                    // other visitors leave payloadCase_ unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        if (other.payloadCase_ != 0) {
                            payloadCase_ = other.payloadCase_;
                        }
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag packs the field number and wire type as number times 8 plus
                            // type: 8 is field 1 as a varint, and 18 is field 2 as a
                            // length-delimited block. 0 marks the end of the input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                version = input.readInt32();
                            } else if (tag == 18) {
                                // Merge into an already present TimeSync instead of replacing it
                                TimeSyncProto.TimeSync.TimeSyncBuilder subBuilder = null;
                                if (payloadCase_ == 2) {
                                    subBuilder = ((TimeSyncProto.TimeSync) timeSync).toBuilder();
                                }
                                // Reads the submessage from its length-delimited block, and a
                                // duplicate field 2 is merged into the first one by the steps
                                // around this line. Example: a first block with time 5 and a
                                // second with time 9 leave time 9.
                                timeSync = input.readMessage(TimeSyncProto.TimeSync.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TimeSyncProto.TimeSync) timeSync);
                                    timeSync = subBuilder.buildPartial();
                                }
                                payloadCase_ = 2;
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser lazily with double-checked locking: the volatile read avoids
                // the lock once PARSER is set, and the second read inside the lock stops two
                // threads from each creating one.
                case GET_PARSER: {
                    com.google.protobuf.Parser<TimeSyncProto.SyncMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimeSyncProto.SyncMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TimeSyncProto.SyncMessage>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        private static final TimeSyncProto.SyncMessage DEFAULT_INSTANCE;
        static {
            SyncMessage defaultInstance = new TimeSyncProto.SyncMessage();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TimeSyncProto.SyncMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that a parser published by one thread in GET_PARSER is seen fully built by
         * others.
         */
        private static volatile com.google.protobuf.Parser<TimeSyncProto.SyncMessage> PARSER;

        /**
         * Goes through getParserForType, which ends in the GET_PARSER case above.
         */
        public static com.google.protobuf.Parser<SyncMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TimeSyncOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>uint64 time = 1;</code>
         * @return The time.
         */
        long getTime();
    }
    /**
     * Single-field message; time is written as uint64 but held in a signed long, so values above
     * Long.MAX_VALUE appear negative in Java while keeping their wire bytes.
     */
    public  static final class TimeSync extends
            com.google.protobuf.GeneratedMessageLite<
                    TimeSync, TimeSync.TimeSyncBuilder> implements
            TimeSyncOrBuilder {
        private TimeSync() {
        }
        public static final int TIME_FIELD_NUMBER = 1;
        private long time;
        /**
         * <code>uint64 time = 1;</code>
         * @return The time.
         */
        @Override
        public long getTime() {
            return time;
        }
        /**
         * Takes any long, and 0 is treated as unset by writeTo and by merges.
         */
        private void setTime(long value) {

            time = value;
        }
        private void clearTime() {

            time = 0L;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Skips time when 0, so a TimeSync with time 0 writes nothing and becomes a
            // zero-length body when nested in SyncMessage.
            if (time != 0L) {
                output.writeUInt64(1, time);
            }
        }

        /**
         * Memoised like SyncMessage's size. Example: time 300 needs a two-byte varint, so 1 tag
         * byte plus 2 gives 3; a negative long needs the full ten bytes, giving 11.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (time != 0L) {
                size += CodedOutputStream.computeUInt64Size(1, time);
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static TimeSyncProto.TimeSync parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TimeSyncProto.TimeSync parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeSyncProto.TimeSync parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TimeSyncProto.TimeSync parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeSyncProto.TimeSync parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.TimeSync parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimeSyncProto.TimeSync parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.TimeSync parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimeSyncProto.TimeSync parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TimeSyncProto.TimeSync parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Obtains a builder through the NEW_BUILDER case; the first write copies DEFAULT_INSTANCE.
         */
        public static TimeSyncBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static TimeSyncBuilder newBuilder(TimeSyncProto.TimeSync prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Wraps a mutable TimeSync; copyOnWrite before each change keeps messages already built
         * from this builder unchanged.
         */
        public static final class TimeSyncBuilder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TimeSyncProto.TimeSync, TimeSyncBuilder> implements
                TimeSyncProto.TimeSyncOrBuilder {
            private TimeSyncBuilder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>uint64 time = 1;</code>
             * @return The time.
             */
            @Override
            public long getTime() {
                return instance.getTime();
            }
            /**
             * <code>uint64 time = 1;</code>
             * @return This builder for chaining.
             */
            public TimeSyncBuilder clearTime() {
                copyOnWrite();
                instance.clearTime();
                return this;
            }
            /**
             * <code>uint64 time = 1;</code>
             * @param value The time to set.
             * @return This builder for chaining.
             */
            public TimeSyncBuilder setTime(long value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }
        }
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TimeSyncProto.TimeSync();
                }
                // Returns non-null, so every TimeSync counts as initialised; it has no required
                // fields.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new TimeSyncBuilder();
                }
                // The merge visitor takes other's time only when it is nonzero, so merging an
                // empty TimeSync changes nothing.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TimeSyncProto.TimeSync other = (TimeSyncProto.TimeSync) arg1;
                    time = visitor.visitLong(time != 0L, time, other.time != 0L, other.time);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1 as a varint; a repeated field 1 overwrites the
                                // earlier value, so the last one read wins.
                                time = input.readUInt64();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same double-checked lazy creation as SyncMessage's parser, locked on this class
                // instead.
                case GET_PARSER: {
                    com.google.protobuf.Parser<TimeSyncProto.TimeSync> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimeSyncProto.TimeSync.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TimeSyncProto.TimeSync>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }


        private static final TimeSyncProto.TimeSync DEFAULT_INSTANCE;
        static {
            TimeSync defaultInstance = new TimeSyncProto.TimeSync();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TimeSyncProto.TimeSync getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TimeSyncProto.TimeSync> PARSER;

        /**
         * Returns the single parser created in GET_PARSER; SyncMessage uses it to read nested
         * field 2 blocks.
         */
        public static com.google.protobuf.Parser<TimeSync> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
