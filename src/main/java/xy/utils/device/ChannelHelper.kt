package xy.utils.device

import android.content.Context
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.PackerNg
import kotlin.jvm.JvmStatic

object ChannelHelper {

    private var mChannelName: String? = null

    private const val DEFAULT_CHANNEL = "unknow"

    /**
     * Get channel name of App.
     *
     * @param context Context
     * @return Channel name
     */
    @JvmStatic
    fun getChannelName(context: Context?): String {
        // Only a non-empty cached value short-circuits; a null or empty cache repeats the provider
        // lookup on every call.
        if (!mChannelName.isNullOrEmpty()) {
            return mChannelName!!
        }

        // A null context returns the default before the provider is touched, so it never throws
        // here.
        if (context == null) {
            return DEFAULT_CHANNEL
        }
        
        val supportProvider = XYUtilsCenter.supportProviderListener
            ?: throw RuntimeException("xySupportProviderListener 不能为null !")

        // Sources are tried in order: the packer channel, then deviceId, then appId; the first
        // non-empty one is cached.
        mChannelName = readPackerChannel(context)

        if (mChannelName.isNullOrEmpty()) {
            mChannelName = supportProvider.deviceId
        }
        if (mChannelName.isNullOrEmpty()) {
            mChannelName = supportProvider.appId
        }
        // The default is returned but not cached, so the lookup is retried next time.
        if (mChannelName.isNullOrEmpty()) {
            return DEFAULT_CHANNEL
        }
        return mChannelName!!
    }

    private fun readPackerChannel(context: Context): String? {
        return PackerNg.getChannel(context)
    }
}
