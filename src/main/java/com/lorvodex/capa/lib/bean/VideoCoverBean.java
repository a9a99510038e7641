/*
 * Public-field holder that pairs a video path with a cover image, kept both as a Bitmap and as a
 * File, plus a time point, width and height. toString lists every field.
 */
package com.lorvodex.capa.lib.bean;

import android.graphics.Bitmap;

import model.annotation.DataModel;

import java.io.File;

@DataModel
public class VideoCoverBean {
    public String videoPath;
    public Bitmap coverBitmap;
    public File coverFile;
    public long timePoint;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "VideoCoverBean{" +
                "videoPath='" + videoPath + '\'' +
                ", coverBitmap=" + coverBitmap +
                ", coverFile=" + coverFile +
                ", timePoint=" + timePoint +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
