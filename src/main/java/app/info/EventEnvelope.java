/*
 * Holds one event record as a protobuf-lite message whose 22 fields are all optional sub-messages,
 * each kept as a nullable reference, alongside 22 FIELD_NUMBER constants. Every field has the same
 * four private mutators: a set that takes a message and rejects null, a set that takes a builder
 * and stores build(), a merge that adopts or combines an incoming value, and a clear. Code outside
 * the class reaches these mutators only through the public static access* forwarders.
 */
package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import app.info.DeviceInfoProto.EventType;
import app.info.DeviceInfoProto.PageId;
import app.info.AppProtos.AppInfo;

/**
 * Immutable message holding one optional sub-message per field. Every sub-message field is unset
 * when its reference is null. Clearing stores null, never the default instance, while merge also
 * treats the default instance as unset. Code that tests a field for presence must therefore check
 * for both.
 */
public final class EventEnvelope extends GeneratedMessageLite<EventEnvelope, EventEnvelope.Builder> implements EventEnvelopeOrBuilder {
        /**
         * Wire field numbers. Changing any value breaks decoding of data encoded earlier. The
         * numbers fall into two groups, 1 to 7 and 1011 to 1039.
         */
        public static final int FIELD_NUMBER_1 = 1;
        /**
         * Fields 1 to 7 fit their tag in one byte. A sub-message uses wire type 2, so field 7's
         * tag is 7 * 8 + 2 = 58, which is under the one-byte varint limit of 128.
         */
        public static final int FIELD_NUMBER_2 = 2;
        public static final int FIELD_NUMBER_3 = 3;
        public static final int FIELD_NUMBER_4 = 4;
        public static final int FIELD_NUMBER_5 = 5;
        public static final int FIELD_NUMBER_6 = 6;
        public static final int FIELD_NUMBER_7 = 7;
        /**
         * From here on every tag takes two bytes: field 1039 gives 1039 * 8 + 2 = 8314, which is
         * at least 128 and below 16384. The constants are not listed in numeric order (1032 to
         * 1039 come before 1011 to 1031), so a constant's place in this list says nothing about
         * its number.
         */
        public static final int FIELD_NUMBER_1032 = 1032;
        public static final int FIELD_NUMBER_1033 = 1033;
        public static final int FIELD_NUMBER_1034 = 1034;
        public static final int FIELD_NUMBER_1035 = 1035;
        public static final int FIELD_NUMBER_1039 = 1039;
        public static final int FIELD_NUMBER_1011 = 1011;
        public static final int FIELD_NUMBER_1012 = 1012;
        public static final int FIELD_NUMBER_1016 = 1016;
        public static final int FIELD_NUMBER_1020 = 1020;
        public static final int FIELD_NUMBER_1021 = 1021;
        public static final int FIELD_NUMBER_1025 = 1025;
        public static final int FIELD_NUMBER_1026 = 1026;
        public static final int FIELD_NUMBER_1029 = 1029;
        public static final int FIELD_NUMBER_1030 = 1030;
        public static final int FIELD_NUMBER_1031 = 1031;
        /**
         * Volatile, so a parser written by one thread is seen fully formed by other threads.
         */
        private static volatile Parser<EventEnvelope> PARSER;
        /**
         * Shared prototype for every builder and parse call. It must not change once the class is
         * initialized.
         */
        private static final EventEnvelope DEFAULT_INSTANCE = new EventEnvelope();
        /**
         * Each of these 22 references is null while its field is unset. The mutators below only
         * ever replace a reference with another message, with null or with a newly built copy;
         * none of them changes a stored message in place, so a message read out earlier keeps its
         * contents.
         */
        private AppProtos.Field1016Message field1016_;
        private Field1020Message field1020_;
        private Field1021Message field1021_;
        private Field1025Message field1025_;
        private Field1026Message field1026_;
        private Field1029Message field1029_;
        private Field1030Message field1030_;
        private AppProtos.Field1031Message field1031_;
        /**
         * Unlike the numbered fields, appInfo_ is named for its content. Its message type builds
         * through newBuilderFrom and AppInfo.AppInfoBuilder, where the other field types use
         * newBuilder and a nested Builder.
         */
        private AppProtos.AppInfo appInfo_;
        private Field2Message field2_;
        private AppProtos.Field3Message field3_;
        private Field4Message field4_;
        private Field5Message field5_;
        private Field6Message field6_;
        private Field7Message field7_;
        private Field1032Message field1032_;
        private Field1033Message field1033_;
        private Field1034Message field1034_;
        private Field1035Message field1035_;
        private AppProtos.Field1039Message field1039_;
        private Field1011Message field1011_;
        private Field1012Message field1012_;

        static {
            // Runs during class initialization, before newBuilder or any parse method can reach
            // the instance. Builders start from this frozen state, and it is never altered in
            // place.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private and empty: nothing outside this class can call it, and with no field
         * initializers every field of a new instance starts as null, the unset state.
         */
        private EventEnvelope() {}

        // Static accessors below let the builder reach the private mutators.
        public static void accessMergeField1032(EventEnvelope envelope, Field1032Message value) {
            envelope.mergeField1032(value);
        }

        /**
         * Like every access* forwarder here, it adds no checks of its own: a null envelope throws
         * NullPointerException at the call, before any field is read.
         */
        public static void accessMergeField1029(EventEnvelope envelope, Field1029Message value) {
            envelope.mergeField1029(value);
        }

        // Merges into the current value unless it is unset or the default instance.
        private void mergeField1032(Field1032Message value) {
            Field1032Message current = field1032_;
            // The default test compares references, not contents. An empty Field1032Message that
            // is a separate object from getDefaultInstance() counts as set, so it takes the copy
            // branch. That branch returns a new message with value's contents instead of storing
            // value itself.
            if (current != null && current != Field1032Message.getDefaultInstance()) {
                // buildPartial skips the initialization check that build applies in the set
                // overloads, so a merged value is stored even when it is incomplete. Fields of
                // value overwrite or combine with those already present, following the usual
                // protobuf merge rules.
                field1032_ = Field1032Message.newBuilder(field1032_).mergeFrom(value).buildPartial();
            } else {
                // When nothing meaningful is stored, value is kept by reference rather than
                // merged. Unlike the setters there is no null check, so merging null into an unset
                // field leaves it null.
                field1032_ = value;
            }
        }

        /**
         * build(), unlike the buildPartial used in the merge methods, applies the builder's
         * completeness check before the value is stored.
         */
        private void setField1032(Field1032Message.Builder builder) {
            // If build() throws for an incomplete builder, the assignment never runs and
            // field1032_ keeps whatever it held before the call.
            field1032_ = builder.build();
        }

        /**
         * Forwards to the private clear. Afterwards the field reads as unset, with a null
         * reference.
         */
        public static void accessClearField1032(EventEnvelope envelope) {
            envelope.clearField1032();
        }

        public static void accessClearField2(EventEnvelope envelope) {
            // Clearing an unset field stores null again, so calling this twice leaves the same
            // state as calling it once.
            envelope.clearField2();
        }

        /**
         * Same rule as the other merge methods. An unset or default field takes value by
         * reference; otherwise value is merged into a copy of the current one.
         */
        private void mergeField1030(Field1030Message value) {
            Field1030Message current = field1030_;
            if (current != null && current != Field1030Message.getDefaultInstance()) {
                // Worked case: the current message has one scalar field at 1 and another at 2, and
                // value sets only the second, to 5; the merged copy holds 1 and 5. Had the message
                // repeated fields, value's entries would be appended after the current ones rather
                // than replacing them.
                field1030_ = Field1030Message.newBuilder(field1030_).mergeFrom(value).buildPartial();
            } else {
                field1030_ = value;
            }
        }

        /**
         * A null value is rejected with NullPointerException, so the field can only be unset
         * through clear.
         */
        private void setField1032(Field1032Message value) {
            // The null check runs before the write, so a rejected call leaves field1032_
            // unchanged.
            Objects.requireNonNull(value);
            field1032_ = value;
        }

        /**
         * Forwards to the null-checked setter; a null value throws NullPointerException.
         */
        public static void accessSetField1033(EventEnvelope envelope, Field1033Message value) {
            envelope.setField1033(value);
        }

        public static void accessClearField1029(EventEnvelope envelope) {
            envelope.clearField1029();
        }

        /**
         * Merging the default instance itself has two outcomes. Into a set field it yields a
         * rebuilt copy equal to the current value. Into an unset field it stores the default
         * instance, which the next merge still treats as unset.
         */
        private void mergeField1035(Field1035Message value) {
            Field1035Message current = field1035_;
            if (current != null && current != Field1035Message.getDefaultInstance()) {
                field1035_ = Field1035Message.newBuilder(field1035_).mergeFrom(value).buildPartial();
            } else {
                field1035_ = value;
            }
        }

        private void setField1030(Field1030Message.Builder builder) {
            field1030_ = builder.build();
        }

        /**
         * Builder overload: the builder is built at call time, so its contents as of this call are
         * stored.
         */
        public static void accessSetField1033(EventEnvelope envelope, Field1033Message.Builder builder) {
            envelope.setField1033(builder);
        }

        public static void accessSetField1030(EventEnvelope envelope, Field1030Message value) {
            // Java picks this overload or the Builder one from the argument's static type. A bare
            // null literal matches both and fails to compile as ambiguous. A null cast to
            // Field1030Message compiles, reaches setField1030 and throws NullPointerException.
            envelope.setField1030(value);
        }

        /**
         * An unset or default field4_ takes value directly; otherwise the two are combined through
         * a builder with buildPartial.
         */
        private void mergeField4(Field4Message value) {
            Field4Message current = field4_;
            if (current != null && current != Field4Message.getDefaultInstance()) {
                // newBuilder(field4_) copies the current message into a new builder, so a
                // Field4Message that other code obtained earlier is left as it was; only the
                // field's reference moves to the merged result.
                field4_ = Field4Message.newBuilder(field4_).mergeFrom(value).buildPartial();
            } else {
                field4_ = value;
            }
        }

        private void setField1030(Field1030Message value) {
            Objects.requireNonNull(value);
            field1030_ = value;
        }

        public static void accessMergeField1033(EventEnvelope envelope, Field1033Message value) {
            // Unlike accessSetField1033, neither this forwarder nor mergeField1033 checks value
            // for null; with the field unset, a null value leaves it null.
            envelope.mergeField1033(value);
        }

        public static void accessSetField1030(EventEnvelope envelope, Field1030Message.Builder builder) {
            envelope.setField1030(builder);
        }

        /**
         * An unset or default field1011_ takes value directly; otherwise it is merged without the
         * completeness check.
         */
        private void mergeField1011(Field1011Message value) {
            Field1011Message current = this.field1011_;
            if (current != null && current != Field1011Message.getDefaultInstance()) {
                this.field1011_ = Field1011Message.newBuilder(this.field1011_).mergeFrom(value).buildPartial();
            } else {
                this.field1011_ = value;
            }
        }

        private void setField1035(Field1035Message.Builder builder) {
            field1035_ = builder.build();
        }

        public static void accessClearField1033(EventEnvelope envelope) {
            envelope.clearField1033();
        }

        public static void accessMergeField1030(EventEnvelope envelope, Field1030Message value) {
            envelope.mergeField1030(value);
        }

        /**
         * Every builder starts from the immutable DEFAULT_INSTANCE, so a new builder has all
         * fields unset.
         */
        public static EventEnvelope.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The caller's message itself is stored, not a copy, so one Field1035Message can sit in
         * several envelopes at once. The merges never alter it in place; they store a new copy
         * instead.
         */
        private void setField1035(Field1035Message value) {
            Objects.requireNonNull(value);
            field1035_ = value;
        }

        public static void accessSetField1034(EventEnvelope envelope, Field1034Message value) {
            envelope.setField1034(value);
        }

        public static void accessClearField1030(EventEnvelope envelope) {
            envelope.clearField1030();
        }

        /**
         * Starts from the empty default, then merges prototype in. Fields set in prototype are
         * carried over and the rest stay unset.
         */
        public static EventEnvelope.Builder newBuilder(EventEnvelope prototype) {
            // Passing getDefaultInstance() as the prototype gives a builder with every field
            // unset, the same as newBuilder().
            return ((EventEnvelope.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        private void setField4(Field4Message.Builder builder) {
            field4_ = builder.build();
        }

        public static void accessSetField1034(EventEnvelope envelope, Field1034Message.Builder builder) {
            envelope.setField1034(builder);
        }

        public static void accessSetField1031(EventEnvelope envelope, AppProtos.Field1031Message value) {
            envelope.setField1031(value);
        }

        /**
         * Reads the whole stream as one message.
         */
        public static EventEnvelope parseFrom(InputStream stream) throws IOException {
            // Each parse method here ends with the library's completeness check. It throws
            // InvalidProtocolBufferException for a message that fails the check, unlike the merge
            // methods above, which store incomplete results as they are.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        private void setField4(Field4Message value) {
            Objects.requireNonNull(value);
            field4_ = value;
        }

        public static void accessMergeField1034(EventEnvelope envelope, Field1034Message value) {
            envelope.mergeField1034(value);
        }

        public static void accessSetField1031(EventEnvelope envelope, AppProtos.Field1031Message.Builder builder) {
            envelope.setField1031(builder);
        }

        /**
         * Same as the plain stream overload, but the registry is passed along so extensions can be
         * recognized.
         */
        public static EventEnvelope parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        private void setField1011(Field1011Message.Builder builder) {
            field1011_ = builder.build();
        }

        public static void accessClearAppInfo(EventEnvelope envelope) {
            // Afterwards appInfo_ is null, so the next accessMergeAppInfo stores its AppInfo by
            // reference instead of combining it with the old one.
            envelope.clearAppInfo();
        }

        public static void accessMergeField1031(EventEnvelope envelope, AppProtos.Field1031Message value) {
            envelope.mergeField1031(value);
        }

        /**
         * Delimited form: by protobuf convention it reads a length prefix first, so several
         * messages can share one stream.
         */
        public static EventEnvelope parseDelimitedFrom(InputStream stream) throws IOException {
            // When the stream is already at its end before the first length byte, the library
            // returns null instead of throwing. A loop reading several messages therefore stops
            // when it gets null.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        private void setField1011(Field1011Message value) {
            Objects.requireNonNull(value);
            this.field1011_ = value;
        }

        public static void accessClearField1034(EventEnvelope envelope) {
            envelope.clearField1034();
        }

        public static void accessClearField1031(EventEnvelope envelope) {
            envelope.clearField1031();
        }

        public static EventEnvelope parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
            // The length prefix is a varint, so a message of 300 bytes is preceded by two length
            // bytes because 300 is at least 128, while one under 128 bytes needs a single byte.
            // The null-at-end rule of the overload above applies here too.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static void accessSetField1035(EventEnvelope envelope, Field1035Message value) {
            envelope.setField1035(value);
        }

        public static void accessSetField3(EventEnvelope envelope, AppProtos.Field3Message value) {
            envelope.setField3(value);
        }

        /**
         * Parses an in-memory byte string. It throws InvalidProtocolBufferException on malformed
         * input instead of a general IOException.
         */
        public static EventEnvelope parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // An empty ByteString parses to a message with every field unset, since no tag is ever
            // read.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void accessSetField1035(EventEnvelope envelope, Field1035Message.Builder builder) {
            envelope.setField1035(builder);
        }

        /**
         * Sets the reference to null, which is the unset state. Getters are expected to fall back
         * to a default for it.
         */
        private void clearAppInfo() {
            appInfo_ = null;
        }

        public static EventEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void accessMergeField1035(EventEnvelope envelope, Field1035Message value) {
            envelope.mergeField1035(value);
        }

        private void clearField1016() {
            field1016_ = null;
        }

        /**
         * Reads from an already opened coded input source; I/O failures surface as IOException.
         */
        public static EventEnvelope parseFrom(CodedInputStream input) throws IOException {
            // Parsing reads up to the end of input or to a limit the caller pushed on it
            // beforehand, so a message embedded in a larger coded stream can be read this way.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static void accessClearField1035(EventEnvelope envelope) {
            envelope.clearField1035();
        }

        private void clearField1031() {
            field1031_ = null;
        }

        public static EventEnvelope parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void accessSetField1039(EventEnvelope envelope, AppProtos.Field1039Message value) {
            envelope.setField1039(value);
        }

        private void clearField3() {
            field3_ = null;
        }

        /**
         * Parses a complete byte array holding exactly one encoded message.
         */
        public static EventEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Example: the bytes of one message followed directly by those of a second are read as
            // one message in which the second's fields merge over the first's, not as two
            // messages.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void accessSetField1039(EventEnvelope envelope, AppProtos.Field1039Message.Builder builder) {
            envelope.setField1039(builder);
        }

        private void clearField1039() {
            field1039_ = null;
        }

        public static EventEnvelope parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void accessMergeField1039(EventEnvelope envelope, AppProtos.Field1039Message value) {
            envelope.mergeField1039(value);
        }

        private void clearField6() {
            field6_ = null;
        }

        /**
         * Exposes the parser shared by every instance, taken from the default instance.
         */
        public static Parser<EventEnvelope> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void accessClearField1039(EventEnvelope envelope) {
            envelope.clearField1039();
        }

        private void clearField1021() {
            field1021_ = null;
        }

        /**
         * build() is applied here, so an incomplete AppInfo builder is rejected before it reaches
         * the field.
         */
        private void setAppInfo(AppProtos.AppInfo.AppInfoBuilder builder) {
            appInfo_ = builder.build();
        }

        public static void accessSetField1011(EventEnvelope envelope, Field1011Message value) {
            envelope.setField1011(value);
        }

        private void clearField1026() {
            field1026_ = null;
        }

        /**
         * Null is rejected; a null here would be indistinguishable from a cleared field.
         */
        private void setAppInfo(AppProtos.AppInfo value) {
            Objects.requireNonNull(value);
            appInfo_ = value;
        }

        public static void accessSetField2(EventEnvelope envelope, Field2Message value) {
            envelope.setField2(value);
        }

        private void clearField1025() {
            field1025_ = null;
        }

        private void setField1016(AppProtos.Field1016Message.Builder builder) {
            field1016_ = builder.build();
        }

        public static void accessSetField1011(EventEnvelope envelope, Field1011Message.Builder builder) {
            envelope.setField1011(builder);
        }

        private void clearField2() {
            field2_ = null;
        }

        /**
         * Null is rejected. The stored reference is the caller's own immutable message.
         */
        private void setField1016(AppProtos.Field1016Message value) {
            Objects.requireNonNull(value);
            field1016_ = value;
        }

        public static void accessMergeField1011(EventEnvelope envelope, Field1011Message value) {
            envelope.mergeField1011(value);
        }

        private void clearField5() {
            field5_ = null;
        }

        private void setField1031(AppProtos.Field1031Message.Builder builder) {
            field1031_ = builder.build();
        }

        public static void accessClearField1011(EventEnvelope envelope) {
            envelope.clearField1011();
        }

        private void clearField7() {
            field7_ = null;
        }

        private void setField1031(AppProtos.Field1031Message value) {
            Objects.requireNonNull(value);
            field1031_ = value;
        }

        public static void accessSetField1012(EventEnvelope envelope, Field1012Message value) {
            envelope.setField1012(value);
        }

        private void clearField1029() {
            field1029_ = null;
        }

        private void setField3(AppProtos.Field3Message.Builder builder) {
            field3_ = builder.build();
        }

        public static void accessSetField1012(EventEnvelope envelope, Field1012Message.Builder builder) {
            envelope.setField1012(builder);
        }

        private void clearField1020() {
            field1020_ = null;
        }

        private void setField3(AppProtos.Field3Message value) {
            Objects.requireNonNull(value);
            field3_ = value;
        }

        public static void accessMergeField1012(EventEnvelope envelope, Field1012Message value) {
            envelope.mergeField1012(value);
        }

        private void clearField1012() {
            field1012_ = null;
        }

        private void setField1039(AppProtos.Field1039Message.Builder builder) {
            field1039_ = builder.build();
        }

        /**
         * Returns the shared immutable instance, never a new copy. Callers must not treat it as a
         * private object.
         */
        public static EventEnvelope getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void accessClearField1012(EventEnvelope envelope) {
            envelope.clearField1012();
        }

        private void clearField1033() {
            field1033_ = null;
        }

        private void setField1039(AppProtos.Field1039Message value) {
            Objects.requireNonNull(value);
            field1039_ = value;
        }

        public static void accessSetAppInfo(EventEnvelope envelope, AppProtos.AppInfo value) {
            // Replaces appInfo_ outright. Example: if the current AppInfo has two fields set and
            // value sets only one of them, this set keeps just value's one field, while
            // accessMergeAppInfo would keep the other field as well.
            envelope.setAppInfo(value);
        }

        public static void accessSetField1016(EventEnvelope envelope, AppProtos.Field1016Message value) {
            envelope.setField1016(value);
        }

        private void clearField1034() {
            field1034_ = null;
        }

        private void setField6(Field6Message.Builder builder) {
            field6_ = builder.build();
        }

        public static void accessSetField3(EventEnvelope envelope, AppProtos.Field3Message.Builder builder) {
            envelope.setField3(builder);
        }

        public static void accessSetField1016(EventEnvelope envelope, AppProtos.Field1016Message.Builder builder) {
            envelope.setField1016(builder);
        }

        private void clearField1032() {
            // Only the reference is dropped; a Field1032Message read out before the clear stays
            // intact for whoever holds it.
            field1032_ = null;
        }

        private void setField6(Field6Message value) {
            Objects.requireNonNull(value);
            this.field6_ = value;
        }

        public static void accessMergeField3(EventEnvelope envelope, AppProtos.Field3Message value) {
            envelope.mergeField3(value);
        }

        public static void accessMergeField1016(EventEnvelope envelope, AppProtos.Field1016Message value) {
            envelope.mergeField1016(value);
        }

        private void clearField1030() {
            field1030_ = null;
        }

        private void setField1021(Field1021Message.Builder builder) {
            // Each call builds at that moment, so a builder changed and passed again later stores
            // a separate message and leaves the earlier stored one as it was.
            field1021_ = builder.build();
        }

        public static void accessClearField3(EventEnvelope envelope) {
            envelope.clearField3();
        }

        public static void accessSetField2(EventEnvelope envelope, Field2Message.Builder builder) {
            envelope.setField2(builder);
        }

        private void clearField1035() {
            field1035_ = null;
        }

        private void setField1021(Field1021Message value) {
            Objects.requireNonNull(value);
            field1021_ = value;
        }

        public static void accessSetField4(EventEnvelope envelope, Field4Message value) {
            envelope.setField4(value);
        }

        public static void accessClearField1016(EventEnvelope envelope) {
            envelope.clearField1016();
        }

        private void clearField4() {
            field4_ = null;
        }

        private void setField1026(Field1026Message.Builder builder) {
            field1026_ = builder.build();
        }

        public static void accessSetField4(EventEnvelope envelope, Field4Message.Builder builder) {
            envelope.setField4(builder);
        }

        public static void accessSetField1020(EventEnvelope envelope, Field1020Message value) {
            envelope.setField1020(value);
        }

        private void clearField1011() {
            field1011_ = null;
        }

        private void setField1026(Field1026Message value) {
            Objects.requireNonNull(value);
            field1026_ = value;
        }

        public static void accessMergeField4(EventEnvelope envelope, Field4Message value) {
            envelope.mergeField4(value);
        }

        public static void accessSetField1020(EventEnvelope envelope, Field1020Message.Builder builder) {
            envelope.setField1020(builder);
        }

        /**
         * Same object as getDefaultInstance, offered in the static access form the builder uses.
         */
        public static EventEnvelope accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setField1025(Field1025Message.Builder builder) {
            field1025_ = builder.build();
        }

        public static void accessClearField4(EventEnvelope envelope) {
            envelope.clearField4();
        }

        public static void accessMergeField1020(EventEnvelope envelope, Field1020Message value) {
            envelope.mergeField1020(value);
        }

        /**
         * An unset or default appInfo_ is replaced by value. A real AppInfo is merged field by
         * field, so fields that value leaves unset keep their current contents.
         */
        private void mergeAppInfo(AppProtos.AppInfo value) {
            AppProtos.AppInfo current = appInfo_;
            if (current != null && current != AppProtos.AppInfo.getDefaultInstance()) {
                // newBuilderFrom plays the part that newBuilder(message) plays for the other field
                // types: it starts a builder holding a copy of appInfo_, and value is merged into
                // that copy.
                appInfo_ = AppProtos.AppInfo.newBuilderFrom(appInfo_).mergeFrom(value).buildPartial();
            } else {
                appInfo_ = value;
            }
        }

        private void setField1025(Field1025Message value) {
            Objects.requireNonNull(value);
            field1025_ = value;
        }

        public static void accessSetField5(EventEnvelope envelope, Field5Message value) {
            envelope.setField5(value);
        }

        public static void accessClearField1020(EventEnvelope envelope) {
            envelope.clearField1020();
        }

        /**
         * An unset or default field1016_ takes value as given; otherwise the current value is
         * copied and merged with value.
         */
        private void mergeField1016(AppProtos.Field1016Message value) {
            AppProtos.Field1016Message current = field1016_;
            if (current != null && current != AppProtos.Field1016Message.getDefaultInstance()) {
                // Trace of two merges: the first, into an unset field, stores value A itself. The
                // second merges B into a copy of A and stores the new message, so anyone still
                // holding A sees it unchanged.
                field1016_ = AppProtos.Field1016Message.newBuilder(field1016_).mergeFrom(value).buildPartial();
            } else {
                field1016_ = value;
            }
        }

        private void setField2(Field2Message.Builder builder) {
            field2_ = builder.build();
        }

        public static void accessSetField5(EventEnvelope envelope, Field5Message.Builder builder) {
            envelope.setField5(builder);
        }

        public static void accessSetField1021(EventEnvelope envelope, Field1021Message value) {
            envelope.setField1021(value);
        }

        private void mergeField1031(AppProtos.Field1031Message value) {
            AppProtos.Field1031Message current = field1031_;
            if (current != null && current != AppProtos.Field1031Message.getDefaultInstance()) {
                field1031_ = AppProtos.Field1031Message.newBuilder(field1031_).mergeFrom(value).buildPartial();
            } else {
                field1031_ = value;
            }
        }

        private void setField2(Field2Message value) {
            Objects.requireNonNull(value);
            field2_ = value;
        }

        public static void accessMergeField5(EventEnvelope envelope, Field5Message value) {
            envelope.mergeField5(value);
        }

        public static void accessSetField1021(EventEnvelope envelope, Field1021Message.Builder builder) {
            envelope.setField1021(builder);
        }

        /**
         * An unset or default field3_ takes value directly; otherwise it is merged with
         * buildPartial.
         */
        private void mergeField3(AppProtos.Field3Message value) {
            AppProtos.Field3Message current = field3_;
            if (current != null && current != AppProtos.Field3Message.getDefaultInstance()) {
                field3_ = AppProtos.Field3Message.newBuilder(field3_).mergeFrom(value).buildPartial();
            } else {
                field3_ = value;
            }
        }

        private void setField5(Field5Message.Builder builder) {
            field5_ = builder.build();
        }

        /**
         * AppInfo's builder type is AppInfo.AppInfoBuilder, so such a builder lands in this
         * overload and is built before appInfo_ is written; if build() throws, appInfo_ keeps its
         * old value.
         */
        public static void accessSetAppInfo(EventEnvelope envelope, AppProtos.AppInfo.AppInfoBuilder builder) {
            envelope.setAppInfo(builder);
        }

        public static void accessMergeField1021(EventEnvelope envelope, Field1021Message value) {
            envelope.mergeField1021(value);
        }

        /**
         * An unset or default field1039_ takes value directly; otherwise the two are combined into
         * a new message.
         */
        private void mergeField1039(AppProtos.Field1039Message value) {
            AppProtos.Field1039Message current = field1039_;
            if (current != null && current != AppProtos.Field1039Message.getDefaultInstance()) {
                field1039_ = AppProtos.Field1039Message.newBuilder(field1039_).mergeFrom(value).buildPartial();
            } else {
                field1039_ = value;
            }
        }

        private void setField5(Field5Message value) {
            Objects.requireNonNull(value);
            field5_ = value;
        }

        /**
         * Clearing never throws, even on an unset field. Afterwards the next Field5 merge stores
         * its value as it is, while the set overloads behave exactly as before.
         */
        public static void accessClearField5(EventEnvelope envelope) {
            envelope.clearField5();
        }

        public static void accessClearField1021(EventEnvelope envelope) {
            envelope.clearField1021();
        }

        /**
         * An unset or default field6_ takes value directly; otherwise a merged copy replaces it.
         */
        private void mergeField6(Field6Message value) {
            Field6Message current = this.field6_;
            if (current != null && current != Field6Message.getDefaultInstance()) {
                this.field6_ = Field6Message.newBuilder(this.field6_).mergeFrom(value).buildPartial();
            } else {
                this.field6_ = value;
            }
        }

        private void setField7(Field7Message.Builder builder) {
            field7_ = builder.build();
        }

        public static void accessSetField6(EventEnvelope envelope, Field6Message value) {
            envelope.setField6(value);
        }

        public static void accessSetField1025(EventEnvelope envelope, Field1025Message value) {
            envelope.setField1025(value);
        }

        /**
         * Same adopt-or-combine rule as the other fields. The builder made for a set field is used
         * once and dropped, so each merge into a set field produces a new Field1021Message.
         */
        private void mergeField1021(Field1021Message value) {
            Field1021Message current = field1021_;
            if (current != null && current != Field1021Message.getDefaultInstance()) {
                field1021_ = Field1021Message.newBuilder(field1021_).mergeFrom(value).buildPartial();
            } else {
                field1021_ = value;
            }
        }

        private void setField7(Field7Message value) {
            Objects.requireNonNull(value);
            field7_ = value;
        }

        public static void accessSetField6(EventEnvelope envelope, Field6Message.Builder builder) {
            envelope.setField6(builder);
        }

        public static void accessMergeField2(EventEnvelope envelope, Field2Message value) {
            envelope.mergeField2(value);
        }

        /**
         * Merging an empty but non-default message into a set field1026_ rebuilds it with the same
         * contents, giving an equal but new object.
         */
        private void mergeField1026(Field1026Message value) {
            Field1026Message current = field1026_;
            if (current != null && current != Field1026Message.getDefaultInstance()) {
                field1026_ = Field1026Message.newBuilder(field1026_).mergeFrom(value).buildPartial();
            } else {
                field1026_ = value;
            }
        }

        private void setField1029(Field1029Message.Builder builder) {
            // Overloads split by type: a Field1029Message.Builder lands here and is built first,
            // while a finished Field1029Message goes to the null-checked overload below.
            field1029_ = builder.build();
        }

        public static void accessMergeField6(EventEnvelope envelope, Field6Message value) {
            envelope.mergeField6(value);
        }

        public static void accessSetField1025(EventEnvelope envelope, Field1025Message.Builder builder) {
            envelope.setField1025(builder);
        }

        private void mergeField1025(Field1025Message value) {
            Field1025Message current = field1025_;
            if (current != null && current != Field1025Message.getDefaultInstance()) {
                field1025_ = Field1025Message.newBuilder(field1025_).mergeFrom(value).buildPartial();
            } else {
                field1025_ = value;
            }
        }

        private void setField1029(Field1029Message value) {
            Objects.requireNonNull(value);
            field1029_ = value;
        }

        public static void accessClearField6(EventEnvelope envelope) {
            envelope.clearField6();
        }

        /**
         * Unlike accessSetField1025, which replaces the field, this keeps the fields of the
         * current Field1025Message that value leaves unset.
         */
        public static void accessMergeField1025(EventEnvelope envelope, Field1025Message value) {
            envelope.mergeField1025(value);
        }

        /**
         * An unset or default field2_ takes value; otherwise the current value and value are
         * merged through a builder.
         */
        private void mergeField2(Field2Message value) {
            Field2Message current = field2_;
            if (current != null && current != Field2Message.getDefaultInstance()) {
                field2_ = Field2Message.newBuilder(field2_).mergeFrom(value).buildPartial();
            } else {
                field2_ = value;
            }
        }

        private void setField1020(Field1020Message.Builder builder) {
            field1020_ = builder.build();
        }

        public static void accessSetField7(EventEnvelope envelope, Field7Message value) {
            envelope.setField7(value);
        }

        public static void accessClearField1025(EventEnvelope envelope) {
            envelope.clearField1025();
        }

        /**
         * Order matters when merging twice. If A and B both set the same scalar field, say to 3
         * and 4, merging B after A leaves 4. Merging A after B leaves 3.
         */
        private void mergeField5(Field5Message value) {
            Field5Message current = field5_;
            if (current != null && current != Field5Message.getDefaultInstance()) {
                field5_ = Field5Message.newBuilder(field5_).mergeFrom(value).buildPartial();
            } else {
                field5_ = value;
            }
        }

        private void setField1020(Field1020Message value) {
            Objects.requireNonNull(value);
            field1020_ = value;
        }

        public static void accessSetField7(EventEnvelope envelope, Field7Message.Builder builder) {
            envelope.setField7(builder);
        }

        public static void accessSetField1026(EventEnvelope envelope, Field1026Message value) {
            envelope.setField1026(value);
        }

        private void mergeField7(Field7Message value) {
            Field7Message current = field7_;
            if (current != null && current != Field7Message.getDefaultInstance()) {
                field7_ = Field7Message.newBuilder(field7_).mergeFrom(value).buildPartial();
            } else {
                field7_ = value;
            }
        }

        private void setField1012(Field1012Message.Builder builder) {
            field1012_ = builder.build();
        }

        /**
         * With field7_ null, this stores value itself, so the envelope and the caller then share
         * one Field7Message. Later merges replace field7_ with a new copy rather than alter the
         * shared one.
         */
        public static void accessMergeField7(EventEnvelope envelope, Field7Message value) {
            envelope.mergeField7(value);
        }

        public static void accessSetField1026(EventEnvelope envelope, Field1026Message.Builder builder) {
            envelope.setField1026(builder);
        }

        /**
         * An unset or default field1029_ takes value directly; otherwise merged without the
         * completeness check.
         */
        private void mergeField1029(Field1029Message value) {
            Field1029Message current = field1029_;
            if (current != null && current != Field1029Message.getDefaultInstance()) {
                field1029_ = Field1029Message.newBuilder(field1029_).mergeFrom(value).buildPartial();
            } else {
                field1029_ = value;
            }
        }

        private void setField1012(Field1012Message value) {
            Objects.requireNonNull(value);
            field1012_ = value;
        }

        public static void accessClearField7(EventEnvelope envelope) {
            envelope.clearField7();
        }

        public static void accessMergeField1026(EventEnvelope envelope, Field1026Message value) {
            envelope.mergeField1026(value);
        }

        /**
         * To replace field1020_ whatever it holds, use the set overloads; merge replaces it
         * outright only while it is null or the default instance.
         */
        private void mergeField1020(Field1020Message value) {
            Field1020Message current = field1020_;
            if (current != null && current != Field1020Message.getDefaultInstance()) {
                field1020_ = Field1020Message.newBuilder(field1020_).mergeFrom(value).buildPartial();
            } else {
                field1020_ = value;
            }
        }

        private void setField1033(Field1033Message.Builder builder) {
            field1033_ = builder.build();
        }

        /**
         * Stores the given message as it is, whereas the outcome of accessMergeField1032 depends
         * on whether field1032_ is already set.
         */
        public static void accessSetField1032(EventEnvelope envelope, Field1032Message value) {
            envelope.setField1032(value);
        }

        public static void accessClearField1026(EventEnvelope envelope) {
            envelope.clearField1026();
        }

        /**
         * An unset or default field1012_ takes value directly; otherwise it is merged through a
         * builder.
         */
        private void mergeField1012(Field1012Message value) {
            Field1012Message current = field1012_;
            if (current != null && current != Field1012Message.getDefaultInstance()) {
                field1012_ = Field1012Message.newBuilder(field1012_).mergeFrom(value).buildPartial();
            } else {
                field1012_ = value;
            }
        }

        private void setField1033(Field1033Message value) {
            Objects.requireNonNull(value);
            field1033_ = value;
        }

        /**
         * Fields of value override the current AppInfo only where value sets them. Merging an
         * AppInfo that sets one field into one that sets three leaves all three set, with one of
         * them overwritten.
         */
        public static void accessMergeAppInfo(EventEnvelope envelope, AppProtos.AppInfo value) {
            envelope.mergeAppInfo(value);
        }

        public static void accessSetField1029(EventEnvelope envelope, Field1029Message value) {
            envelope.setField1029(value);
        }

        /**
         * An unset or default field1033_ takes value as given; otherwise a merged copy is stored.
         */
        private void mergeField1033(Field1033Message value) {
            Field1033Message current = field1033_;
            if (current != null && current != Field1033Message.getDefaultInstance()) {
                field1033_ = Field1033Message.newBuilder(field1033_).mergeFrom(value).buildPartial();
            } else {
                field1033_ = value;
            }
        }

        private void setField1034(Field1034Message.Builder builder) {
            field1034_ = builder.build();
        }

        /**
         * Stores value by reference with no copy. Because the merges test for the default by
         * reference, storing getDefaultInstance() here makes the field read as unset to the next
         * merge.
         */
        private void setField1034(Field1034Message value) {
            Objects.requireNonNull(value);
            field1034_ = value;
        }

        /**
         * Like every merge method here, it returns nothing and reports no change. Whether value
         * was adopted or combined shows only in whether field1034_ is afterwards the same object
         * as value.
         */
        private void mergeField1034(Field1034Message value) {
            Field1034Message current = field1034_;
            if (current != null && current != Field1034Message.getDefaultInstance()) {
                field1034_ = Field1034Message.newBuilder(field1034_).mergeFrom(value).buildPartial();
            } else {
                field1034_ = value;
            }
        }

        /**
         * Forwards to setField1032(builder), which builds the builder at this call; an incomplete
         * one is rejected by build() and field1032_ stays as it was.
         */
        public static void accessSetField1032(EventEnvelope envelope, Field1032Message.Builder builder) {
            envelope.setField1032(builder);
        }
    }
