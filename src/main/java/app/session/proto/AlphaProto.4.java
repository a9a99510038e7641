package app.session.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xylonglink.com.google.protobuf.ByteString;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;
import xylonglink.com.google.protobuf.MessageLiteOrBuilder;
import xylonglink.com.google.protobuf.Parser;

/**
 * Holder for the Logout message; the class itself only groups the message interface and its
 * implementation and is never instantiated.
 */
public final class AlphaProto {

    public interface LogoutOrBuilder extends
            MessageLiteOrBuilder {
        /**
         * <code>string second = 2;</code>
         * @return The second.
         */
        String getSecond();

        /**
         * <code>string first = 1;</code>
         * @return The bytes for first.
         */
        ByteString
        getFirstBytes();

        /**
         * <code>string first = 1;</code>
         * @return The first.
         */
        String getFirst();

        /**
         * <code>string second = 2;</code>
         * @return The bytes for second.
         */
        ByteString
        getSecondBytes();
    }

    public  static final class Logout extends
            xylonglink.com.google.protobuf.GeneratedMessageLite<
                    Logout, Logout.Builder> implements
            LogoutOrBuilder {
        private Logout() {
            first_ = "";
            second_ = "";
        }
        public static final int FIRST_FIELD_NUMBER = 1;
        private String first_;
        /**
         * <code>string first = 1;</code>
         * @return The first.
         */
        @Override
        public String getFirst() {
            return first_;
        }
        /**
         * <code>string first = 1;</code>
         * @return The bytes for first.
         */
        @Override
        public ByteString
        getFirstBytes() {
            // A new ByteString is encoded on every call, so callers that reuse it should keep the
            // result.
            return ByteString.copyFromUtf8(first_);
        }
        /**
         * <code>string first = 1;</code>
         * @param value The first to set.
         */
        private void setFirst(
                String value) {
            // Null is refused here so that writeTo and getSerializedSize can call isEmpty on the
            // field without a check.
            Objects.requireNonNull(value);

            first_ = value;
        }
        /**
         * <code>string first = 1;</code>
         */
        private void clearFirst() {

            // Resets to the default instance's value, which is the empty string, so the field is
            // no longer serialized.
            first_ = getDefaultInstance().getFirst();
        }
        /**
         * <code>string first = 1;</code>
         * @param value The bytes for first to set.
         */
        private void setFirstBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Byte input that is not valid UTF-8 is refused before conversion, matching the check
            // done when parsing from the wire.
            checkByteStringIsUtf8(value);
            first_ = value.toStringUtf8();

        }

        public static final int SECOND_FIELD_NUMBER = 2;
        private String second_;
        /**
         * <code>string second = 2;</code>
         * @return The second.
         */
        @Override
        public String getSecond() {
            return second_;
        }
        /**
         * <code>string second = 2;</code>
         * @return The bytes for second.
         */
        @Override
        public ByteString
        getSecondBytes() {
            return ByteString.copyFromUtf8(second_);
        }
        /**
         * <code>string second = 2;</code>
         * @param value The second to set.
         */
        private void setSecond(
                String value) {
            Objects.requireNonNull(value);

            second_ = value;
        }
        /**
         * <code>string second = 2;</code>
         */
        private void clearSecond() {

            second_ = getDefaultInstance().getSecond();
        }
        /**
         * <code>string second = 2;</code>
         * @param value The bytes for second to set.
         */
        private void setSecondBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            second_ = value.toStringUtf8();

        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Proto3 semantics: an empty string is the default and is not written, so an all-empty
            // Logout serializes to zero bytes.
            if (!first_.isEmpty()) {
                output.writeString(1, getFirst());
            }
            if (!second_.isEmpty()) {
                output.writeString(2, getSecond());
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not yet computed; the cached value stays valid because the
            // message is only changed through a builder's copy.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!first_.isEmpty()) {
                // Each present field costs one tag byte plus a varint length plus the UTF-8 bytes,
                // e.g. first = "ab" adds 1 + 1 + 2 = 4 bytes.
                size += CodedOutputStream.computeStringSize(1, getFirst());
            }
            if (!second_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getSecond());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Logout parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Logout parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);


        }

        public static Logout parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Logout parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Logout parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Logout parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Logout parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix before the message body, the framing written by
            // writeDelimitedTo.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Logout parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Logout parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Logout parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the shared default instance; copyOnWrite in each setter copies
            // it before the first change, so the default is never mutated.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Logout prototype) {
            // The prototype's non-empty fields are merged onto an empty message, which makes the
            // builder a copy of the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Logout, Builder> implements
                LogoutOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string second = 2;</code>
             * @return The second.
             */
            @Override
            public String getSecond() {
                return instance.getSecond();
            }
            /**
             * <code>string first = 1;</code>
             * @return The bytes for first.
             */
            @Override
            public ByteString
            getFirstBytes() {
                return instance.getFirstBytes();
            }
            /**
             * <code>string second = 2;</code>
             * @param value The second to set.
             * @return This builder for chaining.
             */
            public Builder setSecond(
                    String value) {
                // copyOnWrite must come before the change so that a message already built from
                // this builder is left untouched.
                copyOnWrite();
                instance.setSecond(value);
                return this;
            }
            /**
             * <code>string second = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSecond() {
                copyOnWrite();
                instance.clearSecond();
                return this;
            }
            /**
             * <code>string second = 2;</code>
             * @param value The bytes for second to set.
             * @return This builder for chaining.
             */
            public Builder setSecondBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSecondBytes(value);
                return this;
            }
            @Override
            public String getFirst() {
                return instance.getFirst();
            }

            /**
             * <code>string second = 2;</code>
             * @return The bytes for second.
             */
            @Override
            public ByteString
            getSecondBytes() {
                return instance.getSecondBytes();
            }
            /**
             * <code>string first = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFirst() {
                copyOnWrite();
                instance.clearFirst();
                return this;
            }


            /**
             * <code>string first = 1;</code>
             * @param value The first to set.
             * @return This builder for chaining.
             */
            public Builder setFirst(
                    String value) {
                copyOnWrite();
                instance.setFirst(value);
                return this;
            }

            /**
             * <code>string first = 1;</code>
             * @param value The bytes for first to set.
             * @return This builder for chaining.
             */
            public Builder setFirstBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFirstBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Logout();
                }
                // Returns a non-null object; this message has no required fields, so it always
                // counts as initialized.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze here because both fields are immutable Strings.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Logout other = (Logout) arg1;
                    // Each field is replaced only when the other message has a non-empty value, so
                    // merging never overwrites a set string with an empty one; an empty string
                    // here means the field is unset.
                    first_ = visitor.visitString(!first_.isEmpty(), first_, !other.first_.isEmpty(), other.first_);
                    second_ = visitor.visitString(!second_.isEmpty(), second_, !other.second_.isEmpty(), other.second_);
                    // mergeVisitor is fetched but never read; the string fields above are the
                    // whole merge.
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag of 0 marks end of input, which leaves the loop through the
                            // done flag below.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // tag 10: field 1, tag 18: field 2 (both length-delimited strings)
                                if (tag == 10) {
                                    // readStringRequireUtf8 rejects malformed UTF-8 with
                                    // InvalidProtocolBufferException, so a parsed first_ always
                                    // holds valid text.
                                    first_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    // A repeated tag 18 overwrites the earlier value, so the last
                                    // occurrence on the wire wins.
                                    second_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped rather than kept, so they are lost on
                                // re-serialization; skipField returns false on an end-group tag,
                                // which also ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException ex) {
                            // Parse errors are wrapped in RuntimeException carrying the partly
                            // filled message, because dynamicMethod cannot declare checked
                            // exceptions.
                            throw new RuntimeException(ex.setUnfinishedMessage(this));
                        } catch (IOException ex) {
                            // Other I/O failures are converted to InvalidProtocolBufferException
                            // first, so callers see a single exception type whatever the cause.
                            throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // The return value of this case is not the parsed message; the parsed data
                    // lives in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Logout> parser = PARSER;
                    // Double-checked locking: the parser is built lazily at most once, and PARSER
                    // is volatile so other threads see a fully built parser.
                    if (parser == null) {
                        synchronized (Logout.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<Logout>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            // Reached only for a MethodToInvoke value this switch does not handle.
            throw new UnsupportedOperationException();
        }


        private static final Logout DEFAULT_INSTANCE;
        static {
            // The default instance is frozen at class load so it can be shared and handed out by
            // getDefaultInstance without copying.
            DEFAULT_INSTANCE = new Logout();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * These static helpers call the private mutators directly with no copy, so they change the
         * given instance in place; they must not be used on the default instance or on a message
         * that has been shared.
         */
        public static void clearFirst(
                Logout instance) {
            instance.clearFirst();
        }

        public static Logout getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Logout defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * <code>string first = 1;</code>
         * @param value The bytes for first to set.
         */
        public static void setFirstBytes(
                Logout instance, ByteString value) {
            instance.setFirstBytes(value);
        }
        public static void setFirst(
                Logout instance, String value) {
            instance.setFirst(value);
        }

        public static void setSecond(
                Logout instance, String value) {
            instance.setSecond(value);
        }

        public static void setSecondBytes(
                Logout instance, ByteString value) {
            instance.setSecondBytes(value);
        }

        public static void clearSecond(
                Logout instance) {
            instance.clearSecond();
        }

        private static volatile Parser<Logout> PARSER;

        /**
         * Returns the same lazily created parser as the GET_PARSER case.
         */
        public static Parser<Logout> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
