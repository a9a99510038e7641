/*
 * Receives a group's key point X and Y arrays along with two further integer length arrays.
 */
package com.lorvodex.library.videoedit.callback;

public interface IXavHumanActionInfoListener {
    void notifyRecieveHumanActionInfo(int groupId, int[] keyPointX, int keyPointY[], int infoLen[], int strLen[]);
}
