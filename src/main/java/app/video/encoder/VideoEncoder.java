/*
 * Sets up an Android MediaCodec video encoder that takes its frames through an input Surface
 * rather than byte buffers. prepare2 resets the encoding-state fields not declared here, builds a
 * MediaFormat from the injected config and picks a bitrate. It then configures the codec, creates
 * the surface and starts the codec, in that order. Callers draw into the surface returned by
 * getInputSurface and finish with sendEndOfStream. release frees the surface before the base class
 * cleanup runs.
 */
package app.video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;

import app.capa.commons2.CapaLog;
import app.video.encoder.AppProtos.AddTextInjector;

public class VideoEncoder extends BaseEncoder {

    /**
     * Bits per pixel per frame used in the bitrate formula, for example 30 fps * 0.25 * 1920 *
     * 1080 = 15,552,000 bits per second.
     */
    private static final float BITRATE_SCALE = 0.25f ;
    private AddTextInjector config;
    private static final int DEFAULT_FRAME_RATE = 25 ;
    private static final String TAG = "MediaVideoEncoder";

    public static final String KEY_PROFILE = "profile";
    public static final String KEY_LEVEL = "level";
    private Surface inputSurface ;
    public VideoEncoder(EncoderConfig writeSettings  , AddTextInjector config)
    {
         super(writeSettings);
         this.config = config;
    }

    @Override
    public void prepare2() throws IOException {
        CapaLog.logDebug( TAG , "prepare: ");
        trackIndex = -1;
        endOfStream = false;
        muxerStarted = false;

        MediaFormat format = MediaFormat.createVideoFormat( config.getMimeType() , config.getWidth() , config.getHeight() ) ;
        // A surface color format is what lets the codec take its input from createInputSurface
        // instead of from queued buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        String BRAND = Build.BRAND ;
        String PRODUCT = Build.PRODUCT ;

        // these devices get a bitrate based on 1280x720 regardless of the configured size
        if ( BRAND.contains("HUAWEI") || BRAND.contains("honor") || BRAND.contains("Meizu") || BRAND.contains("Meitu") || PRODUCT.contains("A79") || PRODUCT.contains("STF-AL00") )
        {
            // The pixel count is fixed at 1280 * 720, so at 25 fps the bitrate is 25 * 0.25 *
            // 921600 = 5,760,000 whatever size the config gives.
            format.setInteger(MediaFormat.KEY_BIT_RATE, (int) ( config.getFrameRate()  * BITRATE_SCALE * 1280 * 720 ));
        }
        else {
            // The float product is truncated to int, so fractional bits are dropped.
            int bit_rate = (int) (config.getFrameRate() *BITRATE_SCALE * config.getWidth() * config.getHeight()) ;
            format.setInteger(MediaFormat.KEY_BIT_RATE, bit_rate );
        }
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.getFrameRate());
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,  config.getIFrameInterval());
        mediaCodec = MediaCodec.createEncoderByType( config.getMimeType() );
        CapaLog.logDebug( TAG , "mimie: " +   format.getString(MediaFormat.KEY_MIME)) ;
        CapaLog.logDebug( TAG , "width: "+  format.getInteger(MediaFormat.KEY_WIDTH)  ) ;
        CapaLog.logDebug( TAG , "height: " +  format.getInteger(MediaFormat.KEY_HEIGHT)  );
        CapaLog.logDebug( TAG , "color_format: " +  format.getInteger(MediaFormat.KEY_COLOR_FORMAT)   )  ;
        CapaLog.logDebug( TAG , "bit_rate: " +  format.getInteger(MediaFormat.KEY_BIT_RATE)   ) ;
        CapaLog.logDebug( TAG , "frame_rate: " +  format.getInteger(MediaFormat.KEY_FRAME_RATE)   );
        CapaLog.logDebug( TAG , "frame_interval: " +  format.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL)   );

        try {
            // MediaCodec needs the input surface to be created after configure and before start,
            // so these three calls keep this order.
            mediaCodec.configure(format, null, null , MediaCodec.CONFIGURE_FLAG_ENCODE );
            //Get a surface we can use as input to the mediaCodec
            inputSurface = mediaCodec.createInputSurface();
            mediaCodec.start();
        } catch (Exception e) {
            // Any failure, not only IllegalArgumentException, is logged and rethrown as an
            // IOException, so callers handle one checked type; the surface log shows whether
            // creation got that far.
            CapaLog.logDebug( TAG , "MediaVideoEncoder -- prepare() -- IllegalArgumentException");
            CapaLog.logDebug( TAG ,  "mInputSurface: " + (inputSurface == null) );
            e.printStackTrace();
            throw new IOException(e);
        }
    }


    @Override
    public void release() {
        CapaLog.logDebug( TAG , "release:");
        // Nulling the field after releasing it stops a second release call from releasing the same
        // surface again.
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        super.release();
    }


    @Override
    public void sendEndOfStream()
    {

            CapaLog.logDebug(TAG ,"sending EOS to encoder") ;
            // With surface input there are no input buffers to flag, so end of stream is signalled
            // on the codec itself before endOfStream is set.
            mediaCodec.signalEndOfInputStream();
            endOfStream =  true ;
    }

    public boolean isReady(float[] st_matrix) {
        return isEncoding() ;
    }

    /**
     * Returns the encoder's input surface, creating it again if it is missing or no longer valid.
     *
     * @return surface for inputSurface
     */
    public Surface getInputSurface() {
        if ( inputSurface == null ) inputSurface = mediaCodec.createInputSurface();
        if ( !inputSurface.isValid() ) {
            // The stale surface is released before a new one is created so its resources are not
            // left held.
            inputSurface.release();
            inputSurface = mediaCodec.createInputSurface();
        }
        return inputSurface;
    }

}
