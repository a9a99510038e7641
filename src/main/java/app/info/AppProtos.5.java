package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import protolite.runtime.ByteString2;
import protolite.runtime.CodedInputStream2;
import protolite.runtime.ExtensionRegistryLite2;
import protolite.runtime.Internal2;
import protolite.runtime.MessageLiteOrBuilder2;
import protolite.runtime.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class AppProtos {
    public interface TypeOrBuilder extends MessageLiteOrBuilder2 {
        ByteString2 getTypeBytes();

        String getType();
    }

    public interface NameOrBuilder extends MessageLiteOrBuilder2 {
        ByteString2 getNameBytes();

        String getName();
    }

    public interface PageViewOrBuilder extends MessageLiteOrBuilder2 {
        int getDurationMs();

        String getInstanceId();

        ByteString2 getInstanceIdBytes();

        PageId getPageInstance();

        int getPageInstanceValue();

        String getPageTitle();

        ByteString2 getPageTitleBytes();
    }

    /**
     * This is a lite protobuf message with four fields: pageInstance (1, enum), instanceId (2,
     * string), durationMs (3, int32) and pageTitle (4, string). Setters are private, so changes go
     * through Builder.
     */
    public static final class Page2 extends GeneratedMessageLite<Page2, Page2.Builder> implements PageViewOrBuilder {
        private static final Page2 DEFAULT_INSTANCE;
        public static final int DURATION_MS_FIELD_NUMBER = 3;
        public static final int INSTANCE_ID_FIELD_NUMBER = 2;
        public static final int PAGE_INSTANCE_FIELD_NUMBER = 1;
        public static final int PAGE_TITLE_FIELD_NUMBER = 4;
        private static volatile Parser2<Page2> PARSER;
        private int durationMs_;
        private String instanceId_ = "";
        private int pageInstance_;
        private String pageTitle_ = "";

        private Page2() {
        }

        @Override
        public int getPageInstanceValue() {
            return this.pageInstance_;
        }

        private void setPageInstanceValue(int value) {
            this.pageInstance_ = value;
        }

        @Override
        public PageId getPageInstance() {
            // Numbers with no matching PageId come back as UNRECOGNIZED, never null; use
            // getPageInstanceValue to get the raw number.
            PageId pageId = PageId.forNumber(this.pageInstance_);
            return pageId == null ? PageId.UNRECOGNIZED : pageId;
        }

        private void setPageInstance(PageId pageId) {
            Objects.requireNonNull(pageId);
            this.pageInstance_ = pageId.getNumber();
        }

        private void clearPageInstance() {
            this.pageInstance_ = 0;
        }

        @Override
        public String getInstanceId() {
            return this.instanceId_;
        }

        @Override
        public ByteString2 getInstanceIdBytes() {
            return ByteString2.fromUtf8(this.instanceId_);
        }

        private void setInstanceId(String str) {
            // A null is stored as "", so instanceId_ is never null and the isEmpty checks in
            // writeTo and VISIT stay valid.
            this.instanceId_ = str == null ? "" : str;
        }

        private void clearInstanceId() {
            // This resets the field to the default instance's value, which is "" because
            // DEFAULT_INSTANCE is never modified after the static block.
            this.instanceId_ = getDefaultInstance().getInstanceId();
        }

        private void setInstanceIdBytes(ByteString2 byteString2) {
            Objects.requireNonNull(byteString2);
            // Bytes that are not valid UTF-8 are rejected before they are stored, so the field
            // always holds a decodable string.
            Internal2.checkUtf8(byteString2);
            this.instanceId_ = byteString2.toUtf8String();
        }

        @Override
        public int getDurationMs() {
            return this.durationMs_;
        }

        private void setDurationMs(int value) {
            this.durationMs_ = value;
        }

        private void clearDurationMs() {
            this.durationMs_ = 0;
        }

        @Override
        public String getPageTitle() {
            return this.pageTitle_;
        }

        @Override
        public ByteString2 getPageTitleBytes() {
            return ByteString2.fromUtf8(this.pageTitle_);
        }

        private void setPageTitle(String str) {
            // A null is stored as "", so pageTitle_ is never null.
            this.pageTitle_ = str == null ? "" : str;
        }

        private void clearPageTitle() {
            this.pageTitle_ = getDefaultInstance().getPageTitle();
        }

        private void setPageTitleBytes(ByteString2 byteString2) {
            Objects.requireNonNull(byteString2);
            Internal2.checkUtf8(byteString2);
            this.pageTitle_ = byteString2.toUtf8String();
        }

        public static Page2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Page2 defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * These static setters let Builder, a nested class, reach the private instance setters.
         * They change the given message in place.
         */
        public static void setPageInstanceValue(Page2 page2, int value) {
            page2.setPageInstanceValue(value);
        }

        public static void setPageInstance(Page2 page2, PageId pageId) {
            page2.setPageInstance(pageId);
        }

        public static void clearPageInstance(Page2 page2) {
            page2.clearPageInstance();
        }

        public static void setInstanceId(Page2 page2, String str) {
            page2.setInstanceId(str);
        }

        public static void clearInstanceId(Page2 page2) {
            page2.clearInstanceId();
        }

        public static void setInstanceIdBytes(Page2 page2, ByteString2 byteString2) {
            page2.setInstanceIdBytes(byteString2);
        }

        public static void setDurationMs(Page2 page2, int value) {
            page2.setDurationMs(value);
        }

        public static void clearDurationMs(Page2 page2) {
            page2.clearDurationMs();
        }

        public static void setPageTitle(Page2 page2, String str) {
            page2.setPageTitle(str);
        }

        public static void clearPageTitle(Page2 page2) {
            page2.clearPageTitle();
        }

        public static void setPageTitleBytes(Page2 page2, ByteString2 byteString2) {
            page2.setPageTitleBytes(byteString2);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Page2 page2) {
            // The builder starts as a copy of the default and then merges page2 in, so the default
            // itself stays untouched.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(page2);
        }

        /**
         * Each mutator calls copyOnWrite first, so the builder works on its own copy and never
         * changes a message it was built from or has already built.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Page2, Page2.Builder> implements PageViewOrBuilder {
            private Builder() {
                super(Page2.defaultInstance());
            }

            @Override
            public int getPageInstanceValue() {
                return this.instance.getPageInstanceValue();
            }

            @Override
            public PageId getPageInstance() {
                return this.instance.getPageInstance();
            }

            @Override
            public String getInstanceId() {
                return this.instance.getInstanceId();
            }

            @Override
            public ByteString2 getInstanceIdBytes() {
                return this.instance.getInstanceIdBytes();
            }

            @Override
            public int getDurationMs() {
                return this.instance.getDurationMs();
            }

            @Override
            public String getPageTitle() {
                return this.instance.getPageTitle();
            }

            @Override
            public ByteString2 getPageTitleBytes() {
                return this.instance.getPageTitleBytes();
            }

            public Builder setPageInstanceValue(int value) {
                copyOnWrite();
                Page2.setPageInstanceValue(this.instance, value);
                return this;
            }

            public Builder setPageInstance(PageId pageId) {
                copyOnWrite();
                Page2.setPageInstance(this.instance, pageId);
                return this;
            }

            public Builder clearPageInstance() {
                copyOnWrite();
                Page2.clearPageInstance(this.instance);
                return this;
            }

            public Builder setInstanceId(String str) {
                copyOnWrite();
                Page2.setInstanceId(this.instance, str);
                return this;
            }

            public Builder clearInstanceId() {
                copyOnWrite();
                Page2.clearInstanceId(this.instance);
                return this;
            }

            public Builder setInstanceIdBytes(ByteString2 byteString2) {
                copyOnWrite();
                Page2.setInstanceIdBytes(this.instance, byteString2);
                return this;
            }

            public Builder setDurationMs(int value) {
                copyOnWrite();
                Page2.setDurationMs(this.instance, value);
                return this;
            }

            public Builder clearDurationMs() {
                copyOnWrite();
                Page2.clearDurationMs(this.instance);
                return this;
            }

            public Builder setPageTitle(String str) {
                copyOnWrite();
                Page2.setPageTitle(this.instance, str);
                return this;
            }

            public Builder clearPageTitle() {
                copyOnWrite();
                Page2.clearPageTitle(this.instance);
                return this;
            }

            public Builder setPageTitleBytes(ByteString2 byteString2) {
                copyOnWrite();
                Page2.setPageTitleBytes(this.instance, byteString2);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Page2();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Page2 page2 = (Page2) obj2;
                    // Each field counts as present only when non-zero or non-empty, so a zero or
                    // empty value in page2 never replaces a value already set here.
                    this.pageInstance_ = visitor.visitInt(this.pageInstance_ != 0, this.pageInstance_, page2.pageInstance_ != 0, page2.pageInstance_);
                    this.instanceId_ = visitor.visitString(!this.instanceId_.isEmpty(), this.instanceId_, !page2.instanceId_.isEmpty(), page2.instanceId_);
                    this.durationMs_ = visitor.visitInt(this.durationMs_ != 0, this.durationMs_, page2.durationMs_ != 0, page2.durationMs_);
                    this.pageTitle_ = visitor.visitString(!this.pageTitle_.isEmpty(), this.pageTitle_, true ^ page2.pageTitle_.isEmpty(), page2.pageTitle_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream2 codedInputStream2 = (CodedInputStream2) obj;
                    ExtensionRegistryLite2 extensionRegistryLite2 = (ExtensionRegistryLite2) obj2;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left by three, ORed with the wire
                            // type: 8 is field 1 varint, 18 is field 2 length-delimited, 24 is
                            // field 3 varint and 34 is field 4 length-delimited.
                            int tag = codedInputStream2.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // The raw enum number is stored without checking it, so numbers
                                // with no PageId are kept and getPageInstance maps them to
                                // UNRECOGNIZED.
                                this.pageInstance_ = codedInputStream2.readEnum();
                            } else if (tag == 18) {
                                this.instanceId_ = codedInputStream2.readString();
                            } else if (tag == 24) {
                                this.durationMs_ = codedInputStream2.readInt32();
                            } else if (tag == 34) {
                                this.pageTitle_ = codedInputStream2.readString();
                            } else if (!codedInputStream2.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // The checked parse exception is wrapped in a RuntimeException, with
                            // this partly filled message attached.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException
                            // first, so callers see a single exception type carrying the partial
                            // message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // The stream is merged into this object in place. The value returned for this
                    // case is DEFAULT_INSTANCE, not this.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy init. PARSER is volatile, so a thread that sees it
                    // non-null also sees it fully built.
                    if (PARSER == null) {
                        synchronized (Page2.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // pageInstance_ is written only when it differs from PageId.DEFAULT_10's number, and
            // the same test sits in getSerializedSize; the two must change together or the
            // memoized size will not match the bytes written.
            if (this.pageInstance_ != PageId.DEFAULT_10.getNumber()) {
                codedOutputStream.E0(1, this.pageInstance_);
            }
            if (!this.instanceId_.isEmpty()) {
                codedOutputStream.writeString(2, getInstanceId());
            }
            // durationMs is written only when non-zero, so 0 and unset look the same on the wire.
            int durationMs = this.durationMs_;
            if (durationMs != 0) {
                codedOutputStream.O0(3, durationMs);
            }
            if (!this.pageTitle_.isEmpty()) {
                codedOutputStream.writeString(4, getPageTitle());
            }
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize the first time it is computed; -1 marks
            // it as not yet computed.
            int memoized = memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            // This guard, and each guard below, mirrors writeTo field for field, so the size
            // counts exactly the fields writeTo emits.
            if (this.pageInstance_ != PageId.DEFAULT_10.getNumber()) {
                size = 0 + CodedOutputStream.s(1, this.pageInstance_);
            }
            if (!this.instanceId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getInstanceId());
            }
            int durationMs = this.durationMs_;
            if (durationMs != 0) {
                size += CodedOutputStream.C(3, durationMs);
            }
            if (!this.pageTitle_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPageTitle());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static Page2 parseFrom(CodedInputStream2 codedInputStream2) throws IOException {
            return GeneratedMessageLite.PM(DEFAULT_INSTANCE, codedInputStream2);
        }

        public static Page2 parseFrom(CodedInputStream2 codedInputStream2, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.QM(DEFAULT_INSTANCE, codedInputStream2, extensionRegistryLite2);
        }

        public static Page2 parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.JM(DEFAULT_INSTANCE, inputStream);
        }

        public static Page2 parseFrom(InputStream inputStream, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.KM(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
        }

        public static Page2 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.LM(DEFAULT_INSTANCE, inputStream);
        }

        public static Page2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
            return GeneratedMessageLite.MM(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
        }

        public static Page2 parseFrom(ByteString2 byteString2) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.NM(DEFAULT_INSTANCE, byteString2);
        }

        public static Page2 parseFrom(ByteString2 byteString2, ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.OM(DEFAULT_INSTANCE, byteString2, extensionRegistryLite2);
        }

        public static Page2 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.RM(DEFAULT_INSTANCE, bytes);
        }

        public static Page2 parseFrom(byte[] bytes, ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.SM(DEFAULT_INSTANCE, bytes, extensionRegistryLite2);
        }

        public static Parser2<Page2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // The default instance is built once, when the class loads, and made immutable before
            // any use. Every parse and newBuilder call starts from it.
            Page2 page2 = new Page2();
            DEFAULT_INSTANCE = page2;
            page2.makeImmutable();
        }
    }
}
