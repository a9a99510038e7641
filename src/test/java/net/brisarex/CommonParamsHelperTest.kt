/*
 * Checks how CommonParamsHelper.addCommonParams spreads an ArgumentsLoader's parameters over a
 * request. In each case tested they go into the headerName header as &-joined encoded pairs. They
 * also go into the query for GET and DELETE and into the fields of form and multipart bodies.
 * Other bodies get nothing beyond the header. Debug refusals and key-narrowing loaders are covered
 * too.
 */
package net.brisarex

import holder.ArgumentsLoader
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import skynet.Skynet

class CommonParamsHelperTest {

    /**
     * Values are lambdas. The space in "s 1" appears as + in the header, showing it is
     * form-encoded there, while queryParameter decodes it back.
     */
    private val loader = object : ArgumentsLoader {
        override fun getParams(): HashMap<String, () -> String> = hashMapOf("sid" to { "s 1" }, "deviceId" to { "d1" })
    }

    /**
     * Splitting on & into a set compares the pairs without relying on their order in the header.
     */
    private fun header(request: Request): Set<String> =
        request.header(CommonParamsHelper.headerName)!!.split('&').toSet()

    @After
    fun tearDown() {
        // Skynet's debug flag is process-wide. Resetting it keeps a test that switches it on from
        // turning later replacements into refusals.
        Skynet.setDebugable(false)
    }

    @Test
    fun getAndDeleteCarryTheParametersInTheQueryAndTheHeader() {
        // Both methods must keep the existing x=1 and gain both common parameters in the query and
        // in the header.
        for (method in listOf("GET", "DELETE")) {
            val request = CommonParamsHelper.addCommonParams(
                Request.Builder().url("http://host/api?x=1").method(method, null).build(), loader)
            assertEquals("1", request.url().queryParameter("x"))
            assertEquals("s 1", request.url().queryParameter("sid"))
            assertEquals("d1", request.url().queryParameter("deviceId"))
            assertEquals(setOf("sid=s+1", "deviceId=d1"), header(request))
        }
    }

    @Test
    fun formAndMultipartBodiesCarryTheParametersAsFields() {
        val form = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api")
            .post(FormBody.Builder().add("a", "1").add("sid", "old").build()).build(), loader).body() as FormBody
        // Fields become a name-to-value map, so their order does not matter. With sid as "s 1",
        // the old value "old" is gone.
        val fields = (0 until form.size()).associate { form.name(it) to form.value(it) }
        // outside debug builds a common parameter replaces a field of the same name
        assertEquals(mapOf("a" to "1", "sid" to "s 1", "deviceId" to "d1"), fields)

        val multipart = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("a", "1").build()).build(),
            loader).body() as MultipartBody
        // addFormDataPart stores a part's name in its Content-Disposition header, so that is where
        // each name is read from.
        val names = multipart.parts().map { it.headers()!!.get("Content-Disposition") }
        // the old parts first, then the common ones
        assertEquals("form-data; name=\"a\"", names.first())
        assertEquals(setOf("form-data; name=\"sid\"", "form-data; name=\"deviceId\""), names.drop(1).toSet())
    }

    @Test
    fun aFormFieldSentSeveralTimesKeepsEachValue() {
        val form = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api")
            .post(FormBody.Builder().add("id", "1").add("id", "2").build()).build(), loader).body() as FormBody
        val ids = (0 until form.size()).filter { form.name(it) == "id" }.map { form.value(it) }
        assertEquals(listOf("1", "2"), ids)
    }

    @Test
    fun aFormDataMultipartStaysFormData() {
        val multipart = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("a", "1").build()).build(),
            loader).body() as MultipartBody
        // MultipartBody.Builder defaults to the mixed type. The request must still be FORM after
        // the parameters are added.
        assertEquals(MultipartBody.FORM, multipart.type())
    }

    @Test
    fun otherBodiesAndHeaderOnlyRequestsCarryTheParametersInTheHeaderAlone() {
        val json = RequestBody.create(MediaType.get("application/json"), "{\"a\":1}")
        val post = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api").post(json).build(), loader)
        assertSame(json, post.body())
        assertNull(post.url().query())
        assertEquals(setOf("sid=s+1", "deviceId=d1"), header(post))

        // The third argument, false, leaves a GET's query untouched, so the parameters go into the
        // header alone.
        val get = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api").build(), loader, false)
        assertNull(get.url().query())
        assertEquals(setOf("sid=s+1", "deviceId=d1"), header(get))
    }

    @Test
    fun debugBuildsRefuseARequestThatAlreadyHasACommonParameter() {
        // In debug mode, a clash with an existing query parameter or form field throws
        // IllegalArgumentException instead of replacing the value.
        Skynet.setDebugable(true)
        try {
            CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api?sid=x").build(), loader)
            fail("a query that repeats a common parameter must be refused")
        } catch (expected: IllegalArgumentException) {
        }
        val form = Request.Builder().url("http://host/api").post(FormBody.Builder().add("deviceId", "x").build()).build()
        try {
            CommonParamsHelper.addCommonParams(form, loader)
            fail("a form that repeats a common parameter must be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun onlyTheLoadersKeysAreSent() {
        // getKeys limits which getParams entries are sent. The map still holds deviceId, yet only
        // sid appears.
        val sidOnly = object : ArgumentsLoader {
            override fun getParams(): HashMap<String, () -> String> = loader.getParams()

            override fun getKeys(): List<String> = listOf("sid")
        }
        val request = CommonParamsHelper.addCommonParams(Request.Builder().url("http://host/api").build(), sidOnly)
        assertEquals("s 1", request.url().queryParameter("sid"))
        assertNull(request.url().queryParameter("deviceId"))
        assertEquals("sid=s+1", request.header(CommonParamsHelper.headerName))
    }
}
