// Stand-in for the face SDK's landmark point (com.lorvodex.graphic.model.STPoint), the element type of
// the face and hand models' point arrays; the SDK is not served, and no code reads its fields.
package com.lorvodex.graphic.model;

public class STPoint {
}
