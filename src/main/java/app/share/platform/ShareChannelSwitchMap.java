/*
 * Holds two switch tables indexed by SharePlatform ordinal. The first numbers only WEIXIN as 1 and
 * WEIXIN_TIMELINE as 2. The second numbers QQ, QZONE, WEIXIN, WEIXIN_TIMELINE, WEWORK and WEIBO as
 * 1 to 6. Any other constant stays 0 in both.
 */
package app.share.platform;

import app.share.SharePlatform;

import kotlin.Metadata;

/** 按枚举序号映射 switch 分支。 */
@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class ShareChannelSwitchMap {
    public static final int[] $SwitchMap$app$social$SharePlatform = new int[SharePlatform.values().length];
    // Final but assigned in the static block, after the first table is filled; it is sized to the
    // number of SharePlatform constants.
    public static final int[] $SwitchMap$app$social$SharePlatform$;

    static {
        SharePlatform weixin = SharePlatform.WEIXIN;
        $SwitchMap$app$social$SharePlatform[weixin.ordinal()] = 1;
        SharePlatform weixinTimeline = SharePlatform.WEIXIN_TIMELINE;
        $SwitchMap$app$social$SharePlatform[weixinTimeline.ordinal()] = 2;
        $SwitchMap$app$social$SharePlatform$ = new int[SharePlatform.values().length];
        $SwitchMap$app$social$SharePlatform$[SharePlatform.QQ.ordinal()] = 1;
        $SwitchMap$app$social$SharePlatform$[SharePlatform.QZONE.ordinal()] = 2;
        $SwitchMap$app$social$SharePlatform$[weixin.ordinal()] = 3;
        $SwitchMap$app$social$SharePlatform$[weixinTimeline.ordinal()] = 4;
        $SwitchMap$app$social$SharePlatform$[SharePlatform.WEWORK.ordinal()] = 5;
        $SwitchMap$app$social$SharePlatform$[SharePlatform.WEIBO.ordinal()] = 6;
    }
}
