// Stand-in for the face SDK's 106-point face landmarks model (com.lorvodex.graphic.model.STMobile106),
// which the native graphic engine returns; the SDK is not served, and no code reads its fields.
package com.lorvodex.graphic.model;

public class STMobile106 {
}
