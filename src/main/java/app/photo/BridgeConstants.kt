/*
 * Holds the constants shared by the native bridge code: negative numeric error codes with matching
 * message strings, a zero success code, request codes, HTTP method names and the key names used in
 * result maps. Callers pair each code with the string of the same prefix when they report a
 * failure.
 */
package app.photo

object BridgeConstants {

    /**
     * 错误码
     */
    const val ERROR_CODE = -1

    /**
     * native method not support
     */
    const val NOT_IMPL_ERROR_CODE = -10000

    /**
     * native execution wrong
     */
    const val EXEC_ERROR_CODE = -11000

    /**
     * native lack of args
     */
    const val LACK_ARGS_ERROR_CODE = -12001

    /**
     * native wrong args
     */
    const val WRONG_ARGS_ERROR_CODE = -12002

    /**
     * native error unknown
     */
    const val UNKNOW_ERROR_CODE = -15000

    /**
     * success
     */
    const val SUCCESS_STRING = "success"


    /**
     * Each message matches the code constant with the same prefix above, so a reported code and
     * its text stay consistent.
     */
    const val NOT_IMPL_ERROR_STRING = "native method not support"
    const val EXEC_ERROR_STRING = "native execution wrong"
    const val LACK_ARGS_ERROR_STRING = "native lack of args"
    const val WRONG_ARGS_ERROR_STRING = "native wrong args"
    const val UNKNOW_ERROR_STRING = "native error unknown"



    /**
     * The two request codes must differ from each other and from any other request code that goes
     * to the same result handler, or results would be routed to the wrong place.
     */
    const val REQUEST_CODE_FOR_CAMERA = 123
    const val REQUEST_CODE_UPLOAD_IDCARD: Int = 1112//上传身份证拍照
    const val PREV_DATA = "__PREV_DATA__"
    /**
     * These are the uppercase method tokens used in HTTP requests, kept as plain strings for
     * comparison.
     */
    const val METHOD_TYPE_GET = "GET"
    const val METHOD_TYPE_POST = "POST"
    const val METHOD_TYPE_PUT = "PUT"
    const val METHOD_TYPE_DELETE = "DELETE"
    const val METHOD_TYPE_HEAD = "HEAD"
    const val METHOD_TYPE_PATCH = "PATCH"
    const val RN_BRIDGE_KEY_RESULT = "result"
    const val RN_BRIDGE_KEY_STATUS = "status"
    const val RN_BRIDGE_KEY_IM_SIGN = "sign"
    const val RN_BRIDGE_KEY_LOGIN_AFTER_TYPE = "type"
    const val RN_BASE_URL = "rn_base_url"
    const val RN_BRIDGE_KEY_TOAST_MESSAGE = "message"

    /**
     * KEY_RESULT has the same value as RN_BRIDGE_KEY_RESULT, and KEY_TYPE the same as
     * RN_BRIDGE_KEY_LOGIN_AFTER_TYPE, so either name reads and writes the same map entry.
     */
    const val KEY_RESPONSE = "response"
    const val KEY_LONGTITUDE = "lon"
    const val KEY_LATITUDE = "lat"
    const val KEY_RESULT = "result"
    const val KEY_ORDER_ID = "orderid"
    const val KEY_TYPE = "type"
    const val KEY_VERSION = "version"                   //版本号
    const val KEY_BUILD = "build"                       //构建编号
    const val KEY_JS_VERSION = "jsversion"              //js包版本号
    const val KEY_PACKAGE = "package"
    const val KEY_FILE_ID = "fileid"
    const val KEY_VALUE = "value"
    const val KEY_MESSAGE = "message"


    /**
     * The value zero sets success apart from every error code above, since all of those are
     * negative.
     */
    const val SUCCESS_CODE = 0
}
