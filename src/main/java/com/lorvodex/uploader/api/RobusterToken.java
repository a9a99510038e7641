/*
 * Holds an upload target and its temporary cloud credentials, which Gson fills from JSON keys such
 * as token_info, cloud_type and qos, along with per-file fields set locally. Two tokens count as
 * the same target when address, bucket, qos and region match, whatever their credentials or file.
 * The nested TokenInfo carries the temporary secret pair, session token and time window, and
 * isValid tests them. The copy constructor carries every field across to a new instance.
 */
package com.lorvodex.uploader.api;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.annotation.DataModel;

import java.util.Arrays;

import app.upload2.CloudType;

@DataModel
public class RobusterToken {

    /**
     * 最小上传质量值
     */
    public static final float MIN_UPLOAD_QOS = 0.1f;
    /**
     * 上传地址
     */
    public String address = "";
    /**
     * bucket名称
     */
    public String bucket = "";
    /**
     * token info
     */
    @SerializedName("token_info")
    public TokenInfo tokenInfo = new TokenInfo();

    /**
     * 云类型
     */
    @SerializedName("cloud_type")
    public int cloudType = CloudType.QCLOUD.ordinal();

    /**
     * 上传地区
     */
    @SerializedName("region")
    public String region = "";

    /**
     * 加密校验信息
     */
    @SerializedName("v")
    public String encryptInfo = "";

    /**
     * 图片的质量
     */
    @SerializedName("qos")
    public float qos = 0;

    /**
     * 分块大小
     */
    public int chunkSize = 1024 * 1024;

    /**
     * need to copy
     */
    @Expose
    public String fileId;
    @Expose
    public String filePath;
    @Expose
    public byte[] fileBytes;

    /**
     * Field initializers leave every string empty rather than null, cloudType at the QCLOUD
     * ordinal and chunkSize at 1024 * 1024 = 1,048,576 bytes.
     */
    public RobusterToken() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // RobusterToken.
        if (o == null || getClass() != o.getClass()) return false;

        RobusterToken that = (RobusterToken) o;

        // tokenInfo, cloudType, encryptInfo, chunkSize and the file fields are left out, so a
        // token with refreshed credentials still equals the old one.
        return this.address.equals(that.address)
                && this.bucket.equals(that.bucket)
                && this.qos == that.qos
                && this.region.equals(that.region);
    }

    @Override
    public int hashCode() {
        // Built from the same four fields equals compares; qos is boxed to a Float here.
        return Arrays.hashCode(new Object[]{address, bucket, qos, region});
    }

    @Override
    public String toString() {
        // qos, region, cloudType and the file fields are not printed.
        return "RobusterToken{" +
                "address='" + address + '\'' +
                ", bucket='" + bucket + '\'' +
                ", tokenInfo=" + this.tokenInfo +
                ", encryptInfo=" + this.encryptInfo +
                '}';
    }

    public static class TokenInfo {
        /**
         * 云秘钥
         */
        @SerializedName("tmp_secret_key")
        public String secretKey = "";
        /**
         * 秘钥ID
         */
        @SerializedName("tmp_secret_id")
        public String secretId = "";
        /**
         * 上传token
         */
        @SerializedName("session_token")
        public String sessionToken = "";
        /**
         * 过期时间
         */
        @SerializedName("expired_time")
        public long expiredTime;

        /**
         * token 启用时间
         */
        @SerializedName("start_time")
        public long startTime;

        /**
         * Zero passes both time checks, so a token with expiredTime 0 and startTime 0 is valid as
         * long as sessionToken is non-empty.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(sessionToken)
                    && 0 <= expiredTime
                    && 0 <= startTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TokenInfo tokenInfo = (TokenInfo) o;

            // Unlike the outer equals, every field takes part here.
            return
                    expiredTime == tokenInfo.expiredTime
                            && startTime == tokenInfo.startTime
                            && secretKey.equals(tokenInfo.secretKey)
                            && secretId.equals(tokenInfo.secretId)
                            && sessionToken.equals(tokenInfo.sessionToken);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{secretKey, secretId, sessionToken, expiredTime, startTime});
        }


        @Override
        public String toString() {
            return "TokenInfo{" +
                    "secretKey='" + secretKey + '\'' +
                    ", secretId='" + secretId + '\'' +
                    ", token='" + sessionToken + '\'' +
                    ", expiredTime=" + expiredTime +
                    ", startTime=" + startTime +
                    '}';
        }

    }

    /**
     * The copy includes region and encryptInfo, so a copy is equal to its source.
     */
    public RobusterToken(RobusterToken another) {
        this.address = another.address;
        this.bucket = another.bucket;
        // Plain assignment, so the copy and its source share one TokenInfo object; changing its
        // fields through either token shows in both.
        this.tokenInfo = another.tokenInfo;
        this.qos = another.qos;
        this.filePath = another.filePath;
        // The byte array is shared in the same way, not duplicated.
        this.fileBytes = another.fileBytes;
        this.fileId = another.fileId;
        this.cloudType = another.cloudType;
        this.chunkSize = another.chunkSize;
        this.region = another.region;
        this.encryptInfo = another.encryptInfo;
    }
}
