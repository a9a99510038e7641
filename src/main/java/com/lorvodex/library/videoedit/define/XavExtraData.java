package com.lorvodex.library.videoedit.define;

/**
 * A raw image buffer with its layout; stride may exceed width when rows are padded.
 */
public class XavExtraData {
    /**
     * buffer data.
     */
    public byte[] imageData;
    /**
     * pixel format of the buffer data.
     */
    public int pixelType;
    public int width;
    public int height;
    /**
     * stride, or translated as row length.
     */
    public int stride;
}
