/*
 * Adds the shared parameters from an ArgumentsLoader to an OkHttp request: into the query for GET
 * and DELETE, into the form for form bodies, and as extra parts for multipart bodies, and in every
 * case also as one "k=v&k=v" header. addCommonParams picks the builder by method, then body type,
 * and addCommonHeader then puts the header on whichever builder was chosen. In debug builds,
 * checkParamConflict throws if the request already uses a key that the common parameters define.
 * commonParams() is read again at each step rather than once.
 */
package net.brisarex

import java.net.URLEncoder

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import holder.ArgumentsLoader

import skynet.Skynet

object CommonParamsHelper {

    /**
     * 通用参数的header名
     */
    val headerName = "xy-common-params"

    /**
     * 给请求添加通用参数
     * @param addToQueryOrBody 参数添加到body或者query
     */
    fun addCommonParams(request: Request, argumentsLoader: ArgumentsLoader, addToQueryOrBody: Boolean = true): Request {

        val oldBody: RequestBody? = request.body()
        val method = request.method()

        // When addToQueryOrBody is false, or the body is neither form nor multipart (JSON, for
        // example), the parameters reach the server only through the header.
        val builder: Request.Builder = if (addToQueryOrBody) {
            //添加到body或者query中
            when {
                // The method is tested before the body, so a DELETE that carries a body still gets
                // the parameters in its query and its body is left unchanged.
                method == "GET" || method == "DELETE" -> //get请求添加到参数query中
                    buildQueryRequest(request, argumentsLoader)

                oldBody is FormBody -> //FormBody 参数添加到表单
                    buildFormRequest(request, argumentsLoader)

                oldBody is MultipartBody -> //multipart参数添加到Part中
                    buildMultipartRequest(request, argumentsLoader)

                else -> //其他情况,
                    request.newBuilder()
            }
        } else {
            //只添加到header中不需要body和query参数的场景
            request.newBuilder()
        }

        //通用字段添加到header
        addCommonHeader(argumentsLoader, builder)

        return builder.build()
    }

    private fun addCommonHeader(arguments: ArgumentsLoader, builder: Request.Builder) {
        val headerValue = buildParamString(arguments)
        // addHeader appends rather than replaces, so a request that already has this header ends
        // up with two values for it.
        builder.addHeader(headerName, headerValue)
    }

    /**
     *  Multipart 添加参数到Part中
     */
    private fun buildMultipartRequest(request: Request, arguments: ArgumentsLoader): Request.Builder {
        val url = request.url()
        val queryKeys = request.url().queryParameterNames()
        // Only query keys are checked here; names of the existing parts are not compared against
        // the common keys.
        checkParamConflict(url, queryKeys.toList(), arguments)
        val oldBody = request.body() as MultipartBody

        val bodyBuilder = MultipartBody.Builder().setType(oldBody.type())

        //把老的Part添加到新的body中
        oldBody.parts().forEach { bodyBuilder.addPart(it) }

        //添加公共参数到part中
        arguments.commonParams().forEach {
            // Each common parameter becomes a form-data part placed after all of the original
            // parts.
            bodyBuilder.addFormDataPart(it.key, it.value())
        }
        return request.newBuilder().method(request.method(), bodyBuilder.build())
    }

    private fun buildFormRequest(request: Request, arguments: ArgumentsLoader): Request.Builder {
        val oldBody = request.body() as FormBody

        // Fields are grouped by name in insertion order, so repeated names end up next to each
        // other: a=1, b=2, a=3 is rebuilt as a=1, a=3, b=2.
        val bodyMap = mutableMapOf<String, MutableList<String>>()
        (0 until oldBody.size()).forEach {
            val name = oldBody.name(it)
            val value = oldBody.value(it)
            bodyMap.getOrPut(name) { mutableListOf() }.add(value)
        }

        val url = request.url()
        val queryKeys = request.url().queryParameterNames()
        checkParamConflict(url, queryKeys.toList(), arguments)
        // Form field names are checked as well as query keys, so in debug builds a duplicate in
        // either place throws.
        checkParamConflict(request.url(), bodyMap.keys.toList(), arguments)

        arguments.commonParams().forEach {
            // Outside debug builds a common key overwrites all values of an existing form field.
            bodyMap[it.key] = mutableListOf(it.value())
        }

        val bodyBuilder = FormBody.Builder()
        bodyMap.forEach {
            val key = it.key
            it.value.forEach { v -> bodyBuilder.add(key, v) }
        }
        return request.newBuilder().method(request.method(), bodyBuilder.build())
    }

    /**
     * 添加参数到query中
     */
    private fun buildQueryRequest(request: Request, arguments: ArgumentsLoader): Request.Builder {
        val url = request.url()
        val queryKeys = request.url().queryParameterNames()
        checkParamConflict(url, queryKeys.toList(), arguments)
        val urlBuilder = request.url().newBuilder()
        arguments.commonParams().forEach {
            // addQueryParameter appends, so an existing query key with the same name is kept
            // beside the new one; only debug builds reject this.
            urlBuilder.addQueryParameter(it.key, it.value())
        }
        return request.newBuilder().url(urlBuilder.build())
    }


    /**
     *  判断参数是否被重复添加
     */
    private fun checkParamConflict(url: HttpUrl, params: List<String>?, arguments: ArgumentsLoader) {
        if (params != null) {
            // Outside debug builds the check is skipped entirely, and duplicates pass through
            // without error.
            if (Skynet.getDebugable()) {
                //所有的公共参数
                val conflictKey = HashSet<String>()
                conflictKey.addAll(arguments.commonParams().keys)
                params.forEach {
                    if (conflictKey.contains(it)) {
                        throw IllegalArgumentException("网络库会自动添加该字段`${it}` ,url:$url")
                    }
                }
            }
        }
    }


    /**
     * 拼接参数字符串 k=v&k=v
     */
    fun buildParamString(argumentsLoader: ArgumentsLoader): String {
        val commonParamString = buildString {
            argumentsLoader.commonParams().forEach {
                val name = it.key
                // The single-argument URLEncoder.encode uses the platform default charset and
                // turns spaces into '+'; keys are not encoded.
                val value = URLEncoder.encode(it.value())
                append("$name=$value&")
            }
        }.trimEnd('&')
        return commonParamString
    }
}
