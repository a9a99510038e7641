/*
 * Fills in a RobusterToken's tokenInfo from its Base64 encryptInfo. The bytes are decoded, parsed
 * as a TokenInfo message, and each encrypted field is then Base64-decoded, passed through
 * Robuster's transform and decrypted with the key and iv carried in that same message. The
 * algorithm and transformation names are also stored encoded and go through decodeString before
 * use. Any failure is rethrown as a ProtoException carrying the token, a signature and the stack
 * trace.
 */
package app.zentelin;

import android.text.TextUtils;

import com.lorvodex.proto.ProtoException;
import com.lorvodex.proto.Robuster;
import com.lorvodex.uploader.api.RobusterToken;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.core.common.util.error.ThrowableFormatter;
import xy.utils.device.Base64Codec;

public class ZenteLinConverter {
    private static final String LOG_TAG = "Robuster.ZenteLin";
    // Stored encoded; turned into plain text by decodeString
    private static final String keyAlgorithm = "GR0L";
    private static final String cipherTransform = "GR0LdxsaG3cIExsLbQg5PDwxNj8=";

    /// =======================
    /// 解密
    /// =======================
    public static String decrypt(byte[] tcasData, String key, String iv) throws Exception {

        //创建解密相关工具类
        IvParameterSpec mIvParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
        // The key is the UTF-8 bytes of the key string; cipher.init throws if the key or iv length
        // does not suit the algorithm.
        SecretKeySpec mSecretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), decodeString(keyAlgorithm));

        //解密
        Cipher cipher = Cipher.getInstance(decodeString(cipherTransform));
        cipher.init(Cipher.DECRYPT_MODE, mSecretKeySpec, mIvParameterSpec);
        // Throws if the data does not decrypt under the given key and iv.
        byte[] decryptedByte = cipher.doFinal(tcasData);

        // 转换为字符串
        String decryptedStr = new String(decryptedByte);
        return decryptedStr;
    }

    /// 解析Proto的TokenInfo信息
    /// 关键是对称秘钥 对称加密Iv
    public static void convertToken(RobusterToken zenteLin) throws ProtoException {
        try {
            // 1.decode base64
            TokenProto.TokenInfo tokenInfo = TokenProto.TokenInfo.parseFrom(Base64Codec.decode(zenteLin.encryptInfo));

            // key and iv are used as plain strings from the message, not decrypted.
            String key = tokenInfo.getKey();
            String iv = tokenInfo.getIv();

            // 2.解密idKey
            if (!TextUtils.isEmpty(tokenInfo.getIdKey())) {
                zenteLin.tokenInfo.idKey = decrypt(transformWithRobuster(Base64Codec.decode(tokenInfo.getIdKey())), key, iv);
            }

            // 3.解密第二token
            if (!TextUtils.isEmpty(tokenInfo.getSecondaryToken())) {
                zenteLin.tokenInfo.secondaryToken = decrypt(transformWithRobuster(Base64Codec.decode(tokenInfo.getSecondaryToken())), key, iv);
            }

            // 4.解密私钥
            zenteLin.tokenInfo.tokenSecret = decrypt(transformWithRobuster(Base64Codec.decode(tokenInfo.getTokenSecret())), key, iv);

            // 5.过期时间
            zenteLin.tokenInfo.expireTime = tokenInfo.getExpireTime();

        } catch (Exception e) {
            // Fields written before the failing step keep their new values, because nothing is
            // rolled back.
            String message = "ZenteLinConverter failed token=" + zenteLin +
                    ", signature=" + Robuster.getSignature() +
                    " ,stacktrace=" + ThrowableFormatter.format(e);
            throw new ProtoException(message);
        }
    }

    /**
     * Base64-decodes, applies the Robuster transform, and builds the string with the platform
     * default charset.
     */
    private static String decodeString(String input) {
        return new String(transformWithRobuster(Base64Codec.decode(input)), Charset.defaultCharset());
    }

    /**
     * Delegates to the shared Robuster instance; it is applied both to the encoded names and to
     * each field's bytes before decryption.
     */
    public static byte[] transformWithRobuster(byte[] input) {
        return Robuster.getInstance().transform(input);
    }
}
