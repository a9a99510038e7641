/*
 * Holds a frame's raw bytes, pixel format, width, height, stride and timestamp in public fields.
 */
package com.lorvodex.graphic.model;

public class STImage {
    public byte[] imageData;
    public int pixelFormat;
    public int width;
    public int height;
    public int stride;
    public double timeStamp;

    public STImage() {
    }
}
