/*
 * Carries one face's id, score, eye distance, bounding edges, area and landmark points in public
 * fields, all set by the constructor and read directly or through getters.
 */
package com.lorvodex.graphic.model;

public class AIFaceInfo {
    public int faceId;
    public float faceScore;
    public float eyeDistance;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float area;
    public STPoint[] facePts;

    public AIFaceInfo(int faceId, float faceScore, float eyeDistance, float left, float top, float right, float bottom, float area, STPoint[] facePts) {
        this.facePts = new STPoint[109];
        this.faceId = faceId;
        this.faceScore = faceScore;
        this.eyeDistance = eyeDistance;
        // The stored array is the caller's own reference, so a null argument leaves facePts null
        // and later element changes show through getFacePts.
        this.facePts = facePts;
        this.area = area;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Area is kept as passed and is not recomputed from the four edges.
     */
    public float getArea() {
        return this.area;
    }

    public float getBottom() {
        return this.bottom;
    }

    public STPoint[] getFacePts() {
        return this.facePts;
    }

    public float getLeft() {
        return this.left;
    }

    public float getRight() {
        return this.right;
    }

    public float getTop() {
        return this.top;
    }

    /**
     * Swaps the landmark reference without checking its length.
     */
    public void setFacePts(STPoint[] facePts) {
        this.facePts = facePts;
    }
}
