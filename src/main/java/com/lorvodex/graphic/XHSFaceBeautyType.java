/*
 * Holds integer codes for face beauty and reshaping adjustments as public static final ints, with
 * no instances or behaviour. The codes run from 0 to 27 with no gaps or repeats, so a new code
 * appended as 28 leaves every existing value unchanged.
 */
package com.lorvodex.graphic;

/**
 * These are compile-time constants that javac copies into each class using them, so a renumbered
 * value reaches a caller only after that caller is rebuilt.
 */
public class XHSFaceBeautyType {
    public static final int XHS_SKIN_WHITENING = 0; //美白
    public static final int XHS_SKIN_SMOOTH = 1;    //磨皮

    public static final int XHS_THIN_FACE = 2;      //瘦脸
    public static final int XHS_NARROW_FACE = 3;    //窄脸
    public static final int XHS_SHORT_FACE = 4;     //短脸

    public static final int XHS_BIG_EYE = 5;        //大眼

    public static final int XHS_THIN_JAW_BONE = 6;          //瘦下颚骨

    public static final int XHS_SHRINKAGE_PHILTRUM = 7;     //缩人中
    public static final int XHS_THIN_NOSE = 8;              //瘦鼻头

    public static final int XHS_GROWTH_NOSE = 9;            //长鼻头
    public static final int XHS_SHORT_CHIN = 10;            //短下巴

    public static final int XHS_EYE_DISTANCE = 11;          //眼睛距离
    public static final int XHS_MOUTH_RESHAPE = 12;         //嘴巴调型

    public static final int XHS_OPEN_EYE_CORNER = 13;       //开眼角
    public static final int XHS_ROUND_EYE = 14;             //圆眼

    public static final int XHS_FOREHEAD_PLUMP = 15;        //饱满额头
    public static final int XHS_RHINOPLASTY = 16;           //隆鼻

    public static final int XHS_CHEEKBONES = 17;

    public static final int XHS_SMILE_CORNER_MOUTH = 18;    //微笑嘴角

    public static final int XHS_SPARKLE_EYE = 19;           //亮眼
    public static final int XHS_WHITEN_TEENTH = 20;         //白牙

    public static final int XHS_EYEBROWS_THICK = 21;        //卧蚕
    public static final int XHS_EYEBROWS_POSITION = 22;     //眉毛

    public static final int XHS_EYE_ROTATE = 23;            //眼睛旋转

    public static final int XHS_LIP_RUDDY = 24;             //嘴唇红润

    public static final int XHS_LOCAL_EXFOLIATING_BLACK_EYE = 25; //淡化黑眼圈
    public static final int XHS_LOCAL_EXFOLIATING_NASOLABIAL_FOLDS = 26;    //淡化法令纹

    /**
     * Highest code in the list, so the number of codes is this value plus one, 28.
     */
    public static final int XHS_GLOBAL_CLEAR = 27;          //全局去瑕疵

}
