/*
 * An ordinal-to-case table for ShareType only. Its numbering differs from ShareSwitchMap's
 * ShareType table (TYPE_LINK is 1 here but 3 there), so each table must pair with its own switch.
 */
package app.share.switchmap;

import app.share.ShareType;

import kotlin.Metadata;

@Metadata(d1 = {}, d2 = {}, bv = {1, 0, 3}, k = 3, mv = {1, 4, 0})
public final class ShareTypeSwitchMap {
	public static final int[] $SwitchMap$app$share$ShareType = new int[ShareType.values().length];

	static {
		$SwitchMap$app$share$ShareType[ShareType.TYPE_LINK.ordinal()] = 1;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_TEXT.ordinal()] = 2;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_IMAGE.ordinal()] = 3;
		$SwitchMap$app$share$ShareType[ShareType.TYPE_MINI_PROGRAM.ordinal()] = 4;
	}
}
