/*
 * A callback that receives a ServerBasicInfo through its one method.
 */
package app.gateway

interface BasicInfoCallback {
    fun onBasicInfo(basicInfo: ServerBasicInfo)
}
