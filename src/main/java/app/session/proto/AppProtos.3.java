package app.session.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import xylonglink.com.google.protobuf.AbstractMessageLite;
import xylonglink.com.google.protobuf.ByteString;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;
import xylonglink.com.google.protobuf.MessageLiteOrBuilder;
import xylonglink.com.google.protobuf.Parser;

public final class AppProtos {

  public interface ChatInfoOrBuilder extends MessageLiteOrBuilder {

    String getAlias();

    ByteString getAliasBytes();

    ByteString getContentBytes();

    ByteString getCodeBytes();

    ByteString getHostBytes();

    ByteString getAddressBytes();

    String getExtra();

    String getAddress();

    String getUid();

    ByteString getLabelBytes();

    String getLabel();

    String getAuthor();

    boolean hasAvatar();

    Attachment getAttachment();
  }

  public static final class Auth extends
          GeneratedMessageLite<
                  Auth, Auth.AuthBuilder> implements
          ChatInfoOrBuilder {
    private Auth() {
      token = "";
      uid = "";
      nickname = "";
      phone = "";
      email = "";
      extra = "";
    }

    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token;

    @Override
    public String getLabel() {
      return token;
    }

    @Override
    public ByteString
    getLabelBytes() {
      return ByteString.copyFromUtf8(token);
    }

    private void setToken(
            String value) {
      // Null is refused here; unset is always the empty string, never null, which writeTo and
      // getSerializedSize rely on when they call isEmpty.
      Objects.requireNonNull(value);
      token = value;
    }

    private void setTokenBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      // Bytes that are not valid UTF-8 are rejected before decoding, so the string field always
      // round-trips through the wire unchanged.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      token = value.toStringUtf8();
    }

    private void clearToken() {

      // Clearing restores the default instance's value, which the constructor sets to the empty
      // string.
      token = defaultInstance().getLabel();
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid;

    @Override
    public String getUid() {
      return uid;
    }

    @Override
    public ByteString
    getContentBytes() {
      return ByteString.copyFromUtf8(uid);
    }

    private void setUid(
            String value) {
      Objects.requireNonNull(value);
      uid = value;
    }

    private void setUidBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      uid = value.toStringUtf8();
    }

    private void clearUid() {

      uid = defaultInstance().getUid();
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname;

    @Override
    public String getAuthor() {
      return nickname;
    }

    @Override
    public ByteString
    getHostBytes() {
      return ByteString.copyFromUtf8(nickname);
    }

    private void setNickname(
            String value) {
      Objects.requireNonNull(value);
      nickname = value;
    }

    private void setNicknameBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      nickname = value.toStringUtf8();
    }

    private void clearNickname() {

      nickname = defaultInstance().getAuthor();
    }

    public static final int AVATAR_FIELD_NUMBER = 4;
    private Attachment avatar;

    @Override
    public boolean hasAvatar() {
      return avatar != null;
    }

    @Override
    public Attachment getAttachment() {
      // Never returns null; an unset avatar reads as the default Attachment, so use hasAvatar to
      // tell unset from empty.
      return avatar == null ? Attachment.getDefaultInstanceCopy() : avatar;
    }

    private void setAvatar(Attachment.AvatarBuilder builderForValue) {
      avatar = builderForValue.build();
    }

    private void setAvatar(Attachment value) {
      Objects.requireNonNull(value);
      avatar = value;
    }

    /**
     * Merges {@code value} into the current avatar, or takes it as is when the
     * avatar is unset or still the default instance.
     */
    private void mergeAvatar(Attachment value) {
      if (avatar != null &&
              avatar != Attachment.getDefaultInstanceCopy()) {
        // An avatar that is the shared default instance is replaced rather than merged, so merging
        // into it never builds a copy of the default.
        avatar =
                Attachment.newBuilderFrom(avatar).mergeFrom(value).buildPartial();
      } else {
        avatar = value;
      }
    }

    private void clearAvatar() {
      avatar = null;
    }

    public static final int PHONE_FIELD_NUMBER = 5;
    private String phone;

    @Override
    public String getAddress() {
      return phone;
    }

    @Override
    public ByteString
    getAddressBytes() {
      return ByteString.copyFromUtf8(phone);
    }

    private void setPhone(
            String value) {
      Objects.requireNonNull(value);
      phone = value;
    }

    private void setPhoneBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      phone = value.toStringUtf8();
    }

    private void clearPhone() {

      phone = defaultInstance().getAddress();
    }

    public static final int EMAIL_FIELD_NUMBER = 6;
    private String email;

    @Override
    public String getAlias() {
      return email;
    }

    @Override
    public ByteString
    getCodeBytes() {
      return ByteString.copyFromUtf8(email);
    }

    private void setEmail(
            String value) {
      Objects.requireNonNull(value);
      email = value;
    }

    private void setEmailBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      email = value.toStringUtf8();
    }

    private void clearEmail() {

      email = defaultInstance().getAlias();
    }

    public static final int EXTRA_FIELD_NUMBER = 7;
    private String extra;

    @Override
    public String getExtra() {
      return extra;
    }

    @Override
    public ByteString
    getAliasBytes() {
      return ByteString.copyFromUtf8(extra);
    }

    private void setExtra(
            String value) {
      Objects.requireNonNull(value);
      extra = value;
    }

    private void setExtraBytes(
            ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      extra = value.toStringUtf8();
    }

    private void clearExtra() {

      extra = defaultInstance().getExtra();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Empty strings and a null avatar are not written, matching proto3 defaults; a reader then
      // sees the default "" or an absent avatar, so an explicitly set empty string cannot be told
      // apart from an unset one.
      if (!token.isEmpty()) {
        output.writeString(1, getLabel());
      }
      if (!uid.isEmpty()) {
        output.writeString(2, getUid());
      }
      if (!nickname.isEmpty()) {
        output.writeString(3, getAuthor());
      }
      if (avatar != null) {
        output.writeMessage(4, getAttachment());
      }
      if (!phone.isEmpty()) {
        output.writeString(5, getAddress());
      }
      if (!email.isEmpty()) {
        output.writeString(6, getAlias());
      }
      if (!extra.isEmpty()) {
        output.writeString(7, getExtra());
      }
    }

    @Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed; this
      // relies on the message not changing after the first call, which holds for built instances
      // because builders copy before writing.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // Each condition here must stay identical to the one in writeTo, or the computed size and
      // the bytes written disagree.
      if (!token.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getLabel());
      }
      if (!uid.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getUid());
      }
      if (!nickname.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getAuthor());
      }
      // A set avatar whose own fields are all default still counts: the tag and a zero length
      // prefix are written, so the field stays present on the wire.
      if (avatar != null) {
        size += CodedOutputStream.computeMessageSize(4, getAttachment());
      }
      if (!phone.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, getAddress());
      }
      if (!email.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getAlias());
      }
      if (!extra.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getExtra());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Auth defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static AppProtos.Auth.AuthBuilder newBuilder() {
      return (AppProtos.Auth.AuthBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static AppProtos.Auth.AuthBuilder newBuilder(Auth prototype) {
      // Starts from the empty default and merges the prototype in, so the prototype itself is left
      // unchanged.
      return ((AppProtos.Auth.AuthBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Auth parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Auth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Auth parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Auth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Auth parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Auth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class AuthBuilder extends
            GeneratedMessageLite.Builder<
                    Auth, Auth.AuthBuilder> implements
            ChatInfoOrBuilder {
      private AuthBuilder() {
        super(DEFAULT_INSTANCE);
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

      public AppProtos.Auth.AuthBuilder setToken(
              String value) {
        // copyOnWrite gives this builder its own instance before the change, so messages already
        // built from it are not altered.
        copyOnWrite();
        instance.setToken(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setTokenBytes(
              ByteString value) {
        copyOnWrite();
        instance.setTokenBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearToken() {
        copyOnWrite();
        instance.clearToken();
        return this;
      }

      @Override
      public String getUid() {
        return instance.getUid();
      }

      @Override
      public ByteString
      getContentBytes() {
        return instance.getContentBytes();
      }

      public AppProtos.Auth.AuthBuilder setUid(
              String value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setUidBytes(
              ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearUidField() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public String getAuthor() {
        return instance.getAuthor();
      }

      @Override
      public ByteString
      getHostBytes() {
        return instance.getHostBytes();
      }

      public AppProtos.Auth.AuthBuilder setNickname(
              String value) {
        copyOnWrite();
        instance.setNickname(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setNicknameBytes(
              ByteString value) {
        copyOnWrite();
        instance.setNicknameBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearNicknameField() {
        copyOnWrite();
        instance.clearNickname();
        return this;
      }

      @Override
      public boolean hasAvatar() {
        return instance.hasAvatar();
      }

      @Override
      public Attachment getAttachment() {
        return instance.getAttachment();
      }

      public AppProtos.Auth.AuthBuilder setAvatar(Attachment.AvatarBuilder builderForValue) {
        copyOnWrite();
        instance.setAvatar(builderForValue);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setAvatar(Attachment value) {
        copyOnWrite();
        instance.setAvatar(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder mergeAvatar(Attachment value) {
        // The merge runs on the builder's private copy, leaving any previously built Auth
        // unchanged.
        copyOnWrite();
        instance.mergeAvatar(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearAvatar() {
        copyOnWrite();
        instance.clearAvatar();
        return this;
      }

      @Override
      public String getAddress() {
        return instance.getAddress();
      }

      @Override
      public ByteString
      getAddressBytes() {
        return instance.getAddressBytes();
      }

      public AppProtos.Auth.AuthBuilder setPhone(
              String value) {
        copyOnWrite();
        instance.setPhone(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setPhoneBytes(
              ByteString value) {
        copyOnWrite();
        instance.setPhoneBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearPhone() {
        copyOnWrite();
        instance.clearPhone();
        return this;
      }

      @Override
      public String getAlias() {
        return instance.getAlias();
      }

      @Override
      public ByteString
      getCodeBytes() {
        return instance.getCodeBytes();
      }

      public AppProtos.Auth.AuthBuilder setEmail(
              String value) {
        copyOnWrite();
        instance.setEmail(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setEmailBytes(
              ByteString value) {
        copyOnWrite();
        instance.setEmailBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearEmail() {
        copyOnWrite();
        instance.clearEmail();
        return this;
      }

      @Override
      public String getExtra() {
        return instance.getExtra();
      }

      @Override
      public ByteString
      getAliasBytes() {
        return instance.getAliasBytes();
      }

      public AppProtos.Auth.AuthBuilder setExtra(
              String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder setExtraBytes(
              ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      public AppProtos.Auth.AuthBuilder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Auth();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new AuthBuilder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Auth other = (Auth) arg1;
          // Each string is taken from other only when other's value is non-empty, so merging never
          // blanks a field set here; the non-empty flags stand in for presence since these fields
          // have no has-methods.
          token = visitor.visitString(!token.isEmpty(), token, !other.token.isEmpty(), other.token);
          uid = visitor.visitString(!uid.isEmpty(), uid, !other.uid.isEmpty(), other.uid);
          nickname = visitor.visitString(!nickname.isEmpty(), nickname, !other.nickname.isEmpty(), other.nickname);
          // The avatar uses null for absence, unlike the strings, so visitMessage receives the
          // references directly.
          avatar = visitor.visitMessage(avatar, other.avatar);
          phone = visitor.visitString(!phone.isEmpty(), phone, !other.phone.isEmpty(), other.phone);
          email = visitor.visitString(!email.isEmpty(), email, !other.email.isEmpty(), other.email);
          extra = visitor.visitString(!extra.isEmpty(), extra, !other.extra.isEmpty(), other.extra);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks the end of input; readTag returns it when the stream is exhausted.
                case 0:
                  done = true;
                  break;
                // Tag values are field number shifted left three bits plus wire type 2
                // (length-delimited): field 1 gives 1*8+2 = 10, field 7 gives 7*8+2 = 58, and the
                // avatar, field 4, gives 34.
                case 10:
                  token = input.readStringRequireUtf8();
                  break;
                case 18:
                  uid = input.readStringRequireUtf8();
                  break;
                case 26:
                  nickname = input.readStringRequireUtf8();
                  break;
                case 34: {
                  // an avatar read earlier is merged with the one that follows
                  Attachment.AvatarBuilder subBuilder = null;
                  // The earlier avatar's builder is taken before the new value is read, because
                  // readMessage overwrites the field.
                  if (avatar != null) {
                    subBuilder = (Attachment.AvatarBuilder) avatar.toBuilder();
                  }
                  avatar = input.readMessage(Attachment.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(avatar);
                    avatar = subBuilder.buildPartial();
                  }
                  break;
                }
                case 42:
                  phone = input.readStringRequireUtf8();
                  break;
                case 50:
                  email = input.readStringRequireUtf8();
                  break;
                case 58:
                  extra = input.readStringRequireUtf8();
                  break;
                default:
                  // Unknown fields are skipped rather than kept; skipField returns false on an
                  // end-group tag, which also ends this message.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse failures leave the partly filled message attached to the exception, wrapped
              // in RuntimeException because dynamicMethod cannot throw checked exceptions.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O errors are converted to InvalidProtocolBufferException so callers see
              // one exception type with the unfinished message attached.
              throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                      .setUnfinishedMessage(this));
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE:
          break;
        case GET_PARSER: {
          // The parser is created lazily with double-checked locking; PARSER is volatile so other
          // threads never see a half-built instance.
          if (PARSER == null) {
            synchronized (Auth.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
      // GET_DEFAULT_INSTANCE, and MERGE_FROM_STREAM once the loop finishes, fall through to here
      // and return the shared default instance.
      return DEFAULT_INSTANCE;
    }


    private static final Auth DEFAULT_INSTANCE;

    static {
      // The default instance is frozen right after construction; every builder starts from it and
      // copies before writing, so it is never modified.
      DEFAULT_INSTANCE = new Auth();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<Auth> PARSER;

    /**
     * Delegates to the default instance, which ends up in the GET_PARSER branch and so shares the
     * lazily created parser.
     */
    public static Parser<Auth> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
