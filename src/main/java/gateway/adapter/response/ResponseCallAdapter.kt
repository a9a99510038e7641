package gateway.adapter.response

import request.BaseRequest

/**
 * internal
 *
 */
internal abstract class ResponseCallAdapter<T> : BaseRequest<ApiResponse<T>, T>()
