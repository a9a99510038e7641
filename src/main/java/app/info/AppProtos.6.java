package app.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class AppProtos {

  public interface TypeOrBuilder extends f0.a.a.a.z_2 {

    java.lang.String getType();

    f0.a.a.a.g_2
        getTypeBytes();
  }
  public interface NameOrBuilder extends f0.a.a.a.z_2 {

    java.lang.String getName();

    f0.a.a.a.g_2
        getNameBytes();
  }
  /**
   * Message holding the client's device identifiers and addresses. It implements
   * ClientInfoOrBuilder, so code that only reads fields can take either a built message or a
   * Builder through that interface.
   */
  public static final class DeviceInfo extends
      GeneratedMessageLite<
            DeviceInfo, DeviceInfo.Builder> implements ClientInfoOrBuilder {
      private String aaid_ = "";
       /**
        * Builder for DeviceInfo. Every mutator calls zM() before changing b_4, and every getter
        * reads b_4 directly. A new mutator should call zM() first in the same way, so that it goes
        * through the same path as the rest.
        */
       public static final class Builder extends
          GeneratedMessageLite.b<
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
         * leaves the list unchanged, but zM() still runs.
         */
        public DeviceInfo.Builder addAllIpV6(
            Iterable<? extends f0.a.a.a.g_2> values) {
          zM();
          b_4.addAllIpV6(values);
          return this;
        }
        /**
         * Appends a single entry, so calling it twice with the same value stores that value twice.
         */
        public DeviceInfo.Builder addIpV6(f0.a.a.a.g_2 value) {
          zM();
          b_4.addIpV6(value);
          return this;
        }
        public DeviceInfo.Builder clearAaid() {
          zM();
          b_4.clearAaid();
          return this;
        }
        public DeviceInfo.Builder clearAndroidId() {
          zM();
          b_4.clearAndroidId();
          return this;
        }
        public DeviceInfo.Builder clearDvceId() {
          zM();
          b_4.clearDvceId();
          return this;
        }
        public DeviceInfo.Builder clearDvceSize() {
          zM();
          b_4.clearDvceSize();
          return this;
        }
        public DeviceInfo.Builder clearFid() {
          zM();
          b_4.clearFid();
          return this;
        }
        public DeviceInfo.Builder clearIdfa() {
          zM();
          b_4.clearIdfa();
          return this;
        }
        public DeviceInfo.Builder clearIdfv() {
          zM();
          b_4.clearIdfv();
          return this;
        }
        public DeviceInfo.Builder clearImei() {
          zM();
          b_4.clearImei();
          return this;
        }
        public DeviceInfo.Builder clearImsi() {
          zM();
          b_4.clearImsi();
          return this;
        }
        public DeviceInfo.Builder clearIpV4() {
          zM();
          b_4.clearIpV4();
          return this;
        }
        public DeviceInfo.Builder clearIpV6() {
          zM();
          b_4.clearIpV6();
          return this;
        }
        public DeviceInfo.Builder clearMacAddr() {
          zM();
          b_4.clearMacAddr();
          return this;
        }
        public DeviceInfo.Builder clearOaid() {
          zM();
          b_4.clearOaid();
          return this;
        }
        public DeviceInfo.Builder clearUdid() {
          zM();
          b_4.clearUdid();
          return this;
        }
        public DeviceInfo.Builder clearVaid() {
          zM();
          b_4.clearVaid();
          return this;
        }
        public DeviceInfo.Builder setAaid(
            String value) {
          zM();
          b_4.setAaid(value);
          return this;
        }
        public DeviceInfo.Builder setAaidBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setAaidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setAndroidId(
            String value) {
          zM();
          b_4.setAndroidId(value);
          return this;
        }
        public DeviceInfo.Builder setAndroidIdBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setAndroidIdBytes(value);
          return this;
        }
        public DeviceInfo.Builder setDvceId(
            String value) {
          zM();
          b_4.setDvceId(value);
          return this;
        }
        public DeviceInfo.Builder setDvceIdBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setDvceIdBytes(value);
          return this;
        }
        public DeviceInfo.Builder setDvceSize(
            String value) {
          zM();
          b_4.setDvceSize(value);
          return this;
        }
        public DeviceInfo.Builder setDvceSizeBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setDvceSizeBytes(value);
          return this;
        }
        public DeviceInfo.Builder setFid(
            String value) {
          zM();
          b_4.setFid(value);
          return this;
        }
        public DeviceInfo.Builder setFidBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setFidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setIdfa(
            String value) {
          zM();
          b_4.setIdfa(value);
          return this;
        }
        public DeviceInfo.Builder setIdfaBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setIdfaBytes(value);
          return this;
        }
        /**
         * The getters below only delegate to b_4. They do not call zM(), so reading a field never
         * goes through the mutation path.
         */
        @Override
        public String getAaid() {
          return b_4.getAaid();
        }
        @Override
        public f0.a.a.a.g_2
            getAaidBytes() {
          return b_4.getAaidBytes();
        }
        @Override
        public String getAndroidId() {
          return b_4.getAndroidId();
        }
        @Override
        public f0.a.a.a.g_2
            getAndroidIdBytes() {
          return b_4.getAndroidIdBytes();
        }
        @Override
        public String getDvceId() {
          return b_4.getDvceId();
        }
        @Override
        public f0.a.a.a.g_2
            getDvceIdBytes() {
          return b_4.getDvceIdBytes();
        }
        @Override
        public String getDvceSize() {
          return b_4.getDvceSize();
        }
        @Override
        public f0.a.a.a.g_2
            getDvceSizeBytes() {
          return b_4.getDvceSizeBytes();
        }
        @Override
        public String getFid() {
          return b_4.getFid();
        }
        @Override
        public f0.a.a.a.g_2
            getFidBytes() {
          return b_4.getFidBytes();
        }
        @Override
        public String getIdfa() {
          return b_4.getIdfa();
        }
        @Override
        public f0.a.a.a.g_2
            getIdfaBytes() {
          return b_4.getIdfaBytes();
        }
        @Override
        public String getIdfv() {
          return b_4.getIdfv();
        }
        @Override
        public f0.a.a.a.g_2
            getIdfvBytes() {
          return b_4.getIdfvBytes();
        }
        @Override
        public String getImei() {
          return b_4.getImei();
        }
        @Override
        public f0.a.a.a.g_2
            getImeiBytes() {
          return b_4.getImeiBytes();
        }
        @Override
        public String getImsi() {
          return b_4.getImsi();
        }
        @Override
        public f0.a.a.a.g_2
            getImsiBytes() {
          return b_4.getImsiBytes();
        }
        @Override
        public String getIpV4() {
          return b_4.getIpV4();
        }
        @Override
        public f0.a.a.a.g_2
            getIpV4Bytes() {
          return b_4.getIpV4Bytes();
        }
        /**
         * index refers to a position in the list returned by getIpV6List().
         */
        @Override
        public f0.a.a.a.g_2 getIpV6(int index) {
          return b_4.getIpV6(index);
        }
        @Override
        public int getIpV6Count() {
          return b_4.getIpV6Count();
        }
        /**
         * The list is wrapped as unmodifiable, so callers cannot change ipV6 through the returned
         * view. Changes must go through addIpV6, addAllIpV6, setIpV6 or clearIpV6. The cast
         * assumes b_4 is a DeviceInfo.
         */
        @Override
        public List<f0.a.a.a.g_2>
            getIpV6List() {
          return Collections.unmodifiableList(
              ((DeviceInfo) b_4).getIpV6List());
        }
        @Override
        public String getMacAddr() {
          return b_4.getMacAddr();
        }
        @Override
        public f0.a.a.a.g_2
            getMacAddrBytes() {
          return b_4.getMacAddrBytes();
        }
        @Override
        public String getOaid() {
          return b_4.getOaid();
        }
        @Override
        public f0.a.a.a.g_2
            getOaidBytes() {
          return b_4.getOaidBytes();
        }
        @Override
        public String getUdid() {
          return b_4.getUdid();
        }
        @Override
        public f0.a.a.a.g_2
            getUdidBytes() {
          return b_4.getUdidBytes();
        }
        @Override
        public String getVaid() {
          return b_4.getVaid();
        }
        @Override
        public f0.a.a.a.g_2
            getVaidBytes() {
          return b_4.getVaidBytes();
        }
        public DeviceInfo.Builder setIdfv(
            java.lang.String value) {
          zM();
          b_4.setIdfv(value);
          return this;
        }
        public DeviceInfo.Builder setIdfvBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setIdfvBytes(value);
          return this;
        }
        public DeviceInfo.Builder setImei(
            String value) {
          zM();
          b_4.setImei(value);
          return this;
        }
        public DeviceInfo.Builder setImeiBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setImeiBytes(value);
          return this;
        }
        public DeviceInfo.Builder setImsi(
            String value) {
          zM();
          b_4.setImsi(value);
          return this;
        }
        public DeviceInfo.Builder setImsiBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setImsiBytes(value);
          return this;
        }
        public DeviceInfo.Builder setIpV4(
            String value) {
          zM();
          b_4.setIpV4(value);
          return this;
        }
        public DeviceInfo.Builder setIpV4Bytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setIpV4Bytes(value);
          return this;
        }
        /**
         * Replaces the entry at index and does not append. Use addIpV6 to grow the list.
         */
        public DeviceInfo.Builder setIpV6(
            int index, f0.a.a.a.g_2 value) {
          zM();
          b_4.setIpV6(index, value);
          return this;
        }
        public DeviceInfo.Builder setMacAddr(
            String value) {
          zM();
          b_4.setMacAddr(value);
          return this;
        }
        public DeviceInfo.Builder setMacAddrBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setMacAddrBytes(value);
          return this;
        }
        public DeviceInfo.Builder setOaid(
            String value) {
          zM();
          b_4.setOaid(value);
          return this;
        }
        public DeviceInfo.Builder setOaidBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setOaidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setUdid(
            String value) {
          zM();
          b_4.setUdid(value);
          return this;
        }
        public DeviceInfo.Builder setUdidBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setUdidBytes(value);
          return this;
        }
        public DeviceInfo.Builder setVaid(
            String value) {
          zM();
          b_4.setVaid(value);
          return this;
        }
        public DeviceInfo.Builder setVaidBytes(
            f0.a.a.a.g_2 value) {
          zM();
          b_4.setVaidBytes(value);
          return this;
        }
      }
  }
  /**
   * Read-only view of the DeviceInfo fields. Every string field has two accessors: one returns a
   * String and the other returns the same field as f0.a.a.a.g_2.
   */
  public interface ClientInfoOrBuilder extends f0.a.a.a.z_2 {

    String getIpV4();

    f0.a.a.a.g_2
        getIpV4Bytes();

    List<f0.a.a.a.g_2> getIpV6List();

    int getIpV6Count();

    f0.a.a.a.g_2 getIpV6(int index);

    String getAndroidId();

    f0.a.a.a.g_2
        getAndroidIdBytes();

    String getIdfa();

    f0.a.a.a.g_2
        getIdfaBytes();

    String getIdfv();

    f0.a.a.a.g_2
        getIdfvBytes();

    String getImsi();

    f0.a.a.a.g_2
        getImsiBytes();

    String getImei();

    f0.a.a.a.g_2
        getImeiBytes();

    String getDvceId();

    f0.a.a.a.g_2
        getDvceIdBytes();

    String getDvceSize();

    f0.a.a.a.g_2
        getDvceSizeBytes();

    String getMacAddr();

    f0.a.a.a.g_2
        getMacAddrBytes();

    String getUdid();

    f0.a.a.a.g_2
        getUdidBytes();

    String getAaid();

    f0.a.a.a.g_2
        getAaidBytes();

    String getFid();

    f0.a.a.a.g_2
        getFidBytes();

    String getOaid();

    f0.a.a.a.g_2
        getOaidBytes();

    String getVaid();

    f0.a.a.a.g_2
        getVaidBytes();
  }
  /**
   * Device and OS description message. Its mutators are private, so outside code changes it only
   * through DeviceInfo2.Builder, or builds one with the parse methods below.
   */
  public static final class DeviceInfo2 extends
      GeneratedMessageLite<
          DeviceInfo2, DeviceInfo2.Builder>
      implements DeviceInfoOrBuilder {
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

    /**
     * The field is volatile, so a value written to PARSER by one thread is seen by threads that
     * read it later.
     */
    private static volatile f0.a.a.a.d0_2<DeviceInfo2> PARSER;

    private static final DeviceInfo2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DeviceInfo2();
      DEFAULT_INSTANCE.vM();
    }

    /**
     * Both int fields start at 0 and every String field starts as the empty string, so an
     * untouched instance reports 0 and "" for everything.
     */
    private int dvceScreenWidth;
    private int deviceType;
    private String osVersion = "";
    private String deviceModel = "";
    private String deviceManufacture = "";
    private String timezone = "";
    private String osLang = "";
    private String osName = "";
    private String osBuild = "";
    private String osBoard = "";
    private String osHardware = "";
    private String osSerialno = "";
    private String osCpuAbilist = "";
    private String osSdkVersion = "";
    private String osArchitecture = "";
    private String osRuntime = "";

    private DeviceInfo2() {}

    /**
     * The platform accessors read and write dvceScreenWidth. Clearing sets it back to 0, the same
     * value an untouched instance has.
     */
    private void clearPlatform() {

      dvceScreenWidth = 0;
    }
    private void setPlatform(int value) {

      dvceScreenWidth = value;
    }
    /**
     * Clearing copies the value held by the default instance rather than writing a literal, so
     * clear and default stay equal by construction.
     */
    private void clearOsVersion() {
      
      osVersion = getDefaultInstance().getOsVersion();
    }
    // The String setters store a null value as the empty string.
    private void setOsVersion(
        String value) {
      osVersion = value == null ? "" : value;
    }
    /**
     * The Bytes setters behave differently from the String setters on null: they throw
     * NullPointerException instead of storing "". f0.a.a.a.a.yb(value) runs before the assignment,
     * so if it throws, the field keeps its previous value.
     */
    private void setOsVersionBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osVersion = value.g0();
    }
    private void setDeviceModel(
        String value) {
      deviceModel = value == null ? "" : value;
    }
    /**
     * Clearing resets deviceModel to the value returned by the default instance's getDvceModel().
     */
    private void clearDeviceModel() {
      deviceModel = getDefaultInstance().getDvceModel();
    }
    private void setDeviceModelBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      deviceModel = value.g0();
    }
    /**
     * Like the platform field, the cleared value is 0 and matches an untouched instance.
     */
    private void clearDeviceType() {

      deviceType = 0;
    }
    private void setDeviceType(int value) {

      deviceType = value;
    }
    /**
     * Clearing resets deviceManufacture to the value returned by the default instance's
     * getDvceManufacture().
     */
    private void clearDeviceManufacture() {

      deviceManufacture = getDefaultInstance().getDvceManufacture();
    }
    private void setDeviceManufacture(
        String value) {
      deviceManufacture = value == null ? "" : value;
    }
    private void setDeviceManufactureBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      deviceManufacture = value.g0();
    }
    private void clearTimezone() {
      
      timezone = getDefaultInstance().getTimezone();
    }
    private void setTimezone(
        String value) {
      timezone = value == null ? "" : value;
    }
    private void setTimezoneBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      timezone = value.g0();
    }
    private void clearOsLang() {
      
      osLang = getDefaultInstance().getOsLang();
    }
    private void setOsLang(
        String value) {
      osLang = value == null ? "" : value;
    }
    private void setOsLangBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osLang = value.g0();
    }
    private void clearOsName() {
      
      osName = getDefaultInstance().getOsName();
    }
    private void setOsName(
        String value) {
      osName = value == null ? "" : value;
    }
    private void setOsNameBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osName = value.g0();
    }
    private void clearOsBuild() {
      
      osBuild = getDefaultInstance().getOsBuild();
    }
    private void setOsBuild(
        String value) {
      osBuild = value == null ? "" : value;
    }
    private void setOsBuildBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osBuild = value.g0();
    }
    private void clearOsBoard() {
      
      osBoard = getDefaultInstance().getOsBoard();
    }
    private void setOsBoard(
        String value) {
      osBoard = value == null ? "" : value;
    }
    private void setOsBoardBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osBoard = value.g0();
    }
    private void clearOsHardware() {
      
      osHardware = getDefaultInstance().getOsHardware();
    }
    private void setOsHardware(
        String value) {
      osHardware = value == null ? "" : value;
    }
    private void setOsHardwareBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osHardware = value.g0();
    }
    private void clearOsSerialno() {
      
      osSerialno = getDefaultInstance().getOsSerialno();
    }
    private void setOsSerialno(
        String value) {
      osSerialno = value == null ? "" : value;
    }
    private void setOsSerialnoBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osSerialno = value.g0();
    }
    private void clearOsCpuAbilist() {
      
      osCpuAbilist = getDefaultInstance().getOsCpuAbilist();
    }
    private void setOsCpuAbilist(
        String value) {
      osCpuAbilist = value == null ? "" : value;
    }
    private void setOsCpuAbilistBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osCpuAbilist = value.g0();
    }
    private void clearOsSdkVersion() {
      
      osSdkVersion = getDefaultInstance().getOsSdkVersion();
    }
    private void setOsSdkVersion(
        String value) {
      osSdkVersion = value == null ? "" : value;
    }
    private void setOsSdkVersionBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osSdkVersion = value.g0();
    }
    private void clearOsArchitecture() {
      
      osArchitecture = getDefaultInstance().getOsArchitecture();
    }
    private void setOsArchitecture(
        String value) {
      osArchitecture = value == null ? "" : value;
    }
    private void setOsArchitectureBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osArchitecture = value.g0();
    }
    private void clearOsRuntime() {
      
      osRuntime = getDefaultInstance().getOsRuntime();
    }
    private void setOsRuntime(
        String value) {
      osRuntime = value == null ? "" : value;
    }
    private void setOsRuntimeBytes(
        f0.a.a.a.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      f0.a.a.a.a.yb(value);
      
      osRuntime = value.g0();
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
     * Starts from the default values and then applies src through DM(src). The builder is
     * returned, and src is not changed by anything shown here.
     */
    public static Builder newBuilderFrom(DeviceInfo2 src) {
      return ((Builder) DEFAULT_INSTANCE.toBuilder()).DM(src);
    }

    /**
     * Every parse method passes DEFAULT_INSTANCE as the prototype, so fields missing from the
     * input read as their defaults: 0 or "". Malformed input throws InvalidProtocolBufferException
     * instead of returning a partial message.
     */
    public static DeviceInfo2 parseFromByteString(f0.a.a.a.g_2 data) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.NM(DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the single-argument form, but extensionRegistry is passed along to
     * GeneratedMessageLite.OM.
     */
    public static DeviceInfo2 parseFromByteString(f0.a.a.a.g_2 data, f0.a.a.a.m_2 extensionRegistry) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.OM(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the whole array as one message.
     */
    public static DeviceInfo2 parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
       return (DeviceInfo2) GeneratedMessageLite.RM(DEFAULT_INSTANCE, data);
    }
    /**
     * I/O failures from the stream surface as IOException.
     */
    public static DeviceInfo2 parseFromStream(InputStream input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.JM(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseFromStream(
        InputStream input, f0.a.a.a.m_2 extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.KM(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The delimited form is kept separate from parseFromStream because it calls
     * GeneratedMessageLite.LM instead of JM. Reading several messages from one stream should use
     * this form consistently.
     */
    public static DeviceInfo2 parseDelimitedFromStream(InputStream input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.LM(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseDelimitedFromStream(
        InputStream input, f0.a.a.a.m_2 extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.MM(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Takes an already wrapped f0.a.a.a.h_2 input, so the caller controls how that input is read.
     */
    public static DeviceInfo2 parseFromCodedStream(f0.a.a.a.h_2 input) throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.PM(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo2 parseFromCodedStream(
        f0.a.a.a.h_2 input, f0.a.a.a.m_2 extensionRegistry)
        throws IOException {
      return (DeviceInfo2) GeneratedMessageLite.QM(DEFAULT_INSTANCE, input, extensionRegistry);
    }
  }
}
