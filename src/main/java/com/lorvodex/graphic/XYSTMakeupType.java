/*
 * Integer codes 0 to 8 for makeup categories, without gaps, with 0 for no specific category. As
 * final static ints, javac copies them into each using class, so a renumbering takes effect there
 * only after that class is rebuilt.
 */
package com.lorvodex.graphic;

public class XYSTMakeupType {
    public final static int XY_ST_MAKEUP_TYPE_NORMAL = 0;               //美妆类别：未特定
    public final static int XY_ST_MAKEUP_TYPE_EYE = 1;                  //美妆类别：眼部
    public final static int XY_ST_MAKEUP_TYPE_FACE = 2;                 //美妆类别：脸部
    public final static int XY_ST_MAKEUP_TYPE_LIP = 3;                  //美妆类别：唇部
    public final static int XY_ST_MAKEUP_TYPE_NOSE = 4;                 //美妆类别：鼻部
    public final static int XY_ST_MAKEUP_TYPE_BROW = 5;                 //美妆类别：眉毛
    public final static int XY_ST_MAKEUP_TYPE_EYELINER = 6;             //美妆类别：眼线
    public final static int XY_ST_MAKEUP_TYPE_EYELASH = 7;              //美妆类别：睫毛
    public final static int XY_ST_MAKEUP_TYPE_EYEBALL = 8;              //美妆类别：眼珠
}
