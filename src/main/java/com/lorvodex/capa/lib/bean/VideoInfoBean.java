/*
 * Describes one local video: its path, a creation value kept as text, its duration and its size.
 * VideoAlbumBean fills it through the setters during a media store scan. compareTo orders videos
 * newest first by parsing the creation text as a number.
 */
package com.lorvodex.capa.lib.bean;

import model.annotation.DataModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@DataModel
public class VideoInfoBean implements Comparable<Object> {
    public String path;
    public String creattime;
    public long duration;
    public int width;
    public int height;

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    /**
     * Format "mm:ss" in UTC, so lengths of an hour or more wrap: 3,725,000 ms shows "02:05".
     */
    public String getDuration() {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(duration);
        return formatter.format(date);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(Object o) {
        int result = 0;
        try {
            VideoInfoBean temp = (VideoInfoBean) o;
            Double tempDbl = Double.valueOf(temp.getCreattime());
            result = tempDbl.compareTo(Double.valueOf(this.getCreattime()));
        } catch (Exception e) {
            return 0;
        }
        return result;
    }

    @Override
    public String toString() {
        return "VideoInfoBean{" +
                "path='" + path + '\'' +
                ", time='" + creattime + '\'' +
                ", duration='" + duration + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
