/*
 * Defines protocol-buffer-lite message classes for a session protocol; each one stores its fields
 * directly and encodes them in the library's tagged varint wire format. AlphaMessage is the
 * envelope: it holds a version number plus at most one of eight payload messages, kept in
 * payload_, with payloadCase_ naming which field number is set. Payload, Credentials, AuthStatus,
 * Logout, CacheEntry and AuthResp are flat messages of strings, enums and numbers, and several
 * expose their stored fields through getters with different names. State changes go through
 * private mutators, which a copy-on-write Builder reaches either directly or through static bridge
 * methods. The base class drives creation, merging and parsing through each class's dynamicMethod,
 * while writeTo and getSerializedSize emit only fields that are set or differ from their defaults.
 * Each class makes one DEFAULT_INSTANCE immutable in a static initializer and creates its parser
 * lazily on first request.
 */
package app.session.proto;

import java.io.IOException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.InputStream;
import java.util.Objects;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import app.session.proto.AppProtos.Ack;
import app.session.proto.AppProtos.Auth;
import app.session.proto.AppProtos.ChatMessage;
import app.session.proto.device.AppProtos.Attachment;

/**
 * Acts only as a namespace for the nested message types and their read interfaces; it holds no
 * state of its own.
 */
public final class AlphaProto {
  private AlphaProto() {}
  /**
   * The body is empty, so the registry passed in comes back unchanged and calling this costs
   * nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read view shared by AlphaMessage and its builder, so callers can read either one through the
   * same getters. Each payload getter falls back to its type's default instance when a different
   * payload or none is set, so none of them returns null.
   */
  public interface AlphaMessageOrBuilder extends
      MessageLiteOrBuilder {

    int getVersion();

    Auth getAlphaAuth();

    AuthResp getAlphaAuthResp();

    CacheEntry getAlphaMessage();

    Ack getAlphaAck();

    Logout getAlphaLogout();

    Credentials getAlphaLogoutResp();

    AuthStatus getAlphaError();

    ChatMessage getAlphaSendMessage();

    /**
     * Callers should check this before reading a payload getter, because a default instance from a
     * getter looks the same as a payload that was really sent empty.
     */
    public AlphaMessage.PayloadCase getPayloadCase();
  }

  /**
   * Envelope message with a plain version field and a oneof-style payload. The invariant is that
   * payloadCase_ is 0 exactly when payload_ is null, and that for the values 2 to 9 payload_ holds
   * an object of the type matching that field number. Every mutator below updates both fields
   * together to keep that invariant.
   */
  public static final class AlphaMessage extends
      GeneratedMessageLite<
          AlphaMessage, AlphaMessage.AlphaMessageBuilder> implements
      AlphaMessageOrBuilder {
    private AlphaMessage() {
    }
    // Field number of the payload member that is currently set; 0 when none is.
    private int payloadCase_ = 0;
    /**
     * Untyped holder for whichever payload is set; code casts it only after checking payloadCase_,
     * for example to Ack when the case is 5.
     */
    private java.lang.Object payload_;

    @java.lang.Override
    public PayloadCase
    getPayloadCase() {
      // Turns the stored field number into the enum, for example 0 into ELEMENT_NOT_SET and 4 into
      // ALPHAMESSAGE.
      return PayloadCase.forNumber(
          payloadCase_);
    }

    /**
     * Resets the case and the object together so that no stale payload object outlives its case
     * number.
     */
    private void clearPayload() {
      payloadCase_ = 0;
      payload_ = null;
    }

    /**
     * Field 1, sent as an int32 varint under tag 8, which is (1 << 3) | 0.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Zero is the default and is never written, so a receiver cannot tell an explicit 0 from an
     * absent version.
     */
    private int version_;
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * Any int is accepted; a negative version is still written as an int32 varint and takes ten
     * bytes on the wire.
     */
    private void setVersion(int value) {

      version_ = value;
    }
    private void clearVersion() {

      version_ = 0;
    }

    /**
     * Field 2 of the oneof, a length-delimited nested message under tag 18, which is (2 << 3) | 2.
     */
    public static final int ALPHA_AUTH_FIELD_NUMBER = 2;
    @java.lang.Override
    public Auth getAlphaAuth() {
      if (payloadCase_ == 2) {
        return (Auth) payload_;
      }
      return Auth.defaultInstance();
    }
    /**
     * Replaces whatever payload was set, of any type, with this Auth and makes case 2 active.
     */
    private void setAlphaAuth(Auth value) {
      // Calling getClass on a null reference throws NullPointerException before either field
      // changes, so a null argument leaves the message as it was.
      value.getClass();
  payload_ = value;
      payloadCase_ = 2;
    }
    /**
     * Builds the value from the builder at this moment and stores the result, so it replaces any
     * payload in the same way as the direct overload.
     */
    private void setAlphaAuth(Auth.AuthBuilder builderForValue) {
      payload_ = builderForValue.build();
      payloadCase_ = 2;
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAlphaAuth(Auth value) {
      // The identity test against the shared default skips a pointless copy: merging into an empty
      // default gives the same result as taking the value itself.
      if (payloadCase_ == 2 && payload_ != Auth.defaultInstance()) {
        // Copies the current Auth into a builder, overlays the non-default fields of value, and
        // uses buildPartial, which does not check initialization, to get the merged result.
        payload_ = Auth.newBuilder((Auth) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 2;
    }
    /**
     * Acts only when Auth is the active case; with case 5 active, for example, the Ack stays in
     * place and nothing changes.
     */
    private void clearAlphaAuth() {
      if (payloadCase_ == 2) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 3 of the oneof, an AuthResp message under tag 26, which is (3 << 3) | 2.
     */
    public static final int ALPHA_AUTH_RESP_FIELD_NUMBER = 3;
    @java.lang.Override
    public AuthResp getAlphaAuthResp() {
      if (payloadCase_ == 3) {
        return (AuthResp) payload_;
      }
      return AuthResp.getDefaultInstance();
    }
    /**
     * Rejects null through getClass, then replaces any other payload with this AuthResp.
     */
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
      if (payloadCase_ == 3 && payload_ != AuthResp.getDefaultInstance()) {
        payload_ = AuthResp.newBuilderFrom((AuthResp) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 3;
    }
    /**
     * Leaves the payload alone unless case 3 is the one set.
     */
    private void clearAlphaAuthResp() {
      if (payloadCase_ == 3) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 4 of the oneof, carrying a CacheEntry under tag 34, which is (4 << 3) | 2; its getter
     * is declared further down in the class.
     */
    public static final int ALPHA_MESSAGE_FIELD_NUMBER = 4;
    /**
     * Rejects null, then stores the CacheEntry as the only payload and makes case 4 active.
     */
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
        payload_ = CacheEntry.newBuilderFrom((CacheEntry) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 4;
    }
    /**
     * Clears only when the CacheEntry case is active.
     */
    private void clearAlphaMessage() {
      if (payloadCase_ == 4) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 5 of the oneof, an Ack message under tag 42, which is (5 << 3) | 2.
     */
    public static final int ALPHA_ACK_FIELD_NUMBER = 5;
    @java.lang.Override
    public Ack getAlphaAck() {
      if (payloadCase_ == 5) {
        return (Ack) payload_;
      }
      return Ack.getDefaultInstance();
    }
    /**
     * Rejects null, then makes the Ack the sole payload under case 5.
     */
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
        payload_ = Ack.newBuilderFrom((Ack) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 5;
    }
    /**
     * Leaves other payload cases untouched.
     */
    private void clearAlphaAck() {
      if (payloadCase_ == 5) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 6 of the oneof, a Logout message under tag 50, which is (6 << 3) | 2.
     */
    public static final int ALPHA_LOGOUT_FIELD_NUMBER = 6;
    @java.lang.Override
    public Logout getAlphaLogout() {
      if (payloadCase_ == 6) {
        return (Logout) payload_;
      }
      return Logout.defaultInstance();
    }
    /**
     * Rejects null, then stores the Logout as the payload under case 6.
     */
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
      // For example, with a stored Logout whose first is "a" and second is empty, merging one with
      // second "b" yields first "a" and second "b".
      if (payloadCase_ == 6 && payload_ != Logout.defaultInstance()) {
        payload_ = Logout.newBuilder((Logout) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 6;
    }
    /**
     * Clears only while the Logout case is active.
     */
    private void clearAlphaLogout() {
      if (payloadCase_ == 6) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 7 of the oneof, which holds a Credentials message under tag 58, computed as (7 << 3) |
     * 2.
     */
    public static final int ALPHA_LOGOUT_RESP_FIELD_NUMBER = 7;
    @java.lang.Override
    public Credentials getAlphaLogoutResp() {
      if (payloadCase_ == 7) {
        return (Credentials) payload_;
      }
      return Credentials.defaultInstance();
    }
    /**
     * Rejects null, then stores the Credentials as the payload under case 7.
     */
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
        payload_ = ((Credentials) payload_).toBuilder().mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 7;
    }
    /**
     * Clears only while the Credentials case is active.
     */
    private void clearAlphaLogoutResp() {
      if (payloadCase_ == 7) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 8 of the oneof, an AuthStatus under tag 66, which is (8 << 3) | 2; its getter appears
     * further down.
     */
    public static final int ALPHA_ERROR_FIELD_NUMBER = 8;
    /**
     * Rejects null, then makes the AuthStatus the sole payload under case 8.
     */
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
        payload_ = ((AuthStatus) payload_).toBuilder().mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 8;
    }
    /**
     * Clears only while the AuthStatus case is active.
     */
    private void clearAlphaError() {
      if (payloadCase_ == 8) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    /**
     * Field 9 of the oneof, a ChatMessage under tag 74, which is (9 << 3) | 2; its getter appears
     * further down.
     */
    public static final int ALPHA_SEND_MESSAGE_FIELD_NUMBER = 9;
    /**
     * Rejects null, then makes the ChatMessage the only payload under case 9.
     */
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
      if (payloadCase_ == 9 && payload_ != ChatMessage.getDefaultInstance()) {
        payload_ = ChatMessage.newBuilder((ChatMessage) payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }
      payloadCase_ = 9;
    }
    /**
     * Clears only while the ChatMessage case is active.
     */
    private void clearAlphaSendMessage() {
      if (payloadCase_ == 9) {
        payloadCase_ = 0;
        payload_ = null;
      }
    }

    // Static bridges through which the builder reaches the private mutators.
    public static void accessSetVersion(AlphaMessage message, int value) {
      // The mutators are private, so the builder, which has no other way in, routes every change
      // through these static methods.
      message.setVersion(value);
    }
    public static void accessClearVersion(AlphaMessage message) {
      message.clearVersion();
    }
    public static void accessClearPayload(AlphaMessage message) {
      // Clears whichever payload is active, unlike the per-type clear methods, which act only on
      // their own case.
      message.clearPayload();
    }

    public static void accessSetAlphaAuth(AlphaMessage message, Auth value) {
      // Setting through any of these bridges switches the active case, so a later getter for the
      // previous type returns its default instance.
      message.setAlphaAuth(value);
    }
    public static void accessSetAlphaAuth(AlphaMessage message, Auth.AuthBuilder builderForValue) {
      message.setAlphaAuth(builderForValue);
    }
    public static void accessMergeAlphaAuth(AlphaMessage message, Auth value) {
      // Carries the merge rule of the private method unchanged: field-wise into an existing Auth,
      // replacement otherwise.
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
      // Returns the size cached by an earlier call; -1 means nothing has been computed yet. The
      // cache is never reset here, so the message must not change after it has been sized.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // A zero version adds nothing, matching writeTo, which skips it.
      if (version_ != 0) {
        size += CodedOutputStream.computeInt32Size(1, version_);
      }
      // At most one of these branches matches because payloadCase_ holds a single number; with
      // case 0 only the version counts.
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
      // Stores the result so that repeated calls, for example from writeTo of a parent message, do
      // not walk the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    public static AlphaMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library makes a new
      // mutable instance from it and fills it through dynamicMethod's MERGE_FROM_STREAM branch,
      // throwing InvalidProtocolBufferException for malformed bytes.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AlphaMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Same as the one-argument form, but nested messages are read with the given registry.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlphaMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AlphaMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AlphaMessage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlphaMessage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages written
      // one after another can be read from a single stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AlphaMessage parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      // Reads from the coded stream until tag 0 or the stream's current limit, so the caller
      // should set a limit if more data follows.
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AlphaMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AlphaMessageBuilder newBuilder() {
      // Returns a builder whose instance is the shared default; the first mutation copies it, so
      // the default itself never changes.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static AlphaMessageBuilder newBuilder(AlphaMessage prototype) {
      // Starts from the default and merges the prototype in, giving a builder that holds a copy of
      // its fields and payload.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Single entry point through which the library base class asks for instances, builders,
     * merges, parsing and the parser; each branch answers one request type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Returns a new empty message, used both as the target of parsing and for the builder's
          // copy-on-write.
          return new AlphaMessage();
        }
        case IS_INITIALIZED: {
          // Returns the same non-null object for every message whatever its fields, so no field is
          // required for the message to count as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing, because the fields hold only ints and references to messages
          // that are themselves immutable once built.
          return null;
        }
        case NEW_BUILDER: {
          return new AlphaMessageBuilder();
        }
        case VISIT: {
          // The visitor may be the library's merge visitor or another one; the code below gives
          // the same field-pair questions to each and copies the case number only for merging.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          AlphaMessage other = (AlphaMessage) arg1;
          // Each side reports whether it has a non-zero version; with the merge visitor a non-zero
          // version in other replaces this one, and a zero leaves this one alone.
          version_ = visitor.visitInt(version_ != 0, version_,
              other.version_ != 0, other.version_);
          // Dispatches on the other message's case; each branch tells the visitor whether this
          // message holds the same case, so two Auth payloads are merged field-wise, while an Auth
          // arriving over an Ack replaces it.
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
            // Other has no payload, so the visitor learns only whether this message has one; under
            // merging this keeps its own payload.
            case ELEMENT_NOT_SET: {
              visitor.visitOneofNotSet(payloadCase_ != 0);
              break;
            }
            default:
              break;
          }
          // Copies the case number only when merging and only when other has a payload. For
          // example, merging an empty message into one with case 5 leaves case 5 and the Ack in
          // place.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            if (other.payloadCase_ != 0) {
              payloadCase_ = other.payloadCase_;
            }
          }
          return this;
        }
        // Reads tag after tag into this message until the input ends, so fields already present
        // are overwritten or merged rather than cleared first.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag of 0 means the end of the input or of the current length limit, which ends
              // the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint; if the version appears twice, the last value read
                // wins.
                case 8: {
                  version_ = input.readInt32();
                  break;
                }
                // Tag 18 is an Auth. If an Auth is already set, the newly read one is merged into
                // it, as the wire format does for repeated singular message fields; any other
                // payload is simply replaced.
                case 18: {
                  Auth.AuthBuilder subBuilder = null;
                  if (payloadCase_ == 2) {
                    subBuilder = ((Auth) payload_).toBuilder();
                  }
                  // Reads the length prefix and then the nested Auth, parsing it through that
                  // type's own parser.
                  payload_ = input.readMessage(Auth.parser(), extensionRegistry);
                  // Reached only when the previous payload was also an Auth; the new fields are
                  // laid over the old ones and the result is built without an initialization
                  // check.
                  if (subBuilder != null) {
                    subBuilder.mergeFrom((Auth) payload_);
                    payload_ = subBuilder.buildPartial();
                  }
                  payloadCase_ = 2;
                  break;
                }
                // Tag 26 holds AuthResp: merged into an existing AuthResp, otherwise taking the
                // place of the current payload.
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
                // Tag 34 holds CacheEntry. For example, a stream with field 5 followed by field 4
                // leaves only the CacheEntry, under case 4.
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
                // Tag 42 holds Ack, with the same merge-or-replace rule.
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
                // Tag 50 holds Logout, with the same merge-or-replace rule.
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
                // Tag 58 holds Credentials, merged into an existing one when case 7 is already
                // active.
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
                // Tag 66 holds AuthStatus, merged into an existing one when case 8 is already
                // active.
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
                // Tag 74 holds ChatMessage, merged into an existing one when case 9 is already
                // active.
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
                // Unknown fields, including field numbers above 9, are skipped and not kept, so
                // writing the message out again drops them.
                default: {
                  // skipField returns false for a tag that ends a group, which also stops this
                  // loop.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors travel out wrapped
              // in RuntimeException with the partly filled message attached as the unfinished
              // message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              // Plain I/O failures are first turned into InvalidProtocolBufferException, so
              // callers receive one exception type with the partial message attached.
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          // Parsing falls through to here; the parsed data lives in this instance, and the value
          // returned is only the shared default.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Copies the volatile field into a local so that the common path, with the parser
          // already created, reads it only once.
          Parser<AlphaMessage> parser = PARSER;
          if (parser == null) {
            // Double-checked locking: the second read inside the lock stops two threads from each
            // creating a parser.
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
        default:
          // Any request kind not listed above is rejected rather than answered with a wrong value.
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty message used as the prototype for parsing and builders, and as the fallback
     * returned by getters.
     */
    private static final AlphaMessage DEFAULT_INSTANCE = new AlphaMessage();
    static {
      // Frozen once at class load, so code holding it cannot change it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AlphaMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; builders in this class use this name.
     */
    public static AlphaMessage defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<AlphaMessage> parser() {
      // Goes through the base class, which in turn calls dynamicMethod with GET_PARSER, so the
      // lazily created parser is shared.
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Volatile, so that a parser published inside the lock is fully visible to threads that read
     * it without locking.
     */
    private static volatile Parser<AlphaMessage> PARSER;
        public static final int ALPHA_FIELD_NUMBER = 6;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.version_ != 0) {
                output.writeInt32(1, this.version_);
            }

            // Only the branch matching the active case writes anything; with case 0, only the
            // version, if non-zero, is emitted.
            if (this.payloadCase_ == 2) {
                output.writeMessage(2, (Auth)this.payload_);
            }

            if (this.payloadCase_ == 3) {
                output.writeMessage(3, (AuthResp)this.payload_);
            }

            if (this.payloadCase_ == 4) {
                output.writeMessage(4, (CacheEntry)this.payload_);
            }

            if (this.payloadCase_ == 5) {
                output.writeMessage(5, (Ack)this.payload_);
            }

            if (this.payloadCase_ == 6) {
                output.writeMessage(6, (Logout)this.payload_);
            }

            if (this.payloadCase_ == 7) {
                output.writeMessage(7, (Credentials)this.payload_);
            }

            if (this.payloadCase_ == 8) {
                output.writeMessage(8, (AuthStatus)this.payload_);
            }

            if (this.payloadCase_ == 9) {
                output.writeMessage(9, (ChatMessage)this.payload_);
            }

        }

        @Override
        public CacheEntry getAlphaMessage() {
            // Returns the stored CacheEntry only under case 4; otherwise it returns the shared
            // empty CacheEntry.
            return this.payloadCase_ == 4 ? (CacheEntry)this.payload_ : CacheEntry.getDefaultInstance();
        }

        @Override
        public AuthStatus getAlphaError() {
            // Returns the stored AuthStatus only under case 8, and falls back to
            // AuthStatus.defaultInstance() otherwise.
            return this.payloadCase_ == 8 ? (AuthStatus)this.payload_ : AuthStatus.defaultInstance();
        }

        @Override
        public ChatMessage getAlphaSendMessage() {
            // Returns the stored ChatMessage only under case 9, and falls back to
            // ChatMessage.getDefaultInstance() otherwise.
            return this.payloadCase_ == 9 ? (ChatMessage)this.payload_ : ChatMessage.getDefaultInstance();
        }

        /**
         * Each constant's number equals its field number in AlphaMessage, so payloadCase_ and
         * getNumber() always agree; ELEMENT_NOT_SET is 0.
         */
        public static enum PayloadCase implements Internal.EnumLite {
            ALPHAAUTH(2),
            ALPHAAUTHRESP(3),
            ALPHAMESSAGE(4),
            ALPHAACK(5),
            ALPHALOGOUT(6),
            ALPHALOGOUTRESP(7),
            ALPHAERROR(8),
            ALPHASENDMESSAGE(9),
            ELEMENT_NOT_SET(0),;

            private final int value;

            private PayloadCase(int value) {
                this.value = value;
            }

            /**
             * Returns null for 1, which is the version field and not part of the oneof, and for
             * any number not listed, so only 0 and 2 to 9 map to a constant.
             */
            public static AlphaProto.AlphaMessage.PayloadCase forNumber(int value) {
                switch(value) {
                    case 0:
                        return ELEMENT_NOT_SET;
                    case 1:
                    default:
                        return null;
                    case 2:
                        return ALPHAAUTH;
                    case 3:
                        return ALPHAAUTHRESP;
                    case 4:
                        return ALPHAMESSAGE;
                    case 5:
                        return ALPHAACK;
                    case 6:
                        return ALPHALOGOUT;
                    case 7:
                        return ALPHALOGOUTRESP;
                    case 8:
                        return ALPHAERROR;
                    case 9:
                        return ALPHASENDMESSAGE;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }

            /**
             * Old name kept for callers; it behaves exactly like forNumber, including returning
             * null for unknown numbers.
             */
            @Deprecated
            public static AlphaProto.AlphaMessage.PayloadCase valueOf(int value) {
                return forNumber(value);
            }
        }

        /**
         * Builder whose instance field, held by the base class, is the message being built. Each
         * setter calls copyOnWrite first, so a message already returned by build is never changed
         * by later calls.
         */
        public static final class AlphaMessageBuilder extends GeneratedMessageLite.Builder<AlphaProto.AlphaMessage, AlphaProto.AlphaMessage.AlphaMessageBuilder> implements AlphaProto.AlphaMessageOrBuilder {
            private AlphaMessageBuilder() {
                // Starts from the shared default; the first mutating call swaps in a private copy.
                super(AlphaProto.AlphaMessage.defaultInstance());
            }

            @Override
            public AlphaProto.AlphaMessage.PayloadCase getPayloadCase() {
                // Reads go straight to the current instance and never copy, so they are cheap to
                // call between setters.
                return ((AlphaProto.AlphaMessage)this.instance).getPayloadCase();
            }

            /**
             * Removes whichever payload is set while leaving the version unchanged.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearPayload() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearPayload((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Logout getAlphaLogout() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaLogout();
            }

            /**
             * Replaces any payload with the Logout; a null argument throws before anything
             * changes.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogout(Logout value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaLogout((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            /**
             * Builds the given Logout builder now and stores the result as the payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogout(Logout.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaLogout((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges field-wise into an existing Logout payload, otherwise replacing the current
             * payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaLogout(Logout value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaLogout((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            /**
             * Has no effect unless the Logout case is active.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaLogout() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaLogout((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Credentials getAlphaLogoutResp() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaLogoutResp();
            }

            /**
             * Replaces any payload with the Credentials value under case 7.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogoutResp(Credentials value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaLogoutResp((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaLogoutResp(Credentials.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaLogoutResp((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Keeps the stored Credentials strings unless value has non-empty ones, and replaces
             * any other payload type.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaLogoutResp(Credentials value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaLogoutResp((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaLogoutResp() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaLogoutResp((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public int getVersion() {
                return ((AlphaProto.AlphaMessage)this.instance).getVersion();
            }

            /**
             * Stores the version in the builder's private copy; zero means not written on the
             * wire.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setVersion(int value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetVersion((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearVersion() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearVersion((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Ack getAlphaAck() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaAck();
            }

            /**
             * Replaces any payload with the Ack under case 5.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAck(Ack value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAck((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAck(Ack.AckBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAck((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges into an existing Ack payload, otherwise replacing the current payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAck(Ack value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaAck((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAck() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaAck((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public Auth getAlphaAuth() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaAuth();
            }

            /**
             * Replaces any payload with the Auth under case 2.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuth(Auth value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAuth((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuth(Auth.AuthBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAuth((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges into an existing Auth payload, otherwise replacing the current payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAuth(Auth value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaAuth((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAuth() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaAuth((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public AuthResp getAlphaAuthResp() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaAuthResp();
            }

            /**
             * Replaces any payload with the AuthResp under case 3.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuthResp(AuthResp value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAuthResp((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaAuthResp(AuthResp.AuthRespBuilder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaAuthResp((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaAuthResp(AuthResp value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaAuthResp((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaAuthResp() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaAuthResp((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public CacheEntry getAlphaMessage() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaMessage();
            }

            /**
             * Replaces any payload with the CacheEntry under case 4.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaMessage(CacheEntry value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaMessage((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaMessage(CacheEntry.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaMessage((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges into an existing CacheEntry payload, otherwise replacing the current payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaMessage(CacheEntry value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaMessage((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaMessage() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaMessage((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public AuthStatus getAlphaError() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaError();
            }

            /**
             * Replaces any payload with the AuthStatus under case 8.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaError(AuthStatus value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaError((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaError(AuthStatus.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaError((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges into an existing AuthStatus payload, otherwise replacing the current payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaError(AuthStatus value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaError((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaError() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaError((AlphaProto.AlphaMessage)this.instance);
                return this;
            }

            @Override
            public ChatMessage getAlphaSendMessage() {
                return ((AlphaProto.AlphaMessage)this.instance).getAlphaSendMessage();
            }

            /**
             * Replaces any payload with the ChatMessage under case 9.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaSendMessage(ChatMessage value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaSendMessage((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder setAlphaSendMessage(ChatMessage.Builder builderForValue) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessSetAlphaSendMessage((AlphaProto.AlphaMessage)this.instance, builderForValue);
                return this;
            }

            /**
             * Merges into an existing ChatMessage payload, otherwise replacing the current
             * payload.
             */
            public AlphaProto.AlphaMessage.AlphaMessageBuilder mergeAlphaSendMessage(ChatMessage value) {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessMergeAlphaSendMessage((AlphaProto.AlphaMessage)this.instance, value);
                return this;
            }

            public AlphaProto.AlphaMessage.AlphaMessageBuilder clearAlphaSendMessage() {
                this.copyOnWrite();
                AlphaProto.AlphaMessage.accessClearAlphaSendMessage((AlphaProto.AlphaMessage)this.instance);
                return this;
            }
        }
  }

    /**
     * Message of four fields: a CommandType enum, a boolean, a Strategy enum and a text string.
     * Its read view is AlphaCommandOrBuilder and its builder is AlphaCommandBuilder; both enums
     * are kept as raw ints so the builder can set numbers the enums do not name.
     */
    public static final class Payload extends GeneratedMessageLite<Payload, Payload.AlphaCommandBuilder> implements AlphaProto.AlphaCommandOrBuilder {
        /**
         * Raw enum number; a value the enum does not know is kept and written back unchanged, and
         * only getType maps it to UNRECOGNIZED.
         */
        private int type;
        private boolean flag;
        /**
         * Raw enum number, kept in the same way as type.
         */
        private int strategy;
        /**
         * Starts empty; an empty text counts as absent and is not written.
         */
        private String text = "";
        /**
         * Created here and frozen by the static block near the end of the class, so it is ready
         * before any parse or builder call.
         */
        private static final Payload DEFAULT_INSTANCE = new Payload();
        /**
         * Field numbers 1 to 4 produce the tags 8, 16 and 24 for the three varint fields and 34
         * for the length-delimited text.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int FLAG_FIELD_NUMBER = 2;
        public static final int STRATEGY_FIELD_NUMBER = 3;
        public static final int TEXT_FIELD_NUMBER = 4;
        /**
         * Created on first GET_PARSER request; volatile so that threads reading it outside the
         * lock see a complete parser.
         */
        private static volatile Parser<Payload> PARSER;

        private Payload() {
        }

        /**
         * These static methods are the only way AlphaCommandBuilder reaches the private mutators;
         * each one just forwards.
         */
        public static void assignFlag(Payload payload, boolean value) {
            payload.setFlag(value);
        }

        public static void clearFlag(Payload payload) {
            payload.resetFlag();
        }

        /**
         * Stores any int without checking it against Strategy, so numbers such as 7 are accepted.
         */
        public static void assignStrategy(Payload payload, int value) {
            payload.setStrategyValue(value);
        }

        /**
         * Stores the constant's number; a null argument throws inside the mutator.
         */
        public static void assignStrategyEnum(Payload payload, Strategy value) {
            payload.setStrategy(value);
        }

        public static void clearStrategy(Payload payload) {
            payload.resetStrategy();
        }

        public static void assignText(Payload payload, String value) {
            payload.setText(value);
        }

        public static void clearText(Payload payload) {
            payload.resetText();
        }

        /**
         * Decodes bytes as UTF-8 after a validity check, so invalid byte sequences are rejected
         * instead of being stored.
         */
        public static void assignTextBytes(Payload payload, ByteString value) {
            payload.setTextBytes(value);
        }

        /**
         * Stores any int without checking it against CommandType.
         */
        public static void assignTypeValue(Payload payload, int value) {
            payload.setTypeValue(value);
        }

        public static void assignType(Payload payload, CommandType value) {
            payload.setType(value);
        }

        public static void clearType(Payload payload) {
            payload.resetType();
        }

        /**
         * Copies the default instance's text, which is the empty string, so the field stops being
         * written.
         */
        private void resetText() {
            this.text = getDefaultInstance().getText();
        }

        /**
         * 0 is CommandStrategy_Default, the value that writeTo and getSerializedSize skip.
         */
        private void resetStrategy() {
            this.strategy = 0;
        }

        /**
         * 0 is CommandType_Default, the value that writeTo and getSerializedSize skip.
         */
        private void resetType() {
            this.type = 0;
        }

        /**
         * false is the value that is not written, so clearing removes field 2 from the output.
         */
        private void resetFlag() {
            this.flag = false;
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Same object as getDefaultInstance; the builder's constructor uses this name.
         */
        public static Payload defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setText(String value) {
            // Throws NullPointerException and leaves the old text in place when value is null.
            Objects.requireNonNull(value);
            this.text = value;
        }

        private void setTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Throws for bytes that are not well-formed UTF-8, which keeps the text field
            // decodable by readStringRequireUtf8 on the receiving side.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.text = value.toStringUtf8();
        }

        private void setStrategy(Strategy value) {
            Objects.requireNonNull(value);
            // Stores the enum's number; passing UNRECOGNIZED stores its number too, so prefer
            // known constants.
            this.strategy = value.getNumber();
        }

        private void setStrategyValue(int value) {
            // Sets the strategy from a raw number; no range is enforced here.
            this.strategy = value;
        }

        private void setType(CommandType value) {
            Objects.requireNonNull(value);
            this.type = value.getNumber();
        }

        private void setTypeValue(int value) {
            this.type = value;
        }

        private void setFlag(boolean value) {
            this.flag = value;
        }

        @Override
        public int getTypeValue() {
            return this.type;
        }

        @Override
        public CommandType getType() {
            // Maps the raw number to a constant and turns null into UNRECOGNIZED; for example a
            // stored 9 gives UNRECOGNIZED while getTypeValue still returns 9.
            CommandType result = CommandType.forNumber(this.type);
            return result == null ? CommandType.UNRECOGNIZED : result;
        }

        @Override
        public boolean getFlag() {
            return this.flag;
        }

        @Override
        public int getStrategyValue() {
            return this.strategy;
        }

        @Override
        public Strategy getStrategy() {
            // A raw strategy of 0, 1 or 2 maps to its constant; any other value yields
            // UNRECOGNIZED.
            Strategy result = Strategy.forNumber(this.strategy);
            return result == null ? Strategy.UNRECOGNIZED : result;
        }

        @Override
        public String getText() {
            return this.text;
        }

        @Override
        public ByteString getTextBytes() {
            // Encodes the text anew on each call, so callers that need the bytes repeatedly should
            // keep the result.
            return ByteString.copyFromUtf8(this.text);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Loop flag for the parsing branch, declared here so the switch can share it.
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Payload();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    // Returns a fresh AlphaCommandBuilder, which starts from the frozen default.
                    return new AlphaCommandBuilder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Payload other = (Payload) arg1;
                    // Under merging, a non-zero type in other replaces this one, and a zero keeps
                    // the current value.
                    this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
                    // The flag value itself is passed as the presence test, so a false in other
                    // never overrides a true here.
                    this.flag = visitor.visitBoolean(this.flag, this.flag, other.flag, other.flag);
                    // A non-zero strategy in other wins under merging; zero counts as unset.
                    this.strategy = visitor.visitInt(this.strategy != 0, this.strategy, other.strategy != 0, other.strategy);
                    // Only a non-empty text in other replaces this one, so merging cannot clear
                    // text.
                    this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                // Each recognised tag stores its field and continues; the loop stops only at tag 0
                // or at a tag that skipField refuses.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            // Tags: 8 type, 16 flag, 24 strategy, 34 text
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    // readEnum returns the raw number without checking it against
                                    // CommandType.
                                    this.type = input.readEnum();
                                    continue;
                                }
                                if (tag == 16) {
                                    // Any non-zero varint is read as true.
                                    this.flag = input.readBool();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.strategy = input.readEnum();
                                    continue;
                                }
                                if (tag == 34) {
                                    // Rejects invalid UTF-8 with InvalidProtocolBufferException,
                                    // which the catch below wraps together with the partly read
                                    // message.
                                    this.text = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped and discarded, so they are lost when
                                // the message is written out again.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            // Reached only for tag 0 or for an end-group tag that skipField
                            // rejects.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the checked exception, since dynamicMethod declares none, and
                            // attaches this partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // Leaves the switch so the shared return below hands back the default
                    // instance; the parsed values stay in this.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls to the shared return at the end of the method.
                    break;
                case GET_PARSER:
                    // Double-checked creation that reads the volatile field directly rather than
                    // through a local copy.
                    if (PARSER == null) {
                        synchronized (Payload.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unlisted request kinds are refused.
                    throw new UnsupportedOperationException();
            }
            // Shared return for the parse and GET_DEFAULT_INSTANCE branches.
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; once cached, the value is reused, so the message must not
            // change afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // Compares against CommandType_Default's number, 0, so an unknown raw type such as
                // 9 is still counted and written.
                if (this.type != CommandType.CommandType_Default.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(1, this.type);
                }

                // A false flag adds nothing; a true one adds one tag byte and one value byte.
                if (this.flag) {
                    size += CodedOutputStream.computeBoolSize(2, this.flag);
                }

                // Compares against CommandStrategy_Default's number, 0.
                if (this.strategy != Strategy.CommandStrategy_Default.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(3, this.strategy);
                }

                // The length counted here is the UTF-8 encoded length plus its varint prefix and
                // the tag byte.
                if (!this.text.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(4, this.getText());
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.type != CommandType.CommandType_Default.getNumber()) {
                output.writeEnum(1, this.type);
            }

            if (this.flag) {
                output.writeBool(2, this.flag);
            }

            if (this.strategy != Strategy.CommandStrategy_Default.getNumber()) {
                output.writeEnum(3, this.strategy);
            }

            if (!this.text.isEmpty()) {
                output.writeString(4, this.getText());
            }

        }

        public static Payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Each parse overload fills a new instance through MERGE_FROM_STREAM and casts the
            // library's generic result back to Payload.
            return (Payload)parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Payload parseFrom(InputStream input) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Payload parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, so consecutive Payload messages can be read from
            // one stream.
            return (Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Payload parseFrom(CodedInputStream input) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Payload)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlphaCommandBuilder newBuilder() {
            // Cast to the concrete builder type; the builder starts from the shared default and
            // copies it on its first change.
            return (AlphaCommandBuilder)DEFAULT_INSTANCE.toBuilder();
        }

        public static AlphaCommandBuilder newBuilder(Payload prototype) {
            // Merges the prototype into a fresh builder, giving a copy of its four fields.
            return (AlphaCommandBuilder)DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<Payload> parser() {
            // Goes through the base class to the lazily created parser from dynamicMethod.
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Freezes the default at class load, after the field initializer above has created it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Strategy numbers 0 to 2 arrive on the wire; UNRECOGNIZED (-1) is returned only by
         * getStrategy for raw numbers outside that set.
         */
        public static enum Strategy implements Internal.EnumLite {
            CommandStrategy_Default(0),
            Alpha(1),
            User(2),
            UNRECOGNIZED(-1),;

            /**
             * Plain int constants matching the enum numbers, usable where an enum value cannot be,
             * such as in switch labels on raw numbers.
             */
            public static final int CommandStrategy_Default_VALUE = 0;
            public static final int Alpha_VALUE = 1;
            public static final int User_VALUE = 2;
            /**
             * Lookup object through which the library maps numbers to constants; it delegates to
             * forNumber, so unknown numbers give null.
             */
            private static final Internal.EnumLiteMap<Strategy> internalValueMap = new Internal.EnumLiteMap<Strategy>() {
                @Override
                public Strategy findValueByNumber(int number) {
                    return Strategy.forNumber(number);
                }
            };
            private final int value;

            private Strategy(int value) {
                this.value = value;
            }

            /**
             * Returns null for any number other than 0, 1 and 2, including -1, so forNumber never
             * returns UNRECOGNIZED.
             */
            public static Strategy forNumber(int value) {
                switch(value) {
                    case 0:
                        return CommandStrategy_Default;
                    case 1:
                        return Alpha;
                    case 2:
                        return User;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Strategy> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Strategy valueOf(int value) {
                // Old name kept for callers; it behaves exactly like forNumber.
                return forNumber(value);
            }
        }

        /**
         * CommandType numbers 0 to 3 arrive on the wire; UNRECOGNIZED (-1) stands for raw numbers
         * outside that set.
         */
        public static enum CommandType implements Internal.EnumLite {
            CommandType_Default(0),
            Animation(1),
            AtMe(2),
            Visible(3),
            UNRECOGNIZED(-1),;

            public static final int CommandType_Default_VALUE = 0;
            public static final int Animation_VALUE = 1;
            public static final int AtMe_VALUE = 2;
            public static final int Visible_VALUE = 3;
            private static final Internal.EnumLiteMap<CommandType> internalValueMap = new Internal.EnumLiteMap<CommandType>() {
                @Override
                public CommandType findValueByNumber(int number) {
                    return CommandType.forNumber(number);
                }
            };
            private final int value;

            private CommandType(int value) {
                this.value = value;
            }

            /**
             * Returns null for anything outside 0 to 3; getType turns that null into UNRECOGNIZED.
             */
            public static CommandType forNumber(int value) {
                switch(value) {
                    case 0:
                        return CommandType_Default;
                    case 1:
                        return Animation;
                    case 2:
                        return AtMe;
                    case 3:
                        return Visible;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<CommandType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static CommandType valueOf(int value) {
                return forNumber(value);
            }
        }

        /**
         * Builder over Payload; every setter calls copyOnWrite before forwarding to a static
         * bridge, so messages already built stay unchanged.
         */
        public static final class AlphaCommandBuilder extends GeneratedMessageLite.Builder<AlphaProto.Payload, AlphaProto.Payload.AlphaCommandBuilder> implements AlphaProto.AlphaCommandOrBuilder {
            private AlphaCommandBuilder() {
                // Starts from the frozen default; the first change replaces it with a private
                // copy.
                super(AlphaProto.Payload.defaultInstance());
            }

            @Override
            public int getTypeValue() {
                return ((AlphaProto.Payload)this.instance).getTypeValue();
            }

            /**
             * Accepts any int, including numbers CommandType does not name.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setTypeValue(int value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignTypeValue((AlphaProto.Payload)this.instance, value);
                return this;
            }

            @Override
            public CommandType getType() {
                return ((AlphaProto.Payload)this.instance).getType();
            }

            /**
             * A null argument throws NullPointerException from the mutator after the copy has been
             * made.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setType(CommandType value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignType((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearType() {
                this.copyOnWrite();
                AlphaProto.Payload.clearType((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public boolean getFlag() {
                return ((AlphaProto.Payload)this.instance).getFlag();
            }

            /**
             * Setting false has the same wire effect as clearFlag, because false is not written.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setFlag(boolean value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignFlag((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearFlag() {
                this.copyOnWrite();
                AlphaProto.Payload.clearFlag((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public int getStrategyValue() {
                return ((AlphaProto.Payload)this.instance).getStrategyValue();
            }

            /**
             * Routes through assignStrategy, which stores the raw number unchecked.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setStrategyValue(int value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignStrategy((AlphaProto.Payload)this.instance, value);
                return this;
            }

            @Override
            public Strategy getStrategy() {
                return ((AlphaProto.Payload)this.instance).getStrategy();
            }

            /**
             * Routes through assignStrategyEnum, which stores the constant's number.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setStrategy(Strategy value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignStrategyEnum((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearStrategy() {
                this.copyOnWrite();
                AlphaProto.Payload.clearStrategy((AlphaProto.Payload)this.instance);
                return this;
            }

            @Override
            public String getText() {
                return ((AlphaProto.Payload)this.instance).getText();
            }

            @Override
            public ByteString getTextBytes() {
                return ((AlphaProto.Payload)this.instance).getTextBytes();
            }

            /**
             * A null text throws NullPointerException; an empty string clears the field on the
             * wire.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setText(String value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignText((AlphaProto.Payload)this.instance, value);
                return this;
            }

            /**
             * Throws for bytes that are not valid UTF-8.
             */
            public AlphaProto.Payload.AlphaCommandBuilder setTextBytes(ByteString value) {
                this.copyOnWrite();
                AlphaProto.Payload.assignTextBytes((AlphaProto.Payload)this.instance, value);
                return this;
            }

            public AlphaProto.Payload.AlphaCommandBuilder clearText() {
                this.copyOnWrite();
                AlphaProto.Payload.clearText((AlphaProto.Payload)this.instance);
                return this;
            }
        }
    }

    /**
     * Read view shared by Payload and AlphaCommandBuilder; each enum is offered both as a raw
     * number and as a mapped constant.
     */
    public interface AlphaCommandOrBuilder extends MessageLiteOrBuilder {
        int getTypeValue();

        Payload.CommandType getType();

        boolean getFlag();

        int getStrategyValue();

        Payload.Strategy getStrategy();

        String getText();

        ByteString getTextBytes();
    }

    /**
     * Declares read-only getters; where a text value appears in two forms, the ByteString getter
     * gives its UTF-8 bytes.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
        ByteString getKeyBytes();

        String getKey();

        ByteString getNicknameBytes();

        String getNickname();

        long getScore();

        String getAuthor2();

        int getFlags();

        ByteString getLabelBytes();

        String getLabel();

        long getCreatedAt();

        ByteString getAvatarUrlBytes();
    }

    /**
     * In Credentials, getLabel and getLabelBytes expose the username, while getFlags and
     * getPathBytes expose the password.
     */
    public interface CredentialsOrBuilder extends MessageLiteOrBuilder {

        ByteString getPathBytes();

        String getFlags();

        ByteString getLabelBytes();

        String getLabel();
    }

    /**
     * Username (field 1) and password (field 2) pair.
     */
    public static final class Credentials extends GeneratedMessageLite<Credentials, Credentials.Builder> implements CredentialsOrBuilder {
        /**
         * Assigned in the static block at the end of the class, which also freezes it.
         */
        private static final Credentials DEFAULT_INSTANCE;

        public static final int USERNAME_FIELD_NUMBER = 1;
        public static final int PASSWORD_FIELD_NUMBER = 2;

        /**
         * Stored as a String, with empty meaning absent; exposed through getLabel.
         */
        private String username_ = "";
        /**
         * Stored as a String, with empty meaning absent; exposed through getFlags.
         */
        private String password_ = "";
        private static volatile Parser<Credentials> PARSER;

        private Credentials() {
        }

        public static void setUsername(Credentials messageLite, String str) {
            // Static bridges such as this are how the Builder reaches the private mutators.
            messageLite.assignUsername(str);
        }

        public static void clearUsername(Credentials messageLite) {
            messageLite.resetUsername();
        }

        public static void setUsernameBytes(Credentials messageLite, ByteString byteString) {
            messageLite.assignUsernameBytes(byteString);
        }

        public static void setPassword(Credentials messageLite, String str) {
            messageLite.assignPassword(str);
        }

        public static void clearPassword(Credentials messageLite) {
            messageLite.resetPassword();
        }

        public static void setPasswordBytes(Credentials messageLite, ByteString byteString) {
            messageLite.assignPasswordBytes(byteString);
        }

        private void resetUsername() {
            // Takes the default instance's username through getLabel, which is the empty string,
            // so field 1 stops being written.
            this.username_ = getDefaultInstance().getLabel();
        }

        private void assignUsername(String str) {
            // A null argument throws and leaves the stored username as it was.
            Objects.requireNonNull(str);
            this.username_ = str;
        }

        private void assignUsernameBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(byteString);
            this.username_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public String getLabel() {
            // Returns the username field.
            return this.username_;
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public ByteString getLabelBytes() {
            // Encodes the username to UTF-8 on every call.
            return ByteString.copyFromUtf8(this.username_);
        }

        private void resetPassword() {
            // Takes the default instance's password through getFlags, which is the empty string.
            this.password_ = getDefaultInstance().getFlags();
        }

        private void assignPassword(String str) {
            Objects.requireNonNull(str);
            this.password_ = str;
        }

        private void assignPasswordBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(byteString);
            this.password_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public String getFlags() {
            // Returns the password field.
            return this.password_;
        }

        @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
        public ByteString getPathBytes() {
            // Encodes the password to UTF-8 on every call.
            return ByteString.copyFromUtf8(this.password_);
        }

        public static Credentials getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Credentials defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Copy-on-write builder; the getters read the current instance and the setters copy it
         * before changing anything.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Credentials, Builder> implements CredentialsOrBuilder {
            private Builder() {
                super(Credentials.defaultInstance());
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public ByteString getPathBytes() {
                // Reads the password bytes from the instance without copying it.
                return this.instance.getPathBytes();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public String getFlags() {
                return this.instance.getFlags();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public ByteString getLabelBytes() {
                return this.instance.getLabelBytes();
            }

            @Override // app.session.proto.AlphaProto.CredentialsOrBuilder
            public String getLabel() {
                return this.instance.getLabel();
            }

            public Builder setUsername(String str) {
                // Copies the instance before changing it, so a Credentials already returned by
                // build keeps its old username.
                copyOnWrite();
                Credentials.setUsername(this.instance, str);
                return this;
            }

            public Builder setUsernameBytes(ByteString byteString) {
                copyOnWrite();
                Credentials.setUsernameBytes(this.instance, byteString);
                return this;
            }

            public Builder setPassword(String str) {
                // A null password throws after the copy and leaves the builder's password
                // unchanged.
                copyOnWrite();
                Credentials.setPassword(this.instance, str);
                return this;
            }

            public Builder setPasswordBytes(ByteString byteString) {
                copyOnWrite();
                Credentials.setPasswordBytes(this.instance, byteString);
                return this;
            }

            public Builder clearUsername() {
                copyOnWrite();
                Credentials.clearUsername(this.instance);
                return this;
            }

            public Builder clearPassword() {
                copyOnWrite();
                Credentials.clearPassword(this.instance);
                return this;
            }
        }

        @Override // GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Credentials();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    Credentials messageLite = (Credentials) obj2;
                    // Under merging, only a non-empty username in other replaces this one, so
                    // merging cannot clear a value.
                    this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !messageLite.username_.isEmpty(), messageLite.username_);
                    this.password_ = visitor.visitString(!this.password_.isEmpty(), this.password_, !messageLite.password_.isEmpty(), messageLite.password_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    // Reads tags until tag 0 or an end-group tag, overwriting each string field
                    // whenever its tag appears again.
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // Tag 10 is (1 << 3) | 2, the username; invalid UTF-8 ends the
                                // parse with an exception.
                                this.username_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                // Tag 18 is (2 << 3) | 2, the password.
                                this.password_ = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the checked exception for dynamicMethod and attaches the
                            // partly read message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation of the shared parser under the class lock.
                    if (PARSER == null) {
                        synchronized (Credentials.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.username_.isEmpty()) {
                codedOutputStream.writeString(1, getLabel());
            }
            if (!this.password_.isEmpty()) {
                codedOutputStream.writeString(2, getFlags());
            }
        }

        @Override // MessageLite
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Starts from the username's size, or 0 if the username is empty, then adds the
            // password's size when it is present.
            int computeStringSize = !this.username_.isEmpty() ? 0 + CodedOutputStream.computeStringSize(1, getLabel()) : 0;
            if (!this.password_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getFlags());
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public static Credentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Each parse overload fills a new Credentials through MERGE_FROM_STREAM, seeded from
            // the frozen default.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Credentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Credentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Credentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Credentials parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Credentials parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix before the message, so consecutive messages can be read
            // from one stream.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Credentials parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Credentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder createBuilder() {
            // Named createBuilder here, where other classes use newBuilder; it starts from the
            // shared default.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder createBuilder(Credentials messageLite) {
            // Returns a builder that starts with a copy of the given message's two fields.
            return DEFAULT_INSTANCE
                    .toBuilder()
                    .mergeFrom(messageLite);
        }

        public static Parser<Credentials> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Creates and freezes the default once, when the class is loaded.
            Credentials credentials = new Credentials();
            DEFAULT_INSTANCE = credentials;
            credentials.makeImmutable();
        }
    }

    /**
     * Read view of AuthStatus: the type as a raw number or a mapped constant, plus message and
     * detail strings, each also available as UTF-8 bytes.
     */
    public interface AuthStatusOrBuilder extends MessageLiteOrBuilder {

        ByteString getMessageBytes();

        String getMessage();

        ByteString getDetailBytes();

        int getTypeValue();

        String getDetail();

        AuthStatus.Type2 getType();
    }

    /**
     * Message carrying a status type (field 1), a message (field 2)
     * and a detail string (field 3).
     */
    public static final class AuthStatus extends GeneratedMessageLite<AuthStatus, AuthStatus.Builder> implements AuthStatusOrBuilder {
        /**
         * Assigned and frozen in the static block at the end of the class.
         */
        private static final AuthStatus DEFAULT_INSTANCE;

        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int DETAIL_FIELD_NUMBER = 3;

        /**
         * Raw Type2 number; 0 (CUSTOM) is the default and is not written.
         */
        private int type_;
        private String message_ = "";
        private String detail_ = "";
        private static volatile Parser<AuthStatus> PARSER;

        private AuthStatus() {
        }

        /**
         * Status kinds numbered 0 to 2; UNRECOGNIZED (-1) is returned by getType for any other
         * stored number.
         */
        public enum Type2 implements Internal.EnumLite {
            CUSTOM(0),
            KICKOUT(1),
            NOTAUTH(2),
            UNRECOGNIZED(-1);

            public static final int CUSTOM_VALUE = 0;
            public static final int KICKOUT_VALUE = 1;
            public static final int NOTAUTH_VALUE = 2;

            private final int value;

            public static Internal.EnumLiteMap<Type2> internalGetValueMap() {
                return internalValueMap;
            }

            @Override // Internal.EnumLite
            public final int getNumber() {
                return this.value;
            }

            Type2(int i) {
                this.value = i;
            }

            /**
             * Maps 0, 1 and 2 to their constants and returns null for everything else, including
             * -1.
             */
            public static Type2 forNumber(int i) {
                if (i == 0) {
                    return CUSTOM;
                }
                if (i == 1) {
                    return KICKOUT;
                }
                if (i != 2) {
                    return null;
                }
                return NOTAUTH;
            }

            @Deprecated
            public static Type2 valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Library lookup that defers to forNumber; it is declared after the constants, as Java
             * requires for enum fields.
             */
            private static final Internal.EnumLiteMap<Type2> internalValueMap = new Internal.EnumLiteMap<Type2>() {
                @Override // Internal.EnumLiteMap
                public Type2 findValueByNumber(int i) {
                    return Type2.forNumber(i);
                }
            };
        }

        public static void setType(AuthStatus messageLite, Type2 type) {
            // Static bridges such as this are how the Builder reaches the private mutators.
            messageLite.assignType(type);
        }

        public static void setTypeValue(AuthStatus messageLite, int i) {
            // Stores the raw number without checking it against Type2.
            messageLite.assignTypeValue(i);
        }

        public static void clearType(AuthStatus messageLite) {
            messageLite.resetType();
        }

        public static void setMessage(AuthStatus messageLite, String str) {
            messageLite.assignMessage(str);
        }

        public static void clearMessage(AuthStatus messageLite) {
            messageLite.resetMessage();
        }

        public static void setMessageBytes(AuthStatus messageLite, ByteString byteString) {
            messageLite.assignMessageBytes(byteString);
        }

        public static void setDetail(AuthStatus messageLite, String str) {
            messageLite.assignDetail(str);
        }

        public static void clearDetail(AuthStatus messageLite) {
            messageLite.resetDetail();
        }

        public static void setDetailBytes(AuthStatus messageLite, ByteString byteString) {
            messageLite.assignDetailBytes(byteString);
        }

        private void resetType() {
            // Returns the type to CUSTOM, which writeTo then omits.
            this.type_ = 0;
        }

        private void assignTypeValue(int i) {
            this.type_ = i;
        }

        private void assignType(Type2 type2) {
            // A null argument throws; otherwise the constant's number is stored.
            Objects.requireNonNull(type2);
            this.type_ = type2.getNumber();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public Type2 getType() {
            // A stored 5, for example, gives UNRECOGNIZED here while getTypeValue still returns 5.
            Type2 forNumber = Type2.forNumber(this.type_);
            return forNumber == null ? Type2.UNRECOGNIZED : forNumber;
        }

        private void resetMessage() {
            // Restores the empty default so that field 2 is no longer written.
            this.message_ = getDefaultInstance().getMessage();
        }

        private void assignMessage(String str) {
            Objects.requireNonNull(str);
            this.message_ = str;
        }

        private void assignMessageBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Rejects bytes that are not well-formed UTF-8.
            checkByteStringIsUtf8(byteString);
            this.message_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public String getMessage() {
            return this.message_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public ByteString getMessageBytes() {
            return ByteString.copyFromUtf8(this.message_);
        }

        private void resetDetail() {
            // Restores the empty default so that field 3 is no longer written.
            this.detail_ = getDefaultInstance().getDetail();
        }

        private void assignDetail(String str) {
            Objects.requireNonNull(str);
            this.detail_ = str;
        }

        private void assignDetailBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            // Rejects bytes that are not well-formed UTF-8.
            checkByteStringIsUtf8(byteString);
            this.detail_ = byteString.toStringUtf8();
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public String getDetail() {
            return this.detail_;
        }

        @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
        public ByteString getDetailBytes() {
            return ByteString.copyFromUtf8(this.detail_);
        }

        public static AuthStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AuthStatus defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Copy-on-write builder; each setter copies the instance before calling the static bridge.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AuthStatus, Builder> implements AuthStatusOrBuilder {
            private Builder() {
                super(AuthStatus.defaultInstance());
            }

            public Builder setType(Type2 type) {
                // A null type throws after the copy, leaving the stored type unchanged.
                copyOnWrite();
                AuthStatus.setType(this.instance, type);
                return this;
            }

            public Builder setTypeValue(int i) {
                copyOnWrite();
                AuthStatus.setTypeValue(this.instance, i);
                return this;
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public Type2 getType() {
                return this.instance.getType();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public int getTypeValue() {
                return this.instance.getTypeValue();
            }

            public Builder setMessage(String str) {
                copyOnWrite();
                AuthStatus.setMessage(this.instance, str);
                return this;
            }

            public Builder setMessageBytes(ByteString byteString) {
                copyOnWrite();
                AuthStatus.setMessageBytes(this.instance, byteString);
                return this;
            }

            public Builder setDetail(String str) {
                copyOnWrite();
                AuthStatus.setDetail(this.instance, str);
                return this;
            }

            public Builder setDetailBytes(ByteString byteString) {
                copyOnWrite();
                AuthStatus.setDetailBytes(this.instance, byteString);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                AuthStatus.clearType(this.instance);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                AuthStatus.clearMessage(this.instance);
                return this;
            }

            public Builder clearDetail() {
                copyOnWrite();
                AuthStatus.clearDetail(this.instance);
                return this;
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public String getMessage() {
                return this.instance.getMessage();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public ByteString getMessageBytes() {
                return this.instance.getMessageBytes();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public String getDetail() {
                return this.instance.getDetail();
            }

            @Override // app.session.proto.AlphaProto.AuthStatusOrBuilder
            public ByteString getDetailBytes() {
                return this.instance.getDetailBytes();
            }
        }

        @Override // GeneratedMessageLite
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new AuthStatus();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    AuthStatus messageLite = (AuthStatus) obj2;
                    // Pulls the two type values into locals before handing them to the visitor;
                    // under merging, a non-zero type in other wins.
                    int type = this.type_;
                    boolean hasType = type != 0;
                    int otherType = messageLite.type_;
                    this.type_ = visitor.visitInt(hasType, type, otherType != 0, otherType);
                    // Only non-empty strings in other replace this message's strings when merging.
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !messageLite.message_.isEmpty(), messageLite.message_);
                    this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !messageLite.detail_.isEmpty(), messageLite.detail_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean done = false;
                    // Reads tags until tag 0 or an end-group tag; later occurrences of a field
                    // overwrite earlier ones.
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 8) {
                                // Tag 8 is (1 << 3) | 0; readEnum keeps the raw number even when
                                // Type2 does not name it.
                                this.type_ = codedInputStream.readEnum();
                            } else if (readTag == 18) {
                                // Tag 18 is the message string and tag 26 the detail string; both
                                // must be valid UTF-8.
                                this.message_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.detail_ = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation of the shared parser under the class lock.
                    if (PARSER == null) {
                        synchronized (AuthStatus.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.type_ != Type2.CUSTOM.getNumber()) {
                codedOutputStream.writeEnum(1, this.type_);
            }
            if (!this.message_.isEmpty()) {
                codedOutputStream.writeString(2, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                codedOutputStream.writeString(3, getDetail());
            }
        }

        @Override // MessageLite
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Seeds the sum with the enum's size, or 0 when the type is CUSTOM.
            int computeEnumSize = this.type_ != Type2.CUSTOM.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if (!this.message_.isEmpty()) {
                computeEnumSize += CodedOutputStream.computeStringSize(2, getMessage());
            }
            if (!this.detail_.isEmpty()) {
                computeEnumSize += CodedOutputStream.computeStringSize(3, getDetail());
            }
            this.memoizedSerializedSize = computeEnumSize;
            return computeEnumSize;
        }

        public static AuthStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Each parse overload fills a new AuthStatus through MERGE_FROM_STREAM.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AuthStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AuthStatus parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthStatus parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AuthStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AuthStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder createBuilder() {
            // Starts from the shared default, which is copied on the first change.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder createBuilder(AuthStatus messageLite) {
            return DEFAULT_INSTANCE
                    .toBuilder()
                    .mergeFrom(messageLite);
        }

        public static Parser<AuthStatus> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Creates and freezes the default once, when the class is loaded.
            AuthStatus AuthStatus = new AuthStatus();
            DEFAULT_INSTANCE = AuthStatus;
            AuthStatus.makeImmutable();
        }
    }

    /**
     * Read view of Logout's two strings, each available as text or as UTF-8 bytes.
     */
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

    /**
     * Message of two strings, first (field 1) and second (field 2); its Builder calls the private
     * mutators directly instead of going through static bridges.
     */
    public  static final class Logout extends
            GeneratedMessageLite<
                    Logout, Logout.Builder> implements
            LogoutOrBuilder {
        /**
         * Both strings start empty, which is their default and is not written.
         */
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
            return ByteString.copyFromUtf8(first_);
        }
        /**
         * <code>string first = 1;</code>
         * @param value The first to set.
         */
        private void setFirst(
                String value) {
            // A null value throws NullPointerException before the field changes.
            Objects.requireNonNull(value);

            first_ = value;
        }
        /**
         * <code>string first = 1;</code>
         */
        private void clearFirst() {

            // Copies the default's empty first string so that field 1 stops being written.
            first_ = getDefaultInstance().getFirst();
        }
        /**
         * <code>string first = 1;</code>
         * @param value The bytes for first to set.
         */
        private void setFirstBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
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
            // A null value throws NullPointerException before the field changes.
            Objects.requireNonNull(value);

            second_ = value;
        }
        /**
         * <code>string second = 2;</code>
         */
        private void clearSecond() {

            // Copies the default's empty second string so that field 2 stops being written.
            second_ = getDefaultInstance().getSecond();
        }
        /**
         * <code>string second = 2;</code>
         * @param value The bytes for second to set.
         */
        private void setSecondBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(value);
            second_ = value.toStringUtf8();

        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!first_.isEmpty()) {
                output.writeString(1, getFirst());
            }
            if (!second_.isEmpty()) {
                output.writeString(2, getSecond());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!first_.isEmpty()) {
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
            // Each parse overload fills a new Logout through MERGE_FROM_STREAM, seeded from the
            // frozen default.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Logout parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);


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
            // Reads a varint length prefix first, so consecutive messages can be read from one
            // stream.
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
            // Casts the library's builder result to this class's Builder; it starts from the
            // shared default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Logout prototype) {
            // Returns a builder that starts with a copy of the prototype's two strings.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder nested in Logout, so it can call the private mutators on its instance directly
         * once copyOnWrite has made the copy.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Logout, Builder> implements
                LogoutOrBuilder {
            private Builder() {
                // Refers to DEFAULT_INSTANCE, which the static block sets when Logout is
                // initialized, before any builder can be created.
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
                // The copy comes first, so a Logout already returned by build keeps its old second
                // string.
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
                // Resets first on the builder's own copy to the empty default.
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
                    Logout other = (Logout) arg1;
                    // Under merging, non-empty strings in other replace this message's strings,
                    // and empty ones leave them alone.
                    first_ = visitor.visitString(!first_.isEmpty(), first_, !other.first_.isEmpty(), other.first_);
                    second_ = visitor.visitString(!second_.isEmpty(), second_, !other.second_.isEmpty(), other.second_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Each recognised tag stores its string and continues; only tag 0 or a
                    // rejected skip sets done.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // tag 10: field 1, tag 18: field 2 (both length-delimited strings)
                                if (tag == 10) {
                                    first_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                if (tag == 18) {
                                    second_ = input.readStringRequireUtf8();
                                    continue;
                                }
                                // Unknown fields are skipped and not kept.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException ex) {
                            // Wraps the checked exception for dynamicMethod and attaches the
                            // partly read message.
                            throw new RuntimeException(ex.setUnfinishedMessage(this));
                        } catch (IOException ex) {
                            throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage())
                                    .setUnfinishedMessage(this));
                        }
                    }
                    // The parsed data is in this; the value returned is only the shared default.
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Reads the volatile field once into a local, then checks again under the lock
                    // before creating the parser.
                    Parser<Logout> parser = PARSER;
                    if (parser == null) {
                        synchronized (Logout.class) {
                            parser = PARSER;
                            if (parser == null) {
                                // Assigns the local and the field in one expression, so the method
                                // returns the same parser it publishes.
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
            // Reached only for request kinds without a case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Assigned and frozen in the static block that follows.
         */
        private static final Logout DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Logout();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static void clearFirst(
                Logout instance) {
            // Static bridges here forward to the instance methods; the Builder itself calls those
            // instance methods directly.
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

        public static Parser<Logout> parser() {
            // Goes through the base class to the lazily created parser.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view that CacheEntry implements; the getter names differ from the stored fields, for
     * example getLabel returns the key and getCreatedAt returns the expire time.
     */
    public interface CacheEntryOrBuilder extends MessageLiteOrBuilder {
        ByteString getNicknameBytes();

        String getNickname();

        String getAuthor2();

        String getEtag();

        ByteString getEtagBytes();

        ByteString getLabelBytes();

        String getLabel();

        long getCreatedAt();

        ByteString getAvatarUrlBytes();
    }

    /**
     * Message of five fields: key (1), value (2), expire time (3, uint64), content type (4) and
     * etag (5). Through CacheEntryOrBuilder, getLabel returns key_, getNickname returns value_,
     * getCreatedAt returns expireTime_, and getAuthor2 with getAvatarUrlBytes return contentType_.
     */
    public static final class CacheEntry extends GeneratedMessageLite<CacheEntry, CacheEntry.Builder> implements CacheEntryOrBuilder {
        /**
         * Assigned and frozen in the static block at the end of the class.
         */
        private static final CacheEntry DEFAULT_INSTANCE;
        /**
         * Field numbers give the tags 10, 18, 34 and 42 for the strings and 24 for the varint
         * expire time.
         */
        public static final int ETAG_FIELD_NUMBER = 5;
        public static final int KEY_FIELD_NUMBER = 1;
        private static volatile Parser<CacheEntry> PARSER;
        public static final int VALUE_FIELD_NUMBER = 2;
        public static final int EXPIRE_TIME_FIELD_NUMBER = 3;
        public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
        /**
         * Written as uint64, so a negative long keeps its bit pattern and takes ten bytes on the
         * wire; 0 counts as absent.
         */
        private long expireTime_;
        private String key_ = "";
        private String value_ = "";
        private String contentType_ = "";
        private String etag_ = "";

        /**
         * Copy-on-write builder; each setter copies the instance, then forwards to a static
         * bridge.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<CacheEntry, Builder> implements CacheEntryOrBuilder {
            private Builder() {
                super(CacheEntry.defaultInstance());
            }

            @Override
            public long getCreatedAt() {
                // Returns the expire time stored in the instance.
                return instance.getCreatedAt();
            }

            @Override
            public String getNickname() {
                return this.instance.getNickname();
            }

            @Override
            public ByteString getAvatarUrlBytes() {
                return this.instance.getAvatarUrlBytes();
            }

            @Override
            public String getEtag() {
                return this.instance.getEtag();
            }

            /**
             * Sets the field that getNickname returns; a null value throws.
             */
            public Builder setValue(String value) {
                copyOnWrite();
                CacheEntry.assignValue(instance, value);
                return this;
            }

            /**
             * Sets the field that getLabel returns; a null value throws.
             */
            public Builder setKey(String value) {
                copyOnWrite();
                CacheEntry.assignKey(instance, value);
                return this;
            }

            @Override
            public ByteString getNicknameBytes() {
                return this.instance.getNicknameBytes();
            }

            /**
             * Resets the expire time to 0, which writeTo then omits.
             */
            public Builder clearExpireTime() {
                copyOnWrite();
                CacheEntry.resetExpireTime(instance);
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8.
             */
            public Builder setValueBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignValueBytes(instance, value);
                return this;
            }

            public Builder setKeyBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignKeyBytes(instance, value);
                return this;
            }

            public Builder setEtag(String value) {
                copyOnWrite();
                CacheEntry.assignEtag(instance, value);
                return this;
            }

            @Override
            public String getAuthor2() {
                return instance.getAuthor2();
            }

            @Override
            public ByteString getLabelBytes() {
                return instance.getLabelBytes();
            }

            public Builder setEtagBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignEtagBytes(instance, value);
                return this;
            }

            /**
             * Sets the field that getAuthor2 returns.
             */
            public Builder setContentType(String value) {
                copyOnWrite();
                CacheEntry.assignContentType(instance, value);
                return this;
            }

            public Builder setContentTypeBytes(ByteString value) {
                copyOnWrite();
                CacheEntry.assignContentTypeBytes(instance, value);
                return this;
            }

            @Override
            public String getLabel() {
                return instance.getLabel();
            }

            public Builder clearValue() {
                copyOnWrite();
                CacheEntry.resetValue(instance);
                return this;
            }

            public Builder clearKey() {
                copyOnWrite();
                CacheEntry.resetKey(instance);
                return this;
            }

            /**
             * Any long is accepted and stored as-is.
             */
            public Builder setExpireTime(long value) {
                copyOnWrite();
                CacheEntry.assignExpireTime(instance, value);
                return this;
            }

            public Builder clearEtag() {
                copyOnWrite();
                CacheEntry.resetEtag(instance);
                return this;
            }

            @Override
            public ByteString getEtagBytes() {
                return this.instance.getEtagBytes();
            }

            public Builder clearContentType() {
                copyOnWrite();
                CacheEntry.resetContentType(instance);
                return this;
            }
        }

        /**
         * All fields start at their defaults: empty strings and 0.
         */
        private CacheEntry() {
        }

        /**
         * Static bridges such as this are how the Builder reaches the private mutators.
         */
        public static void assignValue(CacheEntry instance, String value) {
            instance.setValue(value);
        }

        public static void resetValue(CacheEntry instance) {
            instance.clearValue();
        }

        public static void assignValueBytes(CacheEntry instance, ByteString value) {
            instance.setValueBytes(value);
        }

        /**
         * Stores the expire time unchanged; no range is enforced.
         */
        public static void assignExpireTime(CacheEntry instance, long expireTime) {
            instance.setExpireTime(expireTime);
        }

        public static void resetExpireTime(CacheEntry instance) {
            instance.clearExpireTime();
        }

        public static void assignEtag(CacheEntry instance, String etag) {
            instance.setEtag(etag);
        }

        public static void resetEtag(CacheEntry instance) {
            instance.clearEtag();
        }

        public static void assignEtagBytes(CacheEntry instance, ByteString etag) {
            instance.setEtagBytes(etag);
        }

        public static CacheEntry defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void assignContentType(CacheEntry instance, String contentType) {
            instance.setContentType(contentType);
        }

        public static void resetContentType(CacheEntry instance) {
            instance.clearContentType();
        }

        public static void assignContentTypeBytes(CacheEntry instance, ByteString contentType) {
            instance.setContentTypeBytes(contentType);
        }

        public static void assignKey(CacheEntry instance, String key) {
            instance.setKey(key);
        }

        public static void assignKeyBytes(CacheEntry instance, ByteString key) {
            instance.setKeyBytes(key);
        }

        public static void resetKey(CacheEntry instance) {
            instance.clearKey();
        }

        private void clearValue() {
            // Copies the default's value through getNickname, which is the empty string.
            this.value_ = getDefaultInstance().getNickname();
        }

        private void clearKey() {
            // Copies the default's key through getLabel, which is the empty string.
            this.key_ = getDefaultInstance().getLabel();
        }

        private void clearEtag() {
            // Copies the default's empty etag.
            this.etag_ = getDefaultInstance().getEtag();
        }

        private void clearContentType() {
            // Copies the default's content type through getAuthor2, which is the empty string.
            this.contentType_ = getDefaultInstance().getAuthor2();
        }

        private void clearExpireTime() {
            this.expireTime_ = 0;
        }

        private void setValue(String value) {
            // A null value throws NullPointerException and leaves the old value in place.
            Objects.requireNonNull(value);
            this.value_ = value;
        }

        private void setValueBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(value);
            this.value_ = value.toStringUtf8();
        }

        private void setKey(String value) {
            Objects.requireNonNull(value);
            this.key_ = value;
        }

        private void setKeyBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(value);
            this.key_ = value.toStringUtf8();
        }

        private void setEtag(String value) {
            Objects.requireNonNull(value);
            this.etag_ = value;
        }

        private void setEtagBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(value);
            this.etag_ = value.toStringUtf8();
        }

        private void setContentType(String value) {
            Objects.requireNonNull(value);
            this.contentType_ = value;
        }

        private void setContentTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not well-formed UTF-8 before decoding them.
            checkByteStringIsUtf8(value);
            this.contentType_ = value.toStringUtf8();
        }

        private void setExpireTime(long value) {
            this.expireTime_ = value;
        }

        public static CacheEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ByteString getLabelBytes() {
            // Encodes key_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(this.key_);
        }

        @Override
        public String getLabel() {
            // Returns key_, field 1.
            return this.key_;
        }

        @Override
        public ByteString getNicknameBytes() {
            // Encodes value_ to UTF-8 on every call.
            return ByteString.copyFromUtf8(this.value_);
        }

        @Override
        public String getNickname() {
            // Returns value_, field 2.
            return this.value_;
        }

        @Override
        public long getCreatedAt() {
            // Returns expireTime_, field 3.
            return this.expireTime_;
        }

        @Override
        public ByteString getAvatarUrlBytes() {
            // Encodes contentType_, field 4, to UTF-8.
            return ByteString.copyFromUtf8(this.contentType_);
        }

        @Override
        public String getAuthor2() {
            // Returns contentType_, field 4.
            return this.contentType_;
        }

        @Override
        public String getEtag() {
            return this.etag_;
        }

        @Override
        public ByteString getEtagBytes() {
            return ByteString.copyFromUtf8(this.etag_);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed; after the first call the cached size is returned, so the
            // entry must not change afterwards.
            int n = this.memoizedSerializedSize;
            if (n != -1) {
                return n;
            }
            int n2 = 0;
            if (!this.key_.isEmpty()) {
                n2 = 0 + CodedOutputStream.computeStringSize(1, this.getLabel());
            }
            if (!this.value_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(2, this.getNickname());
            }
            if (this.expireTime_ != 0) {
                // Sized as an unsigned varint, from 1 byte up to 10 for large or negative longs.
                n2 += CodedOutputStream.computeUInt64Size(3, this.expireTime_);
            }
            if (!this.contentType_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(4, this.getAuthor2());
            }
            if (!this.etag_.isEmpty()) {
                n2 += CodedOutputStream.computeStringSize(5, this.getEtag());
            }
            this.memoizedSerializedSize = n2;
            return n2;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilderFrom(CacheEntry instance) {
            // Copies the given entry into a fresh builder; AlphaMessage uses it when merging
            // CacheEntry payloads.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(instance);
        }

        public static CacheEntry parseDelimitedStream(InputStream input) throws IOException {
            // Parse helpers under their own names; each fills a new entry through
            // MERGE_FROM_STREAM, and the delimited forms first read a varint length.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseStream(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseBytes(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CacheEntry parseBytes(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CacheEntry parseCodedStream(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CacheEntry parseCodedStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CacheEntry parseByteArray(byte[] bytes) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static CacheEntry parseByteArray(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Parser<CacheEntry> parser() {
            // Goes through the base class to the lazily created parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method,
                                          Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CacheEntry();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    CacheEntry other = (CacheEntry) arg1;
                    // Under merging, each non-empty string in other replaces the current one.
                    this.key_ = visitor.visitString(
                            !this.key_.isEmpty(), this.key_,
                            !other.key_.isEmpty(), other.key_);
                    this.value_ = visitor.visitString(
                            !this.value_.isEmpty(), this.value_,
                            !other.value_.isEmpty(), other.value_);
                    // A non-zero expire time in other replaces the current one when merging; zero
                    // leaves it alone.
                    this.expireTime_ = visitor.visitLong(
                            this.expireTime_ != 0, this.expireTime_,
                            other.expireTime_ != 0, other.expireTime_);
                    this.contentType_ = visitor.visitString(
                            !this.contentType_.isEmpty(), this.contentType_,
                            !other.contentType_.isEmpty(), other.contentType_);
                    this.etag_ = visitor.visitString(
                            !this.etag_.isEmpty(), this.etag_,
                            !other.etag_.isEmpty(), other.etag_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until tag 0 or an end-group tag, overwriting each field whenever
                    // its tag appears again.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is (1 << 3) | 2, the key; the value is rejected if it is
                                // not UTF-8.
                                this.key_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.value_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                // Tag 24 is (3 << 3) | 0, read as an unsigned varint into the
                                // long.
                                this.expireTime_ = input.readUInt64();
                            } else if (tag == 34) {
                                this.contentType_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                // Tag 42 is (5 << 3) | 2, the etag.
                                this.etag_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the checked exception for dynamicMethod and attaches the
                            // partly read entry.
                            throw new RuntimeException(e
                                    .setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage())
                                            .setUnfinishedMessage(this));
                        }
                    }
                // Parsing falls through to here, so the caller receives the shared default while
                // the parsed values stay in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation of the shared parser under the class lock.
                    if (PARSER == null) {
                        synchronized (CacheEntry.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.key_.isEmpty()) {
                output.writeString(1, this.getLabel());
            }
            if (!this.value_.isEmpty()) {
                output.writeString(2, this.getNickname());
            }
            if (this.expireTime_ != 0) {
                // Written as uint64, so the long's bits survive a round trip through readUInt64.
                output.writeUInt64(3, this.expireTime_);
            }
            if (!this.contentType_.isEmpty()) {
                output.writeString(4, this.getAuthor2());
            }
            if (!this.etag_.isEmpty()) {
                output.writeString(5, this.getEtag());
            }
        }

        static {
            // Creates and freezes the default once, when the class is loaded.
            DEFAULT_INSTANCE = new CacheEntry();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

  /**
   * Read view declaring an attachment with a presence check plus several text fields, each
   * available as a String and as UTF-8 bytes.
   */
  public interface ChatInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Reports whether an attachment was set, as distinct from getAttachment, which by protobuf
     * convention returns a default rather than null.
     */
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

  /**
   * Message of five fields: name (1), path (2), label (3), type (4) and size (5, uint64), exposed
   * through ItemFieldsOrBuilder as getKey, getFlags, getLabel, getAvatarUrl and getCreatedAt. Its
   * builder calls the private mutators directly, and AlphaMessage carries it as payload case 3.
   */
  public static final class AuthResp extends
      GeneratedMessageLite<
          AuthResp, AuthResp.AuthRespBuilder> implements
      ItemFieldsOrBuilder {
    /**
     * All strings start empty; size_ starts at 0.
     */
    private AuthResp() {
      name_ = "";
      path_ = "";
      label_ = "";
      type_ = "";
    }
    /**
     * Field 1, a length-delimited string under tag 10.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    @Override
    public String getKey() {
      // Returns name_, field 1.
      return name_;
    }

    @Override
    public ByteString
        getKeyBytes() {
      return ByteString.copyFromUtf8(name_);
    }

    private void setName(
        String value) {
      // A null value throws NullPointerException before name_ changes.
      Objects.requireNonNull(value);
      name_ = value;
    }

    private void clearName() {

      // Copies the default's name through getKey, which is the empty string.
      name_ = getDefaultInstance().getKey();
    }

    private void setNameBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Rejects bytes that are not well-formed UTF-8 before decoding them.
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    /**
     * Field 2, a string under tag 18.
     */
    public static final int PATH_FIELD_NUMBER = 2;
    private String path_;

    @Override
    public String getFlags() {
      // Returns path_, field 2.
      return path_;
    }

    @Override
    public ByteString
        getPathBytes() {
      // Encodes path_ to UTF-8 on every call.
      return ByteString.copyFromUtf8(path_);
    }

    private void setPath(
        String value) {
      Objects.requireNonNull(value);
      path_ = value;
    }

    private void clearPath() {

      // Copies the default's path through getFlags, which is the empty string.
      path_ = getDefaultInstance().getFlags();
    }

    private void setPathBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      path_ = value.toStringUtf8();

    }

    /**
     * Field 3, a string under tag 26.
     */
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

      // Copies the default's empty label.
      label_ = getDefaultInstance().getLabel();
    }

    private void setLabelBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      label_ = value.toStringUtf8();

    }

    /**
     * Field 4, a string under tag 34.
     */
    public static final int TYPE_FIELD_NUMBER = 4;
    private String type_;

    @Override
    public String getAvatarUrl() {
      // Returns type_, field 4.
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

      // Copies the default's type through getAvatarUrl, which is the empty string.
      type_ = getDefaultInstance().getAvatarUrl();
    }

    private void setTypeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      type_ = value.toStringUtf8();

    }

    /**
     * Field 5, a varint under tag 40, which is (5 << 3) | 0.
     */
    public static final int SIZE_FIELD_NUMBER = 5;
    // uint64 on the wire
    private long size_;

    @Override
    public long getCreatedAt() {
      // Returns size_, field 5.
      return size_;
    }

    private void setSize(long value) {

      // Any long is accepted; a negative value takes ten bytes as a uint64.
      size_ = value;
    }

    private void clearSize() {

      size_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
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
      // Parse helpers under their own names, except parseFrom(byte[]); each fills a new AuthResp
      // through MERGE_FROM_STREAM.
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
      // Reads a varint length prefix first, so consecutive messages can be read from one stream.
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
      // Starts from the shared default, which is copied on the first change.
      return (AuthRespBuilder) DEFAULT_INSTANCE.toBuilder();
    }
    public static AuthRespBuilder newBuilderFrom(AuthResp prototype) {
      // Copies the given message into a fresh builder; AlphaMessage uses it when merging AuthResp
      // payloads.
      return (AuthRespBuilder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder nested in AuthResp, so it calls the private mutators on its own copy directly after
     * copyOnWrite.
     */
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

      /**
       * Sets the field that getKey returns; a null value throws after the copy is made.
       */
      public AuthRespBuilder setName(
          String value) {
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

      /**
       * Sets the field that getFlags returns.
       */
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

      /**
       * Sets the field that getAvatarUrl returns.
       */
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

      /**
       * Sets the field that getCreatedAt returns.
       */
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
          // Under merging, each non-empty string in other replaces the current one, and a non-zero
          // size replaces the current size.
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
          // Reads tags until tag 0 or an end-group tag, overwriting each field whenever its tag
          // appears again.
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags 10, 18, 26 and 34 are the four strings, each of which must be valid UTF-8.
                case 10:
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
                // Tag 40 is the size as an unsigned varint.
                case 40:
                  size_ = input.readUInt64();
                  break;
                // Unknown fields are skipped and dropped.
                default:
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Wraps the checked exception for dynamicMethod and attaches the partly read
              // message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
          // Leaves the switch so the shared return hands back the default; the parsed values stay
          // in this.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        case GET_PARSER: {
          // Reads the volatile field once into a local, then checks again under the lock before
          // creating the parser.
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
      // Shared return for the parse and GET_DEFAULT_INSTANCE branches.
      return DEFAULT_INSTANCE;
    }


    /**
     * Assigned and frozen in the static block that follows.
     */
    private static final AuthResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AuthResp();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AuthResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AuthResp> PARSER;

    public static Parser<AuthResp> parser() {
      // Goes through the base class to the lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view that AuthResp and its builder implement; each text value is available as a String
   * and as UTF-8 bytes, and getCreatedAt returns a long.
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

    long getCreatedAt();
  }
}
