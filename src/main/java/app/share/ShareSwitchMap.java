/*
 * Tables that turn an enum constant's ordinal into a small case number for switches over
 * SharePlatform and ShareType. Each array is sized to its enum's constant count and filled once in
 * the static block. Any constant left unassigned keeps 0, which matches no case.
 */
package app.share;

import kotlin.Metadata;

@Metadata(d1 = {}, d2 = {}, bv = {1, 0, 3}, k = 3, mv = {1, 4, 0})
public final class ShareSwitchMap {
	public static final int[] $SwitchMap$app$share$SharePlatform = new int[SharePlatform.values().length];
	public static final int[] $SwitchMap$app$share$SharePlatform$1;
	public static final int[] $SwitchMap$app$share$ShareType;

	static {
		SharePlatform qq = SharePlatform.QQ;
		$SwitchMap$app$share$SharePlatform[qq.ordinal()] = 1;
		$SwitchMap$app$share$SharePlatform[SharePlatform.QZONE.ordinal()] = 2;
		SharePlatform weixin = SharePlatform.WEIXIN;
		$SwitchMap$app$share$SharePlatform[weixin.ordinal()] = 3;
		$SwitchMap$app$share$SharePlatform[SharePlatform.WEIXIN_TIMELINE.ordinal()] = 4;
		$SwitchMap$app$share$SharePlatform[SharePlatform.WEWORK.ordinal()] = 5;
		$SwitchMap$app$share$SharePlatform[SharePlatform.WEIBO.ordinal()] = 6;
		// A second platform table numbered independently: WEIXIN is 1 and QQ is 2 here, while
		// WEIBO stays 0, although it is 6 in the first table.
		$SwitchMap$app$share$SharePlatform$1 = new int[SharePlatform.values().length];
		$SwitchMap$app$share$SharePlatform$1[weixin.ordinal()] = 1;
		$SwitchMap$app$share$SharePlatform$1[qq.ordinal()] = 2;
		$SwitchMap$app$share$ShareType = new int[ShareType.values().length];
		$SwitchMap$app$share$ShareType[ShareType.TYPE_TEXT.ordinal()] = 1;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_IMAGE.ordinal()] = 2;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_LINK.ordinal()] = 3;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_MINI_PROGRAM.ordinal()] = 4;
	}
}
