/*
 * Binds BaseRequest's two type arguments to GatewayResponse of T and T.
 */
package app.network.gateway.adapter

import request.BaseRequest

abstract class BodyAdapter<T> : BaseRequest<GatewayResponse<T>, T>()
