package app.session.proto;

import java.io.IOException;
import xylonglink.com.google.protobuf.CodedInputStream;
import xylonglink.com.google.protobuf.CodedOutputStream;
import xylonglink.com.google.protobuf.ExtensionRegistryLite;
import xylonglink.com.google.protobuf.GeneratedMessageLite;
import xylonglink.com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for the AlphaMessage protobuf type; it is never instantiated, and it registers no
 * extensions.
 */
public final class AlphaProto {
  private AlphaProto() {}
  public static void registerAllExtensions(
      xylonglink.com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface AlphaMessageOrBuilder extends
      xylonglink.com.google.protobuf.MessageLiteOrBuilder {

    int getVersion();

    Auth getAlphaAuth();

    AuthResp getAlphaAuthResp();

    CacheEntry getAlphaMessage();

    Ack getAlphaAck();

    Logout getAlphaLogout();

    Credentials getAlphaLogoutResp();

    AuthStatus getAlphaError();

    ChatMessage getAlphaSendMessage();

    public AlphaMessage.PayloadCase getPayloadCase();
  }

  /**
   * Envelope with an int version and a one-of payload: at most one of fields 2 to 9 is set, and
   * payload_ holds that message while payloadCase_ holds its field number.
   */
  public static final class AlphaMessage extends
      xylonglink.com.google.protobuf.GeneratedMessageLite<
          AlphaMessage, AlphaMessage.AlphaMessageBuilder> implements
      AlphaMessageOrBuilder {
    private AlphaMessage() {
    }
    // Field number of the payload member that is currently set; 0 when none is.
    private int payloadCase_ = 0;
    private java.lang.Object payload_;

    @java.lang.Override
    public PayloadCase
    getPayloadCase() {
      // Maps the stored field number to the enum; 0 means nothing is set.
      return PayloadCase.forNumber(
          payloadCase_);
    }

    private void clearPayload() {
      payloadCase_ = 0;
      payload_ = null;
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    private void setVersion(int value) {

      version_ = value;
    }
    private void clearVersion() {

      version_ = 0;
    }

    public static final int ALPHA_AUTH_FIELD_NUMBER = 2;
    @java.lang.Override
    public Auth getAlphaAuth() {
      // Reading a case that is not set returns that type's default instance, never null.
      if (payloadCase_ == 2) {
        return (Auth) payload_;
      }
      return Auth.defaultInstance();
    }
    private void setAlphaAuth(Auth value) {
      // Throws NullPointerException on null before any field is touched, so a failed set leaves
      // the previous payload in place.
      value.getClass();
  payload_ = value;
      payloadCase_ = 2;
    }
    private void setAlphaAuth(Auth.AuthBuilder builderForValue) {
      // A set from a builder stores the built message; it replaces whatever payload was set
      // before, of any case.
      payload_ = builderForValue.build();
      payloadCase_ = 2;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaAuth(Auth value) {
      // Merging into the shared default instance would build on an empty value, so when no auth is
      // held, or only the default is, the given value is stored as is. The same rule holds for the
      // other merge methods.
      if (payloadCase_ == 2 && payload_ != Auth.defaultInstance()) {
        payload_ = Auth.newBuilder((Auth) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 2;
    }
    /**
     * Clears only when this case is the one set; clearing a case that is not active leaves the
     * current payload alone.
     */
    private void clearAlphaAuth() {
      if (payloadCase_ == 2) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int ALPHA_AUTH_RESP_FIELD_NUMBER = 3;
    @java.lang.Override
    public AuthResp getAlphaAuthResp() {
      if (payloadCase_ == 3) {
        return (AuthResp) payload_;
      }
      return AuthResp.defaultInstance();
    }
    private void setAlphaAuthResp(AuthResp value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 3;
    }
    private void setAlphaAuthResp(AuthResp.AuthRespBuilder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 3;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaAuthResp(AuthResp value) {
      if (payloadCase_ == 3 && payload_ != AuthResp.defaultInstance()) {
        payload_ = AuthResp.newBuilder((AuthResp) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 3;
    }
    private void clearAlphaAuthResp() {
      if (payloadCase_ == 3) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * This case has no getter in this class; getAlphaMessage from the interface has no
     * implementation shown here.
     */
    public static final int ALPHA_MESSAGE_FIELD_NUMBER = 4;
    private void setAlphaMessage(CacheEntry value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 4;
    }
    private void setAlphaMessage(CacheEntry.Builder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 4;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaMessage(CacheEntry value) {
      if (payloadCase_ == 4 && payload_ != CacheEntry.getDefaultInstance()) {
        payload_ = CacheEntry.newBuilder((CacheEntry) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 4;
    }
    private void clearAlphaMessage() {
      if (payloadCase_ == 4) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int ALPHA_ACK_FIELD_NUMBER = 5;
    @java.lang.Override
    public Ack getAlphaAck() {
      if (payloadCase_ == 5) {
        return (Ack) payload_;
      }
      return Ack.getDefaultInstance();
    }
    private void setAlphaAck(Ack value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 5;
    }
    private void setAlphaAck(Ack.AckBuilder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 5;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaAck(Ack value) {
      if (payloadCase_ == 5 && payload_ != Ack.getDefaultInstance()) {
        payload_ = Ack.newBuilder((Ack) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 5;
    }
    private void clearAlphaAck() {
      if (payloadCase_ == 5) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int ALPHA_LOGOUT_FIELD_NUMBER = 6;
    @java.lang.Override
    public Logout getAlphaLogout() {
      if (payloadCase_ == 6) {
        return (Logout) payload_;
      }
      return Logout.defaultInstance();
    }
    private void setAlphaLogout(Logout value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 6;
    }
    private void setAlphaLogout(Logout.Builder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 6;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaLogout(Logout value) {
      if (payloadCase_ == 6 && payload_ != Logout.defaultInstance()) {
        payload_ = Logout.newBuilder((Logout) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 6;
    }
    private void clearAlphaLogout() {
      if (payloadCase_ == 6) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int ALPHA_LOGOUT_RESP_FIELD_NUMBER = 7;
    @java.lang.Override
    public Credentials getAlphaLogoutResp() {
      if (payloadCase_ == 7) {
        return (Credentials) payload_;
      }
      return Credentials.defaultInstance();
    }
    private void setAlphaLogoutResp(Credentials value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 7;
    }
    private void setAlphaLogoutResp(Credentials.Builder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 7;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaLogoutResp(Credentials value) {
      if (payloadCase_ == 7 && payload_ != Credentials.defaultInstance()) {
        payload_ = Credentials.newBuilder((Credentials) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 7;
    }
    private void clearAlphaLogoutResp() {
      if (payloadCase_ == 7) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Like field 4, this case and field 9 have setters and merges here but no getter.
     */
    public static final int ALPHA_ERROR_FIELD_NUMBER = 8;
    private void setAlphaError(AuthStatus value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 8;
    }
    private void setAlphaError(AuthStatus.Builder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 8;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaError(AuthStatus value) {
      if (payloadCase_ == 8 && payload_ != AuthStatus.defaultInstance()) {
        payload_ = AuthStatus.newBuilder((AuthStatus) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 8;
    }
    private void clearAlphaError() {
      if (payloadCase_ == 8) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    public static final int ALPHA_SEND_MESSAGE_FIELD_NUMBER = 9;
    private void setAlphaSendMessage(ChatMessage value) {
      value.getClass();
  payload_ = value;
      payloadCase_ = 9;
    }
    private void setAlphaSendMessage(ChatMessage.Builder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 9;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaSendMessage(ChatMessage value) {
      if (payloadCase_ == 9 && payload_ != ChatMessage.defaultInstance()) {
        payload_ = ChatMessage.newBuilder((ChatMessage) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 9;
    }
    private void clearAlphaSendMessage() {
      if (payloadCase_ == 9) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    // Static bridges through which the builder reaches the private mutators.
    public static void accessSetVersion(AlphaMessage message, int value) {
      message.setVersion(value);
    }
    public static void accessClearVersion(AlphaMessage message) {
      message.clearVersion();
    }
    public static void accessClearPayload(AlphaMessage message) {
      message.clearPayload();
    }

    public static void accessSetAlphaAuth(AlphaMessage message, Auth value) {
      message.setAlphaAuth(value);
    }
    public static void accessSetAlphaAuth(AlphaMessage message, Auth.AuthBuilder builderForValue) {
      message.setAlphaAuth(builderForValue);
    }
    public static void accessMergeAlphaAuth(AlphaMessage message, Auth value) {
      message.mergeAlphaAuth(value);
    }
    public static void accessClearAlphaAuth(AlphaMessage message) {
      message.clearAlphaAuth();
    }

    public static void accessSetAlphaAuthResp(AlphaMessage message, AuthResp value) {
      message.setAlphaAuthResp(value);
    }
    public static void accessSetAlphaAuthResp(AlphaMessage message, AuthResp.AuthRespBuilder builderForValue) {
      message.setAlphaAuthResp(builderForValue);
    }
    public static void accessMergeAlphaAuthResp(AlphaMessage message, AuthResp value) {
      message.mergeAlphaAuthResp(value);
    }
    public static void accessClearAlphaAuthResp(AlphaMessage message) {
      message.clearAlphaAuthResp();
    }

    public static void accessSetAlphaMessage(AlphaMessage message, CacheEntry value) {
      message.setAlphaMessage(value);
    }
    public static void accessSetAlphaMessage(AlphaMessage message, CacheEntry.Builder builderForValue) {
      message.setAlphaMessage(builderForValue);
    }
    public static void accessMergeAlphaMessage(AlphaMessage message, CacheEntry value) {
      message.mergeAlphaMessage(value);
    }
    public static void accessClearAlphaMessage(AlphaMessage message) {
      message.clearAlphaMessage();
    }

    public static void accessSetAlphaAck(AlphaMessage message, Ack value) {
      message.setAlphaAck(value);
    }
    public static void accessSetAlphaAck(AlphaMessage message, Ack.AckBuilder builderForValue) {
      message.setAlphaAck(builderForValue);
    }
    public static void accessMergeAlphaAck(AlphaMessage message, Ack value) {
      message.mergeAlphaAck(value);
    }
    public static void accessClearAlphaAck(AlphaMessage message) {
      message.clearAlphaAck();
    }

    public static void accessSetAlphaLogout(AlphaMessage message, Logout value) {
      message.setAlphaLogout(value);
    }
    public static void accessSetAlphaLogout(AlphaMessage message, Logout.Builder builderForValue) {
      message.setAlphaLogout(builderForValue);
    }
    public static void accessMergeAlphaLogout(AlphaMessage message, Logout value) {
      message.mergeAlphaLogout(value);
    }
    public static void accessClearAlphaLogout(AlphaMessage message) {
      message.clearAlphaLogout();
    }

    public static void accessSetAlphaLogoutResp(AlphaMessage message, Credentials value) {
      message.setAlphaLogoutResp(value);
    }
    public static void accessSetAlphaLogoutResp(AlphaMessage message, Credentials.Builder builderForValue) {
      message.setAlphaLogoutResp(builderForValue);
    }
    public static void accessMergeAlphaLogoutResp(AlphaMessage message, Credentials value) {
      message.mergeAlphaLogoutResp(value);
    }
    public static void accessClearAlphaLogoutResp(AlphaMessage message) {
      message.clearAlphaLogoutResp();
    }

    public static void accessSetAlphaError(AlphaMessage message, AuthStatus value) {
      message.setAlphaError(value);
    }
    public static void accessSetAlphaError(AlphaMessage message, AuthStatus.Builder builderForValue) {
      message.setAlphaError(builderForValue);
    }
    public static void accessMergeAlphaError(AlphaMessage message, AuthStatus value) {
      message.mergeAlphaError(value);
    }
    public static void accessClearAlphaError(AlphaMessage message) {
      message.clearAlphaError();
    }

    public static void accessSetAlphaSendMessage(AlphaMessage message, ChatMessage value) {
      message.setAlphaSendMessage(value);
    }
    public static void accessSetAlphaSendMessage(AlphaMessage message, ChatMessage.Builder builderForValue) {
      message.setAlphaSendMessage(builderForValue);
    }
    public static void accessMergeAlphaSendMessage(AlphaMessage message, ChatMessage value) {
      message.mergeAlphaSendMessage(value);
    }
    public static void accessClearAlphaSendMessage(AlphaMessage message) {
      message.clearAlphaSendMessage();
    }

    @java.lang.Override
    public int getSerializedSize() {
      // The size is cached in memoizedSerializedSize, and -1 means not yet computed; the cache
      // stays valid only while the message is not changed after serializing.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // Version 0 is the proto3 default and is not written, so it adds no bytes.
      if (version_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, version_);
      }
      // The checks below are exclusive; only the set case adds its bytes, so an empty payload adds
      // nothing.
      if (payloadCase_ == 2) {
        size += CodedOutputStream.computeMessageSize(2, (Auth) payload_);
      }
      if (payloadCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (AuthResp) payload_);
      }
      if (payloadCase_ == 4) {
        size += CodedOutputStream.computeMessageSize(4, (CacheEntry) payload_);
      }
      if (payloadCase_ == 5) {
        size += CodedOutputStream.computeMessageSize(5, (Ack) payload_);
      }
      if (payloadCase_ == 6) {
        size += CodedOutputStream.computeMessageSize(6, (Logout) payload_);
      }
      if (payloadCase_ == 7) {
        size += CodedOutputStream.computeMessageSize(7, (Credentials) payload_);
      }
      if (payloadCase_ == 8) {
        size += CodedOutputStream.computeMessageSize(8, (AuthStatus) payload_);
      }
      if (payloadCase_ == 9) {
        size += CodedOutputStream.computeMessageSize(9, (ChatMessage) payload_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static AlphaMessage parseFrom(
        xylonglink.com.google.protobuf.ByteString data)
        throws xylonglink.com.google.protobuf.InvalidProtocolBufferException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AlphaMessage parseFrom(
        xylonglink.com.google.protobuf.ByteString data,
        xylonglink.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws xylonglink.com.google.protobuf.InvalidProtocolBufferException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlphaMessage parseFrom(byte[] data)
        throws xylonglink.com.google.protobuf.InvalidProtocolBufferException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AlphaMessage parseFrom(
        byte[] data,
        xylonglink.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws xylonglink.com.google.protobuf.InvalidProtocolBufferException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlphaMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseFrom(
        java.io.InputStream input,
        xylonglink.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length-prefixed message, so several can follow each other on one stream.
     */
    public static AlphaMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseDelimitedFrom(
        java.io.InputStream input,
        xylonglink.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlphaMessage parseFrom(
        xylonglink.com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseFrom(
        xylonglink.com.google.protobuf.CodedInputStream input,
        xylonglink.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return xylonglink.com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builders start from the immutable default instance; newBuilder(prototype) then merges the
     * prototype's set fields in.
     */
    public static AlphaMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static AlphaMessageBuilder newBuilder(AlphaMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        xylonglink.com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AlphaMessage();
        }
        // Answers the initialization check with the default instance, which the runtime takes as
        // initialized; no field here is required.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // This message holds no mutable collections, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new AlphaMessageBuilder();
        }
        // Shared equality, hashing and merge pass; visitInt keeps the other version only when it
        // is nonzero and the visitor chooses it.
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AlphaMessage other = (AlphaMessage) arg1;
          version_ = visitor.visitInt(version_ != 0, version_,
              other.version_ != 0, other.version_);
          // Only the case set on the other message is visited; whether ours matches decides how
          // the visitor combines the two.
          switch (other.getPayloadCase()) {
            case ALPHAAUTH: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 2, payload_, other.payload_);
              break;
            }
            case ALPHAAUTHRESP: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 3, payload_, other.payload_);
              break;
            }
            case ALPHAMESSAGE: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 4, payload_, other.payload_);
              break;
            }
            case ALPHAACK: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 5, payload_, other.payload_);
              break;
            }
            case ALPHALOGOUT: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 6, payload_, other.payload_);
              break;
            }
            case ALPHALOGOUTRESP: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 7, payload_, other.payload_);
              break;
            }
            case ALPHAERROR: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 8, payload_, other.payload_);
              break;
            }
            case ALPHASENDMESSAGE: {
              payload_ = visitor.visitOneofMessage(
                  payloadCase_ == 9, payload_, other.payload_);
              break;
            }
            // When the other payload is unset, the visitor is told only whether ours is set.
            case ELEMENT_NOT_SET: {
              visitor.visitOneofNotSet(payloadCase_ != 0);
              break;
            }
            default:
              break;
          }
          // Only a merge adopts the other message's case number; other visitors leave payloadCase_
          // as it was, and an unset other payload (0) never clears ours.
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
              // Tags are (field number << 3) | wire type; for example version is field 1 varint, 1
              // << 3 | 0 = 8, and alphaAuth is field 2 length-delimited, 2 << 3 | 2 = 18.
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 means end of input, which ends the loop normally.
                case 0:
                  done = true;
                  break;
                case 8: {
                  version_ = input.readInt32();
                  break;
                }
                case 18: {
                  // If the same payload field appears again in the stream, the new value is merged
                  // into the one already held rather than replacing it; a different payload field
                  // simply replaces it.
                  Auth.AuthBuilder subBuilder = null;
                  if (payloadCase_ == 2) {
                    subBuilder = ((Auth) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(Auth.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Auth) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 2;
                  break;
                }
                case 26: {
                  AuthResp.AuthRespBuilder subBuilder = null;
                  if (payloadCase_ == 3) {
                    subBuilder = ((AuthResp) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(AuthResp.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((AuthResp) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 3;
                  break;
                }
                case 34: {
                  CacheEntry.Builder subBuilder = null;
                  if (payloadCase_ == 4) {
                    subBuilder = ((CacheEntry) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(CacheEntry.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((CacheEntry) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 4;
                  break;
                }
                case 42: {
                  Ack.AckBuilder subBuilder = null;
                  if (payloadCase_ == 5) {
                    subBuilder = ((Ack) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(Ack.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Ack) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 5;
                  break;
                }
                case 50: {
                  Logout.Builder subBuilder = null;
                  if (payloadCase_ == 6) {
                    subBuilder = ((Logout) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(Logout.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Logout) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 6;
                  break;
                }
                case 58: {
                  Credentials.Builder subBuilder = null;
                  if (payloadCase_ == 7) {
                    subBuilder = ((Credentials) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(Credentials.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Credentials) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 7;
                  break;
                }
                case 66: {
                  AuthStatus.Builder subBuilder = null;
                  if (payloadCase_ == 8) {
                    subBuilder = ((AuthStatus) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(AuthStatus.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((AuthStatus) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 8;
                  break;
                }
                case 74: {
                  ChatMessage.Builder subBuilder = null;
                  if (payloadCase_ == 9) {
                    subBuilder = ((ChatMessage) payload_).toBuilder();
                  }
                  payload_ = input.readMessage(ChatMessage.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((ChatMessage) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 9;
                  break;
                }
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also ends this message.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Parse errors are wrapped in RuntimeException with this partly filled message
              // attached, so callers see what was read before the failure.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are turned into InvalidProtocolBufferException first, keeping
              // the same unfinished-message handling as malformed input.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation: PARSER is volatile, so a thread that sees it non-null
          // sees a fully built parser, and the lock makes sure only one is made.
          xylonglink.com.google.protobuf.Parser<AlphaMessage> parser = PARSER;
          if (parser == null) {
            synchronized (AlphaMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AlphaMessage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        // Any other method request is rejected.
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * The shared empty message is frozen once when the class loads; every getter on an unset case
     * and every parse starts from it.
     */
    private static final AlphaMessage DEFAULT_INSTANCE = new AlphaMessage();
    static {
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AlphaMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Same object as getDefaultInstance; both names are kept because the other payload types are
     * reached under either name.
     */
    public static AlphaMessage defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Delegates to the runtime, which reaches the lazily built parser through GET_PARSER.
     */
    public static xylonglink.com.google.protobuf.Parser<AlphaMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile xylonglink.com.google.protobuf.Parser<AlphaMessage> PARSER;
  }
}
