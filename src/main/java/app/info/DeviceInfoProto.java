package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import proto.runtime.lite.core.AbstractMessageLite2;
import proto.runtime.lite.core.ByteString2;
import proto.runtime.lite.core.CodedInputStream2;
import proto.runtime.lite.core.ExtensionRegistryLite2;
import proto.runtime.lite.core.MessageLiteOrBuilder2;
import proto.runtime.lite.core.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoProto {

    public interface NameOrBuilder extends
            MessageLiteOrBuilder2 {

        /**
         * @return The name.
         */
        String getName();

        /**
         * @return The bytes for name.
         */
        ByteString2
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
        public ByteString2
            getDescriptionBytes() {
            // A new UTF-8 encoding is built on each call, so repeated calls cost an encode each
            // time.
            return ByteString2.copyFromUtf8(description_);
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
                ByteString2 value) {
            // Unlike setDescription, null bytes are an error here, and bytes that are not valid
            // UTF-8 are rejected before the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();
        }

        public static Description parseFrom(
                ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }
        public static Description parseFrom(
                ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Description parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }
        public static Description parseFrom(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Description parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Description parseFrom(
                CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom(
                CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Unlike parseFrom(InputStream), these go through the LM/MM path of the base class rather
         * than JM/KM.
         */
        public static Description parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static Description parseFrom2(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser2<Description> parser() {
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
            public ByteString2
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
                    ByteString2 value) {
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
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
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
                    Parser2<Description> parser = PARSER;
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

        private static volatile Parser2<Description> PARSER;

    }

    public interface DescriptionOrBuilder extends
            MessageLiteOrBuilder2 {

        /**
         * @return The description.
         */
        String getDescription();
        /**
         * @return The bytes for description.
         */
        ByteString2 getDescriptionBytes();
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
        public ByteString2
            getTypeBytes() {
            return ByteString2.copyFromUtf8(type_);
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
                ByteString2 value) {
            // Null bytes are an error here, and bytes that are not valid UTF-8 are rejected before
            // the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();
        }

        public static Placement parseFrom(
                ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }
        public static Placement parseFrom(
                ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Placement parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }
        public static Placement parseFrom(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Placement parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Placement parseFrom(
                CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom(
                CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Placement parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static Placement parseFrom2(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser2<Placement> parser() {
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
            public ByteString2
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
                    ByteString2 value) {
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
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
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
                    Parser2<Placement> parser = PARSER;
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

        private static volatile Parser2<Placement> PARSER;

    }

    public interface TypeOrBuilder extends
            MessageLiteOrBuilder2 {

        /**
         * @return The type.
         */
        String getType();
        /**
         * @return The bytes for type.
         */
        ByteString2 getTypeBytes();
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
        public ByteString2
            getTitleBytes() {
            return ByteString2.copyFromUtf8(title_);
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
                ByteString2 value) {
            // Null bytes are an error here, and bytes that are not valid UTF-8 are rejected before
            // the field changes.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();
        }

        public static Crash parseFrom(
                ByteString2 data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
        }
        public static Crash parseFrom(
                ByteString2 data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Crash parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
        }
        public static Crash parseFrom(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Crash parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.KM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Crash parseFrom(
                CodedInputStream2 input)
                throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom(
                CodedInputStream2 input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.QM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Crash parseFrom2(InputStream input)
                throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
        }
        public static Crash parseFrom2(
                InputStream input,
                ExtensionRegistryLite2 extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.MM(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser2<Crash> parser() {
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
            public ByteString2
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
                    ByteString2 value) {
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
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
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
                    Parser2<Crash> parser = PARSER;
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

        private static volatile Parser2<Crash> PARSER;

    }

    public interface TitleOrBuilder extends
            MessageLiteOrBuilder2 {

        /**
         * @return The title.
         */
        String getTitle();
        /**
         * @return The bytes for title.
         */
        ByteString2 getTitleBytes();
    }

}
