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

public final class AlphaProto {
  public interface ChatInfoOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasAttachment();

    Attachment getAttachment();

    String getAuthor();

    ByteString
        getAuthorBytes();

    String getAlias();

    ByteString
        getAliasBytes();

    String getHost();

    ByteString
        getHostBytes();

    String getExtra();

    ByteString
        getExtraBytes();

    String getAddress();

    ByteString
        getAddressBytes();

    String getUid();

    ByteString
        getUidBytes();
  }

  public static final class AuthResp extends
      GeneratedMessageLite<
          AuthResp, AuthResp.AuthRespBuilder> implements
      ItemFieldsOrBuilder {
    /**
     * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize
     * and VISIT never meet null.
     */
    private AuthResp() {
      name_ = "";
      path_ = "";
      label_ = "";
      type_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    @Override
    public String getKey() {
      return name_;
    }

    @Override
    public ByteString
        getKeyBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    private void setName(
        String value) {
      // Null is rejected; use clearName to reset the field to its default "".
      Objects.requireNonNull(value);
      name_ = value;
    }

    private void clearName() {

      // Resetting to the default instance's value ("") means this field is omitted on write.
      name_ = getDefaultInstance().getKey();
    }

    private void setNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // The bytes must be valid UTF-8 or the check fails before name_ is changed, so the field
      // keeps its old value.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int PATH_FIELD_NUMBER = 2;
    private String path_;

    @Override
    public String getFlags() {
      return path_;
    }

    @Override
    public ByteString
        getPathBytes() {
      return ByteString.copyFromUtf8(path_);
    }

    private void setPath(
        String value) {
      Objects.requireNonNull(value);
      path_ = value;
    }

    private void clearPath() {

      path_ = getDefaultInstance().getFlags();
    }

    private void setPathBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      path_ = value.toStringUtf8();

    }

    public static final int LABEL_FIELD_NUMBER = 3;
    private String label_;

    @Override
    public String getLabel() {
      return label_;
    }

    @Override
    public ByteString
        getLabelBytes() {
      return ByteString.copyFromUtf8(label_);
    }

    private void setLabel(
        String value) {
      Objects.requireNonNull(value);
      label_ = value;
    }

    private void clearLabel() {

      label_ = getDefaultInstance().getLabel();
    }

    private void setLabelBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      label_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private String type_;

    @Override
    public String getAvatarUrl() {
      return type_;
    }

    @Override
    public ByteString
        getAvatarUrlBytes() {
      return ByteString.copyFromUtf8(type_);
    }

    private void setType(
        String value) {
      Objects.requireNonNull(value);
      type_ = value;
    }

    private void clearType() {

      type_ = getDefaultInstance().getAvatarUrl();
    }

    private void setTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();

    }

    public static final int SIZE_FIELD_NUMBER = 5;
    // uint64 on the wire
    private long size_;

    @Override
    public long getCreatedAt() {
      return size_;
    }

    private void setSize(long value) {

      size_ = value;
    }

    private void clearSize() {

      size_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Fields equal to their default ("" or 0) are never written, so an all-default message
      // serializes to zero bytes. These conditions must stay identical to those in
      // getSerializedSize, or the computed size will not match the bytes written.
      if (!name_.isEmpty()) {
        output.writeString(1, getKey());
      }
      if (!path_.isEmpty()) {
        output.writeString(2, getFlags());
      }
      if (!label_.isEmpty()) {
        output.writeString(3, getLabel());
      }
      if (!type_.isEmpty()) {
        output.writeString(4, getAvatarUrl());
      }
      if (size_ != 0L) {
        output.writeUInt64(5, size_);
      }
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet. Once cached, the value is reused, so it
      // relies on this instance not changing after serialization.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!name_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getKey());
      }
      if (!path_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getFlags());
      }
      if (!label_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getLabel());
      }
      if (!type_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getAvatarUrl());
      }
      if (size_ != 0L) {
        size += CodedOutputStream.computeUInt64Size(5, size_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AuthResp parseFromByteString(
        ByteString data)
        throws InvalidProtocolBufferException {
      // All parse helpers go through DEFAULT_INSTANCE, which supplies a fresh mutable instance to
      // fill. Input with no fields yields an all-default message.
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuthResp parseFromByteString(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AuthResp parseFromBytes(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AuthResp parseFromStream(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AuthResp parseFromStream(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuthResp parseDelimitedFromStream(InputStream input)
        throws IOException {
      // This reads a varint length prefix first, so it can read several messages from one stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AuthResp parseDelimitedFromStreamWithRegistry(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AuthResp parseFromCodedStream(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AuthResp parseFromCodedStreamWithRegistry(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AuthRespBuilder newBuilder() {
      // The cast holds because NEW_BUILDER below always creates an AuthRespBuilder.
      return (AuthRespBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public static AuthRespBuilder newBuilderFrom(AuthResp prototype) {
      // Merging follows VISIT: only the prototype's non-default fields are copied.
      return (AuthRespBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class AuthRespBuilder extends
        GeneratedMessageLite.Builder<
            AuthResp, AuthRespBuilder> implements
        ItemFieldsOrBuilder {
      private AuthRespBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getKey() {
        return instance.getKey();
      }

      @Override
      public ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }

      public AuthRespBuilder setName(
          String value) {
        // copyOnWrite runs before every change so that a message already built from this builder,
        // or the default instance, is never modified.
        copyOnWrite();
        instance.setName(value);
        return this;
      }

      public AuthRespBuilder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }

      public AuthRespBuilder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public String getFlags() {
        return instance.getFlags();
      }

      @Override
      public ByteString
          getPathBytes() {
        return instance.getPathBytes();
      }

      public AuthRespBuilder setPath(
          String value) {
        copyOnWrite();
        instance.setPath(value);
        return this;
      }

      public AuthRespBuilder clearPath() {
        copyOnWrite();
        instance.clearPath();
        return this;
      }

      public AuthRespBuilder setPathBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPathBytes(value);
        return this;
      }

      @Override
      public String getLabel() {
        return instance.getLabel();
      }

      @Override
      public ByteString
          getLabelBytes() {
        return instance.getLabelBytes();
      }

      public AuthRespBuilder setLabel(
          String value) {
        copyOnWrite();
        instance.setLabel(value);
        return this;
      }

      public AuthRespBuilder clearLabel() {
        copyOnWrite();
        instance.clearLabel();
        return this;
      }

      public AuthRespBuilder setLabelBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLabelBytes(value);
        return this;
      }

      @Override
      public String getAvatarUrl() {
        return instance.getAvatarUrl();
      }

      @Override
      public ByteString
          getAvatarUrlBytes() {
        return instance.getAvatarUrlBytes();
      }

      public AuthRespBuilder setType(
          String value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public AuthRespBuilder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      public AuthRespBuilder setTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTypeBytes(value);
        return this;
      }

      @Override
      public long getCreatedAt() {
        return instance.getCreatedAt();
      }

      public AuthRespBuilder setSize(long value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }

      public AuthRespBuilder clearSize() {
        copyOnWrite();
        instance.clearSize();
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
          return new AuthResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new AuthRespBuilder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AuthResp other = (AuthResp) arg1;
          // A field is taken from other only when other's value is non-default. For example,
          // merging a message with an empty name keeps this name.
          name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
          path_ = visitor.visitString(!path_.isEmpty(), path_, !other.path_.isEmpty(), other.path_);
          label_ = visitor.visitString(!label_.isEmpty(), label_, !other.label_.isEmpty(), other.label_);
          type_ = visitor.visitString(!type_.isEmpty(), type_, !other.type_.isEmpty(), other.type_);
          size_ = visitor.visitLong(size_ != 0L, size_, other.size_ != 0L, other.size_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              // Each tag is (field number << 3) | wire type. 0 means end of input, and 10/18/26/34
              // are fields 1-4 as length-delimited strings (for example 1 << 3 | 2 = 10). 40 is
              // field 5 as a varint (5 << 3 | 0).
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  // Each string is rejected if it is not valid UTF-8, so a bad payload fails here
                  // rather than giving garbled text. A repeated tag overwrites the earlier value,
                  // so the last one wins.
                  name_ = input.readStringRequireUtf8();
                  break;
                case 18:
                  path_ = input.readStringRequireUtf8();
                  break;
                case 26:
                  label_ = input.readStringRequireUtf8();
                  break;
                case 34:
                  type_ = input.readStringRequireUtf8();
                  break;
                case 40:
                  // The value is read as an unsigned 64-bit varint into a signed long. Values
                  // above Long.MAX_VALUE therefore read back as negative numbers.
                  size_ = input.readUInt64();
                  break;
                default:
                  // skipField returns false on an end-group tag, which ends this message. Any
                  // other unknown field is skipped so newer senders still parse.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped unchecked so they can leave dynamicMethod. They carry the
              // partly filled message for callers that unwrap them.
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
        case GET_PARSER: {
          // This is double-checked locking on the class. PARSER is volatile so that a parser built
          // by one thread is fully visible to others, and at most one is normally published.
          Parser<AuthResp> parser = PARSER;
          if (parser == null) {
            synchronized (AuthResp.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AuthResp>(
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
      // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out of the switch to reach this return.
      return DEFAULT_INSTANCE;
    }


    private static final AuthResp DEFAULT_INSTANCE;
    static {
      // The shared default is frozen at class load. Builders start from it and copy before their
      // first change, so it never changes.
      DEFAULT_INSTANCE = new AuthResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AuthResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The parser is created lazily by GET_PARSER and stays null until the first request.
     */
    private static volatile Parser<AuthResp> PARSER;

    public static Parser<AuthResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * These are read accessors shared by AuthResp and its builder. A builder answers from its
   * current instance.
   */
  public interface ItemFieldsOrBuilder extends
      MessageLiteOrBuilder {

    String getKey();

    ByteString
        getKeyBytes();

    String getFlags();

    ByteString
        getPathBytes();

    String getLabel();

    ByteString
        getLabelBytes();

    String getAvatarUrl();

    ByteString
        getAvatarUrlBytes();

    /**
     * This returns field 5 as a signed long even though it is encoded as uint64.
     */
    long getCreatedAt();
  }
}
