/*
 * Wraps one XYMobilePipelineNative in a Java facade for an effects pipeline. The constructor
 * stores the Android context, content type and useZeus flag and creates the native peer. Each
 * public method then forwards its arguments to exactly one native call and passes any result back
 * unchanged. The context is read only in initBeautyEGWithMainModel, to hand the app's AssetManager
 * to pipeline creation. The nested classes are plain parameter holders passed whole to native
 * setters, and the static block loads xhsgraphicemobile_jni so those natives can link.
 */
package com.lorvodex.graphic;

import android.content.Context;

public class XYBeautyEG {

    /**
     * Set to 13, one past the highest XY_FEATURE code, so it cannot collide with any of them.
     */
    public static final int XHS_FEATURES_DETECT_XY          = 13; //只做人脸检测

    //资源库支持的特效类型
    public static final int XY_FEATURE_BEAUTY            = 0; //美化（美白、磨皮）
    public static final int XY_FEATURE_FILTER            = 1; //滤镜（包括贴纸内部滤镜）
    public static final int XY_FEATURE_ADJUSTMENT        = 2; //调色（画面调色、美妆自定义）
    public static final int XY_FEATURE_STICKER           = 3; //贴纸
    public static final int XY_FEATURE_MAKEUP            = 6; //美妆（美妆一键化妆）
    public static final int XY_FEATURE_TRANSFORM         = 7; //变换（包括画幅和转场）
    public static final int XY_FEATURE_PROP              = 12;//道具
    /**
     * The XY_FEATURE codes are declared out of numeric order, with 4 and 5 after 12. Together the
     * thirteen cover 0 to 12 exactly once, so the next free code is 14, since 13 is taken by
     * XHS_FEATURES_DETECT_XY.
     */
    public static final int XY_FEATURE_ATTRIBUTE         = 4; //贴纸属性，包括智能调色、提亮等功能

    public static final int XY_FEATURE_TRACK       = 5; //人脸关键点检测
    public static final int XY_FEATURE_DETECT      = 8; //通用检测（人头、文字等）
    public static final int XY_FEATURE_BORDER      = 9; //人像动态边框
    public static final int XY_FEATURE_FACESHAPE   = 10; //大眼瘦脸等形变类美化效果
    public static final int XY_FEATURE_CANVAS      = 11; //画布等效果

    /**
     * Same numbers and labels as XHSMobileStreamGraphicNative's XHS_PIX_FMT codes. processBuffer,
     * processTextureAndBuffer, getOriginalTexForImagePage and getIntelligentColor each take a
     * pixelFormat argument.
     */
    public static final int XY_PIXEL_FMT_GRAY8 = 0;    //< 1个平面，    Y
    public static final int XY_PIXEL_FMT_YUV420P = 1;    //< 3个平面，    Y U V
    public static final int XY_PIXEL_FMT_NV12 = 2;        //< 2个平面，    Y UV
    public static final int XY_PIXEL_FMT_NV21 = 3;        //< 2个平面，    Y VU
    public static final int XY_PIXEL_FMT_BGRA8888 = 4;    //< 1个平面，    B G R A      word_B, word_G, word_R, word_A;
    public static final int XY_PIXEL_FMT_BGR888 = 5;    //< 1个平面，    B G R        word_B, word_G, word_R;
    public static final int XY_PIXEL_FMT_RGBA8888 = 6;    //< 1个平面，    R G B A      word_R, word_G, word_B, word_A;
    public static final int XY_PIXEL_FMT_RGB888 = 7;        //< 1个平面，    R G B        word_R, word_G, word_B;

    public static final int XY_EXTRACT_COLOR_NORMAL = 0;         //取色强度：正常
    public static final int XY_EXTRACT_COLOR_BRIGHT = 1;         //取色强度：浅
    public static final int XY_EXTRACT_COLOR_DARK = 2;          //取色强度：淡
    public static final int XY_EXTRACT_COLOR_MUTED = 3;          //取色强度：深
    public static final int XY_EXTRACT_COLOR_DEEP = 4;           //取色强度：浓
    public static final int XY_EXTRACT_COLOR_COLORFUL = 5;       //取色强度：点缀、亮点

    /**
     * setFeatureInterval passes this to the native xySetFeatureRotation; all fields start at zero,
     * so an unfilled instance gives an empty region with both flags at 0.
     */
    public static class XYFilterIntervalParam {
        //滤镜局部参数，目前仅对剪纸生效
        public float roi_point_x = 0.0f;
        public float roi_point_y = 0.0f;
        public float roi_width   = 0.0f;
        public float roi_height  = 0.0f;
        public int roi_color_flag = 0;       //取色是否开启
        public int roi_picture_flag = 0;     //贴图是否开启
    }

    /**
     * A fresh instance has unit scale and zero angle, with centre, background colour and output
     * size all 0. XYCanvasParam has the same fields and defaults but is a separate type, taken
     * only by setFeatureCanvasTransform.
     */
    public static class XYTransformParam {
        //变换类特效，包括画幅和转场
        public float center_x = 0.0f;   //视频中心点x
        public float center_y = 0.0f;   //视频中心点y
        public float scale_x  = 1.0f;   //视频x方向缩放
        public float scale_y  = 1.0f;   //视频y方向缩放
        public float angle    = 0.0f;   //视频旋转角度
        public int color_value    = 0;    //背景颜色
        public int output_width   = 0;    //输出目标宽度
        public int output_height  = 0;    //输出目标高度
    }

    public static class XYCanvasParam {
        public float center_x = 0.0f;   //视频中心点x
        public float center_y = 0.0f;   //视频中心点y
        public float scale_x  = 1.0f;   //视频x方向缩放
        public float scale_y  = 1.0f;   //视频y方向缩放
        public float angle    = 0.0f;   //视频旋转角度
        public int color_value    = 0;    //背景颜色
        public int output_width   = 0;    //输出目标宽度
        public int output_height  = 0;    //输出目标高度
    }

    /**
     * Element type of the layer array given to setFilterBuffer. Fields keep Java defaults, so
     * colorFrameValue and layerNames are null until set. It matches XYSpecialFilterParams field
     * for field, except that layerNames here is a char array rather than a String.
     */
    public static class XYFilterLayerParam {
        public int isSupportColorFrame;
        public int colorFrameLength;
        public int[] colorFrameValue;
        public int layerEffectType;
        public char[] layerNames;
        public int width;
        public int height;
        public float strength;
    }


    /**
     * Created once in the constructor and never reassigned, so every method below talks to the
     * same native peer for the life of this object.
     */
    private XYMobilePipelineNative m_XYMobilePipelineNative = null;
    private Context m_context = null;
    /**
     * This initial value is always replaced, since the only constructor assigns m_contentType from
     * its argument.
     */
    private int m_contentType = XHSSpecialType.XHS_SPE_EFFECT_INTERNAL;
    private boolean m_useZeus = false;

    /**
     * Holding the listener here keeps it reachable from Java for as long as this object is, in
     * addition to handing it to native code.
     */
    private XYBeautyEGPropsListener m_listenerForOlympic = null;

    static {
        // XYMobilePipelineNative declares natives but loads no library itself. This block runs
        // before the constructor can create that peer, so the library is in place before its first
        // native call.
        System.loadLibrary("xhsgraphicemobile_jni");
    }

    /**
     * Does not create the native pipeline; that happens only in initBeautyEGWithMainModel, so
     * construction itself touches no assets or models.
     */
    public XYBeautyEG(Context context, int contentType, boolean useZeus) {
        m_context = context;
        m_contentType = contentType;
        m_useZeus = useZeus;

        m_XYMobilePipelineNative = new XYMobilePipelineNative();
    }

    /**
     *  创建美化引擎
     */
    public int initBeautyEGWithMainModel(String mainModel) {
        // m_context.getAssets() is read on each call, so a null context throws
        // NullPointerException here before any native code runs.
        int ret_value = m_XYMobilePipelineNative.xyCreatePipeline(m_contentType, mainModel, m_context.getAssets(), m_useZeus);
        return ret_value;
    }

    public int addWithSubModel(String protogenesis, String pipeline_path) {
        // Takes two paths and no engine type or AssetManager, unlike pipeline creation.
        int ret_value = m_XYMobilePipelineNative.xyApplyPipelineWithSubModel(protogenesis, pipeline_path);
        return ret_value;
    }

    /**
     * 销毁美化引擎
     */
    public int destroyBeautyEG() {
        // Only calls the native destroy; this object still references the same peer, context and
        // listener afterwards.
        int ret_value = m_XYMobilePipelineNative.xyDestroyPipeline();
        return ret_value;
    }

    public void addListenerForOlympics(XYBeautyEGPropsListener listener) {
        m_listenerForOlympic = listener;
        // A later call replaces the stored listener and forwards the new one; null is stored and
        // forwarded as is.
        m_XYMobilePipelineNative.xyAddStickerListener(m_listenerForOlympic);
    }

    /**
     * 重置美化引擎
     */
    public int resetBeautyEG() {
        // resetBeautyEG and closeBeautyEG map to the On and Off forms of the native reset
        // respectively.
        int ret_value = m_XYMobilePipelineNative.xyResetPipelineOn();
        return ret_value;
    }

    /**
     * 美化引擎休眠
     */
    public int closeBeautyEG() {
        int ret_value = m_XYMobilePipelineNative.xyResetPipelineOff();
        return ret_value;
    }

    /**
     * 特效处理, 支持 buffer 版本接口
     */
    public int processBuffer(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int stride, int cameraPos, int rotAngle, boolean canCapture) {
        // canCapture reaches the native call as its readable parameter; all other arguments pass
        // in the same order.
        int ret = m_XYMobilePipelineNative.xyProcessBuffer(srcBuffer, bufferHeight, bufferWidth, pixelFormat, stride, cameraPos, rotAngle, canCapture);
        return ret;
    }

    /**
     * 特效处理, 支持 texture 版本接口
     */
    public int processTexture(int inoutTextureID, int bufferHeight, int bufferWidth, int rotateTransform) {
        int ret = m_XYMobilePipelineNative.xyProcessTexture(inoutTextureID, bufferHeight, bufferWidth, rotateTransform);
        return ret;
    }

    /**
     * 特效处理, 支持 buffer 和 texture 混合版本接口
     */
    public int processTextureAndBuffer(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int bufferStride, int inoutTextureID, int outputHeight, int timeStamp, int pixel_ratio_flag, boolean lastIsCanCapture) {
        // Arguments pass by position. timeStamp lands in the native parameter named
        // transform_flag, pixel_ratio_flag in pixelFormatFlag, and lastIsCanCapture becomes
        // readable.
        int ret = m_XYMobilePipelineNative.xyProcessTextureAndBuffer(srcBuffer, bufferHeight, bufferWidth, pixelFormat, bufferStride, inoutTextureID, outputHeight, timeStamp, pixel_ratio_flag, lastIsCanCapture);
        return ret;
    }

    /**
     * 获取检测到的人脸数量
     */
    public int getFaceCount() {
        int face_count = m_XYMobilePipelineNative.xyGetFaceCount();
        return face_count;
    }

    /**
     * 获取经过变换的原始纹理
     *
     * @param texture_id texture id
     * @param width      buffer width
     * @param height     buffer height
     */
    public void getOriginalTexWithTransform(int texture_id, int width, int height, int transform_enum) {
        // Declared void, so no status comes back from this call, unlike most wrappers here.
        m_XYMobilePipelineNative.xyGetOriginalTexWithTransform(texture_id, width, height, transform_enum);
    }

    public void getOriginalTexForImagePage(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat) {
        m_XYMobilePipelineNative.xyGetOriginalTexForImagePage(srcBuffer, bufferHeight, bufferWidth, pixelFormat);
    }

    /**
     * 设置某个特效的值
     *
     * @param effect_feature 特效类型
     * @param feature_index  二级标签值，如美白、磨皮、转场等
     * @param feature_value  特效的值
     */
    public int setFeatureValue(int effect_feature, int feature_index, float feature_value) {
        // feature_index reaches the native side as material_index, as string_index does in
        // setFeaturePath.
        int ret_value = m_XYMobilePipelineNative.xySetFeatureValue(effect_feature, feature_index, feature_value);
        return ret_value;
    }

    public int setFeaturePath(int effect_feature, int string_index, String string_path) {
        int ret_value = m_XYMobilePipelineNative.xySetFeaturePath(effect_feature, string_index, string_path);
        return ret_value;
    }

    public int setFeatureInterval(int effect_feature, XYFilterIntervalParam interval_param) {
        // Forwards to the native xySetFeatureRotation, which is declared to take
        // XYFilterIntervalParam.
        int ret_value = m_XYMobilePipelineNative.xySetFeatureRotation(effect_feature, interval_param);
        return ret_value;
    }

    /**
     * 设置某个特效的旋转或缩放
     *
     * @param effect_feature 特效类型
     * @param param          设置的参数，包括中心点、缩放、旋转角度、背景颜色、输出尺寸等
     */
    public int setFeatureTransform(int effect_feature, XYTransformParam param) {
        int ret_value = m_XYMobilePipelineNative.xySetFeatureTransform(effect_feature, param);
        return ret_value;
    }

    public int setFeatureCanvasTransform(int effect_feature, XYCanvasParam param) {
        int ret_value = m_XYMobilePipelineNative.xySetFeatureCanvas(effect_feature, param);
        return ret_value;
    }

    /***
     * 重置特效参数
     */
    public int resetParams() {
        int ret_value = m_XYMobilePipelineNative.xyResetParams();
        return ret_value;
    }

    /**
     * 打开关闭某个特效
     *
     * @param effect_feature 特效类型，如美化、滤镜、贴纸等
     * @param flag           设定特效的开启（true）和关闭（false）状态
     */
    public int setFeatureOn(int effect_feature, boolean flag) {
        int ret_value = m_XYMobilePipelineNative.xyOpenFeature(effect_feature, flag);
        return ret_value;
    }

    /**
     * 获取道具当前的开启状态
     *
     * @param flag  数组表示各二级特效当前的开启（true）和关闭（false）状态
     */
    public int getCurrentPropStates(boolean[] flag) {
        // The caller allocates flag and the native call reports the states through it; the Java
        // side does not check its length.
        int ret_value = m_XYMobilePipelineNative.xyGetCurrentPropStates(flag);
        return ret_value;
    }

    public int setFeatureType(int effect_feature, int m_type) {
        int ret_value = m_XYMobilePipelineNative.xySetFeatureType(effect_feature, m_type);
        return ret_value;
    }

    public int setFilterBuffer(int effect_feature, int buffer_height, byte[][] raw_data, int[] row_size, int[] col_size,  XYFilterLayerParam[] layer_param, int layer_num) {
        // layer_num is passed separately from the four arrays, with no length check in Java.
        int ret_value = m_XYMobilePipelineNative.xySetFilterBuffer(effect_feature, buffer_height, raw_data, row_size, col_size, layer_param, layer_num);
        return ret_value;
    }

    /**
     * 智能调色
     *
     * @param srcBuffer     输入数据
     * @param bufferHeight  buffer height
     * @param bufferWidth   buffer width
     * @param pixelFormat   pixel_format，NV21等
     * @param cameraPos     相机位置参数，前后摄像头
     * @param rotAngle      旋转位置参数
     */
    public String[] getIntelligentColor(byte[] srcBuffer, int bufferHeight, int bufferWidth, int pixelFormat, int cameraPos, int rotAngle) {
        // Unlike processBuffer, this takes no stride, and the String array from the native call is
        // returned as is.
        return m_XYMobilePipelineNative.xyGetIntelligentColor(srcBuffer, bufferHeight, bufferWidth, pixelFormat, cameraPos, rotAngle);
    }

    public String[] getExtractColorFrameImage(String input_image_path, int color_flag, int input_screen_ratio){
        // The two ints pass by position into xyGetImageColor, whose parameters are named
        // bufferHeight and bufferWidth. color_flag therefore arrives in the first and
        // input_screen_ratio in the second.
        return m_XYMobilePipelineNative.xyGetImageColor(input_image_path, color_flag, input_screen_ratio);
    }

    /**
     * 设置贴纸模式
     *
     * @param mode 贴纸模式
     */
    public void setStickerMode(int mode) { m_XYMobilePipelineNative.xySetStickerMode(mode); }

    /**
     * 设置道具预制
     * @param path  道具预制路径
     */
    public int setZeusPrefabPath(String path, int[] size, float width_base, float height_base, boolean is_background){
        return m_XYMobilePipelineNative.xySetZeusPrefabPath(path, size, width_base, height_base, is_background);
    }

    /**
     * 设置道具预制属性
     * @param zeus_node_index   预制中节点索引
     * @param zeus_node_type  预制中插件名称
     * @param zeus_node_property  插件属性名称
     */
    public int setZeusPrefabProperty(int zeus_node_index, String zeus_node_type, String zeus_node_property){
        return m_XYMobilePipelineNative.xySetZeusPrefabProperty(zeus_node_index, zeus_node_type, zeus_node_property);
    }

    public int loadBodyModelByPath(String dymResourcePath, boolean safeMode){
        return m_XYMobilePipelineNative.xyLoadBodyModeByPath(dymResourcePath, safeMode);
    }

    public int loadBodyModelByPathAndFlag(String dymResourcePath, boolean safeMode, String pipelinePath) {
        // Differs from loadBodyModelByPath only by the extra pipelinePath; both return the native
        // status unchanged.
        return m_XYMobilePipelineNative.xyLoadBodyModeByPathAndFlag(dymResourcePath, safeMode, pipelinePath);
    }

}
