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
import java.util.Collections;
import java.util.List;
import com.google.protobuf.Internal;
import app.info.AppProtos.CustomerType;
import app.info.AppProtos.LoginRole;

public final class DeviceInfoProto {

    public interface NameOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The name.
         */
        String getName();

        /**
         * @return The bytes for name.
         */
        ByteString
            getNameBytes();
    }

    /**
     * Message with a single string field, number 1, named description; field 1 is written only
     * when non-empty.
     */
    public  static final class Description extends
            GeneratedMessageLite<
                Description, Description.Builder> implements
            DescriptionOrBuilder {
        private Description() {
            description_ = "";
        }
        public static final int DESCRIPTION_FIELD_NUMBER = 1;
        private String description_;
        /**
         * @return The description.
         */
        @Override
        public String getDescription() {
            return description_;
        }
        /**
         * @return The bytes for description.
         */
        @Override
        public ByteString
            getDescriptionBytes() {
            // A new UTF-8 encoding is built on each call, so repeated calls cost an encode each
            // time.
            return ByteString.copyFromUtf8(description_);
        }
        /**
         * Sets the description; null is stored as an empty string.
         * @param value The description to set.
         */
        private void setDescription(
                String value) {
            // Null never reaches the field, which keeps every isEmpty check in this class free of
            // a null case.
            description_ = value == null ? "" : value;
        }
        /**
         * Resets the description to the default instance's value.
         */
        private void clearDescription() {
            // The default description is the empty string set in the constructor.
            description_ = instance().getDescription();
        }
        /**
         * @param value The UTF-8 bytes for description to set.
         */
        private void setDescriptionBytes(
                ByteString value) {
            // Unlike setDescription, null bytes are an error here, and bytes that are not valid
            // UTF-8 are rejected before the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();
        }

        public static Description parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Description parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Description parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Description parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Description parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Description parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Unlike parseFrom(InputStream), these go through the parseDelimitedFrom path of the base
         * class rather than parseFrom.
         */
        public static Description parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom2(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Description> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilderFrom(Description prototype) {
            // Starts from an empty builder and merges the prototype in, so only the prototype's
            // non-empty fields carry over.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Description, Builder> implements
                DescriptionOrBuilder {
            // Construct using DeviceInfoProto.Description.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The bytes for description.
             */
            @Override
            public ByteString
                getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }
            /**
             * @return The description.
             */
            @Override
            public String getDescription() {
                return instance.getDescription();
            }
            /**
             * @param value The description to set.
             * @return This builder for chaining.
             */
            public Builder setDescription(
                    String value) {
                // Gives the builder its own message before the change, so messages already built
                // from it are not modified.
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }
            /**
             * @param value The bytes for description to set.
             * @return This builder for chaining.
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. The cached value is never reset here, so it
            // is only valid because the message is not changed after its size is first asked for.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computed = 0;
            // An empty description is left off the wire entirely, so the size and writeTo must
            // agree: both skip the field when it is empty. For "abc" the size is 1 tag byte + 1
            // length byte + 3 = 5.
            if (!description_.isEmpty()) {
                computed = 0 + CodedOutputStream.computeStringSize(1, getDescription());
            }
            memoizedSerializedSize = computed;
            return computed;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Description();
                }
                case IS_INITIALIZED: {
                    // Returns a non-null object for the initialized check; the message has no
                    // required fields, so it is always initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Description other = (Description) arg1;
                    // The merge keeps the other message's description only when it is non-empty;
                    // an empty string counts as unset and never clears a value already present.
                    description_ = visitor.visitString(!description_.isEmpty(), description_,
                            !other.description_.isEmpty(), other.description_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 means the input is exhausted, so reading stops without
                            // error; an empty input leaves the description empty.
                            if (tag != 0) {
                                // Field 1, length-delimited.
                                if (tag == 10) {
                                    // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10.
                                    // Invalid UTF-8 is rejected here rather than stored; a
                                    // repeated field 1 overwrites the earlier value, so the last
                                    // one wins.
                                    description_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped and dropped, not kept. skipField
                                // returns false on an end-group tag, which ends the loop like tag
                                // 0 does.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Any decode failure is rethrown unchecked, carrying this partly
                            // filled message as the unfinished message, so whatever was read
                            // before the bad field stays reachable from the cause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException from the stream is wrapped in an
                            // InvalidProtocolBufferException first, so callers see one exception
                            // type for both malformed data and read failure.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    Parser<Description> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking: PARSER is volatile, so a thread that sees it
                        // non-null also sees a fully built parser; the second read inside the lock
                        // stops two threads from each creating one.
                        synchronized (Description.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, both of which break out of
            // the switch; for a stream merge the return value is that default instance, not this
            // message.
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Must match the emptiness check in getSerializedSize; writing an empty string here
            // would make the output longer than the reported size.
            if (!description_.isEmpty()) {
                output.writeString(1, getDescription());
            }
        }


        /**
         * Shared empty message used as the parse prototype, the builder's starting point and the
         * source of the cleared value; it is never handed out mutable.
         */
        private static final Description DEFAULT_INSTANCE;
        static {
            // DEFAULT_INSTANCE is assigned before makeImmutable is called, so anything reached
            // from makeImmutable that reads the default instance already sees it set.
            Description defaultInstance = new Description();
            DEFAULT_INSTANCE = defaultInstance;
            // Make it immutable.
            defaultInstance.makeImmutable();
        }

        public static Description instance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Description> PARSER;

    }

    public interface DescriptionOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The description.
         */
        String getDescription();
        /**
         * @return The bytes for description.
         */
        ByteString getDescriptionBytes();
    }



    /**
     * Message with a single string field, number 1, named type, though its class name differs from
     * the field; it implements TypeOrBuilder.
     */
    public  static final class Placement extends
            GeneratedMessageLite<
                Placement, Placement.Builder> implements
            TypeOrBuilder {
        private Placement() {
            type_ = "";
        }
        public static final int TYPE_FIELD_NUMBER = 1;
        private String type_;
        /**
         * @return The type.
         */
        @Override
        public String getType() {
            return type_;
        }
        /**
         * @return The bytes for type.
         */
        @Override
        public ByteString
            getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }
        /**
         * Sets the type; null is stored as an empty string.
         * @param value The type to set.
         */
        private void setType(
                String value) {
            // Null never reaches the field, which keeps every isEmpty check in this class free of
            // a null case.
            type_ = value == null ? "" : value;
        }
        /**
         * Resets the type to the default instance's value.
         */
        private void clearType() {
            type_ = instance().getType();
        }
        /**
         * @param value The UTF-8 bytes for type to set.
         */
        private void setTypeBytes(
                ByteString value) {
            // Null bytes are an error here, and bytes that are not valid UTF-8 are rejected before
            // the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();
        }

        public static Placement parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Placement parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Placement parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Placement parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Placement parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Placement parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Placement parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom2(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Placement> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilderFrom(Placement prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Placement, Builder> implements
                TypeOrBuilder {
            // Construct using DeviceInfoProto.Placement.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The bytes for type.
             */
            @Override
            public ByteString
                getTypeBytes() {
                return instance.getTypeBytes();
            }
            /**
             * @return The type.
             */
            @Override
            public String getType() {
                return instance.getType();
            }
            /**
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }
            /**
             * @param value The bytes for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }

        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computed = 0;
            // Empty type is left off the wire; must agree with the check in writeTo. For "ab" the
            // size is 1 + 1 + 2 = 4.
            if (!type_.isEmpty()) {
                computed = 0 + CodedOutputStream.computeStringSize(1, getType());
            }
            memoizedSerializedSize = computed;
            return computed;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Placement();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Placement other = (Placement) arg1;
                    // A non-empty type from the other message replaces this one; an empty one is
                    // treated as unset and changes nothing.
                    type_ = visitor.visitString(!type_.isEmpty(), type_,
                            !other.type_.isEmpty(), other.type_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Field 1, length-delimited.
                                if (tag == 10) {
                                    // Tag 10 is field 1, length-delimited; invalid UTF-8 fails the
                                    // parse and a repeated field 1 keeps the last value.
                                    type_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    Parser<Placement> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking on the volatile PARSER, so only one parser is
                        // created and it is seen fully built.
                        synchronized (Placement.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!type_.isEmpty()) {
                output.writeString(1, getType());
            }
        }


        private static final Placement DEFAULT_INSTANCE;
        static {
            Placement defaultInstance = new Placement();
            DEFAULT_INSTANCE = defaultInstance;
            // Make it immutable.
            defaultInstance.makeImmutable();
        }

        public static Placement instance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Placement> PARSER;

    }

    public interface TypeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The type.
         */
        String getType();
        /**
         * @return The bytes for type.
         */
        ByteString getTypeBytes();
    }



    /**
     * Message with a single string field, number 1, named title; it implements TitleOrBuilder.
     */
    public  static final class Crash extends
            GeneratedMessageLite<
                Crash, Crash.Builder> implements
            TitleOrBuilder {
        private Crash() {
            title_ = "";
        }
        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_;
        /**
         * @return The title.
         */
        @Override
        public String getTitle() {
            return title_;
        }
        /**
         * @return The bytes for title.
         */
        @Override
        public ByteString
            getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }
        /**
         * Sets the title; null is stored as an empty string.
         * @param value The title to set.
         */
        private void setTitle(
                String value) {
            // Null never reaches the field, which keeps every isEmpty check in this class free of
            // a null case.
            title_ = value == null ? "" : value;
        }
        /**
         * Resets the title to the default instance's value.
         */
        private void clearTitle() {
            title_ = instance().getTitle();
        }
        /**
         * @param value The UTF-8 bytes for title to set.
         */
        private void setTitleBytes(
                ByteString value) {
            // Null bytes are an error here, and bytes that are not valid UTF-8 are rejected before
            // the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        public static Crash parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Crash parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Crash parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Crash parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Crash parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Crash parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Crash parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom2(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Crash> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilderFrom(Crash prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Crash, Builder> implements
                TitleOrBuilder {
            // Construct using DeviceInfoProto.Crash.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The bytes for title.
             */
            @Override
            public ByteString
                getTitleBytes() {
                return instance.getTitleBytes();
            }
            /**
             * @return The title.
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }
            /**
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }
            /**
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computed = 0;
            // Empty title is left off the wire; must agree with the check in writeTo.
            if (!title_.isEmpty()) {
                computed = 0 + CodedOutputStream.computeStringSize(1, getTitle());
            }
            memoizedSerializedSize = computed;
            return computed;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Crash();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Crash other = (Crash) arg1;
                    // A non-empty title from the other message replaces this one; an empty one
                    // never clears an existing title.
                    title_ = visitor.visitString(!title_.isEmpty(), title_,
                            !other.title_.isEmpty(), other.title_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Field 1, length-delimited.
                                if (tag == 10) {
                                    // Tag 10 is field 1, length-delimited; invalid UTF-8 fails the
                                    // parse and a repeated field 1 keeps the last value.
                                    title_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    break;
                }
                case GET_PARSER: {
                    Parser<Crash> parser = PARSER;
                    if (parser == null) {
                        // Double-checked locking on the volatile PARSER, so only one parser is
                        // created and it is seen fully built.
                        synchronized (Crash.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!title_.isEmpty()) {
                output.writeString(1, getTitle());
            }
        }


        private static final Crash DEFAULT_INSTANCE;
        static {
            Crash defaultInstance = new Crash();
            DEFAULT_INSTANCE = defaultInstance;
            // Make it immutable.
            defaultInstance.makeImmutable();
        }

        public static Crash instance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Crash> PARSER;

    }

    public interface TitleOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The title.
         */
        String getTitle();
        /**
         * @return The bytes for title.
         */
        ByteString getTitleBytes();
    }

    /**
     * A lite protobuf message with a single string field, number 1, read through getName. Its only
     * state is sessionId_, which is never null.
     */
    public static final class Experiment extends GeneratedMessageLite<Experiment, Experiment.SessionIdBuilder> implements NameOrBuilder {
        public static final int SESSION_ID_FIELD_NUMBER = 1;
        private static final Experiment DEFAULT_INSTANCE;
        private static volatile Parser<Experiment> PARSER;
        private String sessionId_ = "";

        public static final class SessionIdBuilder extends GeneratedMessageLite.Builder<Experiment, Experiment.SessionIdBuilder> implements NameOrBuilder {
            public SessionIdBuilder clearSessionId() {
                // Every mutating builder call first runs copyOnWrite before it changes the wrapped message
                // in instance.
                copyOnWrite();
                Experiment.clearSessionIdOf(this.instance);
                return this;
            }

            public SessionIdBuilder setSessionId(String value) {
                copyOnWrite();
                Experiment.setSessionIdOf(this.instance, value);
                return this;
            }

            public SessionIdBuilder setSessionIdBytes(ByteString value) {
                copyOnWrite();
                Experiment.setSessionIdBytesOf(this.instance, value);
                return this;
            }

            @Override
            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            private SessionIdBuilder() {
                super(Experiment.defaultInstance());
            }
        }

        private Experiment() {
        }

        private void setSessionId(String value) {
            // A null value is stored as "" instead of failing, so the field is never null and the
            // isEmpty checks elsewhere are always safe.
            this.sessionId_ = value == null ? "" : value;
        }

        private void setSessionIdBytes(ByteString value) {
            // The bytes form rejects null, unlike the String setter, and the bytes are checked
            // before being turned into a String.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.sessionId_ = value.toStringUtf8();
        }

        public static void setSessionIdOf(Experiment experiment, String value) {
            experiment.setSessionId(value);
        }

        public static void clearSessionIdOf(Experiment experiment) {
            experiment.clearSessionId();
        }

        public static void setSessionIdBytesOf(Experiment experiment, ByteString value) {
            experiment.setSessionIdBytes(value);
        }

        private void clearSessionId() {
            // Clearing resets to the default instance's value, which is always "", since its field
            // is never set.
            this.sessionId_ = getDefaultInstance().getName();
        }

        public static Experiment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SessionIdBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionIdBuilder newBuilderFrom(Experiment origin) {
            // The builder starts from the default instance, then mergeFrom copies in the fields of
            // origin.
            return ((SessionIdBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(origin);
        }

        public static Experiment defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Experiment parseSessionIdFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Experiment parseSessionIdFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Experiment parseSessionIdFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Same input as parseSessionIdFrom(InputStream), passed to a different runtime entry
         * point, parseDelimitedFrom instead of parseFrom.
         */
        public static Experiment parseSessionIdFrom2(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom2(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Experiment parseSessionIdFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Experiment parseSessionIdFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Experiment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public ByteString getNameBytes() {
            // A new byte string is built from the String on each call. It is not cached.
            return ByteString.copyFromUtf8(this.sessionId_);
        }

        @Override
        public String getName() {
            return this.sessionId_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty strings are left out because they equal the default; a reader sees them as ""
            // anyway.
            if (!this.sessionId_.isEmpty()) {
                output.writeString(1, getName());
            }
        }

        @Override
        public int getSerializedSize() {
            // A cached size of -1 means not computed yet. The cache is filled once, so the message
            // must not change after its size has been read.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // An empty session id is not written at all, which keeps this size in line with what
            // writeTo writes. An empty message therefore has size 0.
            if (!this.sessionId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getName());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        // Dispatches the generic message operations requested by the protobuf runtime.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Experiment();
                case IS_INITIALIZED:
                    // Returns a non-null value; with no required fields this message always counts
                    // as initialized.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There are no nested or repeated fields to freeze, so there is nothing to do
                    // here.
                    return null;
                case NEW_BUILDER:
                    return new SessionIdBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Experiment other = (Experiment) arg1;
                    // A merge keeps this side's value unless the other side is non-empty, since an
                    // empty string counts as unset for a proto3 string.
                    this.sessionId_ = visitor.visitString(!this.sessionId_.isEmpty(), this.sessionId_, !other.sessionId_.isEmpty(), other.sessionId_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Reads the next field tag; zero means end of input, which ends the
                            // loop.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the
                                // length-delimited string holding the session id. A repeated field
                                // 1 overwrites the earlier value, so the last one read wins.
                                if (tag == 10) {
                                    this.sessionId_ = input.readStringRequireUtf8();
                                } else {
                                    // Any other tag is handed to the skip routine; when it returns
                                    // false the message ends here, for example on an end-group
                                    // tag.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are wrapped in a RuntimeException carrying this partly
                            // filled message, so the runtime can unwrap it; plain I/O failures are
                            // first turned into InvalidProtocolBufferException so callers see one
                            // error type.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built, and at most one parser is stored.
                    if (PARSER == null) {
                        synchronized (Experiment.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // The shared default is created once, when the class loads, and makeImmutable is run on it before
            // any use. Parsing and new builders start from it, so it must never be changed.
            DEFAULT_INSTANCE = new Experiment();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * A lite protobuf message with two string fields: noteId as field 1 and instanceId as field 2.
     * Neither field is ever null.
     */
    public static final class Ad extends GeneratedMessageLite<Ad, Ad.NoteIdentityBuilder> implements NoteIdentityOrBuilder {
        public static final int instanceIdFieldNumber = 2;
        private static final Ad DEFAULT_INSTANCE;
        public static final int noteIdFieldNumber = 1;
        private static volatile Parser<Ad> PARSER;
        private String instanceId_ = "";
        private String noteId_ = "";

        public static final class NoteIdentityBuilder extends GeneratedMessageLite.Builder<Ad, Ad.NoteIdentityBuilder> implements NoteIdentityOrBuilder {
            public NoteIdentityBuilder clearNoteId() {
                // copyOnWrite runs before each change; the builder then edits its wrapped message through
                // the outer class's static helpers, because the setters are private.
                copyOnWrite();
                Ad.clearNoteIdOf(this.instance);
                return this;
            }

            public NoteIdentityBuilder setNoteId(String value) {
                copyOnWrite();
                Ad.setNoteIdOf(this.instance, value);
                return this;
            }

            public NoteIdentityBuilder setNoteIdBytes(ByteString value) {
                copyOnWrite();
                Ad.setNoteIdBytesOf(this.instance, value);
                return this;
            }

            public NoteIdentityBuilder clearInstanceId() {
                copyOnWrite();
                Ad.clearInstanceIdOf(this.instance);
                return this;
            }

            public NoteIdentityBuilder setInstanceId(String value) {
                copyOnWrite();
                Ad.setInstanceIdOf(this.instance, value);
                return this;
            }

            public NoteIdentityBuilder setInstanceIdBytes(ByteString value) {
                copyOnWrite();
                Ad.setInstanceIdBytesOf(this.instance, value);
                return this;
            }

            @Override
            public ByteString getNoteIdBytes() {
                return this.instance.getNoteIdBytes();
            }

            @Override
            public String getNoteId() {
                return this.instance.getNoteId();
            }

            @Override
            public ByteString getInstanceIdBytes() {
                return this.instance.getInstanceIdBytes();
            }

            @Override
            public String getInstanceId() {
                return this.instance.getInstanceId();
            }

            private NoteIdentityBuilder() {
                super(Ad.defaultInstance());
            }
        }

        private Ad() {
        }

        private void setNoteId(String value) {
            // Null becomes "", the same as the default, so setting null works like clearing.
            this.noteId_ = value == null ? "" : value;
        }

        /**
         * The bytes must not be null and are checked before being stored as a String.
         */
        private void setNoteIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.noteId_ = value.toStringUtf8();
        }

        public static void setNoteIdOf(Ad noteIdentity, String value) {
            noteIdentity.setNoteId(value);
        }

        public static void clearNoteIdOf(Ad noteIdentity) {
            noteIdentity.clearNoteId();
        }

        public static void setNoteIdBytesOf(Ad noteIdentity, ByteString value) {
            noteIdentity.setNoteIdBytes(value);
        }

        private void setInstanceId(String value) {
            this.instanceId_ = value == null ? "" : value;
        }

        /**
         * Same rules as setNoteIdBytes: null is rejected and the bytes are checked before they are
         * stored.
         */
        private void setInstanceIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.instanceId_ = value.toStringUtf8();
        }

        public static void setInstanceIdOf(Ad noteIdentity, String value) {
            noteIdentity.setInstanceId(value);
        }

        public static void clearInstanceIdOf(Ad noteIdentity) {
            noteIdentity.clearInstanceId();
        }

        public static void setInstanceIdBytesOf(Ad noteIdentity, ByteString value) {
            noteIdentity.setInstanceIdBytes(value);
        }

        private void clearNoteId() {
            this.noteId_ = getDefaultInstance().getNoteId();
        }

        private void clearInstanceId() {
            this.instanceId_ = getDefaultInstance().getInstanceId();
        }

        public static Ad getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static NoteIdentityBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static NoteIdentityBuilder newBuilderFrom(Ad origin) {
            // Built from the default instance, then filled from origin by mergeFrom.
            return ((NoteIdentityBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(origin);
        }

        public static Ad defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Ad parseNoteIdFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Ad parseNoteIdFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Ad parseNoteIdFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Goes through parseDelimitedFrom instead of parseFrom: a length prefix, then that many bytes.
         */
        public static Ad parseNoteIdFrom2(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom2(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Ad parseNoteIdFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Ad parseNoteIdFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<Ad> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public ByteString getNoteIdBytes() {
            return ByteString.copyFromUtf8(this.noteId_);
        }

        @Override
        public String getNoteId() {
            return this.noteId_;
        }

        @Override
        public ByteString getInstanceIdBytes() {
            return ByteString.copyFromUtf8(this.instanceId_);
        }

        @Override
        public String getInstanceId() {
            return this.instanceId_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, 1 then 2, and only when non-empty,
            // matching getSerializedSize.
            if (!this.noteId_.isEmpty()) {
                output.writeString(1, getNoteId());
            }
            if (!this.instanceId_.isEmpty()) {
                output.writeString(2, getInstanceId());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each non-empty field adds its tag, length prefix and UTF-8 bytes. An empty field
            // adds nothing, so a message with both fields empty has size 0.
            if (!this.noteId_.isEmpty()) {
                size = 0 + CodedOutputStream.computeStringSize(1, getNoteId());
            }
            if (!this.instanceId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getInstanceId());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        // Dispatches the generic message operations requested by the protobuf runtime.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Ad();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new NoteIdentityBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Ad other = (Ad) arg1;
                    // Each field merges on its own: a non-empty value in the other message
                    // replaces this one, and an empty one leaves it as it is.
                    this.noteId_ = visitor.visitString(!this.noteId_.isEmpty(), this.noteId_, !other.noteId_.isEmpty(), other.noteId_);
                    this.instanceId_ = visitor.visitString(!this.instanceId_.isEmpty(), this.instanceId_, !other.instanceId_.isEmpty(), other.instanceId_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 is field 1 (noteId) and tag 18 is field 2 (instanceId),
                                // both wire type 2: 1 << 3 | 2 = 10 and 2 << 3 | 2 = 18. Fields
                                // may arrive in any order, and a repeated tag overwrites the
                                // earlier value.
                                if (tag == 10) {
                                    this.noteId_ = input.readStringRequireUtf8();
                                } else if (tag == 18) {
                                    this.instanceId_ = input.readStringRequireUtf8();
                                } else if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Same wrapping as the other message: the runtime expects a
                            // RuntimeException holding an InvalidProtocolBufferException tied to
                            // this message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_PARSER:
                    // Same lazy, once-only parser setup as the other message, locked on this
                    // class.
                    if (PARSER == null) {
                        synchronized (Ad.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Shared, never-changed default from which parsers and builders start; makeImmutable runs before
            // it is published.
            DEFAULT_INSTANCE = new Ad();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    public interface NoteIdentityOrBuilder extends MessageLiteOrBuilder {
        String getInstanceId();

        ByteString getInstanceIdBytes();

        String getNoteId();

        ByteString getNoteIdBytes();
    }

    /**
     * Message with three string fields: text (1), title (2) and description (3). An empty string
     * counts as unset, so it is never written and it loses in the VISIT merge.
     */
    public  static final class Config2 extends
            GeneratedMessageLite<
            Config2, Config2.Builder> implements
            StickerMetaOrBuilder {
        /**
         * Every field starts as the empty string, so the getters and the isEmpty checks never meet
         * null.
         */
        private Config2() {
            text_ = "";
            title_ = "";
            description_ = "";
        }
        /**
         * Field numbers are part of the wire format. Each must match its tag in MERGE_FROM_STREAM
         * and its number in getSerializedSize and writeTo, or saved data will read back into the wrong
         * field.
         */
        public static final int TEXT_FIELD_NUMBER = 1;
        private String text_;

        @Override
        public String getText() {
            return text_;
        }

        @Override
        public ByteString
        getTextBytes() {
            return ByteString.copyFromUtf8(text_);
        }

        // A null value is stored as the empty string.
        private void setTextValue(
                String value) {
            text_ = value == null ? "" : value;
        }

        /**
         * Resets to the default instance's value, which is always the empty string.
         */
        private void resetText() {
            text_ = getDefaultInstance().getText();
        }

        /**
         * Unlike setTextValue, a null value here throws NullPointerException before the field is
         * touched.
         */
        private void setTextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            text_ = value.toStringUtf8();
        }

        public static final int TITLE_FIELD_NUMBER = 2;
        private String title_;

        @Override
        public String getTitle() {
            return title_;
        }

        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }

        private void setTitleValue(
                String value) {
            title_ = value == null ? "" : value;
        }

        private void resetTitle() {
            title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        private String description_;

        @Override
        public String getDescription() {
            return description_;
        }

        @Override
        public ByteString
        getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }

        private void setDescriptionValue(
                String value) {
            description_ = value == null ? "" : value;
        }

        private void resetDescription() {
            description_ = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();
        }

        /**
         * Every parse entry point starts from DEFAULT_INSTANCE, so fields absent from the input
         * keep their empty-string defaults.
         */
        public static Config2 parseFromBytes(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Config2 parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Config2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the default instance and then merges in the prototype. The builder gets its
         * own state, and the prototype is left unchanged.
         */
        public static Builder newBuilderFrom(Config2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static Config2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Config2 parseFromStream(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Config2 parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Config2 parseFromByteString(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Config2 parseFromByteStringWithRegistry(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Config2 parseFromCodedStream(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Config2 parseFromCodedStreamWithRegistry(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * One dispatch point for the lifecycle operations the base class asks for. An operation
         * not listed here throws UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Config2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily creates one shared parser. PARSER is volatile and is re-read inside the
                // lock, so concurrent callers still end up with a single instance.
                case GET_PARSER: {
                    Parser<Config2> parser = PARSER;
                    if (parser == null) {
                        synchronized (Config2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<
                                                Config2>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Merges field by field. Each field's "present" flag is simply whether its string
                // is non-empty, so an empty string in other can never overwrite a value here.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Config2 other = (Config2) arg1;
                    text_ = visitor.visitString(
                            !text_.isEmpty(), text_,
                            !other.text_.isEmpty(), other.text_);
                    title_ = visitor.visitString(
                            !title_.isEmpty(), title_,
                            !other.title_.isEmpty(), other.title_);
                    description_ = visitor.visitString(
                            !description_.isEmpty(), description_,
                            !other.description_.isEmpty(), other.description_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Reads tag and value pairs until the input ends. A repeated tag overwrites the
                // earlier value, so the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of the input under the protobuf wire format.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 |
                                // 2 = 10.
                                case 10: {

                                    text_ = input.readStringRequireUtf8();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2: 2 << 3 | 2 = 18.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    title_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2: 3 << 3 | 2 = 26.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    description_ = s;
                                    break;
                                }
                                // Unknown tags are passed on instead of failing the parse. Reading
                                // stops when that call returns false.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(
                                    this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        /**
         * Shared immutable default used by the parsers, the builders and the reset methods.
         */
        private static final Config2 DEFAULT_INSTANCE;
        static {
            // DEFAULT_INSTANCE is assigned before the instance call below, so that call already
            // sees the static field set.
            Config2 defaultInstance = new Config2();

            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<Config2> PARSER;

        /**
         * The size is computed once and then reused. Any value other than -1 is returned as it
         * stands. Empty strings add nothing, which matches writeTo writing nothing for them.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getText());
            }
            if (!title_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getTitle());
            }
            if (!description_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDescription());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes the fields in field-number order and skips empty strings. This must stay in step
         * with getSerializedSize, or the size given for the output will not match the bytes
         * written.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!text_.isEmpty()) {
                output.writeString(1, getText());
            }
            if (!title_.isEmpty()) {
                output.writeString(2, getTitle());
            }
            if (!description_.isEmpty()) {
                output.writeString(3, getDescription());
            }
        }

        /**
         * Builder that works on a message instance. Each setter makes the same call before it
         * changes a field, and every setter returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Config2, Builder> implements
                StickerMetaOrBuilder {
            private Builder() {
                super(Config2.getDefaultInstance());
            }


            @Override
            public String getText() {
                return instance.getText();
            }

            @Override
            public ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }

            /**
             * A null value clears the field to the empty string, because setTextValue turns null
             * into "".
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setTextValue(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.resetText();
                return this;
            }

            /**
             * A null value throws NullPointerException.
             */
            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            @Override
            public ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * A null value clears the title to the empty string.
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitleValue(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                instance.resetTitle();
                return this;
            }

            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }

            @Override
            public String getDescription() {
                return instance.getDescription();
            }

            @Override
            public ByteString
            getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }

            /**
             * A null value clears the description to the empty string.
             */
            public Builder setDescription(
                    String value) {
                copyOnWrite();
                instance.setDescriptionValue(value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                instance.resetDescription();
                return this;
            }

            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }
        }

    }

    /**
     * Read access shared by Config2 and its Builder.
     */
    public interface StickerMetaOrBuilder extends MessageLiteOrBuilder {
        String getText();

        ByteString
        getTextBytes();

        String getTitle();

        ByteString
        getTitleBytes();

        String getDescription();

        ByteString
        getDescriptionBytes();
    }

    /**
     * Message with two string fields: stickerId (1) and keyword (2). The same empty-means-unset
     * rule applies as in Config2.
     */
    public  static final class Metrics extends
            GeneratedMessageLite<
            Metrics, Metrics.Builder> implements
            StickerKeywordOrBuilder2 {
        private Metrics() {
            stickerId_ = "";
            keyword_ = "";
        }
        /**
         * This number must stay the same as tag 10 in MERGE_FROM_STREAM and field 1 in
         * getSerializedSize and writeTo.
         */
        public static final int STICKER_ID_FIELD_NUMBER = 1;
        private String stickerId_;

        @Override
        public String getStickerId() {
            return stickerId_;
        }

        @Override
        public ByteString
        getStickerIdBytes() {
            return ByteString.copyFromUtf8(stickerId_);
        }

        // A null value is stored as the empty string.
        private void setStickerIdValue(
                String value) {
            stickerId_ = value == null ? "" : value;
        }

        private void resetStickerId() {
            stickerId_ = getDefaultInstance().getStickerId();
        }

        /**
         * A null value throws NullPointerException, whereas setStickerIdValue turns null into "".
         */
        private void setStickerIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            stickerId_ = value.toStringUtf8();
        }

        /**
         * This number must stay the same as tag 18 in MERGE_FROM_STREAM and field 2 in
         * getSerializedSize and writeTo.
         */
        public static final int KEYWORD_FIELD_NUMBER = 2;
        private String keyword_;

        @Override
        public String getKeyword() {
            return keyword_;
        }

        @Override
        public ByteString
        getKeywordBytes() {
            return ByteString.copyFromUtf8(keyword_);
        }

        /**
         * A null value is stored as the empty string.
         */
        private void setKeywordValue(
                String value) {
            keyword_ = value == null ? "" : value;
        }

        private void resetKeyword() {
            keyword_ = getDefaultInstance().getKeyword();
        }

        /**
         * A null value throws NullPointerException, whereas setKeywordValue turns null into "".
         */
        private void setKeywordBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            keyword_ = value.toStringUtf8();
        }

        public static Metrics parseFromBytes(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Metrics parseFromBytesWithRegistry(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Metrics> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's fields into a new builder and leaves the prototype unchanged.
         */
        public static Builder newBuilderFrom(Metrics prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public static Metrics getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Metrics parseFromStream(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metrics parseDelimitedFromStream(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseDelimitedFromStreamWithRegistry(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Metrics parseFromByteString(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Metrics parseFromByteStringWithRegistry(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Metrics parseFromCodedStream(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Metrics parseFromCodedStreamWithRegistry(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Metrics();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Same double-checked lazy creation as in Config2: one parser shared by all
                // threads.
                case GET_PARSER: {
                    Parser<Metrics> parser = PARSER;
                    if (parser == null) {
                        synchronized (Metrics.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<
                                                Metrics>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // A non-empty stickerId or keyword counts as present. An empty one in other never
                // replaces a value here.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Metrics other = (Metrics) arg1;
                    stickerId_ = visitor.visitString(
                            !stickerId_.isEmpty(), stickerId_,
                            !other.stickerId_.isEmpty(), other.stickerId_);
                    keyword_ = visitor.visitString(
                            !keyword_.isEmpty(), keyword_,
                            !other.keyword_.isEmpty(), other.keyword_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Same loop as in Config2. Tags 10 and 18 are fields 1 and 2 with length-delimited
                // wire type. Tag 0 ends the input, and for a repeated field the last value wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    stickerId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    keyword_ = s;
                                    break;
                                }
                                // Unknown tags are passed on. A false result ends reading.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(
                                    this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }


        private static final Metrics DEFAULT_INSTANCE;
        static {
            // The default instance is published before the instance call that follows, as in
            // Config2.
            Metrics defaultInstance = new Metrics();

            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        private static volatile Parser<Metrics> PARSER;

        /**
         * Cached after the first call. For example, stickerId "ab" and keyword "" give 1 tag byte
         * + 1 length byte + 2 data bytes = 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!stickerId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getStickerId());
            }
            if (!keyword_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getKeyword());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Field order and skipped empty strings must match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!stickerId_.isEmpty()) {
                output.writeString(1, getStickerId());
            }
            if (!keyword_.isEmpty()) {
                output.writeString(2, getKeyword());
            }
        }

        /**
         * Builder for Metrics. Setters given null clear the field, byte setters given null throw,
         * and every setter returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Metrics, Builder> implements
                StickerKeywordOrBuilder2 {
            private Builder() {
                super(Metrics.getDefaultInstance());
            }


            @Override
            public String getStickerId() {
                return instance.getStickerId();
            }

            @Override
            public ByteString
            getStickerIdBytes() {
                return instance.getStickerIdBytes();
            }

            public Builder setStickerId(
                    String value) {
                copyOnWrite();
                instance.setStickerIdValue(value);
                return this;
            }

            public Builder clearStickerId() {
                copyOnWrite();
                instance.resetStickerId();
                return this;
            }

            public Builder setStickerIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStickerIdBytes(value);
                return this;
            }

            @Override
            public String getKeyword() {
                return instance.getKeyword();
            }

            @Override
            public ByteString
            getKeywordBytes() {
                return instance.getKeywordBytes();
            }

            public Builder setKeyword(
                    String value) {
                copyOnWrite();
                instance.setKeywordValue(value);
                return this;
            }

            public Builder clearKeyword() {
                copyOnWrite();
                instance.resetKeyword();
                return this;
            }

            public Builder setKeywordBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeywordBytes(value);
                return this;
            }
        }

    }

    /**
     * Read access shared by Metrics and its Builder.
     */
    public interface StickerKeywordOrBuilder2 extends MessageLiteOrBuilder {

        String getStickerId();

        ByteString
        getStickerIdBytes();

        String getKeyword();

        ByteString
        getKeywordBytes();
    }

    public interface TypeEntryOrBuilder extends MessageLiteOrBuilder {
        ByteString getTypeBytes();

        String getType();
    }

    public interface ValueEntryOrBuilder extends MessageLiteOrBuilder {
        ByteString getValueBytes();

        String getValue();
    }

    public interface UserInfoOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string user_id = 1;</code>
         */
        String getUserId();

        /**
         * <code>string user_id = 1;</code>
         */
        ByteString getUserIdBytes();

        /**
         * <code>string hash_user_id = 2;</code>
         */
        String getHashUserId();

        /**
         * <code>string hash_user_id = 2;</code>
         */
        ByteString getHashUserIdBytes();

        /**
         * <code>double lat = 3;</code>
         */
        double getLat();

        /**
         * <code>double lon = 4;</code>
         */
        double getLon();

        /**
         * <code>repeated string exp = 5;</code>
         */
        List<String> getExpList();

        /**
         * <code>repeated string exp = 5;</code>
         */
        int getExpCount();

        /**
         * <code>repeated string exp = 5;</code>
         */
        String getExp(int index);

        /**
         * <code>repeated string exp = 5;</code>
         */
        ByteString
        getExpBytes(int index);

        /**
         * <code>string exp_config_version = 6;</code>
         */
        String getExpConfigVersion();

        /**
         * <code>string exp_config_version = 6;</code>
         */
        ByteString
        getExpConfigVersionBytes();

        /**
         * <code>string wx_openid = 7;</code>
         */
        String getWxOpenid();

        /**
         * <code>string wx_openid = 7;</code>
         */
        ByteString
        getWxOpenidBytes();

        /**
         * <code>bool is_phone = 16;</code>
         */
        boolean getIsPhone();

        /**
         * <code>bool is_mall_member = 12;</code>
         */
        boolean getIsMallMember();

        /**
         * <code>bytes exp_v3 = 8;</code>
         */
        ByteString getExpV3();

        /**
         * <code>string exp_v4 = 9;</code>
         */
        String getExpV4();

        /**
         * <code>string exp_v4 = 9;</code>
         */
        ByteString
        getExpV4Bytes();

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        int getMallUserTypeValue();

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        CustomerType getMallUserType();

        /**
         * <code>bool mp_is_new_mp_user = 15;</code>
         */
        boolean getMpIsNewMpUser();

        /**
         * <code>bool mp_is_app_user = 14;</code>
         */
        boolean getMpIsAppUser();

        /**
         * <code>LoginRole login_role = 13;</code>
         */
        int getLoginRoleValue();

        /**
         * <code>LoginRole login_role = 13;</code>
         */
        LoginRole getLoginRole();
    }

    public static final class UserInfo extends GeneratedMessageLite<UserInfo, UserInfo.Builder> implements UserInfoOrBuilder {
        public static final class Builder extends GeneratedMessageLite.Builder<UserInfo, UserInfo.Builder> implements UserInfoOrBuilder {
            /**
             * A new builder wraps DEFAULT_INSTANCE. The first mutating call copies it, so the
             * default itself is never changed.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string user_id = 1;</code>
             */
            public Builder setUserId(String value) {
                // Builder setters always call copyOnWrite first, so a message already handed out
                // is never changed. Only a private copy gets the new value.
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>string user_id = 1;</code>
             */
            public Builder setUserIdBytes(ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string hash_user_id = 2;</code>
             */
            public Builder setHashUserId(String value) {
                copyOnWrite();
                instance.setHashUserId(value);
                return this;
            }

            /**
             * <code>string hash_user_id = 2;</code>
             */
            public Builder setHashUserIdBytes(ByteString value) {
                copyOnWrite();
                instance.setHashUserIdBytes(value);
                return this;
            }

            /**
             * <code>double lat = 3;</code>
             */
            public Builder setLat(double value) {
                copyOnWrite();
                instance.setLat(value);
                return this;
            }

            /**
             * <code>double lat = 3;</code>
             */
            public Builder clearLat() {
                copyOnWrite();
                instance.clearLat();
                return this;
            }

            /**
             * <code>double lon = 4;</code>
             */
            public Builder setLon(double value) {
                copyOnWrite();
                instance.setLon(value);
                return this;
            }

            /**
             * <code>double lon = 4;</code>
             */
            public Builder clearLon() {
                copyOnWrite();
                instance.clearLon();
                return this;
            }

            /**
             * <code>repeated string exp = 5;</code>
             */
            public Builder addAllExp(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllExp(values);
                return this;
            }

            /**
             * <code>string exp_config_version = 6;</code>
             */
            public Builder setExpConfigVersion(String value) {
                copyOnWrite();
                instance.setExpConfigVersion(value);
                return this;
            }

            /**
             * <code>string exp_config_version = 6;</code>
             */
            public Builder setExpConfigVersionBytes(ByteString value) {
                copyOnWrite();
                instance.setExpConfigVersionBytes(value);
                return this;
            }

            /**
             * <code>string exp_config_version = 6;</code>
             */
            public Builder clearExpConfigVersion() {
                copyOnWrite();
                instance.clearExpConfigVersion();
                return this;
            }

            /**
             * <code>string wx_openid = 7;</code>
             */
            public Builder setWxOpenid(String value) {
                copyOnWrite();
                instance.setWxOpenid(value);
                return this;
            }

            /**
             * <code>string wx_openid = 7;</code>
             */
            public Builder setWxOpenidBytes(ByteString value) {
                copyOnWrite();
                instance.setWxOpenidBytes(value);
                return this;
            }

            /**
             * <code>bytes exp_v3 = 8;</code>
             */
            public Builder setExpV3(ByteString value) {
                copyOnWrite();
                instance.setExpV3(value);
                return this;
            }

            /**
             * <code>bytes exp_v3 = 8;</code>
             */
            public Builder clearExpV3() {
                copyOnWrite();
                instance.clearExpV3();
                return this;
            }

            /**
             * <code>string exp_v4 = 9;</code>
             */
            public Builder clearExpV4() {
                copyOnWrite();
                instance.clearExpV4();
                return this;
            }

            /**
             * <code>string exp_v4 = 9;</code>
             */
            public Builder setExpV4(String value) {
                copyOnWrite();
                instance.setExpV4(value);
                return this;
            }

            /**
             * <code>string exp_v4 = 9;</code>
             */
            public Builder setExpV4Bytes(ByteString value) {
                copyOnWrite();
                instance.setExpV4Bytes(value);
                return this;
            }

            /**
             * <code>string user_id = 1;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>MallUserType mall_user_type = 11;</code>
             */
            public Builder clearMallUserType() {
                copyOnWrite();
                instance.clearMallUserType();
                return this;
            }

            /**
             * <code>bool mp_is_new_mp_user = 15;</code>
             */
            public Builder clearMpIsNewMpUser() {
                copyOnWrite();
                instance.clearMpIsNewMpUser();
                return this;
            }

            /**
             * <code>bool mp_is_app_user = 14;</code>
             */
            public Builder setMpIsAppUser(boolean value) {
                copyOnWrite();
                instance.setMpIsAppUser(value);
                return this;
            }

            /**
             * <code>bool mp_is_app_user = 14;</code>
             */
            public Builder clearMpIsAppUser() {
                copyOnWrite();
                instance.clearMpIsAppUser();
                return this;
            }

            /**
             * <code>LoginRole login_role = 13;</code>
             */
            public Builder setLoginRoleValue(int value) {
                copyOnWrite();
                instance.setLoginRoleValue(value);
                return this;
            }


            /**
             * <code>LoginRole login_role = 13;</code>
             */
            public Builder setLoginRole(LoginRole value) {
                copyOnWrite();
                instance.setLoginRole(value);
                return this;
            }

            /**
             * <code>LoginRole login_role = 13;</code>
             */
            public Builder clearLoginRole() {
                copyOnWrite();
                instance.clearLoginRole();
                return this;
            }

            /**
             * <code>bool is_mall_member = 12;</code>
             */
            public Builder setIsMallMember(boolean value) {
                copyOnWrite();
                instance.setIsMallMember(value);
                return this;
            }

            /**
             * <code>bool is_mall_member = 12;</code>
             */
            public Builder clearIsMallMember() {
                copyOnWrite();
                instance.clearIsMallMember();
                return this;
            }

            /**
             * <code>bool is_phone = 16;</code>
             */
            public Builder setIsPhone(boolean value) {
                copyOnWrite();
                instance.setIsPhone(value);
                return this;
            }

            /**
             * <code>bool is_phone = 16;</code>
             */
            public Builder clearIsPhone() {
                copyOnWrite();
                instance.clearIsPhone();
                return this;
            }

            /**
             * <code>MallUserType mall_user_type = 11;</code>
             */
            public Builder setMallUserTypeValue(int value) {
                copyOnWrite();
                instance.setMallUserTypeValue(value);
                return this;
            }

            /**
             * <code>MallUserType mall_user_type = 11;</code>
             */
            public Builder setMallUserType(CustomerType value) {
                copyOnWrite();
                instance.setMallUserType(value);
                return this;
            }

            /**
             * <code>bool mp_is_new_mp_user = 15;</code>
             */
            public Builder setMpIsNewMpUser(boolean value) {
                copyOnWrite();
                instance.setMpIsNewMpUser(value);
                return this;
            }
            /**
             * <code>string wx_openid = 7;</code>
             */
            public Builder clearWxOpenid() {
                copyOnWrite();
                instance.clearWxOpenid();
                return this;
            }

            /**
             * <code>string hash_user_id = 2;</code>
             */
            public Builder clearHashUserId() {
                copyOnWrite();
                instance.clearHashUserId();
                return this;
            }

            /**
             * <code>repeated string exp = 5;</code>
             */
            public Builder addExp(
                    String value) {
                copyOnWrite();
                instance.addExp(value);
                return this;
            }

            /**
             * <code>repeated string exp = 5;</code>
             */
            public Builder addExpBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addExpBytes(value);
                return this;
            }

            /**
             * <code>repeated string exp = 5;</code>
             */
            public Builder clearExp() {
                copyOnWrite();
                instance.clearExp();
                return this;
            }

            /**
             * <code>repeated string exp = 5;</code>
             */
            public Builder setExp(
                    int index, String value) {
                // index must be within 0..getExpCount()-1; the instance's list decides what
                // happens outside that range.
                copyOnWrite();
                instance.setExp(index, value);
                return this;
            }

            @Override
            public String getExp(int index) {
                return instance.getExp(index);
            }

            @Override
            public ByteString getExpBytes(int index) {
                return instance.getExpBytes(index);
            }

            @Override
            public String getExpConfigVersion() {
                return instance.getExpConfigVersion();
            }

            @Override
            public ByteString getExpConfigVersionBytes() {
                return instance.getExpConfigVersionBytes();
            }

            @Override
            public int getExpCount() {
                return instance.getExpCount();
            }

            @Override
            public List<String> getExpList() {
                // The view is read-only, so callers cannot change the list except through the
                // builder methods, which copy on write.
                return Collections.unmodifiableList(instance.getExpList());
            }

            @Override
            public ByteString getExpV3() {
                return instance.getExpV3();
            }

            @Override
            public String getExpV4() {
                return instance.getExpV4();
            }

            @Override
            public ByteString getExpV4Bytes() {
                return instance.getExpV4Bytes();
            }

            @Override
            public String getHashUserId() {
                return instance.getHashUserId();
            }

            @Override
            public ByteString getHashUserIdBytes() {
                return instance.getHashUserIdBytes();
            }

            @Override
            public boolean getIsMallMember() {
                return instance.getIsMallMember();
            }

            @Override
            public boolean getIsPhone() {
                return instance.getIsPhone();
            }

            @Override
            public double getLat() {
                return instance.getLat();
            }

            @Override
            public LoginRole getLoginRole() {
                return instance.getLoginRole();
            }

            @Override
            public int getLoginRoleValue() {
                return instance.getLoginRoleValue();
            }

            @Override
            public double getLon() {
                return instance.getLon();
            }

            @Override
            public CustomerType getMallUserType() {
                return instance.getMallUserType();
            }

            @Override
            public int getMallUserTypeValue() {
                return instance.getMallUserTypeValue();
            }

            @Override
            public boolean getMpIsAppUser() {
                return instance.getMpIsAppUser();
            }

            @Override
            public boolean getMpIsNewMpUser() {
                return instance.getMpIsNewMpUser();
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            @Override
            public ByteString getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            @Override
            public String getWxOpenid() {
                return instance.getWxOpenid();
            }

            @Override
            public ByteString getWxOpenidBytes() {
                return instance.getWxOpenidBytes();
            }
        }
        /**
         * <code>string user_id = 1;</code>
         */
        @Override
        public String getUserId() {
            return userId_ ;
        }

        /**
         * <code>string user_id = 1;</code>
         */
        @Override
        public ByteString
        getUserIdBytes() {
            // A new UTF-8 ByteString is built on every call; nothing is cached.
            return ByteString.copyFromUtf8(userId_);
        }

        public static final int MP_IS_APP_USER_FIELD_NUMBER = 14;
        private String userId_ = "" ;

        /**
         * <code>string hash_user_id = 2;</code>
         */
        @Override
        public ByteString
        getHashUserIdBytes() {
            return ByteString.copyFromUtf8(hashUserId_);
        }
        private String hashUserId_ = "" ;
        /**
         * <code>double lat = 3;</code>
         */
        @Override
        public double getLat() {
            return lat;
        }

        private double lat ;
        /**
         * <code>double lon = 4;</code>
         */
        @Override
        public double getLon() {
            // lon (field 4) is held in the field named latitude, not in lat.
            return latitude;
        }

        private double latitude ;
        private Internal.ProtobufList<String> expList = emptyProtobufList();

        private String expConfigVersion = "" ;
        /**
         * <code>string wx_openid = 7;</code>
         */
        @Override
        public String getWxOpenid() {
            return wxOpenid;
        }

        /**
         * <code>string wx_openid = 7;</code>
         */
        @Override
        public ByteString
        getWxOpenidBytes() {
            return ByteString.copyFromUtf8(wxOpenid);
        }

        private String wxOpenid = "" ;

        private ByteString expV3 = ByteString.EMPTY;

        private String expV4 = "" ;

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        @Override
        public int getMallUserTypeValue() {
            return mallUserType_;
        }

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        @Override
        public CustomerType getMallUserType() {
            // Numbers outside the known constants map to UNRECOGNIZED, never to null.
            // getMallUserTypeValue still returns the raw number.
            CustomerType result = CustomerType.forNumber(mallUserType_);
            return result == null ? CustomerType.UNRECOGNIZED : result;
        }

        private int mallUserType_;
        /**
         * <code>bool is_mall_member = 12;</code>
         */
        @Override
        public boolean getIsMallMember() {
            return isMallMember;
        }

        private boolean isMallMember ;
        /**
         * <code>LoginRole login_role = 13;</code>
         */
        @Override
        public int getLoginRoleValue() {
            return loginRole_;
        }

        /**
         * <code>LoginRole login_role = 13;</code>
         */
        @Override
        public LoginRole getLoginRole() {
            // The same mapping as mall_user_type: an unknown number gives UNRECOGNIZED, and the
            // raw int stays available through getLoginRoleValue.
            LoginRole result = LoginRole.forNumber(loginRole_);
            return result == null ? LoginRole.UNRECOGNIZED : result;
        }

        private int loginRole_;
        /**
         * <code>bool mp_is_app_user = 14;</code>
         */
        @Override
        public boolean getMpIsAppUser() {
            // mp_is_app_user (field 14) is held in isLogin; field and getter names differ.
            return isLogin;
        }

        private boolean isLogin ;
        /**
         * <code>bool mp_is_new_mp_user = 15;</code>
         */
        @Override
        public boolean getMpIsNewMpUser() {
            // mp_is_new_mp_user (field 15) is held in isInternal.
            return isInternal;
        }

        private boolean isInternal;
        /**
         * <code>bool is_phone = 16;</code>
         */
        @Override
        public boolean getIsPhone() {
            // is_phone (field 16) is held in isBetaUser.
            return isBetaUser;
        }

        private boolean isBetaUser ;

        // Field accessors, and the mutators the Builder calls through copyOnWrite.

        private void setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            userId_ = value;
        }

        private void clearUserId() {
            userId_ = "";
        }

        private void setUserIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();
        }

        /**
         * <code>string hash_user_id = 2;</code>
         */
        @Override
        public String getHashUserId() {
            return hashUserId_;
        }

        private void setHashUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            hashUserId_ = value;
        }

        private void clearHashUserId() {
            hashUserId_ = "";
        }

        private void setHashUserIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            hashUserId_ = value.toStringUtf8();
        }

        private void setLat(double value) {
            lat = value;
        }

        private void clearLat() {
            lat = 0D;
        }

        private void setLon(double value) {
            latitude = value;
        }

        private void clearLon() {
            latitude = 0D;
        }

        /**
         * <code>repeated string exp = 5;</code>
         */
        @Override
        public List<String> getExpList() {
            return expList;
        }

        @Override
        public int getExpCount() {
            return expList.size();
        }

        @Override
        public String getExp(int index) {
            return expList.get(index);
        }

        @Override
        public ByteString getExpBytes(int index) {
            return ByteString.copyFromUtf8(expList.get(index));
        }

        private void ensureExpIsMutable() {
            if (!expList.isModifiable()) {
                expList = GeneratedMessageLite.mutableCopy(expList);
            }
        }

        private void setExp(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExpIsMutable();
            expList.set(index, value);
        }

        private void addExp(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExpIsMutable();
            expList.add(value);
        }

        private void addAllExp(Iterable<String> values) {
            ensureExpIsMutable();
            AbstractMessageLite.addAll(values, expList);
        }

        private void clearExp() {
            expList = GeneratedMessageLite.emptyProtobufList();
        }

        private void addExpBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureExpIsMutable();
            expList.add(value.toStringUtf8());
        }

        /**
         * <code>string exp_config_version = 6;</code>
         */
        @Override
        public String getExpConfigVersion() {
            return expConfigVersion;
        }

        /**
         * <code>string exp_config_version = 6;</code>
         */
        @Override
        public ByteString getExpConfigVersionBytes() {
            return ByteString.copyFromUtf8(expConfigVersion);
        }

        private void setExpConfigVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            expConfigVersion = value;
        }

        private void clearExpConfigVersion() {
            expConfigVersion = "";
        }

        private void setExpConfigVersionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            expConfigVersion = value.toStringUtf8();
        }

        private void setWxOpenid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            wxOpenid = value;
        }

        private void clearWxOpenid() {
            wxOpenid = "";
        }

        private void setWxOpenidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            wxOpenid = value.toStringUtf8();
        }

        /**
         * <code>bytes exp_v3 = 8;</code>
         */
        @Override
        public ByteString getExpV3() {
            return expV3;
        }

        private void setExpV3(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            expV3 = value;
        }

        private void clearExpV3() {
            expV3 = ByteString.EMPTY;
        }

        /**
         * <code>string exp_v4 = 9;</code>
         */
        @Override
        public String getExpV4() {
            return expV4;
        }

        /**
         * <code>string exp_v4 = 9;</code>
         */
        @Override
        public ByteString getExpV4Bytes() {
            return ByteString.copyFromUtf8(expV4);
        }

        private void setExpV4(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            expV4 = value;
        }

        private void clearExpV4() {
            expV4 = "";
        }

        private void setExpV4Bytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            expV4 = value.toStringUtf8();
        }

        private void setMallUserTypeValue(int value) {
            mallUserType_ = value;
        }

        private void setMallUserType(CustomerType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mallUserType_ = value.getNumber();
        }

        private void clearMallUserType() {
            mallUserType_ = 0;
        }

        private void setIsMallMember(boolean value) {
            isMallMember = value;
        }

        private void clearIsMallMember() {
            isMallMember = false;
        }

        private void setLoginRoleValue(int value) {
            loginRole_ = value;
        }

        private void setLoginRole(LoginRole value) {
            if (value == null) {
                throw new NullPointerException();
            }
            loginRole_ = value.getNumber();
        }

        private void clearLoginRole() {
            loginRole_ = 0;
        }

        private void setMpIsAppUser(boolean value) {
            isLogin = value;
        }

        private void clearMpIsAppUser() {
            isLogin = false;
        }

        private void setMpIsNewMpUser(boolean value) {
            isInternal = value;
        }

        private void clearMpIsNewMpUser() {
            isInternal = false;
        }

        private void setIsPhone(boolean value) {
            isBetaUser = value;
        }

        private void clearIsPhone() {
            isBetaUser = false;
        }

        private int bitField0;
        private static volatile Parser<DeviceInfoProto.UserInfo> PARSER;
        /**
         * The shared default: builders start from it, and the stream-merge path returns it.
         */
        private static final DeviceInfoProto.UserInfo DEFAULT_INSTANCE = new DeviceInfoProto.UserInfo();
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Proto3 style: a field equal to its default (empty string, 0.0, false, the enum's
            // default number) is never written. So a value explicitly set to the default cannot be
            // told apart from one never set.
            if (!userId_.isEmpty()) {
                output.writeString(1, getUserId());
            }

            if (!hashUserId_.isEmpty()) {
                output.writeString(2, getHashUserId());
            }
            // The check is != 0D, so -0.0 also counts as default and is not written; NaN is
            // written.
            if (lat != 0D) {
                output.writeDouble(3, lat);
            }
            if (latitude != 0D) {
                output.writeDouble(4, latitude);
            }
            // Repeated strings are written one tag per element, in list order, and empty strings
            // are written too. getSerializedSize must stay in step with this loop.
            for (int i = 0; i < expList.size(); i++) {
                output.writeString(5, expList.get(i));
            }
            if (!expConfigVersion.isEmpty()) {
                output.writeString(6, getExpConfigVersion());
            }
            if (!wxOpenid.isEmpty()) {
                output.writeString(7, getWxOpenid());
            }
            if (!expV3.isEmpty()) {
                output.writeBytes(8, expV3);
            }
            if (!expV4.isEmpty()) {
                output.writeString(9, getExpV4());
            }
            // The enum is omitted only when it equals DEFAULT_6's number. writeTo and
            // getSerializedSize must use the same test, or the computed size will not match the
            // bytes written.
            if (mallUserType_ != CustomerType.DEFAULT_6.getNumber()) {
                output.writeEnum(11, mallUserType_);
            }
            if (isMallMember != false) {
                output.writeBool(12, isMallMember);
            }
            if (loginRole_ != LoginRole.DEFAULT_7.getNumber()) {
                output.writeEnum(13, loginRole_);
            }
            if (isLogin != false) {
                output.writeBool(14, isLogin);
            }
            if (isInternal != false) {
                output.writeBool(15, isInternal);
            }
            if (isBetaUser != false) {
                output.writeBool(16, isBetaUser);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not yet computed. The result is cached because a frozen message
            // cannot change. Any field change must go through a fresh instance, or this cached
            // value goes stale.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!userId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getUserId());
            }

            if (!hashUserId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getHashUserId());
            }
            if (lat != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(3, lat);
            }
            if (latitude != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(4, latitude);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < expList.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(expList.get(i));
                }
                size += dataSize;
                // Each exp element adds exactly one tag byte, because field 5 with wire type 2
                // gives tag 42, which fits in one varint byte. dataSize already holds each
                // element's length prefix plus its UTF-8 bytes. Example: ["ab","c"] gives
                // (1+2)+(1+1)=5, plus 2 tag bytes, so 7.
                size += 1 * getExpList().size();
            }
            if (!expConfigVersion.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getExpConfigVersion());
            }
            if (!wxOpenid.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getWxOpenid());
            }
            if (!expV3.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(8, expV3);
            }
            if (!expV4.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(9, getExpV4());
            }
            if (mallUserType_ != CustomerType.DEFAULT_6.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(11, mallUserType_);
            }
            if (isMallMember != false) {
                size += CodedOutputStream
                        .computeBoolSize(12, isMallMember);
            }
            if (loginRole_ != LoginRole.DEFAULT_7.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(13, loginRole_);
            }
            if (isLogin != false) {
                size += CodedOutputStream
                        .computeBoolSize(14, isLogin);
            }
            if (isInternal != false) {
                size += CodedOutputStream
                        .computeBoolSize(15, isInternal);
            }
            if (isBetaUser != false) {
                size += CodedOutputStream
                        .computeBoolSize(16, isBetaUser);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0,
                Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfoProto.UserInfo();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezing only has to lock the repeated list; every other field is an
                    // immutable String, ByteString or primitive.
                    expList.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new DeviceInfoProto.UserInfo.Builder();
                }
                case VISIT: {
                    // Each visitString/visitDouble/visitInt call gets a "has value" flag for both
                    // sides, with the default value meaning absent. With the merge visitor, a
                    // non-default field in other replaces this one, and a default one leaves this
                    // one as it is.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    DeviceInfoProto.UserInfo other = (DeviceInfoProto.UserInfo) arg1;
                    userId_ = visitor.visitString(
                            !userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    hashUserId_ = visitor.visitString(
                            !hashUserId_.isEmpty(), hashUserId_,
                            !other.hashUserId_.isEmpty(), other.hashUserId_);
                    lat = visitor.visitDouble(lat != 0D, lat,
                            other.lat != 0D, other.lat);
                    latitude = visitor.visitDouble(latitude != 0D, latitude,
                            other.latitude != 0D, other.latitude);
                    expList= visitor.visitList(
                            expList, other.expList);
                    expConfigVersion = visitor.visitString(
                            !expConfigVersion.isEmpty(), expConfigVersion,
                            !other.expConfigVersion.isEmpty(), other.expConfigVersion);
                    wxOpenid = visitor.visitString(
                            !wxOpenid.isEmpty(), wxOpenid,
                            !other.wxOpenid.isEmpty(), other.wxOpenid);
                    expV3 = visitor.visitByteString(expV3 != ByteString.EMPTY, expV3,
                            other.expV3 != ByteString.EMPTY, other.expV3);
                    expV4 = visitor.visitString(
                            !expV4.isEmpty(), expV4,
                            !other.expV4.isEmpty(), other.expV4);
                    mallUserType_ = visitor.visitInt(mallUserType_ != 0, mallUserType_,
                            other.mallUserType_ != 0, other.mallUserType_);
                    // For booleans the value itself is the presence flag. So merging can turn
                    // false into true, but never true back to false.
                    isMallMember = visitor.visitBoolean(isMallMember, isMallMember,
                            other.isMallMember, other.isMallMember);
                    loginRole_ = visitor.visitInt(loginRole_ != 0, loginRole_,
                            other.loginRole_ != 0, other.loginRole_);
                    isLogin = visitor.visitBoolean(isLogin, isLogin,
                            other.isLogin, other.isLogin);
                    isInternal = visitor.visitBoolean(isInternal, isInternal,
                            other.isInternal, other.isInternal);
                    isBetaUser = visitor.visitBoolean(isBetaUser, isBetaUser,
                            other.isBetaUser, other.isBetaUser);
                    // Presence bits are OR-ed only while merging. Other visitors, such as equality
                    // checks, must not change this message's bits.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag is (field number << 3) | wire type. For example, 10 =
                            // 1<<3|2 (length-delimited user_id), 25 = 3<<3|1 (64-bit lat) and 88 =
                            // 11<<3|0 (varint enum). A tag of 0 means end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    hashUserId_ = s;
                                    break;
                                }
                                case 25: {

                                    lat = input.readDouble();
                                    break;
                                }
                                // Field 4 (lon on the wire, tag 33 = 4<<3|1) is held in the field
                                // named latitude; getLon returns it.
                                case 33: {

                                    latitude = input.readDouble();
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();
                                    // A list shared from the default or a frozen instance cannot
                                    // be changed, so it is copied before the first append. Every
                                    // repeated field-5 entry is appended in wire order; duplicates
                                    // are kept.
                                    if (!expList.isModifiable()) {
                                        expList =
                                                mutableCopy(expList);
                                    }
                                    expList.add(s);
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    expConfigVersion = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    wxOpenid = s;
                                    break;
                                }
                                case 66: {

                                    expV3 = input.readBytes();
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    expV4 = s;
                                    break;
                                }
                                case 88: {
                                    int rawValue = input.readEnum();

                                    // The raw enum number is stored even when it matches no
                                    // MallUserType constant. This way an unknown value survives a
                                    // parse-and-write round trip.
                                    mallUserType_ = rawValue;
                                    break;
                                }
                                case 96: {

                                    isMallMember = input.readBool();
                                    break;
                                }
                                case 104: {
                                    int rawValue = input.readEnum();

                                    // Like field 11, unknown login_role numbers are kept as raw
                                    // ints, not rejected.
                                    loginRole_ = rawValue;
                                    break;
                                }
                                case 112: {

                                    isLogin = input.readBool();
                                    break;
                                }
                                case 120: {

                                    isInternal = input.readBool();
                                    break;
                                }
                                // 128 = 16<<3|0. Field 16 is the first field whose tag needs two
                                // varint bytes on the wire; computeBoolSize counts both bytes.
                                case 128: {

                                    isBetaUser = input.readBool();
                                    break;
                                }
                                default: {
                                    // Unknown tags are skipped and dropped, not kept. skipField
                                    // returns false on an end-group tag, which also ends this
                                    // message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the stream loop as an unchecked exception that wraps
                        // the protobuf error. The partly merged message is attached, so callers
                        // can still look at whatever fields were read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped the same way: first into an
                        // InvalidProtocolBufferException carrying the unfinished message, then
                        // into a RuntimeException. A caller therefore sees one kind of failure
                        // whatever went wrong.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                    // falls through: merging returns the default instance
                }
                // MERGE_FROM_STREAM has no break or return, so a successful merge falls through to
                // here and returns DEFAULT_INSTANCE. The merged data lives in this object, not in
                // the returned value.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy init. PARSER is volatile, so a thread that sees it as
                    // non-null also sees the parser fully built. At most one parser is ever made
                    // per class.
                    if (PARSER == null) {
                        synchronized (DeviceInfoProto.UserInfo.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method constant with no case here is rejected rather than given a default
            // answer.
            throw new UnsupportedOperationException();
        }
    }

  public interface TypedOrBuilder extends MessageLiteOrBuilder {
    ByteString getTypeBytes();

    java.lang.String getType();
  }

  public interface ValueOrBuilder extends MessageLiteOrBuilder {
    ByteString getValueBytes();

    java.lang.String getValue();
  }

  /**
   * This is a lite message with fourteen string fields (1 to 14) and a repeated bytes field (15).
   * All string fields follow proto3 rules: empty means unset and is never written.
   */
  public static final class DeviceInfo extends
          GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements
          ClientInfoOrBuilder {
    /**
     * <code>string dvce_id = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getDvceId() {
      return deviceId;
    }
    private void clearDvceId() {

      // Clearing copies the default instance's value, which is "", so the field drops out of
      // serialization.
      deviceId = getDefaultInstanceAlias().getDvceId();
    }
    /**
     * <code>string dvce_id = 1;</code>
     */
    @java.lang.Override
    public ByteString
    getDvceIdBytes() {
      // Each call encodes the string to UTF-8 again and does not cache the result.
      return ByteString.copyFromUtf8(deviceId);
    }
    /**
     * <code>string idfa = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getIdfa() {
      // Field 2 is stored in channel. The parser (tag 18), writeTo and getSerializedSize all use
      // that field.
      return channel;
    }
    /**
     * <code>string idfa = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getIdfaBytes() {
      return ByteString.copyFromUtf8(channel);
    }
    /**
     * <code>string idfa = 2;</code>
     */
    private void setIdfa(
            java.lang.String value) {
      // A null argument stores "", which is not serialized, so passing null clears the field.
      channel = value == null ? "" : value;
    }
    /**
     * <code>string idfa = 2;</code>
     */
    private void clearIdfa() {

      channel = getDefaultInstanceAlias().getIdfa();
    }
    /**
     * <code>string idfa = 2;</code>
     */
    private void setIdfaBytes(
            ByteString value) {
      // Unlike the String setter, a null ByteString is an error here rather than a clear.
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before the field is assigned, so the old value
      // survives a failed call.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      channel = value.toStringUtf8();
    }
    /**
     * <code>string idfv = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getIdfv() {
      return idfv;
    }
    /**
     * <code>string idfv = 3;</code>
     */
    @java.lang.Override
    public ByteString
    getIdfvBytes() {
      return ByteString.copyFromUtf8(idfv);
    }
    /**
     * <code>string idfv = 3;</code>
     */
    private void setIdfv(
            java.lang.String value) {
      idfv = value == null ? "" : value;
    }
    /**
     * <code>string idfv = 3;</code>
     */
    private void clearIdfv() {

      idfv = getDefaultInstanceAlias().getIdfv();
    }
    /**
     * <code>string idfv = 3;</code>
     */
    private void setIdfvBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      idfv = value.toStringUtf8();
    }
    /**
     * <code>string imei = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getImei() {
      return imei;
    }
    /**
     * <code>string imei = 4;</code>
     */
    @java.lang.Override
    public ByteString
    getImeiBytes() {
      return ByteString.copyFromUtf8(imei);
    }
    /**
     * <code>string imei = 4;</code>
     */
    private void setImei(
            java.lang.String value) {
      imei = value == null ? "" : value;
    }
    /**
     * <code>string imei = 4;</code>
     */
    private void clearImei() {

      imei = getDefaultInstanceAlias().getImei();
    }
    /**
     * <code>string imei = 4;</code>
     */
    private void setImeiBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      imei = value.toStringUtf8();
    }
    /**
     * <code>string dvce_size = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getDvceSize() {
      // Field 5 is stored in aaid, while field 12 is stored in aaid2.
      return aaid;
    }
    /**
     * <code>string dvce_size = 5;</code>
     */
    @java.lang.Override
    public ByteString
    getDvceSizeBytes() {
      return ByteString.copyFromUtf8(aaid);
    }
    /**
     * <code>string dvce_size = 5;</code>
     */
    private void clearDvceSize() {

      aaid = getDefaultInstanceAlias().getDvceSize();
    }
    /**
     * <code>string android_id = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getAndroidId() {
      return androidId;
    }
    /**
     * <code>string android_id = 6;</code>
     */
    @java.lang.Override
    public ByteString
    getAndroidIdBytes() {
      return ByteString.copyFromUtf8(androidId);
    }
    /**
     * <code>string android_id = 6;</code>
     */
    private void clearAndroidId() {

      androidId = getDefaultInstanceAlias().getAndroidId();
    }
    /**
     * <code>string mac_addr = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getMacAddr() {
      return macAddr;
    }
    /**
     * <code>string mac_addr = 7;</code>
     */
    @java.lang.Override
    public ByteString
    getMacAddrBytes() {
      return ByteString.copyFromUtf8(macAddr);
    }
    /**
     * <code>string mac_addr = 7;</code>
     */
    private void setMacAddr(
            java.lang.String value) {
      macAddr = value == null ? "" : value;
    }
    /**
     * <code>string mac_addr = 7;</code>
     */
    private void clearMacAddr() {

      macAddr = getDefaultInstanceAlias().getMacAddr();
    }
    /**
     * <code>string mac_addr = 7;</code>
     */
    private void setMacAddrBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      macAddr = value.toStringUtf8();
    }
    /**
     * <code>string imsi = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getImsi() {
      // Field 8 is stored in carrier.
      return carrier;
    }
    /**
     * <code>string imsi = 8;</code>
     */
    @java.lang.Override
    public ByteString
    getImsiBytes() {
      return ByteString.copyFromUtf8(carrier);
    }
    /**
     * <code>string imsi = 8;</code>
     */
    private void setImsi(
            java.lang.String value) {
      carrier = value == null ? "" : value;
    }
    /**
     * <code>string imsi = 8;</code>
     */
    private void clearImsi() {

      carrier = getDefaultInstanceAlias().getImsi();
    }
    /**
     * <code>string imsi = 8;</code>
     */
    private void setImsiBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      carrier = value.toStringUtf8();
    }
    /**
     * <code>string udid = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getUdid() {
      // Field 9 is stored in appName.
      return appName;
    }
    /**
     * <code>string udid = 9;</code>
     */
    @java.lang.Override
    public ByteString
    getUdidBytes() {
      return ByteString.copyFromUtf8(appName);
    }
    /**
     * <code>string udid = 9;</code>
     */
    private void setUdid(
            java.lang.String value) {
      appName = value == null ? "" : value;
    }
    /**
     * <code>string udid = 9;</code>
     */
    private void clearUdid() {

      appName = getDefaultInstanceAlias().getUdid();
    }
    /**
     * <code>string udid = 9;</code>
     */
    private void setUdidBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      appName = value.toStringUtf8();
    }
    /**
     * <code>string oaid = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getOaid() {
      // Field 10 is stored in language.
      return language;
    }
    /**
     * <code>string oaid = 10;</code>
     */
    @java.lang.Override
    public ByteString
    getOaidBytes() {
      return ByteString.copyFromUtf8(language);
    }
    /**
     * <code>string oaid = 10;</code>
     */
    private void setOaid(
            java.lang.String value) {
      language = value == null ? "" : value;
    }
    /**
     * <code>string oaid = 10;</code>
     */
    private void clearOaid() {

      language = getDefaultInstanceAlias().getOaid();
    }
    /**
     * <code>string oaid = 10;</code>
     */
    private void setOaidBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      language = value.toStringUtf8();
    }
    /**
     * <code>string vaid = 11;</code>
     */
    @java.lang.Override
    public java.lang.String getVaid() {
      // Field 11 is stored in timezone.
      return timezone;
    }
    /**
     * <code>string vaid = 11;</code>
     */
    @java.lang.Override
    public ByteString
    getVaidBytes() {
      return ByteString.copyFromUtf8(timezone);
    }
    /**
     * <code>string vaid = 11;</code>
     */
    private void setVaid(
            java.lang.String value) {
      timezone = value == null ? "" : value;
    }
    /**
     * <code>string vaid = 11;</code>
     */
    private void clearVaid() {

      timezone = getDefaultInstanceAlias().getVaid();
    }
    /**
     * <code>string vaid = 11;</code>
     */
    private void setVaidBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      timezone = value.toStringUtf8();
    }
    /**
     * <code>string aaid = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getAaid() {
      // Field 12 is stored in aaid2, which is separate from aaid, the field that backs field 5.
      return aaid2;
    }
    /**
     * <code>string aaid = 12;</code>
     */
    @java.lang.Override
    public ByteString
    getAaidBytes() {
      return ByteString.copyFromUtf8(aaid2);
    }
    /**
     * <code>string aaid = 12;</code>
     */
    private void clearAaid() {

      aaid2 = getDefaultInstanceAlias().getAaid();
    }
    /**
     * <code>string fid = 13;</code>
     */
    @java.lang.Override
    public java.lang.String getFid() {
      return fid;
    }
    /**
     * <code>string fid = 13;</code>
     */
    @java.lang.Override
    public ByteString
    getFidBytes() {
      return ByteString.copyFromUtf8(fid);
    }
    /**
     * <code>string fid = 13;</code>
     */
    private void setFid(
            java.lang.String value) {
      fid = value == null ? "" : value;
    }
    /**
     * <code>string fid = 13;</code>
     */
    private void clearFid() {

      fid = getDefaultInstanceAlias().getFid();
    }
    /**
     * <code>string fid = 13;</code>
     */
    private void setFidBytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      fid = value.toStringUtf8();
    }
    /**
     * <code>string ip_v4 = 14;</code>
     */
    @java.lang.Override
    public java.lang.String getIpV4() {
      return ipV4;
    }
    /**
     * <code>string ip_v4 = 14;</code>
     */
    @java.lang.Override
    public ByteString
    getIpV4Bytes() {
      return ByteString.copyFromUtf8(ipV4);
    }
    /**
     * <code>string ip_v4 = 14;</code>
     */
    private void setIpV4(
            java.lang.String value) {
      ipV4 = value == null ? "" : value;
    }
    /**
     * <code>string ip_v4 = 14;</code>
     */
    private void clearIpV4() {

      ipV4 = getDefaultInstanceAlias().getIpV4();
    }
    /**
     * <code>string ip_v4 = 14;</code>
     */
    private void setIpV4Bytes(
            ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      ipV4 = value.toStringUtf8();
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    @java.lang.Override
    public java.util.List<ByteString > getIpV6List() {
      return ipV6List;
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    @java.lang.Override
    public int getIpV6Count() {
      return ipV6List.size();
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    @java.lang.Override
    public ByteString getIpV6(int index) {
      // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
      return ipV6List.get(index);
    }
    private void ensureIpV6ListIsMutable() {
      // This is copy-on-write. A list that may be shared or frozen is replaced with a private
      // mutable copy before any edit.
      if (!ipV6List.isModifiable()) {
        ipV6List =
                mutableCopy(ipV6List);
      }
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    private void setIpV6(
            int index, ByteString value) {
      // The null check runs before the mutable copy, so a rejected call leaves the list untouched.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIpV6ListIsMutable();
      ipV6List.set(index, value);
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    private void addIpV6(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureIpV6ListIsMutable();
      ipV6List.add(value);
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    private void addAllIpV6(
            java.lang.Iterable<? extends ByteString > values) {
      ensureIpV6ListIsMutable();
      // Each element is added in iteration order.
      AbstractMessageLite.addAll(
              values, ipV6List);
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    private void clearIpV6List() {
      // Clearing swaps in the shared empty list instead of emptying the current one, so no other
      // holder of the old list is affected.
      ipV6List = emptyProtobufList();
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. Once a
      // size is stored, later calls return it unchanged and skip the field checks below.
      if (size != -1) {
        return size;
      }
      size = 0;
      // Empty strings are left out of both the size and the output. This keeps getSerializedSize
      // in step with writeTo, which skips the same fields in the same order.
      if (!deviceId.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getDvceId());
      }
      if (!channel.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getIdfa());
      }
      if (!idfv.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getIdfv());
      }
      if (!imei.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getImei());
      }
      if (!aaid.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getDvceSize());
      }
      if (!androidId.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getAndroidId());
      }
      if (!macAddr.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getMacAddr());
      }
      if (!carrier.isEmpty()) {
        size += CodedOutputStream.computeStringSize(8, getImsi());
      }
      if (!appName.isEmpty()) {
        size += CodedOutputStream.computeStringSize(9, getUdid());
      }
      if (!language.isEmpty()) {
        size += CodedOutputStream.computeStringSize(10, getOaid());
      }
      if (!timezone.isEmpty()) {
        size += CodedOutputStream.computeStringSize(11, getVaid());
      }
      if (!aaid2.isEmpty()) {
        size += CodedOutputStream.computeStringSize(12, getAaid());
      }
      if (!fid.isEmpty()) {
        size += CodedOutputStream.computeStringSize(13, getFid());
      }
      if (!ipV4.isEmpty()) {
        size += CodedOutputStream.computeStringSize(14, getIpV4());
      }
      // Entries in ip_v6 are counted even when empty. Unlike the string fields, every list element
      // is written regardless of its content.
      int dataSize = 0;
      for (int i = 0; i < ipV6List.size(); i++) {
        dataSize += CodedOutputStream.computeBytesSizeNoTag(ipV6List.get(i));
      }
      // one tag byte per repeated ip_v6 entry
      size += dataSize + getIpV6List().size() * 1;
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields are written in ascending field-number order, and each is guarded exactly as in
      // getSerializedSize. Changing one guard without the other makes the cached size disagree
      // with the bytes written.
      if (!deviceId.isEmpty()) {
        output.writeString(1, getDvceId());
      }
      if (!channel.isEmpty()) {
        output.writeString(2, getIdfa());
      }
      if (!idfv.isEmpty()) {
        output.writeString(3, getIdfv());
      }
      if (!imei.isEmpty()) {
        output.writeString(4, getImei());
      }
      if (!aaid.isEmpty()) {
        output.writeString(5, getDvceSize());
      }
      if (!androidId.isEmpty()) {
        output.writeString(6, getAndroidId());
      }
      if (!macAddr.isEmpty()) {
        output.writeString(7, getMacAddr());
      }
      if (!carrier.isEmpty()) {
        output.writeString(8, getImsi());
      }
      if (!appName.isEmpty()) {
        output.writeString(9, getUdid());
      }
      if (!language.isEmpty()) {
        output.writeString(10, getOaid());
      }
      if (!timezone.isEmpty()) {
        output.writeString(11, getVaid());
      }
      if (!aaid2.isEmpty()) {
        output.writeString(12, getAaid());
      }
      if (!fid.isEmpty()) {
        output.writeString(13, getFid());
      }
      if (!ipV4.isEmpty()) {
        output.writeString(14, getIpV4());
      }
      for (int i = 0; i < ipV6List.size(); i++) {
        output.writeBytes(15, ipV6List.get(i));
      }
    }

    public static DeviceInfo getDefaultInstanceAlias() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      // The builder starts as a copy of the empty default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceInfo prototype) {
      // The builder starts empty, then takes every non-empty field and every ip_v6 entry from
      // prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input) throws IOException {
      // This reads a length prefix first and then only that many bytes, so several messages can
      // share one stream.
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // The list is frozen so that a built message cannot be changed through it. The
          // ensure/mutableCopy steps copy it before any later edit.
          ipV6List.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          DeviceInfo other = (DeviceInfo) arg1;
          deviceId = visitor.visitString(!deviceId.isEmpty(), deviceId, !other.deviceId.isEmpty(), other.deviceId);
          channel = visitor.visitString(!channel.isEmpty(), channel, !other.channel.isEmpty(), other.channel);
          idfv = visitor.visitString(!idfv.isEmpty(), idfv, !other.idfv.isEmpty(), other.idfv);
          imei = visitor.visitString(!imei.isEmpty(), imei, !other.imei.isEmpty(), other.imei);
          aaid = visitor.visitString(!aaid.isEmpty(), aaid, !other.aaid.isEmpty(), other.aaid);
          androidId = visitor.visitString(!androidId.isEmpty(), androidId, !other.androidId.isEmpty(), other.androidId);
          macAddr = visitor.visitString(!macAddr.isEmpty(), macAddr, !other.macAddr.isEmpty(), other.macAddr);
          carrier = visitor.visitString(!carrier.isEmpty(), carrier, !other.carrier.isEmpty(), other.carrier);
          appName = visitor.visitString(!appName.isEmpty(), appName, !other.appName.isEmpty(), other.appName);
          language = visitor.visitString(!language.isEmpty(), language, !other.language.isEmpty(), other.language);
          timezone = visitor.visitString(!timezone.isEmpty(), timezone, !other.timezone.isEmpty(), other.timezone);
          aaid2 = visitor.visitString(!aaid2.isEmpty(), aaid2, !other.aaid2.isEmpty(), other.aaid2);
          fid = visitor.visitString(!fid.isEmpty(), fid, !other.fid.isEmpty(), other.fid);
          ipV4 = visitor.visitString(!ipV4.isEmpty(), ipV4, !other.ipV4.isEmpty(), other.ipV4);
          // Both VISIT and the stream merge treat strings the same way: a non-empty value from
          // other replaces this one, and an empty value leaves this one alone. The ip_v6 list is
          // handed to the visitor.
          ipV6List = visitor.visitList(ipV6List, other.ipV6List);
          // The set bits are merged only for a merge. Other visitors leave bitField0_ as it is.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Each tag is (field number << 3) | 2, the length-delimited wire type. For example,
              // 10 is field 1, 18 is field 2 and 122 is field 15. A tag of 0 marks the end of
              // input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  deviceId = input.readStringRequireUtf8();
                  break;
                case 18:
                  channel = input.readStringRequireUtf8();
                  break;
                case 26:
                  idfv = input.readStringRequireUtf8();
                  break;
                case 34:
                  imei = input.readStringRequireUtf8();
                  break;
                case 42:
                  aaid = input.readStringRequireUtf8();
                  break;
                case 50:
                  androidId = input.readStringRequireUtf8();
                  break;
                case 58:
                  macAddr = input.readStringRequireUtf8();
                  break;
                case 66:
                  carrier = input.readStringRequireUtf8();
                  break;
                case 74:
                  appName = input.readStringRequireUtf8();
                  break;
                case 82:
                  language = input.readStringRequireUtf8();
                  break;
                case 90:
                  timezone = input.readStringRequireUtf8();
                  break;
                case 98:
                  aaid2 = input.readStringRequireUtf8();
                  break;
                case 106:
                  fid = input.readStringRequireUtf8();
                  break;
                case 114:
                  ipV4 = input.readStringRequireUtf8();
                  break;
                case 122: {
                  // The list may be the shared immutable empty list or a frozen one. It is copied
                  // before the first add so that other holders never see the change.
                  if (!ipV6List.isModifiable()) {
                    ipV6List = mutableCopy(ipV6List);
                  }
                  ipV6List.add(input.readBytes());
                  break;
                }
                default:
                  // Unknown tags are skipped and not kept. skipField returns false on an end-group
                  // tag, which also stops the loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave this method as unchecked exceptions, carrying the partly
              // filled message. Plain I/O errors are first turned into
              // InvalidProtocolBufferException so callers see a single exception type.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // This is lazy, double-checked creation of the shared parser. PARSER is volatile so that a
        // thread outside the lock never sees a half-built parser.
        case GET_PARSER: {
          Parser<DeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                        parser =
                                new DefaultInstanceBasedParser<DeviceInfo>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      }
      // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both break out of the switch and end up
      // returning the shared default instance.
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInfo> PARSER;

    /**
     * This is the single shared empty message. The clear methods copy its field values, and every
     * builder and parser starts from it.
     */
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();

    private int bitField0_;
    /**
     * Every string field starts as "" and the setters map null to "". Because of this, the isEmpty
     * checks never meet a null.
     */
    private String deviceId = "";
    private String channel = "";
    private String idfv = "";
    private String imei = "";
    private String aaid = "";
    private String androidId = "";
    private String macAddr = "";
    private String carrier = "";
    private String appName = "";
    private String language = "";
    private String timezone = "";
    private String aaid2 = "";
    private String fid = "";
    private String ipV4 = "";
    private Internal.ProtobufList<ByteString> ipV6List = emptyProtobufList();

        /**
         * These are the wire field numbers. Changing one breaks compatibility with data already
         * encoded under the old number.
         */
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        public static final int CHANNEL_FIELD_NUMBER = 2;
        public static final int IDFV_FIELD_NUMBER = 3;
        public static final int IMEI_FIELD_NUMBER = 4;
        public static final int AAID_FIELD_NUMBER = 5;
        public static final int ANDROID_ID_FIELD_NUMBER = 6;
        public static final int MAC_ADDR_FIELD_NUMBER = 7;
        public static final int CARRIER_FIELD_NUMBER = 8;
        public static final int APP_NAME_FIELD_NUMBER = 9;
        public static final int LANGUAGE_FIELD_NUMBER = 10;
        public static final int TIMEZONE_FIELD_NUMBER = 11;
        public static final int AAID2_FIELD_NUMBER = 12;
        public static final int FID_FIELD_NUMBER = 13;
        public static final int IP_V4_FIELD_NUMBER = 14;
        public static final int IP_V6_LIST_FIELD_NUMBER = 15;

        static {
            // The default instance is frozen once at class load, so its list and fields can be
            // shared safely between threads and as the starting point for builders.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private DeviceInfo() {
        }

        public static DeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a new message built from DEFAULT_INSTANCE. Malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<DeviceInfo> parser() {
            // Returns the lazily created parser shared by every DeviceInfo.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAaid(
                java.lang.String value) {
            // null is stored as "", so the field is never null. An empty value is then treated as
            // unset when encoding.
            aaid2 = value == null ? "" : value;
        }

        private void setAaidBytes(ByteString value) {
            // Unlike the String setter, null is rejected here rather than mapped to "". Bytes that
            // are not valid UTF-8 are also refused before any decoding.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            aaid2 = value.toStringUtf8();
        }

        private void setAndroidId(
                java.lang.String value) {
            // null maps to "", the unset default.
            androidId = value == null ? "" : value;
        }

        private void setAndroidIdBytes(ByteString value) {
            // Rejects null and bytes that are not valid UTF-8; the field is left unchanged when
            // either check fails.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            androidId = value.toStringUtf8();
        }

        private void setDeviceId(
                java.lang.String value) {
            // null maps to "", so deviceId is never null.
            deviceId = value == null ? "" : value;
        }

        private void setDeviceIdBytes(ByteString value) {
            // Both checks run before the field is assigned, so bad input never replaces the
            // current value.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceId = value.toStringUtf8();
        }

        private void setDvceSize(
                java.lang.String value) {
            // null maps to ""; this setter writes the field named aaid.
            aaid = value == null ? "" : value;
        }

        private void setDvceSizeBytes(ByteString value) {
            // Rejects null and bytes that are not valid UTF-8 before writing aaid.
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            aaid = value.toStringUtf8();
        }
       /**
        * Builder for DeviceInfo. Every mutator calls copyOnWrite() before changing instance, and every getter
        * reads instance directly. A new mutator should call copyOnWrite() first in the same way, so that it goes
        * through the same path as the rest.
        */
       public static final class Builder extends
          GeneratedMessageLite.Builder<
              DeviceInfo, DeviceInfo.Builder> implements
          ClientInfoOrBuilder {
        /**
         * The builder starts from DEFAULT_INSTANCE, so a fresh builder reports the same values as
         * the default message until a setter is called.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * Appends each element of values to the ipV6 list in iteration order. An empty Iterable
         * leaves the list unchanged, but copyOnWrite() still runs.
         */
        public DeviceInfo.Builder addAllIpV6(
            Iterable<? extends ByteString> values) {
          copyOnWrite();
          instance.addAllIpV6(values);
          return this;
        }
        /**
         * Appends a single entry, so calling it twice with the same value stores that value twice.
         */
        public DeviceInfo.Builder addIpV6(ByteString value) {
          copyOnWrite();
          instance.addIpV6(value);
          return this;
        }
        public DeviceInfo.Builder clearAaid() {
          copyOnWrite();
          instance.clearAaid();
          return this;
        }
        public DeviceInfo.Builder clearAndroidId() {
          copyOnWrite();
          instance.clearAndroidId();
          return this;
        }
        public DeviceInfo.Builder clearDvceId() {
          copyOnWrite();
          instance.clearDvceId();
          return this;
        }
        public DeviceInfo.Builder clearDvceSize() {
          copyOnWrite();
          instance.clearDvceSize();
          return this;
        }
        public DeviceInfo.Builder clearFid() {
          copyOnWrite();
          instance.clearFid();
          return this;
        }
        public DeviceInfo.Builder clearIdfa() {
          copyOnWrite();
          instance.clearIdfa();
          return this;
        }
        public DeviceInfo.Builder clearIdfv() {
          copyOnWrite();
          instance.clearIdfv();
          return this;
        }
        public DeviceInfo.Builder clearImei() {
          copyOnWrite();
          instance.clearImei();
          return this;
        }
        public DeviceInfo.Builder clearImsi() {
          copyOnWrite();
          instance.clearImsi();
          return this;
        }
        public DeviceInfo.Builder clearIpV4() {
          copyOnWrite();
          instance.clearIpV4();
          return this;
        }
        public DeviceInfo.Builder clearIpV6() {
          copyOnWrite();
          instance.clearIpV6List();
          return this;
        }
        public DeviceInfo.Builder clearMacAddr() {
          copyOnWrite();
          instance.clearMacAddr();
          return this;
        }
        public DeviceInfo.Builder clearOaid() {
          copyOnWrite();
          instance.clearOaid();
          return this;
        }
        public DeviceInfo.Builder clearUdid() {
          copyOnWrite();
          instance.clearUdid();
          return this;
        }
        public DeviceInfo.Builder clearVaid() {
          copyOnWrite();
          instance.clearVaid();
          return this;
        }
        public DeviceInfo.Builder setAaid(
            String value) {
          copyOnWrite();
          instance.setAaid(value);
          return this;
        }
        public DeviceInfo.Builder setAaidBytes(
            ByteString value) {
          copyOnWrite();
          instance.setAaidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setAndroidId(
            String value) {
          copyOnWrite();
          instance.setAndroidId(value);
          return this;
        }
        public DeviceInfo.Builder setAndroidIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setAndroidIdBytes(value);
          return this;
        }
        public DeviceInfo.Builder setDvceId(
            String value) {
          copyOnWrite();
          instance.setDeviceId(value);
          return this;
        }
        public DeviceInfo.Builder setDvceIdBytes(
            ByteString value) {
          copyOnWrite();
          instance.setDeviceIdBytes(value);
          return this;
        }
        public DeviceInfo.Builder setDvceSize(
            String value) {
          copyOnWrite();
          instance.setDvceSize(value);
          return this;
        }
        public DeviceInfo.Builder setDvceSizeBytes(
            ByteString value) {
          copyOnWrite();
          instance.setDvceSizeBytes(value);
          return this;
        }
        public DeviceInfo.Builder setFid(
            String value) {
          copyOnWrite();
          instance.setFid(value);
          return this;
        }
        public DeviceInfo.Builder setFidBytes(
            ByteString value) {
          copyOnWrite();
          instance.setFidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setIdfa(
            String value) {
          copyOnWrite();
          instance.setIdfa(value);
          return this;
        }
        public DeviceInfo.Builder setIdfaBytes(
            ByteString value) {
          copyOnWrite();
          instance.setIdfaBytes(value);
          return this;
        }
        /**
         * The getters below only delegate to instance. They do not call copyOnWrite(), so reading a field never
         * goes through the mutation path.
         */
        @Override
        public String getAaid() {
          return instance.getAaid();
        }
        @Override
        public ByteString
            getAaidBytes() {
          return instance.getAaidBytes();
        }
        @Override
        public String getAndroidId() {
          return instance.getAndroidId();
        }
        @Override
        public ByteString
            getAndroidIdBytes() {
          return instance.getAndroidIdBytes();
        }
        @Override
        public String getDvceId() {
          return instance.getDvceId();
        }
        @Override
        public ByteString
            getDvceIdBytes() {
          return instance.getDvceIdBytes();
        }
        @Override
        public String getDvceSize() {
          return instance.getDvceSize();
        }
        @Override
        public ByteString
            getDvceSizeBytes() {
          return instance.getDvceSizeBytes();
        }
        @Override
        public String getFid() {
          return instance.getFid();
        }
        @Override
        public ByteString
            getFidBytes() {
          return instance.getFidBytes();
        }
        @Override
        public String getIdfa() {
          return instance.getIdfa();
        }
        @Override
        public ByteString
            getIdfaBytes() {
          return instance.getIdfaBytes();
        }
        @Override
        public String getIdfv() {
          return instance.getIdfv();
        }
        @Override
        public ByteString
            getIdfvBytes() {
          return instance.getIdfvBytes();
        }
        @Override
        public String getImei() {
          return instance.getImei();
        }
        @Override
        public ByteString
            getImeiBytes() {
          return instance.getImeiBytes();
        }
        @Override
        public String getImsi() {
          return instance.getImsi();
        }
        @Override
        public ByteString
            getImsiBytes() {
          return instance.getImsiBytes();
        }
        @Override
        public String getIpV4() {
          return instance.getIpV4();
        }
        @Override
        public ByteString
            getIpV4Bytes() {
          return instance.getIpV4Bytes();
        }
        /**
         * index refers to a position in the list returned by getIpV6List().
         */
        @Override
        public ByteString getIpV6(int index) {
          return instance.getIpV6(index);
        }
        @Override
        public int getIpV6Count() {
          return instance.getIpV6Count();
        }
        /**
         * The list is wrapped as unmodifiable, so callers cannot change ipV6 through the returned
         * view. Changes must go through addIpV6, addAllIpV6, setIpV6 or clearIpV6. The cast
         * assumes instance is a DeviceInfo.
         */
        @Override
        public List<ByteString>
            getIpV6List() {
          return Collections.unmodifiableList(
              ((DeviceInfo) instance).getIpV6List());
        }
        @Override
        public String getMacAddr() {
          return instance.getMacAddr();
        }
        @Override
        public ByteString
            getMacAddrBytes() {
          return instance.getMacAddrBytes();
        }
        @Override
        public String getOaid() {
          return instance.getOaid();
        }
        @Override
        public ByteString
            getOaidBytes() {
          return instance.getOaidBytes();
        }
        @Override
        public String getUdid() {
          return instance.getUdid();
        }
        @Override
        public ByteString
            getUdidBytes() {
          return instance.getUdidBytes();
        }
        @Override
        public String getVaid() {
          return instance.getVaid();
        }
        @Override
        public ByteString
            getVaidBytes() {
          return instance.getVaidBytes();
        }
        public DeviceInfo.Builder setIdfv(
            java.lang.String value) {
          copyOnWrite();
          instance.setIdfv(value);
          return this;
        }
        public DeviceInfo.Builder setIdfvBytes(
            ByteString value) {
          copyOnWrite();
          instance.setIdfvBytes(value);
          return this;
        }
        public DeviceInfo.Builder setImei(
            String value) {
          copyOnWrite();
          instance.setImei(value);
          return this;
        }
        public DeviceInfo.Builder setImeiBytes(
            ByteString value) {
          copyOnWrite();
          instance.setImeiBytes(value);
          return this;
        }
        public DeviceInfo.Builder setImsi(
            String value) {
          copyOnWrite();
          instance.setImsi(value);
          return this;
        }
        public DeviceInfo.Builder setImsiBytes(
            ByteString value) {
          copyOnWrite();
          instance.setImsiBytes(value);
          return this;
        }
        public DeviceInfo.Builder setIpV4(
            String value) {
          copyOnWrite();
          instance.setIpV4(value);
          return this;
        }
        public DeviceInfo.Builder setIpV4Bytes(
            ByteString value) {
          copyOnWrite();
          instance.setIpV4Bytes(value);
          return this;
        }
        /**
         * Replaces the entry at index and does not append. Use addIpV6 to grow the list.
         */
        public DeviceInfo.Builder setIpV6(
            int index, ByteString value) {
          copyOnWrite();
          instance.setIpV6(index, value);
          return this;
        }
        public DeviceInfo.Builder setMacAddr(
            String value) {
          copyOnWrite();
          instance.setMacAddr(value);
          return this;
        }
        public DeviceInfo.Builder setMacAddrBytes(
            ByteString value) {
          copyOnWrite();
          instance.setMacAddrBytes(value);
          return this;
        }
        public DeviceInfo.Builder setOaid(
            String value) {
          copyOnWrite();
          instance.setOaid(value);
          return this;
        }
        public DeviceInfo.Builder setOaidBytes(
            ByteString value) {
          copyOnWrite();
          instance.setOaidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setUdid(
            String value) {
          copyOnWrite();
          instance.setUdid(value);
          return this;
        }
        public DeviceInfo.Builder setUdidBytes(
            ByteString value) {
          copyOnWrite();
          instance.setUdidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setVaid(
            String value) {
          copyOnWrite();
          instance.setVaid(value);
          return this;
        }
        public DeviceInfo.Builder setVaidBytes(
            ByteString value) {
          copyOnWrite();
          instance.setVaidBytes(value);
          return this;
        }
      }
  }

  /**
   * Read-only view of the DeviceInfo fields. Every string field has two accessors: one returns a
   * String and the other returns the same field as ByteString.
   */
  public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {

    String getIpV4();

    ByteString
        getIpV4Bytes();

    List<ByteString> getIpV6List();

    int getIpV6Count();

    ByteString getIpV6(int index);

    String getAndroidId();

    ByteString
        getAndroidIdBytes();

    String getIdfa();

    ByteString
        getIdfaBytes();

    String getIdfv();

    ByteString
        getIdfvBytes();

    String getImsi();

    ByteString
        getImsiBytes();

    String getImei();

    ByteString
        getImeiBytes();

    String getDvceId();

    ByteString
        getDvceIdBytes();

    String getDvceSize();

    ByteString
        getDvceSizeBytes();

    String getMacAddr();

    ByteString
        getMacAddrBytes();

    String getUdid();

    ByteString
        getUdidBytes();

    String getAaid();

    ByteString
        getAaidBytes();

    String getFid();

    ByteString
        getFidBytes();

    String getOaid();

    ByteString
        getOaidBytes();

    String getVaid();

    ByteString
        getVaidBytes();
  }

    /**
     * This is a lite protobuf message. The strings start as "" and the ints as 0, so a message
     * that was never set serializes to zero bytes.
     */
    public static final class DeviceInfo2 extends
            GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements
            DeviceInfo2OrBuilder {
        /**
         * Like the other fields, this holds its type's default until it is set or parsed. That
         * default is 0 here and "" for the strings below.
         */
        private int dvceScreenWidth_;
        private int deviceType_;
        private String osVersion_ = "";
        private String dvceModel_ = "";
        private String dvceManufacture_ = "";
        private String timezone_ = "";
        private String osLang_ = "";
        private String osName_ = "";
        private String osBuild_ = "";
        private String osBoard_ = "";
        private String osHardware_ = "";
        private String osSerialno_ = "";
        private String osCpuAbilist_ = "";
        private String osSdkVersion_ = "";
        private String osArchitecture_ = "";
        private String osRuntime_ = "";

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The osVersion.
         */
        @Override
        public String getOsVersion() {
            return osVersion_;
        }

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The bytes for osVersion.
         */
        @Override
        public ByteString getOsVersionBytes() {
            // A new UTF-8 encoding is made on each call, so callers that need the bytes repeatedly
            // should keep the result.
            return ByteString.copyFromUtf8(osVersion_);
        }

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The dvceModel.
         */
        @Override
        public String getDvceModel() {
            return dvceModel_;
        }

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The bytes for dvceModel.
         */
        @Override
        public ByteString getDvceModelBytes() {
            return ByteString.copyFromUtf8(dvceModel_);
        }

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The dvceManufacture.
         */
        @Override
        public String getDvceManufacture() {
            return dvceManufacture_;
        }

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The bytes for dvceManufacture.
         */
        @Override
        public ByteString getDvceManufactureBytes() {
            return ByteString.copyFromUtf8(dvceManufacture_);
        }

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The timezone.
         */
        @Override
        public String getTimezone() {
            return timezone_;
        }

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The bytes for timezone.
         */
        @Override
        public ByteString getTimezoneBytes() {
            return ByteString.copyFromUtf8(timezone_);
        }

        /**
         * <pre>
         *屏幕宽度
         * </pre>
         *
         * <code>dvce_screen_width = 5;</code>
         *
         * @return The dvceScreenWidth.
         */
        @Override
        public int getDvceScreenWidth() {
            return dvceScreenWidth_;
        }

        /**
         * <pre>
         *屏幕高度
         * </pre>
         *
         * <code>dvce_screen_height = 6;</code>
         *
         * @return The dvceScreenHeight.
         */
        @Override
        public int getDvceScreenHeight() {
            return deviceType_;
        }

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The osLang.
         */
        @Override
        public String getOsLang() {
            return osLang_;
        }

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The bytes for osLang.
         */
        @Override
        public ByteString getOsLangBytes() {
            return ByteString.copyFromUtf8(osLang_);
        }

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The osName.
         */
        @Override
        public String getOsName() {
            return osName_;
        }

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The bytes for osName.
         */
        @Override
        public ByteString getOsNameBytes() {
            return ByteString.copyFromUtf8(osName_);
        }

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The osBuild.
         */
        @Override
        public String getOsBuild() {
            return osBuild_;
        }

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The bytes for osBuild.
         */
        @Override
        public ByteString getOsBuildBytes() {
            return ByteString.copyFromUtf8(osBuild_);
        }

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The osBoard.
         */
        @Override
        public String getOsBoard() {
            return osBoard_;
        }

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The bytes for osBoard.
         */
        @Override
        public ByteString getOsBoardBytes() {
            return ByteString.copyFromUtf8(osBoard_);
        }

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The osHardware.
         */
        @Override
        public String getOsHardware() {
            return osHardware_;
        }

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The bytes for osHardware.
         */
        @Override
        public ByteString getOsHardwareBytes() {
            return ByteString.copyFromUtf8(osHardware_);
        }

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The osSerialno.
         */
        @Override
        public String getOsSerialno() {
            return osSerialno_;
        }

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The bytes for osSerialno.
         */
        @Override
        public ByteString getOsSerialnoBytes() {
            return ByteString.copyFromUtf8(osSerialno_);
        }

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The osCpuAbilist.
         */
        @Override
        public String getOsCpuAbilist() {
            return osCpuAbilist_;
        }

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The bytes for osCpuAbilist.
         */
        @Override
        public ByteString getOsCpuAbilistBytes() {
            return ByteString.copyFromUtf8(osCpuAbilist_);
        }

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The osSdkVersion.
         */
        @Override
        public String getOsSdkVersion() {
            return osSdkVersion_;
        }

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The bytes for osSdkVersion.
         */
        @Override
        public ByteString getOsSdkVersionBytes() {
            return ByteString.copyFromUtf8(osSdkVersion_);
        }

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The osArchitecture.
         */
        @Override
        public String getOsArchitecture() {
            return osArchitecture_;
        }

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The bytes for osArchitecture.
         */
        @Override
        public ByteString getOsArchitectureBytes() {
            return ByteString.copyFromUtf8(osArchitecture_);
        }

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The osRuntime.
         */
        @Override
        public String getOsRuntime() {
            return osRuntime_;
        }

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The bytes for osRuntime.
         */
        @Override
        public ByteString getOsRuntimeBytes() {
            return ByteString.copyFromUtf8(osRuntime_);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order. An empty string or a 0 int is
            // never written, so on a round trip "empty" and "not set" come back as the same value.
            if (!osVersion_.isEmpty()) {
                output.writeString(1, getOsVersion());
            }
            if (!dvceModel_.isEmpty()) {
                output.writeString(2, getDvceModel());
            }
            if (!dvceManufacture_.isEmpty()) {
                output.writeString(3, getDvceManufacture());
            }
            if (!timezone_.isEmpty()) {
                output.writeString(4, getTimezone());
            }
            // The two int fields are written only when non-zero. A real value of 0 is therefore
            // indistinguishable from an absent one after parsing.
            if (dvceScreenWidth_ != 0) {
                output.writeInt32(5, dvceScreenWidth_);
            }
            if (deviceType_ != 0) {
                output.writeInt32(6, deviceType_);
            }
            if (!osLang_.isEmpty()) {
                output.writeString(7, getOsLang());
            }
            if (!osName_.isEmpty()) {
                output.writeString(1000, getOsName());
            }
            if (!osBuild_.isEmpty()) {
                output.writeString(1001, getOsBuild());
            }
            if (!osBoard_.isEmpty()) {
                output.writeString(1002, getOsBoard());
            }
            if (!osHardware_.isEmpty()) {
                output.writeString(1003, getOsHardware());
            }
            if (!osSerialno_.isEmpty()) {
                output.writeString(1004, getOsSerialno());
            }
            if (!osCpuAbilist_.isEmpty()) {
                output.writeString(1005, getOsCpuAbilist());
            }
            if (!osSdkVersion_.isEmpty()) {
                output.writeString(1006, getOsSdkVersion());
            }
            if (!osArchitecture_.isEmpty()) {
                output.writeString(1007, getOsArchitecture());
            }
            if (!osRuntime_.isEmpty()) {
                output.writeString(1008, getOsRuntime());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means it has not been
            // computed yet. Once a size is stored, later calls return it without recomputing.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Every condition below must match the one in writeTo for the same field. Otherwise
            // the cached size would differ from the number of bytes actually written.
            size = 0;
            if (!osVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getOsVersion());
            }
            if (!dvceModel_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getDvceModel());
            }
            if (!dvceManufacture_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getDvceManufacture());
            }
            if (!timezone_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getTimezone());
            }
            if (dvceScreenWidth_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(5, dvceScreenWidth_);
            }
            if (deviceType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, deviceType_);
            }
            if (!osLang_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getOsLang());
            }
            if (!osName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1000, getOsName());
            }
            if (!osBuild_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1001, getOsBuild());
            }
            if (!osBoard_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1002, getOsBoard());
            }
            if (!osHardware_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1003, getOsHardware());
            }
            if (!osSerialno_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1004, getOsSerialno());
            }
            if (!osCpuAbilist_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1005, getOsCpuAbilist());
            }
            if (!osSdkVersion_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1006, getOsSdkVersion());
            }
            if (!osArchitecture_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1007, getOsArchitecture());
            }
            if (!osRuntime_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1008, getOsRuntime());
            }
            // Only the total is cached. A message with every field empty or zero yields 0, and
            // that 0 is cached too.
            memoizedSerializedSize = size;
            return size;
        }

        public static DeviceInfo2 parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing starts from DEFAULT_INSTANCE as the prototype, so any field missing from
            // data keeps its default: an empty string or 0.
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * This static helper clears one field directly on the message passed in, with no copy
         * first. It must only be given an instance that nobody else holds.
         */
        public static void clearOsBuild(DeviceInfo2 message) {
            message.clearOsBuild();
        }

        /**
         * Every call returns the same cached parser, created on first use in dynamicMethod.
         */
        public static Parser<DeviceInfo2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * This is the single entry point the lite runtime calls for construction, merging, parsing
         * and parser lookup. Any operation not handled in the switch throws
         * UnsupportedOperationException.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Each call returns a new empty message that is separate from DEFAULT_INSTANCE.
                case NEW_MUTABLE_INSTANCE: {
                    return new DeviceInfo2();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // When merging, the visitor gets, for each field, whether this message and the
                // other one hold a value, judged as a non-empty string or a non-zero int, together
                // with both values. What is assigned back is the visitor's result.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DeviceInfo2 other = (DeviceInfo2) arg1;
                    osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    dvceModel_ = visitor.visitString(!dvceModel_.isEmpty(), dvceModel_,
                            !other.dvceModel_.isEmpty(), other.dvceModel_);
                    dvceManufacture_ = visitor.visitString(!dvceManufacture_.isEmpty(), dvceManufacture_,
                            !other.dvceManufacture_.isEmpty(), other.dvceManufacture_);
                    timezone_ = visitor.visitString(!timezone_.isEmpty(), timezone_,
                            !other.timezone_.isEmpty(), other.timezone_);
                    dvceScreenWidth_ = visitor.visitInt(dvceScreenWidth_ != 0, dvceScreenWidth_,
                            other.dvceScreenWidth_ != 0, other.dvceScreenWidth_);
                    deviceType_ = visitor.visitInt(deviceType_ != 0, deviceType_,
                            other.deviceType_ != 0, other.deviceType_);
                    osLang_ = visitor.visitString(!osLang_.isEmpty(), osLang_,
                            !other.osLang_.isEmpty(), other.osLang_);
                    osName_ = visitor.visitString(!osName_.isEmpty(), osName_,
                            !other.osName_.isEmpty(), other.osName_);
                    osBuild_ = visitor.visitString(!osBuild_.isEmpty(), osBuild_,
                            !other.osBuild_.isEmpty(), other.osBuild_);
                    osBoard_ = visitor.visitString(!osBoard_.isEmpty(), osBoard_,
                            !other.osBoard_.isEmpty(), other.osBoard_);
                    osHardware_ = visitor.visitString(!osHardware_.isEmpty(), osHardware_,
                            !other.osHardware_.isEmpty(), other.osHardware_);
                    osSerialno_ = visitor.visitString(!osSerialno_.isEmpty(), osSerialno_,
                            !other.osSerialno_.isEmpty(), other.osSerialno_);
                    osCpuAbilist_ = visitor.visitString(!osCpuAbilist_.isEmpty(), osCpuAbilist_,
                            !other.osCpuAbilist_.isEmpty(), other.osCpuAbilist_);
                    osSdkVersion_ = visitor.visitString(!osSdkVersion_.isEmpty(), osSdkVersion_,
                            !other.osSdkVersion_.isEmpty(), other.osSdkVersion_);
                    osArchitecture_ = visitor.visitString(!osArchitecture_.isEmpty(), osArchitecture_,
                            !other.osArchitecture_.isEmpty(), other.osArchitecture_);
                    osRuntime_ = visitor.visitString(!osRuntime_.isEmpty(), osRuntime_,
                            !other.osRuntime_.isEmpty(), other.osRuntime_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // The stream is read until tag 0 or until skipField returns false. Fields absent
                // from the input keep whatever value they already had.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted, so the loop stops here
                                // without touching any field.
                                case 0:
                                    done = true;
                                    break;
                                // Each case value is a wire tag, (field number << 3) | wire type.
                                // Strings use wire type 2, so field 1 gives 8 + 2 = 10, field 2
                                // gives 18, and so on up to 58 for field 7.
                                case 10:
                                    // Each field is assigned rather than appended, so when a field
                                    // number repeats in the input, the last value read wins.
                                    osVersion_ = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    dvceModel_ = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    dvceManufacture_ = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    timezone_ = input.readStringRequireUtf8();
                                    break;
                                // The integer fields use wire type 0 (varint), so field 5 gives 40
                                // and field 6 gives 48.
                                case 40:
                                    dvceScreenWidth_ = input.readInt32();
                                    break;
                                case 48:
                                    deviceType_ = input.readInt32();
                                    break;
                                case 58:
                                    osLang_ = input.readStringRequireUtf8();
                                    break;
                                // Tags for fields 1000 and up are computed the same way, (1000 <<
                                // 3) | 2 = 8002, and each later field adds 8, so 8066 is field
                                // 1008. Because these tags exceed 127, each takes two bytes as a
                                // varint on the wire, while the tags for fields 1 to 7 take one
                                // byte.
                                case 8002:
                                    osName_ = input.readStringRequireUtf8();
                                    break;
                                case 8010:
                                    osBuild_ = input.readStringRequireUtf8();
                                    break;
                                case 8018:
                                    osBoard_ = input.readStringRequireUtf8();
                                    break;
                                case 8026:
                                    osHardware_ = input.readStringRequireUtf8();
                                    break;
                                case 8034:
                                    osSerialno_ = input.readStringRequireUtf8();
                                    break;
                                case 8042:
                                    osCpuAbilist_ = input.readStringRequireUtf8();
                                    break;
                                case 8050:
                                    osSdkVersion_ = input.readStringRequireUtf8();
                                    break;
                                case 8058:
                                    osArchitecture_ = input.readStringRequireUtf8();
                                    break;
                                case 8066:
                                    osRuntime_ = input.readStringRequireUtf8();
                                    break;
                                // Unknown field numbers are skipped, so newer senders can add
                                // fields without breaking this parser. A false result from
                                // skipField also ends the loop.
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // After the loop breaks out of the switch, the method reaches the final return
                    // and hands back DEFAULT_INSTANCE, not this message.
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // This is lazy creation with double-checked locking. The first check avoids
                    // locking on every call, the second stops two threads that both saw null from
                    // each building a parser, and PARSER being volatile makes the published
                    // instance visible to other threads.
                    Parser<DeviceInfo2> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeviceInfo2>(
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
            return DEFAULT_INSTANCE;
        }

        /**
         * This builder wraps a single instance. Every setter and clear calls copyOnWrite first, so
         * a message already built from this builder is not altered by later edits.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceInfo2, Builder> implements
                DeviceInfo2OrBuilder {
            /**
             * The builder starts from the shared default message. Its first mutation copies that
             * message instead of changing it.
             */
            private Builder() {
                super(DeviceInfo2.getDefaultInstance());
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return The osVersion.
             */
            @Override
            public String getOsVersion() {
                return instance.getOsVersion();
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return The bytes for osVersion.
             */
            @Override
            public ByteString getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @param value The osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersion(
                    String value) {
                // This copies before writing so the shared or previously built instance is left
                // untouched. Removing the call would modify DEFAULT_INSTANCE or a message already
                // handed out.
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @param value The bytes for osVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             *系统版本
             * </pre>
             *
             * <code>string os_version = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsVersion() {
                copyOnWrite();
                instance.clearOsVersion();
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return The dvceModel.
             */
            @Override
            public String getDvceModel() {
                return instance.getDvceModel();
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return The bytes for dvceModel.
             */
            @Override
            public ByteString getDvceModelBytes() {
                return instance.getDvceModelBytes();
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @param value The dvceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDvceModel(
                    String value) {
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @param value The bytes for dvceModel to set.
             * @return This builder for chaining.
             */
            public Builder setDvceModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }

            /**
             * <pre>
             *设备型号
             * </pre>
             *
             * <code>string dvce_model = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceModel() {
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return The dvceManufacture.
             */
            @Override
            public String getDvceManufacture() {
                return instance.getDvceManufacture();
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return The bytes for dvceManufacture.
             */
            @Override
            public ByteString getDvceManufactureBytes() {
                return instance.getDvceManufactureBytes();
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @param value The dvceManufacture to set.
             * @return This builder for chaining.
             */
            public Builder setDvceManufacture(
                    String value) {
                copyOnWrite();
                instance.setDeviceManufacture(value);
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @param value The bytes for dvceManufacture to set.
             * @return This builder for chaining.
             */
            public Builder setDvceManufactureBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceManufactureBytes(value);
                return this;
            }

            /**
             * <pre>
             *设备厂商
             * </pre>
             *
             * <code>string dvce_manufacture = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceManufacture() {
                copyOnWrite();
                instance.clearDeviceManufacture();
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return The timezone.
             */
            @Override
            public String getTimezone() {
                return instance.getTimezone();
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return The bytes for timezone.
             */
            @Override
            public ByteString getTimezoneBytes() {
                return instance.getTimezoneBytes();
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @param value The timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezone(
                    String value) {
                copyOnWrite();
                instance.setTimezone(value);
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @param value The bytes for timezone to set.
             * @return This builder for chaining.
             */
            public Builder setTimezoneBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTimezoneBytes(value);
                return this;
            }

            /**
             * <pre>
             *时区
             * </pre>
             *
             * <code>string timezone = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTimezone() {
                copyOnWrite();
                instance.clearTimezone();
                return this;
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @return The dvceScreenWidth.
             */
            @Override
            public int getDvceScreenWidth() {
                return instance.getDvceScreenWidth();
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @param value The dvceScreenWidth to set.
             * @return This builder for chaining.
             */
            public Builder setDvceScreenWidth(int value) {
                // An int setter follows the same copy-then-write order as the string setters.
                // Setting 0 makes the field equal to not set as far as serialization is concerned.
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <pre>
             *屏幕宽度
             * </pre>
             *
             * <code>dvce_screen_width = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceScreenWidth() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @return The dvceScreenHeight.
             */
            @Override
            public int getDvceScreenHeight() {
                return instance.getDvceScreenHeight();
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @param value The dvceScreenHeight to set.
             * @return This builder for chaining.
             */
            public Builder setDvceScreenHeight(int value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }

            /**
             * <pre>
             *屏幕高度
             * </pre>
             *
             * <code>dvce_screen_height = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDvceScreenHeight() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return The osLang.
             */
            @Override
            public String getOsLang() {
                return instance.getOsLang();
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return The bytes for osLang.
             */
            @Override
            public ByteString getOsLangBytes() {
                return instance.getOsLangBytes();
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @param value The osLang to set.
             * @return This builder for chaining.
             */
            public Builder setOsLang(
                    String value) {
                copyOnWrite();
                instance.setOsLang(value);
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @param value The bytes for osLang to set.
             * @return This builder for chaining.
             */
            public Builder setOsLangBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsLangBytes(value);
                return this;
            }

            /**
             * <pre>
             *系统语言
             * </pre>
             *
             * <code>string os_lang = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsLang() {
                copyOnWrite();
                instance.clearOsLang();
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return The osName.
             */
            @Override
            public String getOsName() {
                return instance.getOsName();
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return The bytes for osName.
             */
            @Override
            public ByteString getOsNameBytes() {
                return instance.getOsNameBytes();
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @param value The osName to set.
             * @return This builder for chaining.
             */
            public Builder setOsName(
                    String value) {
                copyOnWrite();
                instance.setOsName(value);
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @param value The bytes for osName to set.
             * @return This builder for chaining.
             */
            public Builder setOsNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsNameBytes(value);
                return this;
            }

            /**
             * <code>string os_name = 1000;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsName() {
                copyOnWrite();
                instance.clearOsName();
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return The osBuild.
             */
            @Override
            public String getOsBuild() {
                return instance.getOsBuild();
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return The bytes for osBuild.
             */
            @Override
            public ByteString getOsBuildBytes() {
                return instance.getOsBuildBytes();
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @param value The osBuild to set.
             * @return This builder for chaining.
             */
            public Builder setOsBuild(
                    String value) {
                copyOnWrite();
                instance.setOsBuild(value);
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @param value The bytes for osBuild to set.
             * @return This builder for chaining.
             */
            public Builder setOsBuildBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBuildBytes(value);
                return this;
            }

            /**
             * <code>string os_build = 1001;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsBuild() {
                copyOnWrite();
                DeviceInfo2.clearOsBuild(instance);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return The osBoard.
             */
            @Override
            public String getOsBoard() {
                return instance.getOsBoard();
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return The bytes for osBoard.
             */
            @Override
            public ByteString getOsBoardBytes() {
                return instance.getOsBoardBytes();
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @param value The osBoard to set.
             * @return This builder for chaining.
             */
            public Builder setOsBoard(
                    String value) {
                copyOnWrite();
                instance.setOsBoard(value);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @param value The bytes for osBoard to set.
             * @return This builder for chaining.
             */
            public Builder setOsBoardBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsBoardBytes(value);
                return this;
            }

            /**
             * <code>string os_board = 1002;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsBoard() {
                copyOnWrite();
                instance.clearOsBoard();
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return The osHardware.
             */
            @Override
            public String getOsHardware() {
                return instance.getOsHardware();
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return The bytes for osHardware.
             */
            @Override
            public ByteString getOsHardwareBytes() {
                return instance.getOsHardwareBytes();
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @param value The osHardware to set.
             * @return This builder for chaining.
             */
            public Builder setOsHardware(
                    String value) {
                copyOnWrite();
                instance.setOsHardware(value);
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @param value The bytes for osHardware to set.
             * @return This builder for chaining.
             */
            public Builder setOsHardwareBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsHardwareBytes(value);
                return this;
            }

            /**
             * <code>string os_hardware = 1003;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsHardware() {
                copyOnWrite();
                instance.clearOsHardware();
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return The osSerialno.
             */
            @Override
            public String getOsSerialno() {
                return instance.getOsSerialno();
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return The bytes for osSerialno.
             */
            @Override
            public ByteString getOsSerialnoBytes() {
                return instance.getOsSerialnoBytes();
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @param value The osSerialno to set.
             * @return This builder for chaining.
             */
            public Builder setOsSerialno(
                    String value) {
                copyOnWrite();
                instance.setOsSerialno(value);
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @param value The bytes for osSerialno to set.
             * @return This builder for chaining.
             */
            public Builder setOsSerialnoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsSerialnoBytes(value);
                return this;
            }

            /**
             * <code>string os_serialno = 1004;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsSerialno() {
                copyOnWrite();
                instance.clearOsSerialno();
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return The osCpuAbilist.
             */
            @Override
            public String getOsCpuAbilist() {
                return instance.getOsCpuAbilist();
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return The bytes for osCpuAbilist.
             */
            @Override
            public ByteString getOsCpuAbilistBytes() {
                return instance.getOsCpuAbilistBytes();
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @param value The osCpuAbilist to set.
             * @return This builder for chaining.
             */
            public Builder setOsCpuAbilist(
                    String value) {
                copyOnWrite();
                instance.setOsCpuAbilist(value);
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @param value The bytes for osCpuAbilist to set.
             * @return This builder for chaining.
             */
            public Builder setOsCpuAbilistBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsCpuAbilistBytes(value);
                return this;
            }

            /**
             * <code>string os_cpu_abilist = 1005;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsCpuAbilist() {
                copyOnWrite();
                instance.clearOsCpuAbilist();
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return The osSdkVersion.
             */
            @Override
            public String getOsSdkVersion() {
                return instance.getOsSdkVersion();
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return The bytes for osSdkVersion.
             */
            @Override
            public ByteString getOsSdkVersionBytes() {
                return instance.getOsSdkVersionBytes();
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @param value The osSdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsSdkVersion(
                    String value) {
                copyOnWrite();
                instance.setOsSdkVersion(value);
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @param value The bytes for osSdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setOsSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsSdkVersionBytes(value);
                return this;
            }

            /**
             * <code>string os_sdk_version = 1006;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsSdkVersion() {
                copyOnWrite();
                instance.clearOsSdkVersion();
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return The osArchitecture.
             */
            @Override
            public String getOsArchitecture() {
                return instance.getOsArchitecture();
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return The bytes for osArchitecture.
             */
            @Override
            public ByteString getOsArchitectureBytes() {
                return instance.getOsArchitectureBytes();
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @param value The osArchitecture to set.
             * @return This builder for chaining.
             */
            public Builder setOsArchitecture(
                    String value) {
                copyOnWrite();
                instance.setOsArchitecture(value);
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @param value The bytes for osArchitecture to set.
             * @return This builder for chaining.
             */
            public Builder setOsArchitectureBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsArchitectureBytes(value);
                return this;
            }

            /**
             * <code>string os_architecture = 1007;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsArchitecture() {
                copyOnWrite();
                instance.clearOsArchitecture();
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return The osRuntime.
             */
            @Override
            public String getOsRuntime() {
                return instance.getOsRuntime();
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return The bytes for osRuntime.
             */
            @Override
            public ByteString getOsRuntimeBytes() {
                return instance.getOsRuntimeBytes();
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @param value The osRuntime to set.
             * @return This builder for chaining.
             */
            public Builder setOsRuntime(
                    String value) {
                copyOnWrite();
                instance.setOsRuntime(value);
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @param value The bytes for osRuntime to set.
             * @return This builder for chaining.
             */
            public Builder setOsRuntimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsRuntimeBytes(value);
                return this;
            }

            /**
             * <code>string os_runtime = 1008;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOsRuntime() {
                copyOnWrite();
                instance.clearOsRuntime();
                return this;
            }
        }

        /**
         * This is volatile for the double-checked creation in dynamicMethod. It stays null until
         * the parser is first asked for.
         */
        private static volatile Parser<DeviceInfo2> PARSER;

    /**
     * Field numbers fall in two groups, 1 to 7 and 1000 to 1008. They name the field tags in the
     * encoded form, so changing one breaks compatibility with data already written under the old
     * number.
     */
    public static final int FIELD_NUMBER_1 = 1;
    public static final int FIELD_NUMBER_2 = 2;
    public static final int FIELD_NUMBER_3 = 3;
    public static final int FIELD_NUMBER_4 = 4;
    public static final int FIELD_NUMBER_5 = 5;
    public static final int FIELD_NUMBER_6 = 6;
    public static final int FIELD_NUMBER_7 = 7;
    public static final int FIELD_NUMBER_1000 = 1000;
    public static final int FIELD_NUMBER_1001 = 1001;
    public static final int FIELD_NUMBER_1002 = 1002;
    public static final int FIELD_NUMBER_1003 = 1003;
    public static final int FIELD_NUMBER_1004 = 1004;
    public static final int FIELD_NUMBER_1005 = 1005;
    public static final int FIELD_NUMBER_1006 = 1006;
    public static final int FIELD_NUMBER_1007 = 1007;
    public static final int FIELD_NUMBER_1008 = 1008;

    private static final DeviceInfo2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceInfo2();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private DeviceInfo2() {}

    /**
     * The platform accessors read and write dvceScreenWidth_. Clearing sets it back to 0, the same
     * value an untouched instance has.
     */
    private void clearPlatform() {

      dvceScreenWidth_ = 0;
    }
    private void setPlatform(int value) {

      dvceScreenWidth_ = value;
    }
    /**
     * Clearing copies the value held by the default instance rather than writing a literal, so
     * clear and default stay equal by construction.
     */
    private void clearOsVersion() {
      
      osVersion_ = getDefaultInstance().getOsVersion();
    }
    // The String setters store a null value as the empty string.
    private void setOsVersion(
        String value) {
      osVersion_ = value == null ? "" : value;
    }
    /**
     * The Bytes setters behave differently from the String setters on null: they throw
     * NullPointerException instead of storing "". checkByteStringIsUtf8(value) runs before the
     * assignment, so if it throws, the field keeps its previous value.
     */
    private void setOsVersionBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osVersion_ = value.toStringUtf8();
    }
    private void setDeviceModel(
        String value) {
      dvceModel_ = value == null ? "" : value;
    }
    /**
     * Clearing resets dvceModel_ to the value returned by the default instance's getDvceModel().
     */
    private void clearDeviceModel() {
      dvceModel_ = getDefaultInstance().getDvceModel();
    }
    private void setDeviceModelBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      dvceModel_ = value.toStringUtf8();
    }
    /**
     * Like the platform field, the cleared value is 0 and matches an untouched instance.
     */
    private void clearDeviceType() {

      deviceType_ = 0;
    }
    private void setDeviceType(int value) {

      deviceType_ = value;
    }
    /**
     * Clearing resets dvceManufacture_ to the value returned by the default instance's
     * getDvceManufacture().
     */
    private void clearDeviceManufacture() {

      dvceManufacture_ = getDefaultInstance().getDvceManufacture();
    }
    private void setDeviceManufacture(
        String value) {
      dvceManufacture_ = value == null ? "" : value;
    }
    private void setDeviceManufactureBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      dvceManufacture_ = value.toStringUtf8();
    }
    private void clearTimezone() {
      
      timezone_ = getDefaultInstance().getTimezone();
    }
    private void setTimezone(
        String value) {
      timezone_ = value == null ? "" : value;
    }
    private void setTimezoneBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      timezone_ = value.toStringUtf8();
    }
    private void clearOsLang() {
      
      osLang_ = getDefaultInstance().getOsLang();
    }
    private void setOsLang(
        String value) {
      osLang_ = value == null ? "" : value;
    }
    private void setOsLangBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osLang_ = value.toStringUtf8();
    }
    private void clearOsName() {
      
      osName_ = getDefaultInstance().getOsName();
    }
    private void setOsName(
        String value) {
      osName_ = value == null ? "" : value;
    }
    private void setOsNameBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osName_ = value.toStringUtf8();
    }
    private void clearOsBuild() {
      
      osBuild_ = getDefaultInstance().getOsBuild();
    }
    private void setOsBuild(
        String value) {
      osBuild_ = value == null ? "" : value;
    }
    private void setOsBuildBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osBuild_ = value.toStringUtf8();
    }
    private void clearOsBoard() {
      
      osBoard_ = getDefaultInstance().getOsBoard();
    }
    private void setOsBoard(
        String value) {
      osBoard_ = value == null ? "" : value;
    }
    private void setOsBoardBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osBoard_ = value.toStringUtf8();
    }
    private void clearOsHardware() {
      
      osHardware_ = getDefaultInstance().getOsHardware();
    }
    private void setOsHardware(
        String value) {
      osHardware_ = value == null ? "" : value;
    }
    private void setOsHardwareBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osHardware_ = value.toStringUtf8();
    }
    private void clearOsSerialno() {
      
      osSerialno_ = getDefaultInstance().getOsSerialno();
    }
    private void setOsSerialno(
        String value) {
      osSerialno_ = value == null ? "" : value;
    }
    private void setOsSerialnoBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osSerialno_ = value.toStringUtf8();
    }
    private void clearOsCpuAbilist() {
      
      osCpuAbilist_ = getDefaultInstance().getOsCpuAbilist();
    }
    private void setOsCpuAbilist(
        String value) {
      osCpuAbilist_ = value == null ? "" : value;
    }
    private void setOsCpuAbilistBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osCpuAbilist_ = value.toStringUtf8();
    }
    private void clearOsSdkVersion() {
      
      osSdkVersion_ = getDefaultInstance().getOsSdkVersion();
    }
    private void setOsSdkVersion(
        String value) {
      osSdkVersion_ = value == null ? "" : value;
    }
    private void setOsSdkVersionBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osSdkVersion_ = value.toStringUtf8();
    }
    private void clearOsArchitecture() {
      
      osArchitecture_ = getDefaultInstance().getOsArchitecture();
    }
    private void setOsArchitecture(
        String value) {
      osArchitecture_ = value == null ? "" : value;
    }
    private void setOsArchitectureBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osArchitecture_ = value.toStringUtf8();
    }
    private void clearOsRuntime() {
      
      osRuntime_ = getDefaultInstance().getOsRuntime();
    }
    private void setOsRuntime(
        String value) {
      osRuntime_ = value == null ? "" : value;
    }
    private void setOsRuntimeBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      AbstractMessageLite.checkByteStringIsUtf8(value);
      
      osRuntime_ = value.toStringUtf8();
    }

    /**
     * The same shared instance is returned on every call. Builders, clear methods and parsers all
     * use it as their starting point.
     */
    public static DeviceInfo2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns a new builder for each call, starting from the default values.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default values and then applies src through mergeFrom(src). The builder is
     * returned, and src is not changed by anything shown here.
     */
    public static Builder newBuilderFrom(DeviceInfo2 src) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(src);
    }

    /**
     * Every parse method passes DEFAULT_INSTANCE as the prototype, so fields missing from the
     * input read as their defaults: 0 or "". Malformed input throws InvalidProtocolBufferException
     * instead of returning a partial message.
     */
    public static DeviceInfo2 parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the single-argument form, but extensionRegistry is passed along to
     * GeneratedMessageLite.parseFrom.
     */
    public static DeviceInfo2 parseFromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the whole array as one message.
     */
    public static DeviceInfo2 parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * I/O failures from the stream surface as IOException.
     */
    public static DeviceInfo2 parseFromStream(InputStream input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseFromStream(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form is kept separate from parseFromStream because it calls
     * GeneratedMessageLite.parseDelimitedFrom instead of parseFrom. Reading several messages from one
     * stream should use this form consistently.
     */
    public static DeviceInfo2 parseDelimitedFromStream(InputStream input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseDelimitedFromStream(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Takes an already wrapped CodedInputStream input, so the caller controls how that input is read.
     */
    public static DeviceInfo2 parseFromCodedStream(CodedInputStream input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseFromCodedStream(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    }

    /**
     * This is the read-only view shared by the message and its builder. Each string field is
     * exposed both as a String and as UTF-8 bytes.
     */
    public interface DeviceInfo2OrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The osVersion.
         */
        String getOsVersion();

        /**
         * <pre>
         *系统版本
         * </pre>
         *
         * <code>string os_version = 1;</code>
         *
         * @return The bytes for osVersion.
         */
        ByteString getOsVersionBytes();

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The dvceModel.
         */
        String getDvceModel();

        /**
         * <pre>
         *设备型号
         * </pre>
         *
         * <code>string dvce_model = 2;</code>
         *
         * @return The bytes for dvceModel.
         */
        ByteString getDvceModelBytes();

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The dvceManufacture.
         */
        String getDvceManufacture();

        /**
         * <pre>
         *设备厂商
         * </pre>
         *
         * <code>string dvce_manufacture = 3;</code>
         *
         * @return The bytes for dvceManufacture.
         */
        ByteString getDvceManufactureBytes();

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The timezone.
         */
        String getTimezone();

        /**
         * <pre>
         *时区
         * </pre>
         *
         * <code>string timezone = 4;</code>
         *
         * @return The bytes for timezone.
         */
        ByteString getTimezoneBytes();

        /**
         * <pre>
         *屏幕宽度
         * </pre>
         *
         * <code>dvce_screen_width = 5;</code>
         *
         * @return The dvceScreenWidth.
         */
        int getDvceScreenWidth();

        /**
         * <pre>
         *屏幕高度
         * </pre>
         *
         * <code>dvce_screen_height = 6;</code>
         *
         * @return The dvceScreenHeight.
         */
        int getDvceScreenHeight();

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The osLang.
         */
        String getOsLang();

        /**
         * <pre>
         *系统语言
         * </pre>
         *
         * <code>string os_lang = 7;</code>
         *
         * @return The bytes for osLang.
         */
        ByteString getOsLangBytes();

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The osName.
         */
        String getOsName();

        /**
         * <code>string os_name = 1000;</code>
         *
         * @return The bytes for osName.
         */
        ByteString getOsNameBytes();

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The osBuild.
         */
        String getOsBuild();

        /**
         * <code>string os_build = 1001;</code>
         *
         * @return The bytes for osBuild.
         */
        ByteString getOsBuildBytes();

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The osBoard.
         */
        String getOsBoard();

        /**
         * <code>string os_board = 1002;</code>
         *
         * @return The bytes for osBoard.
         */
        ByteString getOsBoardBytes();

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The osHardware.
         */
        String getOsHardware();

        /**
         * <code>string os_hardware = 1003;</code>
         *
         * @return The bytes for osHardware.
         */
        ByteString getOsHardwareBytes();

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The osSerialno.
         */
        String getOsSerialno();

        /**
         * <code>string os_serialno = 1004;</code>
         *
         * @return The bytes for osSerialno.
         */
        ByteString getOsSerialnoBytes();

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The osCpuAbilist.
         */
        String getOsCpuAbilist();

        /**
         * <code>string os_cpu_abilist = 1005;</code>
         *
         * @return The bytes for osCpuAbilist.
         */
        ByteString getOsCpuAbilistBytes();

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The osSdkVersion.
         */
        String getOsSdkVersion();

        /**
         * <code>string os_sdk_version = 1006;</code>
         *
         * @return The bytes for osSdkVersion.
         */
        ByteString getOsSdkVersionBytes();

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The osArchitecture.
         */
        String getOsArchitecture();

        /**
         * <code>string os_architecture = 1007;</code>
         *
         * @return The bytes for osArchitecture.
         */
        ByteString getOsArchitectureBytes();

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The osRuntime.
         */
        String getOsRuntime();

        /**
         * <code>string os_runtime = 1008;</code>
         *
         * @return The bytes for osRuntime.
         */
        ByteString getOsRuntimeBytes();
    }

    /** Page identifiers with their numeric wire values. */
    public enum PageId implements Internal.EnumLite {
        /**
         * Constant zero is the value a reader gets when the field is absent from the wire, so this
         * entry stands for an unset page and no real page should take value 0.
         */
        DEFAULT_10(0),
        explore_feed(1),
        follow_feed(2),
        nearby_feed(3),
        full_screen_ads_page(4),
        guang_feed(5),
        /**
         * Values 6 through 10 are skipped here, so note_detail is 11, not 6. Numbers left out of
         * the list must not be reused for a different page, or older data carrying them would be
         * read as the new page.
         */
        note_detail(11),
        note_feed(12),
        video_feed(13),
        profile_feed(14),
        app_loading_page(15),
        new_follower_page(16),
        follow_message_page(17),
        explore_friend_page(18),
        /**
         * The numbers run in loose blocks by area: 21 to 35 here, 500s for capa pages, 600s for
         * mall, 2000 and up for later additions. A new entry needs a number no other constant
         * already holds, whatever block it sits in.
         */
        mall_home(21),
        goods_detail(22),
        sale_event(23),
        user_shopping_cart(24),
        order_list_view(25),
        order_detail_view(26),
        group_order(27),
        timeless_view(28),
        store_page(29),
        logistics_info_page(30),
        search_entry(31),
        search_result_notes(32),
        search_result_users(33),
        search_result_goods(34),
        success_payment(35),
        note_detail_r10(36),
        new_user_profile_page(37),
        mall_goods_evaluation_detail(38),
        invoice_apply(39),
        tag_page(40),
        tag_huati_page(41),
        tag_brand_page(42),
        tag_poi_page(43),
        tag_movie_page(44),
        invoice_detail(45),
        new_user_daily_task_page(46),
        redcard_page(47),
        wallet_page(48),
        spv_goods_list(49),
        profile_page(50),
        message_home_page(51),
        user_page(52),
        my_follow_page(53),
        user_follow_page(54),
        message_chat_page(55),
        message_push_page(56),
        message_stranger_list_page(57),
        message_new_chat_page(58),
        spv_list_page(59),
        note_compose_page(60),
        note_compose_step_tag_search_result_page(61),
        red_heart_list_page(62),
        /**
         * Gaps such as 63 to 69 and 73 to 79 lie between blocks. They are not free to fill unless
         * no peer ever used those numbers.
         */
        qr_scan_page(70),
        qr_profile_page(71),
        qr_scan_result_page(72),
        note_comment_page(80),
        note_comment_reply_page(81),
        activity_page(90),
        os_notification_page(100),
        user_fans_page(101),
        rec_follow_page(102),
        weibo_friends_page(103),
        weixin_friends_page(104),
        contact_friends_page(105),
        my_fans_page(106),
        permission_request_page(107),
        nearby_feed_restaurant(110),
        nearby_feed_hotel(111),
        nearby_feed_shopping(112),
        nearby_feed_scene(113),
        nearby_feed_channel_tab(114),
        red_heart_research_page(200),
        red_heart_index_research_page(201),
        ads_landing_page(210),
        capa_album_page(500),
        capa_capture_photo_page(501),
        capa_capture_upload_page(502),
        capa_capture_video_page(503),
        capa_compose_page(504),
        capa_edit_page(505),
        capa_huati_recommend_page(506),
        capa_huati_search_page(507),
        capa_location_recommend_page(508),
        capa_location_search_page(509),
        capa_tag_recommend_page(510),
        capa_tag_search_page(511),
        mall_category(600),
        store_category(601),
        coupon_center(602),
        my_coupon(603),
        wishlist(604),
        mall_collect_bills(605),
        mall_goods_evaluation(606),
        spv_page(607),
        member_landing_page(700),
        member_paying_page(701),
        member_renew_page(702),
        existing_user_login_onboarding_page(800),
        existing_user_login_recover_page(801),
        login_full_screen_one_tap_page(802),
        login_full_screen_pwd_page(803),
        login_full_screen_sms_page(804),
        hey_detail(1000),
        hey_guide(1001),
        hey_compose(1002),
        hey_goals_detail(1003),
        /**
         * From 2000 on, values are assigned roughly in sequence with holes, e.g. 2012, 2015 to
         * 2017, 2022 and 2026 never appear. A new page normally takes a number above the current
         * highest, 2349.
         */
        nonui_capa_page(2000),
        settings_page(2001),
        test(2002),
        notification_setting_page(2003),
        brand_choice_view(2004),
        full_screen_ads_nonui(2005),
        wow_packet_page(2006),
        rn_page(2007),
        webview_page(2008),
        capa_video_upload_page(2009),
        order_search(2010),
        store_customize_page(2011),
        hey_postcamera(2013),
        hey_editcamera(2014),
        live_view_page(2018),
        live_prepare_page(2019),
        live_broadcast_page(2020),
        phone_binding_page(2021),
        welcome_page(2023),
        profile_setup_page(2024),
        login_status_page(2025),
        hey_sticker_search_page(2027),
        search_result_spvs(2028),
        share_note_command(2029),
        message_brand_list_page(2030),
        eco_officer_page(2031),
        eco_officer_note_test(2032),
        eco_officer_culture_test(2033),
        eco_officer_test_result(2034),
        eco_officer_test(2035),
        wow_ranking_page(2036),
        nearby_feed_poi_list(2039),
        poi_list_page(2041),
        red_heart_publisher_page(2042),
        intro_video_page(2043),
        im_share_page(2044),
        withdraw_page(2045),
        withdraw_success_page(2046),
        wechatpay_verify_page(2047),
        alipay_verify_page(2048),
        business_ares(2049),
        video_feed_resume_page(2050),
        capa_music_page(2051),
        product_experience_page(2052),
        product_experiencer_list_page(2053),
        offline_store_list(2055),
        app_download_page(2056),
        coupon_code_detail(2057),
        coupon_applicable_stores(2058),
        recharge_coin_page(2059),
        coupon_receive_information_collection(2060),
        branding_user_coupon_list(2061),
        tag_poi_dish_note_page(2062),
        tag_poi_all_note_page(2063),
        login_account_recovery_page(2065),
        hey_activity_landing_page(2067),
        red_heart_research_gather_page(2068),
        circle_detail(2069),
        goods_suit_page(2070),
        eco_officer_judgement(2071),
        report_page(2072),
        /**
         * Names such as influncer and brand_account_rigths_inquiry are kept exactly as declared.
         * Renaming a constant changes its name() and any text form that relies on it, while the
         * wire number stays the same.
         */
        influncer(2073),
        qixi_rank_board_page(2074),
        idol_ranking_page(2075),
        idol_accounts_page(2076),
        fans_contribution_page(2077),
        teen_mode_status_page(2078),
        new_user_coupon(2079),
        hey_sticker_page(2080),
        hey_location_information_page(2081),
        hey_punch_details_page(2082),
        circle_post_page(2083),
        circle_comment_page(2084),
        board_page(2085),
        red_heart_thankscard_page(2086),
        xhs_school(2087),
        capa_web_page(2088),
        leads_landing_page(2090),
        return_list_page(2091),
        return_apply_page(2092),
        return_state_page(2093),
        return_freight_page(2094),
        store_search_entry(2098),
        store_search_result_goods(2099),
        circle_comment_detail_page(2100),
        circle_news_page(2101),
        circle_user_page(2102),
        circle_userlist_page(2103),
        capa_preview_page(2104),
        market_ads_landing_page(2105),
        mzhan_home(2106),
        xhs_ark(2107),
        authentic_guarantee_page(2108),
        friends_recommend_page(2109),
        influncer_search_page(2110),
        influncer_fav_page(2111),
        influncer_cooperator_detail_page(2112),
        influncer_mcn_detail_page(2113),
        influncer_settings_page(2114),
        influncer_help_center_page(2115),
        influncer_message_home_page(2116),
        influncer_announcement_center_page(2117),
        brand_member(2118),
        brand_home(2119),
        brand_user_page(2120),
        brand_shop_page(2121),
        brand_mini_program_page(2122),
        brand_landing_page(2123),
        brand_certificate_page(2126),
        brand_ads_page(2127),
        brand_ads_materials_page(2128),
        brand_account_setup_page(2129),
        brand_message_center(2130),
        brand_data_analysis_page(2131),
        mult_goods_comment(2132),
        flash_sale(2133),
        goods_trial(2134),
        goods_lottery(2135),
        goods_trial_my_apply(2136),
        goods_lottery_ended(2137),
        goods_award(2138),
        note_huati_extra_page(2139),
        goods_huati_show_more_page(2140),
        domestic_goods_brand_page(2141),
        domestic_goods_spv_page(2142),
        menu_view(2143),
        domestic_goods_spv_goods_page(2144),
        creator_verify_page(2145),
        creator_center_page(2146),
        creator_data_page(2147),
        creator_note_page(2148),
        creator_comment_management_page(2149),
        me_tab(2150),
        my_note_page(2151),
        my_collection_page(2152),
        my_like_page(2153),
        poi_list_screenable_page(2155),
        push_daily_page(2156),
        ads_cards_page(2157),
        xhs_odin(2158),
        capa_cover_page(2159),
        xhs_farmer(2160),
        xhs_eva(2162),
        xhs_juno(2163),
        brand_unshown_note_page(2164),
        xhs_hermes(2169),
        xhs_qual(2170),
        goods_lottery_detail(2174),
        spv_note_extra_page(2175),
        phone_bind_sms_page(2176),
        capa_filter_page(2177),
        xhs_gaia(2179),
        promotion_order_list_view(2180),
        xhs_givenchy(2181),
        xhs_evaking(2182),
        tag_poi_rec_for_u_page(2183),
        tag_poi_photo_guide_page(2184),
        chips_page(2185),
        music_page(2186),
        annual_activity_page(2187),
        brand_lottery_detail(2188),
        brand_lottery_result(2189),
        chips_order_detail(2191),
        payment_middle_page(2192),
        chips_order_list(2193),
        redheart_scoring_page(2195),
        capa_onboard_page(2197),
        soc_activity_page(2198),
        message_system_page(2199),
        /**
         * This constant starts with a capital letter, unlike its neighbours, and its matching int
         * constant keeps that spelling: Native_landing_page_VALUE.
         */
        Native_landing_page(2200),
        wallet_present_page(2202),
        wallet_bill_page(2203),
        wallet_red_packet_records_page(2204),
        wallet_home_page(2205),
        xhs_themis(2206),
        inapp_push_message_page(2207),
        xhs_tiny(2208),
        brand_message_reply(2209),
        brand_keywords_reply(2210),
        brand_data_detail_page(2211),
        creator_certify_status_page(2213),
        address_list_view(2214),
        address_create_view(2215),
        address_edit_view(2216),
        search_onebox_spvs_page(2217),
        spv_comment_extra_page(2218),
        good_recommendation(2219),
        store_details_page(2220),
        tvc_thanks_activity_page(2222),
        chat_engagement_notification_page(2225),
        spring_festival_activity_page(2226),
        flag_2020_activity_page(2228),
        xhs_evaclient(2229),
        identity_upload_page(2230),
        identity_upload_helps_page(2231),
        nearby_poi_list_page(2232),
        new_goods_list_page(2233),
        new_goods_evaluation_page(2234),
        scan_login_page(2236),
        chat_with_menubar_page(2237),
        search_ranking_page(2238),
        gallery_page(2239),
        live_channel_page(2240),
        brand_keywords_edit_page(2241),
        live_activity_page(2242),
        live_apply_page(2243),
        creator_apply_page(2244),
        welcome_one_tap_page(2245),
        brand_access_page(2246),
        question_list_page(2247),
        question_detail_page(2248),
        xhs_ecrm(2249),
        ar_makeup_page(2250),
        brand_account_apply_fail_page(2251),
        brand_account_apply_page(2252),
        brand_account_apply_pass_page(2253),
        brand_account_apply_payment_page(2254),
        brand_account_form_page(2255),
        brand_account_apply_audit_page(2256),
        system_page(2257),
        xhs_university(2258),
        member_success_payment_page(2259),
        mall_refund_detail_page(2260),
        mall_purchase_notice_page(2261),
        mall_confirm_receipt_page(2262),
        brand_account_center(2263),
        brand_account_rigths_inquiry(2264),
        brand_account_direction_page(2265),
        capa_album_templete_list_page(2266),
        capa_album_templete_album_page(2267),
        spv_image_page(2268),
        creator_open_day_page(2269),
        creator_invitation_page(2270),
        creator_college_page(2271),
        my_follow_sub_page(2272),
        follow_sub_page(2273),
        goods_selections_centre(2274),
        creator_help_page(2275),
        creator_feedback_page(2276),
        goods_selection_search_result_page(2277),
        poi_head_picture_page(2278),
        ecosystem_page(2279),
        ecosystem_case_page(2280),
        background_picture_page(2281),
        brand_ads_unit_new(2282),
        brand_ads_unit_edit(2283),
        movie_gallary_page(2284),
        goods_selection_banner_page(2285),
        live_square_page(2286),
        goods_trial_page(2287),
        trial_address_create_view(2288),
        brand_ads_keyword_list(2289),
        brand_ads_keyword_new(2290),
        goods_related_notes_list_page(2291),
        tag_book_page(2292),
        growth_guide_page(2293),
        growth_answer_one_page(2294),
        growth_pet_select_page(2295),
        growth_pet_detail_page(2296),
        growth_my_pet_page(2297),
        growth_answer_two_page(2298),
        growth_modify_name_page(2299),
        brand_account_market_page(2300),
        category_creator_rec_page(2301),
        brand_influence_page(2302),
        trial_collection_page(2303),
        circle_apply_page(2304),
        resurrect_landing_page(2305),
        capa_compose_setting_page(2306),
        map_page(2307),
        brand_account_lottery_apply_page(2308),
        brand_account_lottery_quota_page(2309),
        brand_account_college_page(2310),
        brand_account_college_sub_page(2311),
        hotel_list_page(2312),
        brand_unify_search_sidebar(2313),
        brand_unify_search_tab(2314),
        brand_data_report(2315),
        brand_delivery_tool(2316),
        brand_ark_account(2317),
        brand_recharge(2318),
        brand_balance(2319),
        brand_billing(2320),
        brand_advertiser(2321),
        brand_account_message_menu(2322),
        goods_selection_category_page(2323),
        goods_selection_search_entry(2324),
        graduate_activity_page(2325),
        search_result_image(2326),
        chips_tutorial(2327),
        portfolio_page(2329),
        portfolio_edit_page(2330),
        portfolio_manage_page(2331),
        link_goods(2332),
        food_page(2333),
        note_draft_page(2334),
        sister_pk_page(2335),
        club_detail_page(2336),
        club_news_page(2337),
        club_apply_page(2338),
        club_post_page(2339),
        club_userlist_page(2340),
        club_user_page(2341),
        club_message_page(2342),
        v_inspire_page(2343),
        v_guide_page(2344),
        v_video_edit_page(2345),
        v_upload_page(2346),
        v_permission_page(2347),
        v_onboarding_audio_guide_page(2348),
        v_onboarding_audio_effect_page(2349),
        /**
         * UNRECOGNIZED is not a wire value. -1 stands for a number received that matches no
         * constant above, so the enum can still hold a value. Code that writes a page back out
         * must not send this entry as if it were a real number.
         */
        UNRECOGNIZED(-1);

        /**
         * Each *_VALUE int repeats the number given to the enum constant of the same name, e.g.
         * DEFAULT_10_VALUE = 0 and goods_detail_VALUE = 22. Both must be changed together. Because
         * they are compile-time constants, they can be used as case labels in a switch over the
         * raw int.
         */
        public static final int DEFAULT_10_VALUE = 0;
        /**
         * The name keeps the capital N of the enum constant it mirrors. A lookup that builds the
         * constant name from the page name must use that exact case.
         */
        public static final int Native_landing_page_VALUE = 2200;
        public static final int activity_page_VALUE = 90;
        public static final int address_create_view_VALUE = 2215;
        public static final int address_edit_view_VALUE = 2216;
        public static final int address_list_view_VALUE = 2214;
        public static final int ads_cards_page_VALUE = 2157;
        public static final int ads_landing_page_VALUE = 210;
        public static final int alipay_verify_page_VALUE = 2048;
        public static final int annual_activity_page_VALUE = 2187;
        public static final int app_download_page_VALUE = 2056;
        /**
         * app_loading_page is 15, the last of the single-block values before new_follower_page at
         * 16. It sits here only because of name order.
         */
        public static final int app_loading_page_VALUE = 15;
        public static final int ar_makeup_page_VALUE = 2250;
        public static final int authentic_guarantee_page_VALUE = 2108;
        public static final int background_picture_page_VALUE = 2281;
        public static final int board_page_VALUE = 2085;
        public static final int brand_access_page_VALUE = 2246;
        public static final int brand_account_apply_audit_page_VALUE = 2256;
        public static final int brand_account_apply_fail_page_VALUE = 2251;
        public static final int brand_account_apply_page_VALUE = 2252;
        public static final int brand_account_apply_pass_page_VALUE = 2253;
        public static final int brand_account_apply_payment_page_VALUE = 2254;
        public static final int brand_account_center_VALUE = 2263;
        public static final int brand_account_college_page_VALUE = 2310;
        public static final int brand_account_college_sub_page_VALUE = 2311;
        public static final int brand_account_direction_page_VALUE = 2265;
        public static final int brand_account_form_page_VALUE = 2255;
        public static final int brand_account_lottery_apply_page_VALUE = 2308;
        public static final int brand_account_lottery_quota_page_VALUE = 2309;
        public static final int brand_account_market_page_VALUE = 2300;
        public static final int brand_account_message_menu_VALUE = 2322;
        public static final int brand_account_rigths_inquiry_VALUE = 2264;
        public static final int brand_account_setup_page_VALUE = 2129;
        public static final int brand_ads_keyword_list_VALUE = 2289;
        public static final int brand_ads_keyword_new_VALUE = 2290;
        public static final int brand_ads_materials_page_VALUE = 2128;
        public static final int brand_ads_page_VALUE = 2127;
        public static final int brand_ads_unit_edit_VALUE = 2283;
        public static final int brand_ads_unit_new_VALUE = 2282;
        public static final int brand_advertiser_VALUE = 2321;
        public static final int brand_ark_account_VALUE = 2317;
        public static final int brand_balance_VALUE = 2319;
        public static final int brand_billing_VALUE = 2320;
        public static final int brand_certificate_page_VALUE = 2126;
        public static final int brand_choice_view_VALUE = 2004;
        public static final int brand_data_analysis_page_VALUE = 2131;
        public static final int brand_data_detail_page_VALUE = 2211;
        public static final int brand_data_report_VALUE = 2315;
        public static final int brand_delivery_tool_VALUE = 2316;
        public static final int brand_home_VALUE = 2119;
        public static final int brand_influence_page_VALUE = 2302;
        public static final int brand_keywords_edit_page_VALUE = 2241;
        public static final int brand_keywords_reply_VALUE = 2210;
        public static final int brand_landing_page_VALUE = 2123;
        public static final int brand_lottery_detail_VALUE = 2188;
        public static final int brand_lottery_result_VALUE = 2189;
        public static final int brand_member_VALUE = 2118;
        public static final int brand_message_center_VALUE = 2130;
        public static final int brand_message_reply_VALUE = 2209;
        public static final int brand_mini_program_page_VALUE = 2122;
        public static final int brand_recharge_VALUE = 2318;
        public static final int brand_shop_page_VALUE = 2121;
        public static final int brand_unify_search_sidebar_VALUE = 2313;
        public static final int brand_unify_search_tab_VALUE = 2314;
        public static final int brand_unshown_note_page_VALUE = 2164;
        public static final int brand_user_page_VALUE = 2120;
        public static final int branding_user_coupon_list_VALUE = 2061;
        public static final int business_ares_VALUE = 2049;
        /**
         * The capa constants mix two ranges: 500 to 511 from the original block and 2000-range
         * values such as 2009, 2051 and 2104 added later. Being close in name order says nothing
         * about being close in number.
         */
        public static final int capa_album_page_VALUE = 500;
        public static final int capa_album_templete_album_page_VALUE = 2267;
        public static final int capa_album_templete_list_page_VALUE = 2266;
        public static final int capa_capture_photo_page_VALUE = 501;
        public static final int capa_capture_upload_page_VALUE = 502;
        public static final int capa_capture_video_page_VALUE = 503;
        public static final int capa_compose_page_VALUE = 504;
        public static final int capa_compose_setting_page_VALUE = 2306;
        public static final int capa_cover_page_VALUE = 2159;
        public static final int capa_edit_page_VALUE = 505;
        public static final int capa_filter_page_VALUE = 2177;
        public static final int capa_huati_recommend_page_VALUE = 506;
        public static final int capa_huati_search_page_VALUE = 507;
        public static final int capa_location_recommend_page_VALUE = 508;
        public static final int capa_location_search_page_VALUE = 509;
        public static final int capa_music_page_VALUE = 2051;
        public static final int capa_onboard_page_VALUE = 2197;
        public static final int capa_preview_page_VALUE = 2104;
        public static final int capa_tag_recommend_page_VALUE = 510;
        public static final int capa_tag_search_page_VALUE = 511;
        public static final int capa_video_upload_page_VALUE = 2009;
        public static final int capa_web_page_VALUE = 2088;
        public static final int category_creator_rec_page_VALUE = 2301;
        public static final int chat_engagement_notification_page_VALUE = 2225;
        public static final int chat_with_menubar_page_VALUE = 2237;
        public static final int chips_order_detail_VALUE = 2191;
        public static final int chips_order_list_VALUE = 2193;
        public static final int chips_page_VALUE = 2185;
        public static final int chips_tutorial_VALUE = 2327;
        public static final int circle_apply_page_VALUE = 2304;
        public static final int circle_comment_detail_page_VALUE = 2100;
        public static final int circle_comment_page_VALUE = 2084;
        public static final int circle_detail_VALUE = 2069;
        public static final int circle_news_page_VALUE = 2101;
        public static final int circle_post_page_VALUE = 2083;
        public static final int circle_user_page_VALUE = 2102;
        public static final int circle_userlist_page_VALUE = 2103;
        public static final int club_apply_page_VALUE = 2338;
        public static final int club_detail_page_VALUE = 2336;
        public static final int club_message_page_VALUE = 2342;
        public static final int club_news_page_VALUE = 2337;
        public static final int club_post_page_VALUE = 2339;
        public static final int club_user_page_VALUE = 2341;
        public static final int club_userlist_page_VALUE = 2340;
        public static final int contact_friends_page_VALUE = 105;
        public static final int coupon_applicable_stores_VALUE = 2058;
        public static final int coupon_center_VALUE = 602;
        public static final int coupon_code_detail_VALUE = 2057;
        public static final int coupon_receive_information_collection_VALUE = 2060;
        public static final int creator_apply_page_VALUE = 2244;
        public static final int creator_center_page_VALUE = 2146;
        public static final int creator_certify_status_page_VALUE = 2213;
        public static final int creator_college_page_VALUE = 2271;
        public static final int creator_comment_management_page_VALUE = 2149;
        public static final int creator_data_page_VALUE = 2147;
        public static final int creator_feedback_page_VALUE = 2276;
        public static final int creator_help_page_VALUE = 2275;
        public static final int creator_invitation_page_VALUE = 2270;
        public static final int creator_note_page_VALUE = 2148;
        public static final int creator_open_day_page_VALUE = 2269;
        public static final int creator_verify_page_VALUE = 2145;
        public static final int domestic_goods_brand_page_VALUE = 2141;
        public static final int domestic_goods_spv_goods_page_VALUE = 2144;
        public static final int domestic_goods_spv_page_VALUE = 2142;
        public static final int eco_officer_culture_test_VALUE = 2033;
        public static final int eco_officer_judgement_VALUE = 2071;
        public static final int eco_officer_note_test_VALUE = 2032;
        public static final int eco_officer_page_VALUE = 2031;
        public static final int eco_officer_test_VALUE = 2035;
        public static final int eco_officer_test_result_VALUE = 2034;
        public static final int ecosystem_case_page_VALUE = 2280;
        public static final int ecosystem_page_VALUE = 2279;
        public static final int existing_user_login_onboarding_page_VALUE = 800;
        public static final int existing_user_login_recover_page_VALUE = 801;
        public static final int explore_feed_VALUE = 1;
        public static final int explore_friend_page_VALUE = 18;
        public static final int fans_contribution_page_VALUE = 2077;
        /**
         * The digits in flag_2020_activity_page are part of the name and unrelated to its wire
         * value, 2228.
         */
        public static final int flag_2020_activity_page_VALUE = 2228;
        public static final int flash_sale_VALUE = 2133;
        public static final int follow_feed_VALUE = 2;
        public static final int follow_message_page_VALUE = 17;
        public static final int follow_sub_page_VALUE = 2273;
        public static final int food_page_VALUE = 2333;
        public static final int friends_recommend_page_VALUE = 2109;
        public static final int full_screen_ads_nonui_VALUE = 2005;
        public static final int full_screen_ads_page_VALUE = 4;
        public static final int gallery_page_VALUE = 2239;
        public static final int good_recommendation_VALUE = 2219;
        public static final int goods_award_VALUE = 2138;
        /**
         * goods_detail_VALUE is 22, matching goods_detail(22) in the enum list. Any entry added to
         * the enum with a new number needs a matching int constant here, with the same name plus
         * the _VALUE suffix.
         */
        public static final int goods_detail_VALUE = 22;

        /**
         * <code>group_order = 27;</code>
         */
        public static final int group_order_VALUE = 27;
        /**
         * <code>mall_settlement = 27;</code>
         */
        public static final int mall_settlement_VALUE = 27;
        /**
         * <code>mall_home = 21;</code>
         */
        public static final int mall_home_VALUE = 21;
        /**
         * <code>mall_category = 600;</code>
         */
        public static final int mall_category_VALUE = 600;
        /**
         * <code>store_category = 601;</code>
         */
        public static final int store_category_VALUE = 601;
        /**
         * <code>wishlist = 604;</code>
         */
        public static final int wishlist_VALUE = 604;
        /**
         * <code>my_coupon = 603;</code>
         */
        public static final int my_coupon_VALUE = 603;
        /**
         * <code>mall_collect_bills = 605;</code>
         */
        public static final int mall_collect_bills_VALUE = 605;
        /**
         * <code>mall_goods_evaluation = 606;</code>
         */
        public static final int mall_goods_evaluation_VALUE = 606;
        /**
         * <code>mall_goods_evaluation_detail = 38;</code>
         */
        public static final int mall_goods_evaluation_detail_VALUE = 38;
        /**
         * <code>spv_page = 607;</code>
         */
        public static final int spv_page_VALUE = 607;
        /**
         * <code>spv_image_page = 2268;</code>
         */
        public static final int spv_image_page_VALUE = 2268;
        /**
         * <code>user_shopping_cart = 24;</code>
         */
        public static final int user_shopping_cart_VALUE = 24;
        /**
         * <code>order_list_view = 25;</code>
         */
        public static final int order_list_view_VALUE = 25;
        /**
         * <code>order_detail_view = 26;</code>
         */
        public static final int order_detail_view_VALUE = 26;
        /**
         * <code>timeless_view = 28;</code>
         */
        public static final int timeless_view_VALUE = 28;
        /**
         * <code>store_page = 29;</code>
         */
        public static final int store_page_VALUE = 29;
        /**
         * <code>logistics_info_page = 30;</code>
         */
        public static final int logistics_info_page_VALUE = 30;
        /**
         * <code>promotion_order_list_view = 2180;</code>
         */
        public static final int promotion_order_list_view_VALUE = 2180;
        /**
         * <code>note_feed = 12;</code>
         */
        public static final int note_feed_VALUE = 12;
        /**
         * <code>guang_feed = 5;</code>
         */
        public static final int guang_feed_VALUE = 5;
        /**
         * <code>nearby_feed = 3;</code>
         */
        public static final int nearby_feed_VALUE = 3;
        /**
         * <code>video_feed = 13;</code>
         */
        public static final int video_feed_VALUE = 13;
        /**
         * <code>profile_feed = 14;</code>
         */
        public static final int profile_feed_VALUE = 14;
        /**
         * <code>new_follower_page = 16;</code>
         */
        public static final int new_follower_page_VALUE = 16;
        /**
         * <code>search_entry = 31;</code>
         */
        public static final int search_entry_VALUE = 31;
        /**
         * <code>store_search_entry = 2098;</code>
         */
        public static final int store_search_entry_VALUE = 2098;
        /**
         * <code>search_result_goods = 34;</code>
         */
        public static final int search_result_goods_VALUE = 34;
        /**
         * <code>store_search_result_goods = 2099;</code>
         */
        public static final int store_search_result_goods_VALUE = 2099;
        /**
         * <code>success_payment = 35;</code>
         */
        public static final int success_payment_VALUE = 35;
        /**
         * <code>note_detail_r10 = 36;</code>
         */
        public static final int note_detail_r10_VALUE = 36;
        /**
         * <code>note_detail = 11;</code>
         */
        public static final int note_detail_VALUE = 11;
        /**
         * <code>invoice_apply = 39;</code>
         */
        public static final int invoice_apply_VALUE = 39;
        /**
         * <code>tag_page = 40;</code>
         */
        public static final int tag_page_VALUE = 40;
        /**
         * <code>tag_huati_page = 41;</code>
         */
        public static final int tag_huati_page_VALUE = 41;
        /**
         * <code>tag_brand_page = 42;</code>
         */
        public static final int tag_brand_page_VALUE = 42;
        /**
         * <code>tag_poi_page = 43;</code>
         */
        public static final int tag_poi_page_VALUE = 43;
        /**
         * <code>tag_movie_page = 44;</code>
         */
        public static final int tag_movie_page_VALUE = 44;
        /**
         * <code>invoice_detail = 45;</code>
         */
        public static final int invoice_detail_VALUE = 45;
        /**
         * <code>wallet_page = 48;</code>
         */
        public static final int wallet_page_VALUE = 48;
        /**
         * <code>spv_goods_list = 49;</code>
         */
        public static final int spv_goods_list_VALUE = 49;
        /**
         * <code>spv_note_extra_page = 2175;</code>
         */
        public static final int spv_note_extra_page_VALUE = 2175;
        /**
         * <code>spv_comment_extra_page = 2218;</code>
         */
        public static final int spv_comment_extra_page_VALUE = 2218;
        /**
         * <code>spv_list_page = 59;</code>
         */
        public static final int spv_list_page_VALUE = 59;
        /**
         * <code>poi_list_page = 2041;</code>
         */
        public static final int poi_list_page_VALUE = 2041;
        /**
         * <code>poi_list_screenable_page = 2155;</code>
         */
        public static final int poi_list_screenable_page_VALUE = 2155;
        /**
         * <code>message_home_page = 51;</code>
         */
        public static final int message_home_page_VALUE = 51;
        /**
         * <code>message_chat_page = 55;</code>
         */
        public static final int message_chat_page_VALUE = 55;
        /**
         * <code>message_push_page = 56;</code>
         */
        public static final int message_push_page_VALUE = 56;
        /**
         * <code>message_stranger_list_page = 57;</code>
         */
        public static final int message_stranger_list_page_VALUE = 57;
        /**
         * <code>message_new_chat_page = 58;</code>
         */
        public static final int message_new_chat_page_VALUE = 58;
        /**
         * <code>new_user_daily_task_page = 46;</code>
         */
        public static final int new_user_daily_task_page_VALUE = 46;
        /**
         * <code>new_user_profile_page = 37;</code>
         */
        public static final int new_user_profile_page_VALUE = 37;
        /**
         * <code>redcard_page = 47;</code>
         */
        public static final int redcard_page_VALUE = 47;
        /**
         * <code>tag_poi_all_note_page = 2063;</code>
         */
        public static final int tag_poi_all_note_page_VALUE = 2063;
        /**
         * <code>tag_poi_dish_note_page = 2062;</code>
         */
        public static final int tag_poi_dish_note_page_VALUE = 2062;
        /**
         * <code>tag_poi_rec_for_u_page = 2183;</code>
         */
        public static final int tag_poi_rec_for_u_page_VALUE = 2183;
        /**
         * <code>tag_poi_photo_guide_page = 2184;</code>
         */
        public static final int tag_poi_photo_guide_page_VALUE = 2184;
        /**
         * <code>search_result_notes = 32;</code>
         */
        public static final int search_result_notes_VALUE = 32;
        /**
         * <code>search_result_spvs = 2028;</code>
         */
        public static final int search_result_spvs_VALUE = 2028;
        /**
         * <code>search_result_users = 33;</code>
         */
        public static final int search_result_users_VALUE = 33;
        /**
         * <code>notification_setting_page = 2003;</code>
         */
        public static final int notification_setting_page_VALUE = 2003;

        /**
         * <code>message_system_page = 2199;</code>
         */
        public static final int message_system_page_VALUE = 2199;

        /**
         * <code>live_square_page = 2286;</code>
         */
        public static final int live_square_page_VALUE = 2286;

        /**
         * <code>user_page = 52;</code>
         */
        public static final int user_page_VALUE = 52;
        /**
         * <code>user_follow_page = 54;</code>
         */
        public static final int user_follow_page_VALUE = 54;
        /**
         * <code>user_fans_page = 101;</code>
         */
        public static final int user_fans_page_VALUE = 101;
        /**
         * <code>my_follow_page = 53;</code>
         */
        public static final int my_follow_page_VALUE = 53;
        /**
         * <code>my_follow_sub_page = 2272;</code>
         */
        public static final int my_follow_sub_page_VALUE = 2272;
        /**
         * <code>my_fans_page = 106</code>;
         */
        public static final int my_fans_page_VALUE = 106;
        /**
         * <code>me_tab = 2150</code>;
         */
        public static final int me_tab_VALUE = 2150;
        /**
         * <code>my_note_page = 2151</code>;
         */
        public static final int my_note_page_VALUE = 2151;
        /**
         * <code>my_collection_page = 2152</code>;
         */
        public static final int my_collection_page_VALUE = 2152;
        /**
         * <code>my_like_page = 2153</code>;
         */
        public static final int my_like_page_VALUE = 2153;
        /**
         * <code>video_feed_resume_page = 2050</code>;
         */
        public static final int video_feed_resume_page_VALUE = 2050;
        /**
         * <code>profile_page = 50</code>;
         */
        public static final int profile_page_VALUE = 50;
        /**
         * <code>note_compose_page = 60</code>;
         */
        public static final int note_compose_page_VALUE = 60;
        /**
         * <code>note_compose_step_tag_search_result_page = 61</code>;
         */
        public static final int note_compose_step_tag_search_result_page_VALUE = 61;
        /**
         * <code>note_comment_page = 80</code>;
         */
        public static final int note_comment_page_VALUE = 80;
        /**
         * <code>note_comment_reply_page = 81</code>;
         */
        public static final int note_comment_reply_page_VALUE = 81;
        /**
         * <code>red_heart_publisher_page = 2042;</code>
         */
        public static final int red_heart_publisher_page_VALUE = 2042;
        /**
         * <code>red_heart_list_page = 62;</code>
         */
        public static final int red_heart_list_page_VALUE = 62;
        /**
         * <code>red_heart_research_page = 200</code>;
         */
        public static final int red_heart_research_page_VALUE = 200;
        /**
         * <code>red_heart_index_research_page = 201</code>;
         */
        public static final int red_heart_index_research_page_VALUE = 201;
        /**
         * <code>red_heart_research_gather_page = 2068;</code>
         */
        public static final int red_heart_research_gather_page_VALUE = 2068;
        /**
         * <code>red_heart_thankscard_page = 2086;</code>
         */
        public static final int red_heart_thankscard_page_VALUE = 2086;
        /**
         * <code>sale_event = 23;</code>
         */
        public static final int sale_event_VALUE = 23;
        /**
         * <code>qr_scan_page = 70</code>;
         */
        public static final int qr_scan_page_VALUE = 70;
        /**
         * <code>qr_profile_page = 71</code>;
         */
        public static final int qr_profile_page_VALUE = 71;
        /**
         * <code>qr_scan_result_page = 72</code>;
         */
        public static final int qr_scan_result_page_VALUE = 72;
        /**
         * <code>permission_request_page = 107</code>;
         */
        public static final int permission_request_page_VALUE = 107;
        /**
         * <code>os_notification_page = 100</code>;
         */
        public static final int os_notification_page_VALUE = 100;
        /**
         * <code>rec_follow_page = 102</code>;
         */
        public static final int rec_follow_page_VALUE = 102;
        /**
         * <code>weibo_friends_page = 103</code>;
         */
        public static final int weibo_friends_page_VALUE = 103;
        /**
         * <code>weixin_friends_page = 104</code>;
         */
        public static final int weixin_friends_page_VALUE = 104;
        /**
         * <code>member_landing_page = 700</code>;
         */
        public static final int member_landing_page_VALUE = 700;
        /**
         * <code>member_paying_page = 701</code>;
         */
        public static final int member_paying_page_VALUE = 701;
        /**
         * <code>member_renew_page = 702</code>;
         */
        public static final int member_renew_page_VALUE = 702;
        /**
         * <code>member_success_payment_page = 2259</code>;
         */
        public static final int member_success_payment_page_VALUE = 2259;
        /**
         * <code>hey_detail = 1000</code>;
         */
        public static final int hey_detail_VALUE = 1000;
        /**
         * <code>hey_guide = 1001</code>;
         */
        public static final int hey_guide_VALUE = 1001;
        /**
         * <code>hey_compose = 1002</code>;
         */
        public static final int hey_compose_VALUE = 1002;
        /**
         * <code>hey_goals_detail = 1003</code>;
         */
        public static final int hey_goals_detail_VALUE = 1003;
        /**
         * <code>nonui_capa_page = 2000</code>;
         */
        public static final int nonui_capa_page_VALUE = 2000;

        /**
         * <code>settings_page = 2001</code>;
         */
        public static final int settings_page_VALUE = 2001;

        /**
         * <code>test = 2002</code>;
         */
        public static final int test_VALUE = 2002;

        /**
         * <code>wow_packet_page = 2006</code>;
         */
        public static final int wow_packet_page_VALUE = 2006;

        /**
         * <code>webview_page = 2008</code>;
         */
        public static final int webview_page_VALUE = 2008;

        /**
         * <code>order_search = 2010</code>;
         */
        public static final int order_search_VALUE = 2010;

        /**
         * <code>store_customize_page = 2011</code>;
         */
        public static final int store_customize_page_VALUE = 2011;

        /**
         * <code>rn_page = 2007</code>;
         */
        public static final int rn_page_VALUE = 2007;

        /**
         * <code>hey_postcamera = 2013</code>;
         */
        public static final int hey_postcamera_VALUE = 2013;

        /**
         * <code>hey_editcamera = 2014</code>;
         */
        public static final int hey_editcamera_VALUE = 2014;

        /**
         * <code>live_view_page = 2018</code>;
         */
        public static final int live_view_page_VALUE = 2018;

        /**
         * <code>live_prepare_page = 2019</code>;
         */
        public static final int live_prepare_page_VALUE = 2019;

        /**
         * <code>live_broadcast_page = 2020</code>;
         */
        public static final int live_broadcast_page_VALUE = 2020;

        /**
         * <code>phone_binding_page = 2021</code>;
         */
        public static final int phone_binding_page_VALUE = 2021;

        /**
         * <code>phone_bind_sms_page = 2176</code>;
         */
        public static final int phone_bind_sms_page_VALUE = 2176;

        /**
         * <code>welcome_page = 2023</code>;
         */
        public static final int welcome_page_VALUE = 2023;

        /**
         * <code>profile_setup_page = 2024</code>;
         */
        public static final int profile_setup_page_VALUE = 2024;

        /**
         * <code>login_status_page = 2025</code>;
         **/
        public static final int login_status_page_VALUE = 2025;

        /**
         * <code>login_account_recovery_page = 2065</code>;
         */
        public static final int login_account_recovery_page_VALUE = 2065;

        /**
         * <code>hey_sticker_search_page = 2027</code>;
         */
        public static final int hey_sticker_search_page_VALUE = 2027;

        /**
         * <code>share_note_command = 2029</code>;
         */
        public static final int share_note_command_VALUE = 2029;

        /**
         * <code>message_brand_list_page = 2030</code>;
         */
        public static final int message_brand_list_page_VALUE = 2030;

        /**
         * <code>hey_sticker_page = 2080</code>;
         */
        public static final int hey_sticker_page_VALUE = 2080;

        /**
         * <code>hey_location_information_page = 2081</code>;
         */
        public static final int hey_location_information_page_VALUE = 2081;

        /**
         * <code>hey_punch_details_page = 2082</code>;
         */
        public static final int hey_punch_details_page_VALUE = 2082;

        /**
         * <code>hey_activity_landing_page = 2067</code>;
         */
        public static final int hey_activity_landing_page_VALUE = 2067;

        /**
         * <code>report_page = 2072</code>;
         */
        public static final int report_page_VALUE = 2072;
        /**
         * <code>idol_ranking_page = 2075</code>;
         */
        public static final int idol_ranking_page_VALUE = 2075;

        /**
         * <code>idol_accounts_page = 2076</code>;
         */
        public static final int idol_accounts_page_VALUE = 2076;

        /**
         * <code>influncer = 2073</code>;
         */
        public static final int influncer_VALUE = 2073;

        /**
         * <code>qixi_rank_board_page = 2074</code>;
         */
        public static final int qixi_rank_board_page_VALUE = 2074;

        /**
         * <code>teen_mode_status_page = 2078</code>;
         */
        public static final int teen_mode_status_page_VALUE = 2078;

        /**
         * <code>new_user_coupon = 2079</code>;
         */
        public static final int new_user_coupon_VALUE = 2079;

        /**
         * <code>xhs_school = 2087</code>;
         */
        public static final int xhs_school_VALUE = 2087;

        /**
         * <code>leads_landing_page = 2090</code>;
         */
        public static final int leads_landing_page_VALUE = 2090;

        /**
         * <code>return_list_page = 2091</code>;
         */
        public static final int return_list_page_VALUE = 2091;

        /**
         * <code>return_apply_page = 2092</code>;
         */
        public static final int return_apply_page_VALUE = 2092;

        /**
         * <code>return_state_page = 2093</code>;
         */
        public static final int return_state_page_VALUE = 2093;

        /**
         * <code>return_freight_page = 2094</code>;
         */
        public static final int return_freight_page_VALUE = 2094;

        /**
         * <code>mzhan_home = 2106</code>;
         */
        public static final int mzhan_home_VALUE = 2106;

        /**
         * <code>xhs_ark = 2107</code>;
         */
        public static final int xhs_ark_VALUE = 2107;

        /**
         * <code>influncer_search_page = 2110</code>;
         */
        public static final int influncer_search_page_VALUE = 2110;

        /**
         * <code>influncer_fav_page = 2111</code>;
         */
        public static final int influncer_fav_page_VALUE = 2111;
        /**
         * <code>influncer_cooperator_detail_page = 2112</code>;
         */
        public static final int influncer_cooperator_detail_page_VALUE = 2112;
        /**
         * <code>influncer_mcn_detail_page = 2113</code>;
         */
        public static final int influncer_mcn_detail_page_VALUE = 2113;
        /**
         * <code>influncer_settings_page = 2114</code>;
         */
        public static final int influncer_settings_page_VALUE = 2114;
        /**
         * <code>influncer_help_center_page = 2115</code>;
         */
        public static final int influncer_help_center_page_VALUE = 2115;
        /**
         * <code>influncer_message_home_page = 2116</code>;
         */
        public static final int influncer_message_home_page_VALUE = 2116;
        /**
         * <code>influncer_announcement_center_page = 2117</code>;
         */
        public static final int influncer_announcement_center_page_VALUE = 2117;
        /**
         * <code>xhs_eva = 2162</code>;
         */
        public static final int xhs_eva_VALUE = 2162;
        /**
         * <code>xhs_farmer = 2160</code>;
         */
        public static final int xhs_farmer_VALUE = 2160;
        /**
         * <code>market_ads_landing_page = 2105</code>;
         */
        public static final int market_ads_landing_page_VALUE = 2105;
        /**
         * <code>xhs_odin = 2158</code>;
         */
        public static final int xhs_odin_VALUE = 2158;
        /**
         * <code>xhs_juno = 2163</code>;
         */
        public static final int xhs_juno_VALUE = 2163;
        /**
         * <code>xhs_hermes = 2169</code>;
         */
        public static final int xhs_hermes_VALUE = 2169;
        /**
         * <code>xhs_university = 2258</code>;
         */
        public static final int xhs_university_VALUE = 2258;
        /*
         * <code>live_channel_page = 2240</code>;
         */
        public static final int live_channel_page_VALUE = 2240;
        /*
         * <code>live_activity_page = 2242</code>;
         */
        public static final int live_activity_page_VALUE = 2242;
        /*
         * <code>live_apply_page = 2243</code>;
         */
        public static final int live_apply_page_VALUE = 2243;
        /*
         * <code>nearby_poi_list_page = 2232</code>;
         */
        public static final int nearby_poi_list_page_VALUE = 2232;
        /*
         * <code>new_goods_list_page = 2233</code>;
         */
        public static final int new_goods_list_page_VALUE = 2233;
        /*
         * <code>new_goods_evaluation_page = 2234</code>;
         */
        public static final int new_goods_evaluation_page_VALUE = 2234;
        /*
         * <code>xhs_qual = 2170</code>;
         */
        public static final int xhs_qual_VALUE = 2170;

        /*
         * <code>scan_login_page = 2236</code>;
         */
        public static final int scan_login_page_VALUE = 2236;

        /*
         * <code>search_ranking_page = 2238</code>;
         */
        public static final int search_ranking_page_VALUE = 2238;
        /**
         * <code>search_onebox_spvs_page = 2217</code>;
         */
        public static final int search_onebox_spvs_page_VALUE = 2217;
        /**
         * These two numbers sit next to each other, so a new page must not take 2247 or 2248.
         * Before adding a number, check the whole list, because the numbers are not in order.
         */
        public static final int question_list_page_VALUE = 2247;
        public static final int question_detail_page_VALUE = 2248;
        /**
         * <code>xhs_ecrm = 2249</code>;
         */
        public static final int xhs_ecrm_VALUE = 2249;
        /**
         * This number falls inside the 21xx block, far from the 2249 entry above it. Order in this
         * list says nothing about numbering.
         */
        public static final int xhs_evaking_VALUE = 2182;
        /**
         * <code>redheart_scoring_page = 2195</code>;
         */
        public static final int redheart_scoring_page_VALUE = 2195;
        /*
         * <code>welcome_one_tap_page = 2245</code>;
         */
        public static final int welcome_one_tap_page_VALUE = 2245;
        /*
         * <code>login_full_screen_one_tap_page = 802</code>;
         */
        public static final int login_full_screen_one_tap_page_VALUE = 802;
        /**
         * The full screen login pages use 802, 803 and 804. These sit apart from the 2xxx range
         * used by most recent pages, so a new page numbered near 800 must be checked against them.
         */
        public static final int login_full_screen_pwd_page_VALUE = 803;
        public static final int login_full_screen_sms_page_VALUE = 804;

        /*
         * <code>mall_purchase_notice_page = 2261</code>;
         */
        public static final int mall_purchase_notice_page_VALUE = 2261;

        /*
         * <code>mall_refund_detail_page = 2260</code>;
         */
        public static final int mall_refund_detail_page_VALUE = 2260;

        /*
         * <code>mall_confirm_receipt_page = 2262</code>;
         */
        public static final int mall_confirm_receipt_page_VALUE = 2262;

        /*
         * <code>inapp_push_message_page = 2207</code>
         */
        public static final int inapp_push_message_page_VALUE = 2207;

        /*
         * <code>spring_festival_activity_page = 2226</code>
         */
        public static final int spring_festival_activity_page_VALUE = 2226;

        /*
         * <code>tvc_thanks_activity_page = 2222</code>
         */
        public static final int tvc_thanks_activity_page_VALUE = 2222;

        /**
         * <code>identity_upload_page = 2230</code>;
         */
        public static final int identity_upload_page_VALUE = 2230;
        /**
         * <code>identity_upload_helps_page = 2231</code>;
         */
        public static final int identity_upload_helps_page_VALUE = 2231;

        /**
         * <code>goods_selections_centre = 2274</code>;
         */
        public static final int goods_selections_centre_VALUE = 2274;
        /**
         * <code>goods_selection_banner_page = 2285</code>;
         */
        public static final int goods_selection_banner_page_VALUE = 2285;
        /**
         * <code>goods_selection_search_result_page = 2277</code>;
         */
        public static final int goods_selection_search_result_page_VALUE = 2277;
        /**
         * These numbers fall between 2277 and 2285, next to the goods selection pages around them.
         * They are easy to collide with when adding a page in that stretch.
         */
        public static final int poi_head_picture_page_VALUE = 2278;
        public static final int movie_gallary_page_VALUE = 2284;


        /**
         * <code>store_details_page = 2220</code>
         */
        public static final int store_details_page_VALUE = 2220;
        /**
         * <code>offline_store_list = 2055</code>
         */
        public static final int offline_store_list_VALUE = 2055;
        /**
         * 支付中间页
         * <code>payment_middle_page = 2192</code>
         */
        public static final int payment_middle_page_VALUE = 2192;
        /**
         * <code>xhs_tiny = 2208</code>
         */
        public static final int xhs_tiny_VALUE = 2208;

        /**
         * <code>xhs_themis = 2206;</code>
         */
        public static final int xhs_themis_VALUE = 2206;
        /**
         * <code>system_page = 2257;</code>
         */
        public static final int system_page_VALUE = 2257;
        /**
         * <code>goods_trial_page = 2287;</code>
         */
        public static final int goods_trial_page_VALUE = 2287;
        /**
         * <code>wallet_present_page = 2202;</code>
         */
        public static final int wallet_present_page_VALUE = 2202;
        /**
         * <code>wallet_bill_page = 2203;</code>
         */
        public static final int wallet_bill_page_VALUE = 2203;
        /**
         * <code>wallet_red_packet_records_page = 2204;</code>
         */
        public static final int wallet_red_packet_records_page_VALUE = 2204;
        /**
         * <code>wallet_home_page = 2205;</code>
         */
        public static final int wallet_home_page_VALUE = 2205;
        /**
         * <code>withdraw_page = 2045;</code>
         */
        public static final int withdraw_page_VALUE = 2045;
        /**
         * <code>withdraw_success_page = 2046;</code>
         */
        public static final int withdraw_success_page_VALUE = 2046;
        /**
         * <code>wechatpay_verify_page = 2047;</code>
         */
        public static final int wechatpay_verify_page_VALUE = 2047;
        /**
         * <code>recharge_coin_page = 2059;</code>
         */
        public static final int recharge_coin_page_VALUE = 2059;

        /**
         * <code>note_huati_extra_page = 2139;</code>
         */
        public static final int note_huati_extra_page_VALUE = 2139;
        /**
         * <code>goods_suit_page = 2070;</code>
         */
        public static final int goods_suit_page_VALUE = 2070;
        /**
         * <code>goods_huati_show_more_page = 2140;</code>
         */
        public static final int goods_huati_show_more_page_VALUE = 2140;
        /**
         * <code>goods_lottery = 2135;</code>
         */
        public static final int goods_lottery_VALUE = 2135;
        /**
         * <code>goods_trial = 2134;</code>
         */
        public static final int goods_trial_VALUE = 2134;
        /**
         * <code>mult_goods_comment = 2132;</code>
         */
        public static final int mult_goods_comment_VALUE = 2132;
        /**
         * <code>goods_lottery_ended = 2137;</code>
         */
        public static final int goods_lottery_ended_VALUE = 2137;
        /**
         * <code>goods_trial_my_apply = 2136;</code>
         */
        public static final int goods_trial_my_apply_VALUE = 2136;
        /**
         * <code>menu_view = 2143;</code>
         */
        public static final int menu_view_VALUE = 2143;
        /**
         * <code>push_daily_page = 2156;</code>
         */
        public static final int push_daily_page_VALUE = 2156;

        /**
         * <code>nearby_feed_poi_list = 2039;</code>
         */
        public static final int nearby_feed_poi_list_VALUE = 2039;
        /**
         * The nearby feed pages use the 110 to 114 block: 110, 111 (hotel, further down), 112, 113
         * and 114 (channel tab, further down). The block is split across this list, so check all
         * five before using a number in that range.
         */
        public static final int nearby_feed_restaurant_VALUE = 110;
        public static final int nearby_feed_shopping_VALUE = 112;
        public static final int nearby_feed_scene_VALUE = 113;
        /**
         * From here on most constants carry no javadoc line. The constant name itself is the page
         * name, and the number after it is the wire value.
         */
        public static final int music_page_VALUE = 2186;
        /**
         * At 2307 this is one of the higher numbers. The highest in this list is 2349, so new
         * pages above that value avoid every number used here.
         */
        public static final int map_page_VALUE = 2307;
        public static final int wow_ranking_page_VALUE = 2036;
        public static final int intro_video_page_VALUE = 2043;
        public static final int product_experience_page_VALUE = 2052;
        public static final int product_experiencer_list_page_VALUE = 2053;
        public static final int resurrect_landing_page_VALUE = 2305;
        /**
         * 2332 lies inside the portfolio and draft numbers further down (2329 to 2335). Keep that
         * in mind when adding pages near them.
         */
        public static final int link_goods_VALUE = 2332;
        /**
         * Part of the 110 to 114 nearby feed block that starts a few lines up.
         */
        public static final int nearby_feed_hotel_VALUE = 111;
        public static final int hotel_list_page_VALUE = 2312;
        public static final int trial_collection_page_VALUE = 2303;
        public static final int trial_address_create_view_VALUE = 2288;
        /**
         * The last member of the 110 to 114 nearby feed block. Any new nearby feed channel would
         * need 115 or a number outside this block, and that number must be checked against the
         * rest of the list.
         */
        public static final int nearby_feed_channel_tab_VALUE = 114;
        public static final int goods_selection_category_page_VALUE = 2323;
        public static final int goods_selection_search_entry_VALUE = 2324;
        public static final int goods_related_notes_list_page_VALUE = 2291;
        public static final int goods_lottery_detail_VALUE = 2174;
        public static final int search_result_image_VALUE = 2326;
        /**
         * The growth pages use 2293 to 2299 but are listed out of numeric order: 2294 and 2298 are
         * the answer pages, and 2297 comes last. A new growth page must check all of these
         * numbers, not just the neighbouring lines.
         */
        public static final int growth_guide_page_VALUE = 2293;
        public static final int growth_pet_select_page_VALUE = 2295;
        public static final int growth_pet_detail_page_VALUE = 2296;
        public static final int growth_answer_one_page_VALUE = 2294;
        public static final int growth_answer_two_page_VALUE = 2298;
        public static final int growth_modify_name_page_VALUE = 2299;
        public static final int growth_my_pet_page_VALUE = 2297;
        /**
         * 2198 sits just below 2199, which the message system page uses. Adjacent numbers in
         * different areas are common in this list.
         */
        public static final int soc_activity_page_VALUE = 2198;
        public static final int tag_book_page_VALUE = 2292;
        public static final int graduate_activity_page_VALUE = 2325;
        public static final int sister_pk_page_VALUE = 2335;
        /**
         * The portfolio pages use 2329, 2330 and 2331, and the draft page uses 2334. 2332 and 2335
         * are also taken, by other pages elsewhere in the list.
         */
        public static final int portfolio_edit_page_VALUE = 2330;
        public static final int portfolio_manage_page_VALUE = 2331;
        public static final int portfolio_page_VALUE = 2329;
        public static final int note_draft_page_VALUE = 2334;
        /**
         * The pages prefixed v_ use the run 2343 to 2349 with no gaps. The next free number after
         * this run is 2350, unless it is already taken elsewhere.
         */
        public static final int v_onboarding_audio_guide_page_VALUE = 2348;
        public static final int v_guide_page_VALUE = 2344;
        public static final int v_inspire_page_VALUE = 2343;
        public static final int v_onboarding_audio_effect_page_VALUE = 2349;
        public static final int v_video_edit_page_VALUE = 2345;
        public static final int v_upload_page_VALUE = 2346;
        public static final int v_permission_page_VALUE = 2347;

        /**
         * <code>xhs_gaia = 2179;</code>
         */
        public static final int xhs_gaia_VALUE = 2179;
        /**
         * <code>xhs_evaclient = 2229;</code>
         */
        public static final int xhs_evaclient_VALUE = 2229;
        /**
         * <code>xhs_givenchy = 2181;</code>
         */
        public static final int xhs_givenchy_VALUE = 2181;

        /**
         * 2044 lies between 2043 and 2045, which are used by the intro video page and the withdraw
         * page. Numbers in the 20xx range are densely packed.
         */
        public static final int im_share_page_VALUE = 2044;

        // mall_settlement shares its number with group_order and is an alias of it
        public static final PageId mall_settlement = PageId.group_order;

        /**
         * Number-to-constant lookup table handed to protobuf code that needs an EnumLiteMap for
         * this enum. It is created once per class load and is stateless, so it can be shared
         * across threads.
         */
        private static final Internal.EnumLiteMap<PageId>
                internalValueMap =
                new Internal.EnumLiteMap<PageId>() {
                    // All lookups go through forNumber, so the table and the direct call always
                    // give the same result for the same number.
                    @Override
                    public PageId findValueByNumber(int number) {
                        // Every lookup is forwarded here. A number that shares its value with
                        // another page resolves to whichever constant forNumber maps it to, so
                        // such entries cannot be told apart after decoding.
                        return PageId.forNumber(number);
                    }
                };

        /**
         * Wire number of this constant. It is final, so it is fixed when the constant is created
         * and never changes afterwards.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private. Constants can only be created inside this
         * enum, and each one gets its number here.
         */
        PageId(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        // Maps a numeric page code to its constant; unknown codes give null.
        public static PageId forNumber(int value) {
            // The codes are sparse and grouped in blocks: 0-5, 11-18, 21-62, 70-72, 80-81, 90,
            // 100-107, 110-114, 200-201, 210, 500-511, 600-607, 700-702, 800-804, 1000-1003, then
            // 2000 through 2349 with holes. Any value in a hole, any negative value and anything
            // above 2349 falls through to the default branch. Java rejects duplicate case labels
            // at compile time, so a second constant cannot claim an existing code here by mistake.
            // Two different labels could still return the same constant, though.
            switch (value) {
                // Code 0 is the only one mapped to the default constant. A zero read from an unset
                // field therefore resolves to a real value, not to null.
                case 0:
                    return DEFAULT_10;
                case 1:
                    return explore_feed;
                case 2:
                    return follow_feed;
                case 3:
                    return nearby_feed;
                case 4:
                    return full_screen_ads_page;
                case 5:
                    return guang_feed;
                // Codes 6 through 10 have no case, so forNumber(6) through forNumber(10) return
                // null.
                case 11:
                    return note_detail;
                case 12:
                    return note_feed;
                case 13:
                    return video_feed;
                case 14:
                    return profile_feed;
                case 15:
                    return app_loading_page;
                case 16:
                    return new_follower_page;
                case 17:
                    return follow_message_page;
                case 18:
                    return explore_friend_page;
                // Codes 19 and 20 are unassigned. Lookup resumes at 21 and then runs without gaps
                // up to 62.
                case 21:
                    return mall_home;
                case 22:
                    return goods_detail;
                case 23:
                    return sale_event;
                case 24:
                    return user_shopping_cart;
                case 25:
                    return order_list_view;
                case 26:
                    return order_detail_view;
                case 27:
                    return group_order;
                case 28:
                    return timeless_view;
                case 29:
                    return store_page;
                case 30:
                    return logistics_info_page;
                case 31:
                    return search_entry;
                case 32:
                    return search_result_notes;
                case 33:
                    return search_result_users;
                case 34:
                    return search_result_goods;
                case 35:
                    return success_payment;
                case 36:
                    return note_detail_r10;
                case 37:
                    return new_user_profile_page;
                case 38:
                    return mall_goods_evaluation_detail;
                case 39:
                    return invoice_apply;
                case 40:
                    return tag_page;
                case 41:
                    return tag_huati_page;
                case 42:
                    return tag_brand_page;
                case 43:
                    return tag_poi_page;
                case 44:
                    return tag_movie_page;
                case 45:
                    return invoice_detail;
                case 46:
                    return new_user_daily_task_page;
                case 47:
                    return redcard_page;
                case 48:
                    return wallet_page;
                case 49:
                    return spv_goods_list;
                case 50:
                    return profile_page;
                case 51:
                    return message_home_page;
                case 52:
                    return user_page;
                case 53:
                    return my_follow_page;
                case 54:
                    return user_follow_page;
                case 55:
                    return message_chat_page;
                case 56:
                    return message_push_page;
                case 57:
                    return message_stranger_list_page;
                case 58:
                    return message_new_chat_page;
                case 59:
                    return spv_list_page;
                case 60:
                    return note_compose_page;
                case 61:
                    return note_compose_step_tag_search_result_page;
                case 62:
                    return red_heart_list_page;
                // The block starts at 70 because 63 through 69 are unassigned. Those values return
                // null.
                case 70:
                    return qr_scan_page;
                case 71:
                    return qr_profile_page;
                case 72:
                    return qr_scan_result_page;
                case 80:
                    return note_comment_page;
                case 81:
                    return note_comment_reply_page;
                case 90:
                    return activity_page;
                case 100:
                    return os_notification_page;
                case 101:
                    return user_fans_page;
                case 102:
                    return rec_follow_page;
                case 103:
                    return weibo_friends_page;
                case 104:
                    return weixin_friends_page;
                case 105:
                    return contact_friends_page;
                case 106:
                    return my_fans_page;
                case 107:
                    return permission_request_page;
                case 110:
                    return nearby_feed_restaurant;
                case 111:
                    return nearby_feed_hotel;
                case 112:
                    return nearby_feed_shopping;
                case 113:
                    return nearby_feed_scene;
                case 114:
                    return nearby_feed_channel_tab;
                // 115 through 199 are unassigned. The next block starts at 200.
                case 200:
                    return red_heart_research_page;
                case 201:
                    return red_heart_index_research_page;
                case 210:
                    return ads_landing_page;
                // Between 211 and 499 nothing is mapped. 500 through 511 form one unbroken run.
                case 500:
                    return capa_album_page;
                case 501:
                    return capa_capture_photo_page;
                case 502:
                    return capa_capture_upload_page;
                case 503:
                    return capa_capture_video_page;
                case 504:
                    return capa_compose_page;
                case 505:
                    return capa_edit_page;
                case 506:
                    return capa_huati_recommend_page;
                case 507:
                    return capa_huati_search_page;
                case 508:
                    return capa_location_recommend_page;
                case 509:
                    return capa_location_search_page;
                case 510:
                    return capa_tag_recommend_page;
                case 511:
                    return capa_tag_search_page;
                case 600:
                    return mall_category;
                case 601:
                    return store_category;
                case 602:
                    return coupon_center;
                case 603:
                    return my_coupon;
                case 604:
                    return wishlist;
                case 605:
                    return mall_collect_bills;
                case 606:
                    return mall_goods_evaluation;
                case 607:
                    return spv_page;
                case 700:
                    return member_landing_page;
                case 701:
                    return member_paying_page;
                case 702:
                    return member_renew_page;
                case 800:
                    return existing_user_login_onboarding_page;
                case 801:
                    return existing_user_login_recover_page;
                case 802:
                    return login_full_screen_one_tap_page;
                case 803:
                    return login_full_screen_pwd_page;
                case 804:
                    return login_full_screen_sms_page;
                // Codes 805 through 999 are unassigned. The 1000 block holds only four codes,
                // 1000-1003.
                case 1000:
                    return hey_detail;
                case 1001:
                    return hey_guide;
                case 1002:
                    return hey_compose;
                case 1003:
                    return hey_goals_detail;
                // From 2000 on, codes are mostly consecutive, but not fully. 2012, 2015-2017,
                // 2022, 2026, 2037-2038, 2040, 2054, 2064, 2066, 2089, 2095-2097, 2124-2125, 2154,
                // 2161, 2165-2168, 2171-2173, 2178, 2190, 2194, 2196, 2201, 2212, 2221, 2223-2224,
                // 2227, 2235 and 2328 all return null.
                case 2000:
                    return nonui_capa_page;
                case 2001:
                    return settings_page;
                case 2002:
                    return test;
                case 2003:
                    return notification_setting_page;
                case 2004:
                    return brand_choice_view;
                case 2005:
                    return full_screen_ads_nonui;
                case 2006:
                    return wow_packet_page;
                case 2007:
                    return rn_page;
                case 2008:
                    return webview_page;
                case 2009:
                    return capa_video_upload_page;
                case 2010:
                    return order_search;
                case 2011:
                    return store_customize_page;
                // 2012 is skipped. Passing 2012 yields null even though 2011 and 2013 both
                // resolve.
                case 2013:
                    return hey_postcamera;
                case 2014:
                    return hey_editcamera;
                case 2018:
                    return live_view_page;
                case 2019:
                    return live_prepare_page;
                case 2020:
                    return live_broadcast_page;
                case 2021:
                    return phone_binding_page;
                case 2023:
                    return welcome_page;
                case 2024:
                    return profile_setup_page;
                case 2025:
                    return login_status_page;
                case 2027:
                    return hey_sticker_search_page;
                case 2028:
                    return search_result_spvs;
                case 2029:
                    return share_note_command;
                case 2030:
                    return message_brand_list_page;
                case 2031:
                    return eco_officer_page;
                case 2032:
                    return eco_officer_note_test;
                case 2033:
                    return eco_officer_culture_test;
                case 2034:
                    return eco_officer_test_result;
                case 2035:
                    return eco_officer_test;
                case 2036:
                    return wow_ranking_page;
                case 2039:
                    return nearby_feed_poi_list;
                case 2041:
                    return poi_list_page;
                case 2042:
                    return red_heart_publisher_page;
                case 2043:
                    return intro_video_page;
                case 2044:
                    return im_share_page;
                case 2045:
                    return withdraw_page;
                case 2046:
                    return withdraw_success_page;
                case 2047:
                    return wechatpay_verify_page;
                case 2048:
                    return alipay_verify_page;
                case 2049:
                    return business_ares;
                case 2050:
                    return video_feed_resume_page;
                case 2051:
                    return capa_music_page;
                case 2052:
                    return product_experience_page;
                case 2053:
                    return product_experiencer_list_page;
                case 2055:
                    return offline_store_list;
                case 2056:
                    return app_download_page;
                case 2057:
                    return coupon_code_detail;
                case 2058:
                    return coupon_applicable_stores;
                case 2059:
                    return recharge_coin_page;
                case 2060:
                    return coupon_receive_information_collection;
                case 2061:
                    return branding_user_coupon_list;
                case 2062:
                    return tag_poi_dish_note_page;
                case 2063:
                    return tag_poi_all_note_page;
                case 2065:
                    return login_account_recovery_page;
                case 2067:
                    return hey_activity_landing_page;
                case 2068:
                    return red_heart_research_gather_page;
                case 2069:
                    return circle_detail;
                case 2070:
                    return goods_suit_page;
                case 2071:
                    return eco_officer_judgement;
                case 2072:
                    return report_page;
                case 2073:
                    return influncer;
                case 2074:
                    return qixi_rank_board_page;
                case 2075:
                    return idol_ranking_page;
                case 2076:
                    return idol_accounts_page;
                case 2077:
                    return fans_contribution_page;
                case 2078:
                    return teen_mode_status_page;
                case 2079:
                    return new_user_coupon;
                case 2080:
                    return hey_sticker_page;
                case 2081:
                    return hey_location_information_page;
                case 2082:
                    return hey_punch_details_page;
                case 2083:
                    return circle_post_page;
                case 2084:
                    return circle_comment_page;
                case 2085:
                    return board_page;
                case 2086:
                    return red_heart_thankscard_page;
                case 2087:
                    return xhs_school;
                case 2088:
                    return capa_web_page;
                case 2090:
                    return leads_landing_page;
                case 2091:
                    return return_list_page;
                case 2092:
                    return return_apply_page;
                case 2093:
                    return return_state_page;
                case 2094:
                    return return_freight_page;
                case 2098:
                    return store_search_entry;
                case 2099:
                    return store_search_result_goods;
                case 2100:
                    return circle_comment_detail_page;
                case 2101:
                    return circle_news_page;
                case 2102:
                    return circle_user_page;
                case 2103:
                    return circle_userlist_page;
                case 2104:
                    return capa_preview_page;
                case 2105:
                    return market_ads_landing_page;
                case 2106:
                    return mzhan_home;
                case 2107:
                    return xhs_ark;
                case 2108:
                    return authentic_guarantee_page;
                case 2109:
                    return friends_recommend_page;
                case 2110:
                    return influncer_search_page;
                case 2111:
                    return influncer_fav_page;
                case 2112:
                    return influncer_cooperator_detail_page;
                case 2113:
                    return influncer_mcn_detail_page;
                case 2114:
                    return influncer_settings_page;
                case 2115:
                    return influncer_help_center_page;
                case 2116:
                    return influncer_message_home_page;
                case 2117:
                    return influncer_announcement_center_page;
                case 2118:
                    return brand_member;
                case 2119:
                    return brand_home;
                case 2120:
                    return brand_user_page;
                case 2121:
                    return brand_shop_page;
                case 2122:
                    return brand_mini_program_page;
                case 2123:
                    return brand_landing_page;
                // 2124 and 2125 fall between two mapped codes and have no case.
                case 2126:
                    return brand_certificate_page;
                case 2127:
                    return brand_ads_page;
                case 2128:
                    return brand_ads_materials_page;
                case 2129:
                    return brand_account_setup_page;
                case 2130:
                    return brand_message_center;
                case 2131:
                    return brand_data_analysis_page;
                case 2132:
                    return mult_goods_comment;
                case 2133:
                    return flash_sale;
                case 2134:
                    return goods_trial;
                case 2135:
                    return goods_lottery;
                case 2136:
                    return goods_trial_my_apply;
                case 2137:
                    return goods_lottery_ended;
                case 2138:
                    return goods_award;
                case 2139:
                    return note_huati_extra_page;
                case 2140:
                    return goods_huati_show_more_page;
                case 2141:
                    return domestic_goods_brand_page;
                case 2142:
                    return domestic_goods_spv_page;
                case 2143:
                    return menu_view;
                case 2144:
                    return domestic_goods_spv_goods_page;
                case 2145:
                    return creator_verify_page;
                case 2146:
                    return creator_center_page;
                case 2147:
                    return creator_data_page;
                case 2148:
                    return creator_note_page;
                case 2149:
                    return creator_comment_management_page;
                case 2150:
                    return me_tab;
                case 2151:
                    return my_note_page;
                case 2152:
                    return my_collection_page;
                case 2153:
                    return my_like_page;
                // 2154 has no case, so the run of codes breaks between 2153 and 2155.
                case 2155:
                    return poi_list_screenable_page;
                case 2156:
                    return push_daily_page;
                case 2157:
                    return ads_cards_page;
                case 2158:
                    return xhs_odin;
                case 2159:
                    return capa_cover_page;
                case 2160:
                    return xhs_farmer;
                case 2162:
                    return xhs_eva;
                case 2163:
                    return xhs_juno;
                case 2164:
                    return brand_unshown_note_page;
                // 2165 through 2168 are unassigned, and so are 2171 through 2173 further down.
                case 2169:
                    return xhs_hermes;
                case 2170:
                    return xhs_qual;
                case 2174:
                    return goods_lottery_detail;
                case 2175:
                    return spv_note_extra_page;
                case 2176:
                    return phone_bind_sms_page;
                case 2177:
                    return capa_filter_page;
                case 2179:
                    return xhs_gaia;
                case 2180:
                    return promotion_order_list_view;
                case 2181:
                    return xhs_givenchy;
                case 2182:
                    return xhs_evaking;
                case 2183:
                    return tag_poi_rec_for_u_page;
                case 2184:
                    return tag_poi_photo_guide_page;
                case 2185:
                    return chips_page;
                case 2186:
                    return music_page;
                case 2187:
                    return annual_activity_page;
                case 2188:
                    return brand_lottery_detail;
                case 2189:
                    return brand_lottery_result;
                case 2191:
                    return chips_order_detail;
                case 2192:
                    return payment_middle_page;
                case 2193:
                    return chips_order_list;
                case 2195:
                    return redheart_scoring_page;
                case 2197:
                    return capa_onboard_page;
                case 2198:
                    return soc_activity_page;
                case 2199:
                    return message_system_page;
                case 2200:
                    return Native_landing_page;
                case 2202:
                    return wallet_present_page;
                case 2203:
                    return wallet_bill_page;
                case 2204:
                    return wallet_red_packet_records_page;
                case 2205:
                    return wallet_home_page;
                case 2206:
                    return xhs_themis;
                case 2207:
                    return inapp_push_message_page;
                case 2208:
                    return xhs_tiny;
                case 2209:
                    return brand_message_reply;
                case 2210:
                    return brand_keywords_reply;
                case 2211:
                    return brand_data_detail_page;
                case 2213:
                    return creator_certify_status_page;
                case 2214:
                    return address_list_view;
                case 2215:
                    return address_create_view;
                case 2216:
                    return address_edit_view;
                case 2217:
                    return search_onebox_spvs_page;
                case 2218:
                    return spv_comment_extra_page;
                case 2219:
                    return good_recommendation;
                case 2220:
                    return store_details_page;
                case 2222:
                    return tvc_thanks_activity_page;
                case 2225:
                    return chat_engagement_notification_page;
                case 2226:
                    return spring_festival_activity_page;
                case 2228:
                    return flag_2020_activity_page;
                case 2229:
                    return xhs_evaclient;
                case 2230:
                    return identity_upload_page;
                case 2231:
                    return identity_upload_helps_page;
                case 2232:
                    return nearby_poi_list_page;
                case 2233:
                    return new_goods_list_page;
                case 2234:
                    return new_goods_evaluation_page;
                case 2236:
                    return scan_login_page;
                case 2237:
                    return chat_with_menubar_page;
                case 2238:
                    return search_ranking_page;
                case 2239:
                    return gallery_page;
                case 2240:
                    return live_channel_page;
                case 2241:
                    return brand_keywords_edit_page;
                case 2242:
                    return live_activity_page;
                case 2243:
                    return live_apply_page;
                case 2244:
                    return creator_apply_page;
                case 2245:
                    return welcome_one_tap_page;
                case 2246:
                    return brand_access_page;
                case 2247:
                    return question_list_page;
                case 2248:
                    return question_detail_page;
                case 2249:
                    return xhs_ecrm;
                case 2250:
                    return ar_makeup_page;
                case 2251:
                    return brand_account_apply_fail_page;
                case 2252:
                    return brand_account_apply_page;
                case 2253:
                    return brand_account_apply_pass_page;
                case 2254:
                    return brand_account_apply_payment_page;
                case 2255:
                    return brand_account_form_page;
                case 2256:
                    return brand_account_apply_audit_page;
                case 2257:
                    return system_page;
                case 2258:
                    return xhs_university;
                case 2259:
                    return member_success_payment_page;
                case 2260:
                    return mall_refund_detail_page;
                case 2261:
                    return mall_purchase_notice_page;
                case 2262:
                    return mall_confirm_receipt_page;
                case 2263:
                    return brand_account_center;
                case 2264:
                    return brand_account_rigths_inquiry;
                case 2265:
                    return brand_account_direction_page;
                case 2266:
                    return capa_album_templete_list_page;
                case 2267:
                    return capa_album_templete_album_page;
                case 2268:
                    return spv_image_page;
                case 2269:
                    return creator_open_day_page;
                case 2270:
                    return creator_invitation_page;
                case 2271:
                    return creator_college_page;
                case 2272:
                    return my_follow_sub_page;
                case 2273:
                    return follow_sub_page;
                case 2274:
                    return goods_selections_centre;
                case 2275:
                    return creator_help_page;
                case 2276:
                    return creator_feedback_page;
                case 2277:
                    return goods_selection_search_result_page;
                case 2278:
                    return poi_head_picture_page;
                case 2279:
                    return ecosystem_page;
                case 2280:
                    return ecosystem_case_page;
                case 2281:
                    return background_picture_page;
                case 2282:
                    return brand_ads_unit_new;
                case 2283:
                    return brand_ads_unit_edit;
                case 2284:
                    return movie_gallary_page;
                case 2285:
                    return goods_selection_banner_page;
                case 2286:
                    return live_square_page;
                case 2287:
                    return goods_trial_page;
                case 2288:
                    return trial_address_create_view;
                case 2289:
                    return brand_ads_keyword_list;
                case 2290:
                    return brand_ads_keyword_new;
                case 2291:
                    return goods_related_notes_list_page;
                case 2292:
                    return tag_book_page;
                case 2293:
                    return growth_guide_page;
                case 2294:
                    return growth_answer_one_page;
                case 2295:
                    return growth_pet_select_page;
                case 2296:
                    return growth_pet_detail_page;
                case 2297:
                    return growth_my_pet_page;
                case 2298:
                    return growth_answer_two_page;
                case 2299:
                    return growth_modify_name_page;
                case 2300:
                    return brand_account_market_page;
                case 2301:
                    return category_creator_rec_page;
                case 2302:
                    return brand_influence_page;
                case 2303:
                    return trial_collection_page;
                case 2304:
                    return circle_apply_page;
                case 2305:
                    return resurrect_landing_page;
                case 2306:
                    return capa_compose_setting_page;
                case 2307:
                    return map_page;
                case 2308:
                    return brand_account_lottery_apply_page;
                case 2309:
                    return brand_account_lottery_quota_page;
                case 2310:
                    return brand_account_college_page;
                case 2311:
                    return brand_account_college_sub_page;
                case 2312:
                    return hotel_list_page;
                case 2313:
                    return brand_unify_search_sidebar;
                case 2314:
                    return brand_unify_search_tab;
                case 2315:
                    return brand_data_report;
                case 2316:
                    return brand_delivery_tool;
                case 2317:
                    return brand_ark_account;
                case 2318:
                    return brand_recharge;
                case 2319:
                    return brand_balance;
                case 2320:
                    return brand_billing;
                case 2321:
                    return brand_advertiser;
                case 2322:
                    return brand_account_message_menu;
                case 2323:
                    return goods_selection_category_page;
                case 2324:
                    return goods_selection_search_entry;
                case 2325:
                    return graduate_activity_page;
                case 2326:
                    return search_result_image;
                case 2327:
                    return chips_tutorial;
                // 2328 is the last hole before the final code, 2349.
                case 2329:
                    return portfolio_page;
                case 2330:
                    return portfolio_edit_page;
                case 2331:
                    return portfolio_manage_page;
                case 2332:
                    return link_goods;
                case 2333:
                    return food_page;
                case 2334:
                    return note_draft_page;
                case 2335:
                    return sister_pk_page;
                case 2336:
                    return club_detail_page;
                case 2337:
                    return club_news_page;
                case 2338:
                    return club_apply_page;
                case 2339:
                    return club_post_page;
                case 2340:
                    return club_userlist_page;
                case 2341:
                    return club_user_page;
                case 2342:
                    return club_message_page;
                case 2343:
                    return v_inspire_page;
                case 2344:
                    return v_guide_page;
                case 2345:
                    return v_video_edit_page;
                case 2346:
                    return v_upload_page;
                case 2347:
                    return v_permission_page;
                case 2348:
                    return v_onboarding_audio_guide_page;
                case 2349:
                    return v_onboarding_audio_effect_page;
                // Every unmapped integer ends here, including all negative values. The method
                // returns null instead of throwing, so callers must check for null before using
                // the result. For example, forNumber(7), forNumber(-1) and forNumber(2350) all
                // give null. When a new constant is added to the enum, it also needs its own case
                // here, or its code will resolve to null.
                default:
                    return null;
            }
        }
    }

    /**
     * Protobuf-lite enum for event types; each *_VALUE int is the number its constant writes on
     * the wire.
     */
    public static enum EventType
        implements Internal.EnumLite {
      /**
       * Each constant passes its wire number to the private constructor and matches a *_VALUE
       * field; DEFAULT_9 is the proto3 default, 0.
       */
      DEFAULT_9(0),
      share_to_wechat_user_link_mzhan(79),
      share_to_wechat_user_link_wx_mp(78),
      share_to_weibo(75),
      skip(9),
      slide_to_bottom(64),
      slide_to_left(61),
      slide_to_next(10191),
      slide_to_previous(10192),
      slide_to_right(62),
      slide_to_top(63),
      start_broadcast(10045),
      step_into_page(143),
      submit_delivery_address(10114),
      subscribe(10126),
      subscribe_specific_discount_notify(170),
      take_screenshot(300),
      target_add(187),
      target_apply(10080),
      target_apply_return(10099),
      target_cancel(10006),
      target_close(272),
      target_confirm(10005),
      target_deselect_all(186),
      target_deselect_one(184),
      target_detail(10100),
      target_download(252),
      target_drag_adjust(10107),
      target_drag_drop(263),
      target_edit(189),
      target_edit_cancel(188),
      target_edit_end(182),
      target_edit_start(181),
      target_enter_full_screen_mode(250),
      target_enter_landscape_mode(10069),
      target_exit(10084),
      target_exit_full_screen_mode(251),
      target_exit_landscape_mode(10070),
      target_fetch(271),
      target_fold(112),
      target_import(10046),
      target_notify(10113),
      target_paste(10169),
      target_pin(10161),
      target_refresh(10172),
      target_render_fail(259),
      target_render_start(257),
      target_render_success(258),
      target_request_abort(273),
      target_request_fail(266),
      target_request_start(264),
      target_request_success(265),
      target_reset(10196),
      target_save_fail(269),
      target_save_success(268),
      target_save_to_album(267),
      target_save_to_album_cancel(270),
      target_select_all(185),
      target_select_one(183),
      target_send(10075),
      target_send_success(10081),
      target_show(10145),
      target_submit_attempt(254),
      target_submit_fail(256),
      target_submit_success(255),
      target_switch(10180),
      target_unfold(111),
      target_unpin(10162),
      target_upload(253),
      target_upload_attempt(260),
      target_upload_fail(262),
      target_upload_success(261),
      target_view_end(10185),
      target_view_start(10184),
      undo(10190),
      unfav(8),
      unfav_api(12),
      unfollow(16),
      unfollow_api(26),
      unfollow_attempt(19),
      unfollow_cancel(20),
      unfollow_confirm(21),
      unlike(5),
      unlike_api(32),
      unsubscribe(10127),
      video_autoplay(103),
      video_end(104),
      video_mute(107),
      video_pause(102),
      video_play(101),
      video_resume(10072),
      video_start(106),
      video_stop(105),
      video_unmute(108),
      view_end(10044),
      view_start(10043),
      vote(10199),
      vote_attempt(10200),
      wallet_withdraw(10063),
      wallet_withdraw_alipay(10066),
      wallet_withdraw_all(10064),
      wallet_withdraw_wechat(10065),
      zoom(560),
      UNRECOGNIZED(-1),
      ;

      /**
       * Wire numbers are not sequential: values near 10000 and above sit beside small ones. Never
       * renumber an existing value, because data already encoded with the old number would then
       * decode as a different event.
       */
      public static final int share_to_wechat_user_link_mzhan_VALUE = 79;
      public static final int share_to_wechat_user_link_wx_mp_VALUE = 78;
      public static final int share_to_weibo_VALUE = 75;
      public static final int skip_VALUE = 9;
      public static final int slide_to_bottom_VALUE = 64;
      public static final int slide_to_left_VALUE = 61;
      /**
       * The slide_to_next and slide_to_previous pair (10191, 10192) sits far from the other slide
       * values (61-64), so range checks over one group miss the other.
       */
      public static final int slide_to_next_VALUE = 10191;
      public static final int slide_to_previous_VALUE = 10192;
      public static final int slide_to_right_VALUE = 62;
      public static final int slide_to_top_VALUE = 63;
      public static final int start_broadcast_VALUE = 10045;
      public static final int step_into_page_VALUE = 143;
      public static final int submit_delivery_address_VALUE = 10114;
      public static final int subscribe_VALUE = 10126;
      public static final int subscribe_specific_discount_notify_VALUE = 170;
      /**
       * Numbers only need to be unique within this enum. Reusing one makes two names read back as
       * the same event.
       */
      public static final int take_screenshot_VALUE = 300;
      public static final int target_add_VALUE = 187;
      public static final int target_apply_VALUE = 10080;
      public static final int target_apply_return_VALUE = 10099;
      public static final int target_cancel_VALUE = 10006;
      public static final int target_close_VALUE = 272;
      public static final int target_confirm_VALUE = 10005;
      public static final int target_deselect_all_VALUE = 186;
      public static final int target_deselect_one_VALUE = 184;
      public static final int target_detail_VALUE = 10100;
      public static final int target_download_VALUE = 252;
      public static final int target_drag_adjust_VALUE = 10107;
      public static final int target_drag_drop_VALUE = 263;
      public static final int target_edit_VALUE = 189;
      public static final int target_edit_cancel_VALUE = 188;
      public static final int target_edit_end_VALUE = 182;
      public static final int target_edit_start_VALUE = 181;
      public static final int target_enter_full_screen_mode_VALUE = 250;
      public static final int target_enter_landscape_mode_VALUE = 10069;
      public static final int target_exit_VALUE = 10084;
      public static final int target_exit_full_screen_mode_VALUE = 251;
      public static final int target_exit_landscape_mode_VALUE = 10070;
      public static final int target_fetch_VALUE = 271;
      public static final int target_fold_VALUE = 112;
      public static final int target_import_VALUE = 10046;
      public static final int target_notify_VALUE = 10113;
      public static final int target_paste_VALUE = 10169;
      public static final int target_pin_VALUE = 10161;
      public static final int target_refresh_VALUE = 10172;
      /**
       * The render values run from start 257 to success 258 to fail 259. The request values run
       * from start 264 through abort 273, with success 265 and fail 266 between. Names, not
       * numeric order, give the lifecycle.
       */
      public static final int target_render_fail_VALUE = 259;
      public static final int target_render_start_VALUE = 257;
      public static final int target_render_success_VALUE = 258;
      public static final int target_request_abort_VALUE = 273;
      public static final int target_request_fail_VALUE = 266;
      public static final int target_request_start_VALUE = 264;
      public static final int target_request_success_VALUE = 265;
      public static final int target_reset_VALUE = 10196;
      public static final int target_save_fail_VALUE = 269;
      public static final int target_save_success_VALUE = 268;
      public static final int target_save_to_album_VALUE = 267;
      public static final int target_save_to_album_cancel_VALUE = 270;
      public static final int target_select_all_VALUE = 185;
      public static final int target_select_one_VALUE = 183;
      public static final int target_send_VALUE = 10075;
      public static final int target_send_success_VALUE = 10081;
      public static final int target_show_VALUE = 10145;
      public static final int target_submit_attempt_VALUE = 254;
      public static final int target_submit_fail_VALUE = 256;
      public static final int target_submit_success_VALUE = 255;
      public static final int target_switch_VALUE = 10180;
      public static final int target_unfold_VALUE = 111;
      public static final int target_unpin_VALUE = 10162;
      public static final int target_upload_VALUE = 253;
      public static final int target_upload_attempt_VALUE = 260;
      public static final int target_upload_fail_VALUE = 262;
      public static final int target_upload_success_VALUE = 261;
      public static final int target_view_end_VALUE = 10185;
      public static final int target_view_start_VALUE = 10184;
      public static final int undo_VALUE = 10190;
      public static final int unfav_VALUE = 8;
      public static final int unfav_api_VALUE = 12;
      public static final int unfollow_VALUE = 16;
      public static final int unfollow_api_VALUE = 26;
      public static final int unfollow_attempt_VALUE = 19;
      public static final int unfollow_cancel_VALUE = 20;
      public static final int unfollow_confirm_VALUE = 21;
      public static final int unlike_VALUE = 5;
      public static final int unlike_api_VALUE = 32;
      public static final int unsubscribe_VALUE = 10127;
      public static final int video_autoplay_VALUE = 103;
      public static final int video_end_VALUE = 104;
      public static final int video_mute_VALUE = 107;
      public static final int video_pause_VALUE = 102;
      public static final int video_play_VALUE = 101;
      public static final int video_resume_VALUE = 10072;
      public static final int video_start_VALUE = 106;
      public static final int video_stop_VALUE = 105;
      public static final int video_unmute_VALUE = 108;
      public static final int view_end_VALUE = 10044;
      public static final int view_start_VALUE = 10043;
      public static final int vote_VALUE = 10199;
      public static final int vote_attempt_VALUE = 10200;
      public static final int wallet_withdraw_VALUE = 10063;
      public static final int wallet_withdraw_alipay_VALUE = 10066;
      public static final int wallet_withdraw_all_VALUE = 10064;
      public static final int wallet_withdraw_wechat_VALUE = 10065;
      /**
       * zoom is 560, well past the nearby 2xx/3xx block, so code must not assume this enum stays
       * below a fixed bound.
       */
      public static final int zoom_VALUE = 560;

      // Resolves wire numbers back to enum constants.
      private static final Internal.EnumLiteMap<EventType>
          internalValueMap =
            new Internal.EnumLiteMap<EventType>() {
              // Protobuf-lite calls this when parsing to turn a wire int back into a constant.
              @Override
              public EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
              }
            };

      /**
       * The wire number of this constant, fixed once it is built.
       */
      private final int value;

      private EventType(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * The constant with this wire number, or null for a number this version does not know.
       */
      public static EventType forNumber(int value) {
        switch (value) {
          case 0: return DEFAULT_9;
          case 79: return share_to_wechat_user_link_mzhan;
          case 78: return share_to_wechat_user_link_wx_mp;
          case 75: return share_to_weibo;
          case 9: return skip;
          case 64: return slide_to_bottom;
          case 61: return slide_to_left;
          case 10191: return slide_to_next;
          case 10192: return slide_to_previous;
          case 62: return slide_to_right;
          case 63: return slide_to_top;
          case 10045: return start_broadcast;
          case 143: return step_into_page;
          case 10114: return submit_delivery_address;
          case 10126: return subscribe;
          case 170: return subscribe_specific_discount_notify;
          case 300: return take_screenshot;
          case 187: return target_add;
          case 10080: return target_apply;
          case 10099: return target_apply_return;
          case 10006: return target_cancel;
          case 272: return target_close;
          case 10005: return target_confirm;
          case 186: return target_deselect_all;
          case 184: return target_deselect_one;
          case 10100: return target_detail;
          case 252: return target_download;
          case 10107: return target_drag_adjust;
          case 263: return target_drag_drop;
          case 189: return target_edit;
          case 188: return target_edit_cancel;
          case 182: return target_edit_end;
          case 181: return target_edit_start;
          case 250: return target_enter_full_screen_mode;
          case 10069: return target_enter_landscape_mode;
          case 10084: return target_exit;
          case 251: return target_exit_full_screen_mode;
          case 10070: return target_exit_landscape_mode;
          case 271: return target_fetch;
          case 112: return target_fold;
          case 10046: return target_import;
          case 10113: return target_notify;
          case 10169: return target_paste;
          case 10161: return target_pin;
          case 10172: return target_refresh;
          case 259: return target_render_fail;
          case 257: return target_render_start;
          case 258: return target_render_success;
          case 273: return target_request_abort;
          case 266: return target_request_fail;
          case 264: return target_request_start;
          case 265: return target_request_success;
          case 10196: return target_reset;
          case 269: return target_save_fail;
          case 268: return target_save_success;
          case 267: return target_save_to_album;
          case 270: return target_save_to_album_cancel;
          case 185: return target_select_all;
          case 183: return target_select_one;
          case 10075: return target_send;
          case 10081: return target_send_success;
          case 10145: return target_show;
          case 254: return target_submit_attempt;
          case 256: return target_submit_fail;
          case 255: return target_submit_success;
          case 10180: return target_switch;
          case 111: return target_unfold;
          case 10162: return target_unpin;
          case 253: return target_upload;
          case 260: return target_upload_attempt;
          case 262: return target_upload_fail;
          case 261: return target_upload_success;
          case 10185: return target_view_end;
          case 10184: return target_view_start;
          case 10190: return undo;
          case 8: return unfav;
          case 12: return unfav_api;
          case 16: return unfollow;
          case 26: return unfollow_api;
          case 19: return unfollow_attempt;
          case 20: return unfollow_cancel;
          case 21: return unfollow_confirm;
          case 5: return unlike;
          case 32: return unlike_api;
          case 10127: return unsubscribe;
          case 103: return video_autoplay;
          case 104: return video_end;
          case 107: return video_mute;
          case 102: return video_pause;
          case 101: return video_play;
          case 10072: return video_resume;
          case 106: return video_start;
          case 105: return video_stop;
          case 108: return video_unmute;
          case 10044: return view_end;
          case 10043: return view_start;
          case 10199: return vote;
          case 10200: return vote_attempt;
          case 10063: return wallet_withdraw;
          case 10066: return wallet_withdraw_alipay;
          case 10064: return wallet_withdraw_all;
          case 10065: return wallet_withdraw_wechat;
          case 560: return zoom;
          default: return null;
        }
      }
    }
}
