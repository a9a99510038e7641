package com.lorvodex.graphic.model;

/**
 * Hand detection result. keyPointsCount is independent of keyPoints.length and is not checked
 * here.
 */
public class STMobileHandInfo {
    public STRect handRect;          ///< hand Rect
    public int handId;              ///<  detected hand id
    public long handAction;        ///< detected hand action type
    public float handActionScore;    ///< detected hand action score
    public int keyPointsCount;          ///< hand keypoints count
    public STPoint[] keyPoints;          ///< hand key points array
}
