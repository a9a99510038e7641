package app.info;

import java.io.IOException;
import java.io.InputStream;

import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

/**
 * This is the container for the DeviceInfo message and the two accessor interfaces, which expose a
 * string both as text and as UTF-8 bytes.
 */
public final class DeviceInfoProto {

  public interface TypedOrBuilder extends f0.a.a.a.MessageLiteOrBuilder {
    f0.a.a.a.ByteString getTypeBytes();

    java.lang.String getType();
  }

  public interface ValueOrBuilder extends f0.a.a.a.MessageLiteOrBuilder {
    f0.a.a.a.ByteString getValueBytes();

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
    public f0.a.a.a.ByteString
    getDvceIdBytes() {
      // Each call encodes the string to UTF-8 again and does not cache the result.
      return f0.a.a.a.ByteString.copyFromUtf8(deviceId);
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
    public f0.a.a.a.ByteString
    getIdfaBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(channel);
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
            f0.a.a.a.ByteString value) {
      // Unlike the String setter, a null ByteString is an error here rather than a clear.
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected before the field is assigned, so the old value
      // survives a failed call.
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getIdfvBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(idfv);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getImeiBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(imei);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getDvceSizeBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(aaid);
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
    public f0.a.a.a.ByteString
    getAndroidIdBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(androidId);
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
    public f0.a.a.a.ByteString
    getMacAddrBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(macAddr);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getImsiBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(carrier);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getUdidBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(appName);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getOaidBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(language);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getVaidBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(timezone);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getAaidBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(aaid2);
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
    public f0.a.a.a.ByteString
    getFidBytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(fid);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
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
    public f0.a.a.a.ByteString
    getIpV4Bytes() {
      return f0.a.a.a.ByteString.copyFromUtf8(ipV4);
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
            f0.a.a.a.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.AbstractMessageLite.checkByteStringIsUtf8(value);
      ipV4 = value.toStringUtf8();
    }
    /**
     * <code>repeated bytes ip_v6 = 15;</code>
     */
    @java.lang.Override
    public java.util.List<f0.a.a.a.ByteString > getIpV6List() {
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
    public f0.a.a.a.ByteString getIpV6(int index) {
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
            int index, f0.a.a.a.ByteString value) {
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
    private void addIpV6(f0.a.a.a.ByteString value) {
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
            java.lang.Iterable<? extends f0.a.a.a.ByteString > values) {
      ensureIpV6ListIsMutable();
      // Each element is added in iteration order.
      f0.a.a.a.AbstractMessageLite.addAll(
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
      return GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseDelimitedFrom(InputStream input,
            f0.a.a.a.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(InputStream input,
            f0.a.a.a.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(f0.a.a.a.ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(f0.a.a.a.ByteString data,
            f0.a.a.a.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(f0.a.a.a.CodedInputStream input) throws IOException {
      return GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(f0.a.a.a.CodedInputStream input,
            f0.a.a.a.ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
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
          f0.a.a.a.CodedInputStream input = (f0.a.a.a.CodedInputStream) arg0;
          f0.a.a.a.ExtensionRegistryLite extensionRegistry = (f0.a.a.a.ExtensionRegistryLite) arg1;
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
                  deviceId = input.W();
                  break;
                case 18:
                  channel = input.W();
                  break;
                case 26:
                  idfv = input.W();
                  break;
                case 34:
                  imei = input.W();
                  break;
                case 42:
                  aaid = input.W();
                  break;
                case 50:
                  androidId = input.W();
                  break;
                case 58:
                  macAddr = input.W();
                  break;
                case 66:
                  carrier = input.W();
                  break;
                case 74:
                  appName = input.W();
                  break;
                case 82:
                  language = input.W();
                  break;
                case 90:
                  timezone = input.W();
                  break;
                case 98:
                  aaid2 = input.W();
                  break;
                case 106:
                  fid = input.W();
                  break;
                case 114:
                  ipV4 = input.W();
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
          f0.a.a.a.Parser<DeviceInfo> parser = PARSER;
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

    private static volatile f0.a.a.a.Parser<DeviceInfo> PARSER;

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
    private f0.a.a.a.Internal.ProtobufList<f0.a.a.a.ByteString> ipV6List = emptyProtobufList();
  }
}
