/*
 * Three skin themes, each with an index from 0 to 2 and a suffix string; the default and light
 * themes share the same suffix, while night uses "night".
 */
package skin.core;

public enum  SkinTheme {
    //默认颜色
    SKIN_THEME_DEFAULT(0,""),
    //明亮颜色
    SKIN_THEME_LIGHT(1,""),
    //暗夜颜色
    SKIN_THEME_NIGHT(2,"night");

    private int skin_index;
    private String skin_suffix;


    private SkinTheme(int skin_index,String skin_suffix){
        this.skin_index = skin_index;
        this.skin_suffix = skin_suffix;
    }



    public int getSkin_index() {
        return skin_index;
    }

    public String getSkin_suffix() {
        return skin_suffix;
    }
}
