/*
 * Marker interfaces that add no members to OkHttp's Call types.
 */
package skynet.http.common

import okhttp3.Call

/**
 * request请求共用的约束
 */
interface XyCall : Call {

    interface Factory : Call.Factory {

    }
}
