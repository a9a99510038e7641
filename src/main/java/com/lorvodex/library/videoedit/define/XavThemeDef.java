/*
 * Plain data holders describing a theme as applied to clips: per-clip time spans on the sequence,
 * per-clip lists of action names, and per-clip config entries that pair an action with a url, plus
 * string keys for theme resources. Each holder has public fields, a no-argument constructor and
 * one that stores the caller's list itself rather than a copy, so later changes to that list show
 * through the holder.
 */
package com.lorvodex.library.videoedit.define;

import java.util.ArrayList;

public class XavThemeDef {

    /**
     * Top-level container of clip time ranges; the no-argument constructor starts with an empty
     * list, so callers can add entries without a null check.
     */
    public static class XavThemeTimeRanges {
        public ArrayList<XavThemeClipTimeRanges> ranges;
        public XavThemeTimeRanges(ArrayList<XavThemeClipTimeRanges> rangesIn) {
            ranges = rangesIn;
        }
        public XavThemeTimeRanges() {
            ranges = new ArrayList<>();
        }
    }

    /**
     * One span on the sequence timeline with a long start and end; the no-argument form gives an
     * empty span from 0 to 0.
     */
    public static class XavThemeClipSeqInOut {
        public long sequenceIn;
        public long sequenceOut;
        public XavThemeClipSeqInOut(long in, long out) {
            sequenceIn = in;
            sequenceOut = out;
        }
        public XavThemeClipSeqInOut() {
            sequenceIn = 0;
            sequenceOut = 0;
        }
    }

    /**
     * Time spans for one clip; the no-argument constructor leaves clipIndex at the int default of
     * 0, while the action and config item holders start at -1.
     */
    public static class XavThemeClipTimeRanges {
        public int clipIndex;
        public ArrayList<XavThemeClipSeqInOut> clipRanges;
        public XavThemeClipTimeRanges(int index, ArrayList<XavThemeClipSeqInOut> ranges) {
            clipIndex = index;
            clipRanges = ranges;
        }
        public XavThemeClipTimeRanges() {
            clipRanges = new ArrayList<>();
        }
    }

    public static class XavThemeClipsAction {
        public ArrayList<XavThemeClipActionItems> actions;
        public XavThemeClipsAction(ArrayList<XavThemeClipActionItems> items) {
            actions = items;
        }
        public XavThemeClipsAction() {
            actions = new ArrayList<>();
        }
    }

    public static class XavThemeClipActionItems {
        public int clipIndex;
        public ArrayList<String> actions;
        public XavThemeClipActionItems(int index, ArrayList<String> action) {
            clipIndex = index;
            actions = action;
        }
        public XavThemeClipActionItems() {
            clipIndex = -1;
            actions = new ArrayList<>();
        }
    }

    public static class XavThemeConfigs {
        public ArrayList<XavThemeConfigItem> configItems;
        public XavThemeConfigs () {
            configItems = new ArrayList<>();
        }

        public XavThemeConfigs (ArrayList<XavThemeConfigItem> items) {
            configItems = items;
        }
    }

    /**
     * Settings for one clip as a list of action and url pairs; clipIndex is -1 when built with no
     * arguments.
     */
    public static class XavThemeConfigItem {
        public int clipIndex;
        public ArrayList<XavThemeConfigActionItem> actionItems;
        public XavThemeConfigItem(int clipIndex,ArrayList<XavThemeConfigActionItem> actions) {
            this.clipIndex = clipIndex;
            actionItems = actions;
        }

        public XavThemeConfigItem() {
            this.clipIndex = -1;
            actionItems = new ArrayList<>();
        }
    }

    /**
     * The no-argument constructor leaves both action and url null, so readers must check them
     * before use.
     */
    public static class XavThemeConfigActionItem {
        public String action;
        public String url;
        public XavThemeConfigActionItem(String action,String url) {
            this.action = action;
            this.url = url;
        }

        public XavThemeConfigActionItem() {

        }
    }

    /**
     * Keys naming theme resource kinds, from watercolor and background through body edge, body
     * mask, body and outfit, with a separate key for none.
     */
    public static final String XAV_THEME_RES_KEY_WATERCOLOR = "theme_res_watercolor";
    public static final String XAV_THEME_RES_KEY_BACKGROUND = "theme_res_background";
    public static final String XAV_THEME_RES_KEY_BODY_EDGE = "theme_res_body_edge";
    public static final String XAV_THEME_RES_KEY_BODY_MASK = "theme_res_body_mask";
    public static final String XAV_THEME_RES_KEY_BODY = "theme_res_body";
    public static final String XAV_THEME_RES_KEY_OUTFIT = "theme_res_outfit";
    public static final String XAV_THEME_RES_KEY_NONE = "theme_res_none";
}
