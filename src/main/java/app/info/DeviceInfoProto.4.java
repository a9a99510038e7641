package app.info;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import track.proto.lite.core.AbstractMessageLite2;
import track.proto.lite.core.ByteString2;
import track.proto.lite.core.CodedInputStream2;
import track.proto.lite.core.ExtensionRegistryLite2;
import track.proto.lite.core.Internal2;
import track.proto.lite.core.MessageLiteOrBuilder2;
import track.proto.lite.core.Parser2;
import xytrack.com.google.protobuf.CodedOutputStream;
import xytrack.com.google.protobuf.GeneratedMessageLite;
import xytrack.com.google.protobuf.InvalidProtocolBufferException;

public final class DeviceInfoProto {

    public interface TypeEntryOrBuilder extends MessageLiteOrBuilder2 {
        ByteString2 getTypeBytes();

        String getType();
    }

    public interface ValueEntryOrBuilder extends MessageLiteOrBuilder2 {
        ByteString2 getValueBytes();

        String getValue();
    }

    public interface UserInfoOrBuilder extends MessageLiteOrBuilder2 {

        /**
         * <code>string user_id = 1;</code>
         */
        String getUserId();

        /**
         * <code>string user_id = 1;</code>
         */
        ByteString2 getUserIdBytes();

        /**
         * <code>string hash_user_id = 2;</code>
         */
        String getHashUserId();

        /**
         * <code>string hash_user_id = 2;</code>
         */
        ByteString2 getHashUserIdBytes();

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
        ByteString2
        getExpBytes(int index);

        /**
         * <code>string exp_config_version = 6;</code>
         */
        String getExpConfigVersion();

        /**
         * <code>string exp_config_version = 6;</code>
         */
        ByteString2
        getExpConfigVersionBytes();

        /**
         * <code>string wx_openid = 7;</code>
         */
        String getWxOpenid();

        /**
         * <code>string wx_openid = 7;</code>
         */
        ByteString2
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
        ByteString2 getExpV3();

        /**
         * <code>string exp_v4 = 9;</code>
         */
        String getExpV4();

        /**
         * <code>string exp_v4 = 9;</code>
         */
        ByteString2
        getExpV4Bytes();

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        int getMallUserTypeValue();

        /**
         * <code>MallUserType mall_user_type = 11;</code>
         */
        MallUserType getMallUserType();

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
            public Builder setUserIdBytes(ByteString2 value) {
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
            public Builder setHashUserIdBytes(ByteString2 value) {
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
            public Builder setExpConfigVersionBytes(ByteString2 value) {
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
            public Builder setWxOpenidBytes(ByteString2 value) {
                copyOnWrite();
                instance.setWxOpenidBytes(value);
                return this;
            }

            /**
             * <code>bytes exp_v3 = 8;</code>
             */
            public Builder setExpV3(ByteString2 value) {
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
            public Builder setExpV4Bytes(ByteString2 value) {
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
            public Builder setMallUserType(MallUserType value) {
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
                    ByteString2 value) {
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
            public ByteString2 getExpBytes(int index) {
                return instance.getExpBytes(index);
            }

            @Override
            public String getExpConfigVersion() {
                return instance.getExpConfigVersion();
            }

            @Override
            public ByteString2 getExpConfigVersionBytes() {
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
            public ByteString2 getExpV3() {
                return instance.getExpV3();
            }

            @Override
            public String getExpV4() {
                return instance.getExpV4();
            }

            @Override
            public ByteString2 getExpV4Bytes() {
                return instance.getExpV4Bytes();
            }

            @Override
            public String getHashUserId() {
                return instance.getHashUserId();
            }

            @Override
            public ByteString2 getHashUserIdBytes() {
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
            public MallUserType getMallUserType() {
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
            public ByteString2 getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            @Override
            public String getWxOpenid() {
                return instance.getWxOpenid();
            }

            @Override
            public ByteString2 getWxOpenidBytes() {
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
        public ByteString2
        getUserIdBytes() {
            // A new UTF-8 ByteString2 is built on every call; nothing is cached.
            return ByteString2.copyFromUtf8(userId_);
        }

        public static final int MP_IS_APP_USER_FIELD_NUMBER = 14;
        private String userId_ = "" ;

        /**
         * <code>string hash_user_id = 2;</code>
         */
        @Override
        public ByteString2
        getHashUserIdBytes() {
            return ByteString2.copyFromUtf8(hashUserId_);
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
        private Internal2.ProtobufList2<String> expList = emptyProtobufList();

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
        public ByteString2
        getWxOpenidBytes() {
            return ByteString2.copyFromUtf8(wxOpenid);
        }

        private String wxOpenid = "" ;

        private ByteString2 expV3 = ByteString2.EMPTY;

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
        public MallUserType getMallUserType() {
            // Numbers outside the known constants map to UNRECOGNIZED, never to null.
            // getMallUserTypeValue still returns the raw number.
            MallUserType result = MallUserType.forNumber(mallUserType_);
            return result == null ? MallUserType.UNRECOGNIZED : result;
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
        private int bitField0;
        private static volatile Parser2<DeviceInfoProto.UserInfo> PARSER;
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
            if (mallUserType_ != DeviceInfoProto.MallUserType.DEFAULT_6.getNumber()) {
                output.writeEnum(11, mallUserType_);
            }
            if (isMallMember != false) {
                output.writeBool(12, isMallMember);
            }
            if (loginRole_ != DeviceInfoProto.LoginRole.DEFAULT_7.getNumber()) {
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
            if (mallUserType_ != DeviceInfoProto.MallUserType.DEFAULT_6.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(11, mallUserType_);
            }
            if (isMallMember != false) {
                size += CodedOutputStream
                        .computeBoolSize(12, isMallMember);
            }
            if (loginRole_ != DeviceInfoProto.LoginRole.DEFAULT_7.getNumber()) {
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
                    // immutable String, ByteString2 or primitive.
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
                    expV3 = visitor.visitByteString(expV3 != ByteString2.EMPTY, expV3,
                            other.expV3 != ByteString2.EMPTY, other.expV3);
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
                    CodedInputStream2 input = (CodedInputStream2) arg0;
                    ExtensionRegistryLite2 extensionRegistry = (ExtensionRegistryLite2) arg1;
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

    public static final class DeviceInfo
            extends
            GeneratedMessageLite<
                    DeviceInfo, DeviceInfo.Builder>
            implements
            ClientInfoOrBuilder {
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
        private static volatile Parser2<DeviceInfo> PARSER;
        private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
        private int bitField0;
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
        /**
         * Starts as the shared empty list; it must be copied before the first append.
         */
        private Internal2.ProtobufList2<ByteString2> ipV6List = emptyProtobufList();

        static {
            // The default instance is frozen once at class load, so its list and fields can be
            // shared safely between threads and as the starting point for builders.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private DeviceInfo() {
        }

        public static DeviceInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite2 extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a new message built from DEFAULT_INSTANCE. Malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser2<DeviceInfo> parser() {
            // Returns the lazily created parser shared by every DeviceInfo.
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setOaid(
                java.lang.String value) {
            // null is stored as "", so the field is never null. An empty value is then treated as
            // unset when encoding.
            aaid2 = value == null ? "" : value;
        }

        private void setOaidBytes(ByteString2 value) {
            // Unlike the String setter, null is rejected here rather than mapped to "". Bytes that
            // are not valid UTF-8 are also refused before any decoding.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            aaid2 = value.toStringUtf8();
        }

        private void setAndroidId(
                java.lang.String value) {
            // null maps to "", the unset default.
            androidId = value == null ? "" : value;
        }

        private void setAndroidIdBytes(ByteString2 value) {
            // Rejects null and bytes that are not valid UTF-8; the field is left unchanged when
            // either check fails.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            androidId = value.toStringUtf8();
        }

        private void setDeviceId(
                java.lang.String value) {
            // null maps to "", so deviceId is never null.
            deviceId = value == null ? "" : value;
        }

        private void setDeviceIdBytes(ByteString2 value) {
            // Both checks run before the field is assigned, so bad input never replaces the
            // current value.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            deviceId = value.toStringUtf8();
        }

        private void setVaid(
                java.lang.String value) {
            // null maps to ""; this setter writes the field named aaid.
            aaid = value == null ? "" : value;
        }

        private void setVaidBytes(ByteString2 value) {
            // Rejects null and bytes that are not valid UTF-8 before writing aaid.
            Objects.requireNonNull(value);
            AbstractMessageLite2.checkByteStringIsUtf8(value);
            aaid = value.toStringUtf8();
        }
    }

}
