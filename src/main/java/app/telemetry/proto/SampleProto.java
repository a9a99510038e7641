/*
 * Defines two protocol buffer lite messages: Sample, which carries a count, a float ratio, a UTF-8
 * label and a timestamp, and Batch, which holds at most one Sample. Each message type keeps one
 * shared default instance that is frozen at class load. That instance seeds builders, serves as
 * the parse prototype and stands in for unset values. Builders call copyOnWrite before reaching
 * the private setters through static helpers, so a message already handed out is not changed in
 * place. Serialization emits only fields that differ from zero or empty, and parsing goes through
 * dynamicMethod, which reads tags until the input ends.
 */
package app.telemetry.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Namespace holder for the two message types; the private constructor keeps it from being
 * instantiated.
 */
public final class SampleProto {
    private SampleProto() {
    }

    /**
     * Empty because neither message declares extensions, so the registry passed in is left as it
     * is.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Immutable once built. Every scalar field uses its zero value, or the empty string, to mean
     * unset, so a field holding 0 cannot be told apart from one never set.
     */
    public static final class Sample extends GeneratedMessageLite<Sample, Sample.Builder> implements SampleOrBuilder {
        /**
         * These field numbers are the ones writeTo, getSerializedSize and the stream parser use.
         * The tag constants in MERGE_FROM_STREAM are derived from them, so renumbering a field
         * means changing both places.
         */
        public static final int COUNT_FIELD_NUMBER = 1;
        /**
         * Shared prototype, frozen in the static block at the end of the class. Builders start
         * from it, parseFrom clones its type, and clearLabel reads its label back as the reset
         * value.
         */
        private static final Sample DEFAULT_INSTANCE = new Sample();
        public static final int LABEL_FIELD_NUMBER = 3;
        /**
         * Created lazily in dynamicMethod's GET_PARSER branch; volatile makes the double-checked
         * locking there publish a fully constructed parser to other threads.
         */
        private static volatile Parser<Sample> PARSER = null;
        public static final int RATIO_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private int count;
        /**
         * Starts as the empty string and both setters reject null, so writeTo and the VISIT merge
         * can call isEmpty on it without a null check.
         */
        private String label = "";
        private float ratio;
        private long timestamp;

        private Sample() {
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Mutates in place; outside code reaches it only through the Builder, after copyOnWrite
         * has given the builder its own copy.
         */
        private void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Static bridge so the nested Builder, which holds the instance as a plain field, can call
         * the private setter.
         */
        public static void setTimestamp(Sample sample, long timestamp) {
            sample.setTimestamp(timestamp);
        }

        public static void clearTimestamp(Sample sample) {
            sample.clearTimestamp();
        }

        public static Sample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Sample defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Resetting to 0 makes writeTo skip the field, which matches a message where it was never
         * set.
         */
        private void clearTimestamp() {
            this.timestamp = 0;
        }

        /**
         * Holds a working instance in the inherited instance field. Each mutator calls copyOnWrite
         * before writing, so a Sample returned by an earlier build() keeps its values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Sample, Builder> implements SampleOrBuilder {
            @Override
            public long getTimestamp() {
                return ((Sample) this.instance).getTimestamp();
            }

            public Builder setTimestamp(long timestamp) {
                copyOnWrite();
                Sample.setTimestamp((Sample) this.instance, timestamp);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                Sample.clearTimestamp((Sample) this.instance);
                return this;
            }

            /**
             * Begins from the frozen default; the first mutator's copyOnWrite replaces it with a
             * private mutable copy.
             */
            private Builder() {
                super(Sample.defaultInstance());
            }

            @Override
            public ByteString getLabelBytes() {
                return ((Sample) this.instance).getLabelBytes();
            }

            @Override
            public String getLabel() {
                return ((Sample) this.instance).getLabel();
            }

            public Builder setLabel(String label) {
                copyOnWrite();
                Sample.setLabel((Sample) this.instance, label);
                return this;
            }

            /**
             * The bytes are checked for valid UTF-8 before the label changes, so a rejected call
             * leaves the builder as it was.
             */
            public Builder setLabelBytes(ByteString labelBytes) {
                copyOnWrite();
                Sample.setLabelBytes((Sample) this.instance, labelBytes);
                return this;
            }

            public Builder clearLabel() {
                copyOnWrite();
                Sample.clearLabel((Sample) this.instance);
                return this;
            }

            public Builder setCount(int count) {
                copyOnWrite();
                Sample.setCount((Sample) this.instance, count);
                return this;
            }

            public Builder clearCount() {
                copyOnWrite();
                Sample.clearCount((Sample) this.instance);
                return this;
            }

            @Override
            public int getCount() {
                return ((Sample) this.instance).getCount();
            }

            @Override
            public float getRatio() {
                return ((Sample) this.instance).getRatio();
            }

            public Builder setRatio(float ratio) {
                copyOnWrite();
                Sample.setRatio((Sample) this.instance, ratio);
                return this;
            }

            public Builder clearRatio() {
                copyOnWrite();
                Sample.clearRatio((Sample) this.instance);
                return this;
            }
        }

        /**
         * Returns a fresh builder whose values all equal the defaults.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging into a blank builder copies only the non-default fields of the argument, which
         * here yields an equal copy of it.
         */
        public static Builder newBuilder(Sample sample) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(sample);
        }

        /**
         * All parse overloads pass DEFAULT_INSTANCE as the type prototype; the library then drives
         * dynamicMethod's MERGE_FROM_STREAM branch on a new mutable instance.
         */
        public static Sample parseFrom(InputStream inputStream) throws IOException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Sample parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * Samples can be read in turn from one stream.
         */
        public static Sample parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Sample) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Sample parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sample) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Sample parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Sample parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Sample parseFrom(CodedInputStream input) throws IOException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Sample parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Sample parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Sample) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Goes through getParserForType, which ends up in the GET_PARSER branch and its lazily
         * created parser.
         */
        public static Parser<Sample> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getCount() {
            return this.count;
        }

        private void setCount(int count) {
            this.count = count;
        }

        public static void setCount(Sample sample, int count) {
            sample.setCount(count);
        }

        public static void clearCount(Sample sample) {
            sample.clearCount();
        }

        @Override
        public float getRatio() {
            return this.ratio;
        }

        private void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public static void setRatio(Sample sample, float ratio) {
            sample.setRatio(ratio);
        }

        public static void clearRatio(Sample sample) {
            sample.clearRatio();
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public ByteString getLabelBytes() {
            // Encodes on every call rather than caching. For example, the label "é" becomes two
            // bytes.
            return ByteString.copyFromUtf8(this.label);
        }

        private void setLabel(String label) {
            // Throws NullPointerException on null before any state changes, keeping the label
            // non-null.
            Objects.requireNonNull(label);
            this.label = label;
        }

        public static void setLabel(Sample sample, String label) {
            sample.setLabel(label);
        }

        private void clearLabel() {
            // Reads the reset value from the frozen default, which is the empty string the field
            // starts with.
            this.label = getDefaultInstance().getLabel();
        }

        public static void clearLabel(Sample sample) {
            sample.clearLabel();
        }

        private void setLabelBytes(ByteString labelBytes) {
            Objects.requireNonNull(labelBytes);
            // Throws IllegalArgumentException for malformed UTF-8, so the label only ever holds
            // text that decodes cleanly.
            AbstractMessageLite.checkByteStringIsUtf8(labelBytes);
            this.label = labelBytes.toStringUtf8();
        }

        public static void setLabelBytes(Sample sample, ByteString labelBytes) {
            sample.setLabelBytes(labelBytes);
        }

        private void clearCount() {
            this.count = 0;
        }

        private void clearRatio() {
            this.ratio = 0.0f;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int count = this.count;
            if (count != 0) {
                // Written as an unsigned 32-bit varint, so a negative count takes five bytes
                // rather than one.
                output.writeUInt32(1, count);
            }
            float ratio = this.ratio;
            // The comparison treats -0.0f as equal to 0.0f, so negative zero is omitted and reads
            // back as 0.0f. NaN compares unequal and is written as four fixed bytes.
            if (ratio != 0.0f) {
                output.writeFloat(2, ratio);
            }
            if (!this.label.isEmpty()) {
                output.writeString(3, getLabel());
            }
            long timestamp = this.timestamp;
            // Written as an unsigned 64-bit varint, so any negative timestamp takes ten bytes.
            if (timestamp != 0) {
                output.writeUInt64(4, timestamp);
            }
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means not yet computed. This is safe to cache only because a built
            // message does not change afterwards.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int count = this.count;
            int size = 0;
            if (count != 0) {
                // Example: count 5, ratio 0, label "ab", timestamp 0 gives 1 tag byte plus 1 value
                // byte, then 1 tag byte, 1 length byte and 2 data bytes, for a total of 6.
                size = 0 + CodedOutputStream.computeUInt32Size(1, count);
            }
            float ratio = this.ratio;
            if (ratio != 0.0f) {
                size += CodedOutputStream.computeFloatSize(2, ratio);
            }
            if (!this.label.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getLabel());
            }
            long timestamp = this.timestamp;
            if (timestamp != 0) {
                size += CodedOutputStream.computeUInt64Size(4, timestamp);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int done = 0;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // A blank, mutable object that copyOnWrite and the parsers fill in.
                    return new Sample();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // There are no nested collections or messages to freeze, so there is nothing to do
                // beyond the library's own handling.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Merges or compares field by field through the visitor. A field counts as present
                // when it is non-zero or non-empty, so merging another Sample whose count is 0
                // leaves this count as it was.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Sample other = (Sample) arg1;
                    int thisCount = this.count;
                    boolean hasThisCount = thisCount != 0;
                    int otherCount = other.count;
                    this.count = visitor.visitInt(hasThisCount, thisCount, otherCount != 0, otherCount);
                    float thisRatio = this.ratio;
                    boolean hasThisRatio = thisRatio != 0.0f;
                    float otherRatio = other.ratio;
                    this.ratio = visitor.visitFloat(hasThisRatio, thisRatio, otherRatio != 0.0f, otherRatio);
                    // The label uses the same rule: an empty string counts as absent.
                    this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                    long thisTimestamp = this.timestamp;
                    boolean hasThisTimestamp = thisTimestamp != 0L;
                    long otherTimestamp = other.timestamp;
                    this.timestamp = visitor.visitLong(hasThisTimestamp, thisTimestamp, otherTimestamp != 0L, otherTimestamp);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tag after tag into this instance. A later occurrence of the same field
                // overwrites an earlier one, so the last value in the stream wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (done == 0) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 shifted left by three with wire type 0
                                    // (varint).
                                    if (tag == 8) {
                                        this.count = input.readUInt32();
                                        continue;
                                    }
                                    // Tag 21 is field 2 shifted left by three, 16, plus wire type
                                    // 5 (fixed 32-bit).
                                    if (tag == 21) {
                                        this.ratio = input.readFloat();
                                        continue;
                                    }
                                    // Tag 26 is field 3 shifted, 24, plus wire type 2
                                    // (length-delimited). The read rejects bytes that are not
                                    // valid UTF-8.
                                    if (tag == 26) {
                                        this.label = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 32 is field 4 shifted left by three with wire type 0.
                                    if (tag == 32) {
                                        this.timestamp = input.readUInt64();
                                        continue;
                                    }
                                    // Unknown fields, and known field numbers arriving with an
                                    // unexpected wire type, are skipped and not kept. skipField
                                    // returns false on an end-group tag, which then ends the loop
                                    // just as tag 0 does.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                // Reached on tag 0, meaning end of input, or on an end-group tag.
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                // Attaches the partly filled message to the exception before
                                // wrapping it, so a caller can see what was read before the
                                // failure.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Converts plain I/O failures into the protocol exception type so
                                // both failure paths look the same.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
                // Falls through to the shared return below, which yields the default instance.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the outer check avoids taking the lock once the
                    // parser exists, and the inner one stops two threads from each creating one.
                    if (PARSER == null) {
                        synchronized (Sample.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after MERGE_FROM_STREAM finishes and for GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        static {
            // Runs once the default instance exists, freezing it so that only builders' copies are
            // ever written to.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read-only view shared by Sample and its Builder, so code can read either without knowing
     * which it has.
     */
    public interface SampleOrBuilder extends MessageLiteOrBuilder {
        int getCount();

        long getTimestamp();

        ByteString getLabelBytes();

        String getLabel();

        float getRatio();
    }

    /**
     * Read-only view of Batch, implemented by both Batch and its Builder.
     */
    public interface BatchOrBuilder extends MessageLiteOrBuilder {
        boolean hasSample();

        Sample getSample();
    }

    /**
     * Holds an optional nested Sample. Unlike Sample's scalars, presence is tracked by null, so an
     * explicitly set empty Sample is still reported as present.
     */
    public static final class Batch extends GeneratedMessageLite<Batch, Batch.Builder> implements BatchOrBuilder {
        private static final Batch DEFAULT_INSTANCE = new Batch();
        private static volatile Parser<Batch> PARSER = null;
        public static final int SAMPLE_FIELD_NUMBER = 1;
        /**
         * Null means unset; getSample hides this by returning the Sample default instead.
         */
        private Sample sample;

        private Batch() {
        }

        @Override
        public Sample getSample() {
            Sample sample = this.sample;
            // Never returns null, so callers can read fields without checking hasSample first.
            return sample == null ? Sample.getDefaultInstance() : sample;
        }

        @Override
        public boolean hasSample() {
            // True even for an empty Sample, because this tests the reference and not the
            // contents.
            return this.sample != null;
        }

        private void setSample(Sample sample) {
            Objects.requireNonNull(sample);
            this.sample = sample;
        }

        /**
         * Builds at once and stores the result, so later changes to that builder do not reach this
         * Batch.
         */
        private void setSample(Sample.Builder builder) {
            this.sample = builder.build();
        }

        public static void setSample(Batch batch, Sample sample) {
            batch.setSample(sample);
        }

        public static void setSample(Batch batch, Sample.Builder builder) {
            batch.setSample(builder);
        }

        public static void mergeSample(Batch batch, Sample sample) {
            batch.mergeSample(sample);
        }

        public static void clearSample(Batch batch) {
            batch.clearSample();
        }

        public static Batch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearSample() {
            this.sample = null;
        }

        /**
         * Adopts the argument when nothing is stored, or when the stored value is the shared
         * default. Otherwise it merges field by field. Example: stored count 3 with label "a",
         * merged with count 0 and label "b", gives count 3 and label "b", since 0 counts as
         * absent.
         */
        private void mergeSample(Sample sample) {
            Sample current = this.sample;
            // Compares by reference, so only the exact shared default instance takes the shortcut,
            // not an equal copy of it.
            if (current == null || current == Sample.getDefaultInstance()) {
                this.sample = sample;
            } else {
                // Uses buildPartial to return the merged Sample without the initialization check.
                this.sample = Sample.newBuilder(this.sample).mergeFrom(sample).buildPartial();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes the nested message whenever the reference is set. An empty Sample set this
            // way still costs two bytes: the tag and a zero length.
            if (this.sample != null) {
                output.writeMessage(1, getSample());
            }
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.sample != null) {
                // The computed size covers the tag, the length varint and the Sample's own size.
                // Example: a Sample of 6 bytes gives 1 plus 1 plus 6, which is 8.
                size = 0 + CodedOutputStream.computeMessageSize(1, getSample());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Batch();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Batch other = (Batch) arg1;
                    // Merges or compares the nested Sample as a whole through the visitor, using
                    // null to mean absent.
                    this.sample = visitor.visitMessage(this.sample, other.sample);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // The loop mirrors Sample's parser, but field 1 here is a nested message and not a
                // scalar.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    int done = 0;
                    while (done == 0) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is field 1 shifted left by three, 8, plus wire type 2
                                    // (length-delimited).
                                    if (tag == 10) {
                                        // If a Sample was already read, its builder is kept so
                                        // that a repeated occurrence of field 1 merges into the
                                        // earlier one rather than replacing it.
                                        Sample current = this.sample;
                                        Sample.Builder sampleBuilder;
                                        if (current != null) {
                                            sampleBuilder = current.toBuilder();
                                        } else {
                                            sampleBuilder = null;
                                        }
                                        // Stores the parsed Sample first, which is the final value
                                        // when nothing was stored before.
                                        Sample parsed = this.sample = input.readMessage(Sample.parser(), extensionRegistry);
                                        if (sampleBuilder != null) {
                                            sampleBuilder.mergeFrom(parsed);
                                            // Replaces it with the merge of the earlier and the
                                            // newly parsed Sample, where fields set in the later
                                            // one win.
                                            this.sample = sampleBuilder.buildPartial();
                                        }
                                        continue;
                                    }
                                    // Unknown fields are dropped; false on an end-group tag ends
                                    // the loop.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Batch.class) {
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
         * Returns a builder with no Sample set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the argument's Sample, if it has one, into a fresh builder.
         */
        public static Builder newBuilder(Batch batch) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(batch);
        }

        /**
         * Like Sample's parse overloads, each of these hands DEFAULT_INSTANCE to the library as
         * the type prototype.
         */
        public static Batch parseFrom(InputStream inputStream) throws IOException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Batch parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes.
         */
        public static Batch parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (Batch) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Batch parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Batch) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Batch parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Batch parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Batch parseFrom(CodedInputStream input) throws IOException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Batch parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Batch parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Batch) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Returns the lazily created, shared parser from the GET_PARSER branch.
         */
        public static Parser<Batch> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Works like Sample.Builder: each mutator calls copyOnWrite before changing the working
         * instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Batch, Builder> implements BatchOrBuilder {
            @Override
            public Sample getSample() {
                return ((Batch) this.instance).getSample();
            }

            @Override
            public boolean hasSample() {
                return ((Batch) this.instance).hasSample();
            }

            public Builder setSample(Sample sample) {
                copyOnWrite();
                Batch.setSample((Batch) this.instance, sample);
                return this;
            }

            public Builder setSample(Sample.Builder builder) {
                copyOnWrite();
                Batch.setSample((Batch) this.instance, builder);
                return this;
            }

            /**
             * Follows mergeSample's rule: it adopts the argument when unset and otherwise merges
             * field by field.
             */
            public Builder mergeSample(Sample sample) {
                copyOnWrite();
                Batch.mergeSample((Batch) this.instance, sample);
                return this;
            }

            public Builder clearSample() {
                copyOnWrite();
                Batch.clearSample((Batch) this.instance);
                return this;
            }

            /**
             * Seeds the builder with the frozen default Batch.
             */
            private Builder() {
                super(Batch.defaultInstance());
            }
        }

        static {
            // Freezes the shared default once the class has loaded.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object as getDefaultInstance; the Builder constructor uses it.
         */
        public static Batch defaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
