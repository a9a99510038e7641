/*
 * Plain mutable holder for one video's duration, path, width and height.
 */
package com.lorvodex.capa.lib.bean;

import model.annotation.DataModel;

@DataModel
public class VideoBean {
    public long duration;
    public String path;
    public int width;
    public int height;
}
