/*
 * Drives RobusterUploader2 with upload tokens of several cloud types and checks the result or
 * error code each one reports. Some uploads go to a local StubServer, which also issues the file
 * names. Others write to a directory under the system temp dir. A callback object records the
 * first outcome and releases a latch. The upload helper waits on that latch, so every test except
 * the cancelled one expects exactly one terminal callback.
 */
package app.upload2

import app.core.foundation.utils.executor.UploadExecutors
import com.google.gson.JsonParser
import com.lorvodex.top.application.RedTopApplication
import com.lorvodex.uploader.api.RobusterToken
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The rules of the cloud uploaders RobusterUploader2 picks by the upload token's cloud type. */
@RunWith(RobolectricTestRunner::class)
class CloudUploadersTest {

    /**
     * The stub server is started on demand by the tests that need it and stopped after each test.
     */
    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Counts down once on success or error, keeping the result or the error code. Progress reports
     * are ignored.
     */
    private class Outcome : UploadCallback {
        val done = CountDownLatch(1)
        var result: UploadResult? = null
        var error: String? = null

        override fun onSuccess(result: UploadResult) {
            this.result = result
            done.countDown()
        }

        override fun onError(errorCode: String, errorMsg: String?) {
            error = errorCode
            done.countDown()
        }

        override fun onProgress(percent: Double) {
        }
    }

    /**
     * Fails the test if neither callback arrives within 15 seconds.
     */
    private fun upload(token: RobusterToken): Outcome {
        val outcome = Outcome()
        RobusterUploader2(token).upload(outcome)
        assertTrue(outcome.done.await(15, TimeUnit.SECONDS))
        return outcome
    }

    /** A name the server gives the seed account for an upload, and its token for the storage. */
    private fun qiniuToken(session: String): RobusterToken {
        // Port 0 lets the server pick a free port. The returned base address includes the http
        // scheme.
        val base = server.start(0)
        // Asks the server for one upload file name for the seed account's session.
        val answer = URL("$base/api/top/v1/sys/upload_filename?type=notes&num=1&sid=session.seed-user1").readText()
        return RobusterToken().apply {
            cloudType = CloudType.QINIU.ordinal
            // The token's address is host and port plus the /cloud path, without the scheme.
            address = base.removePrefix("http://") + "/cloud"
            tokenInfo.sessionToken = session
            // The issued name is the first element of the response's data array.
            fileId = JsonParser.parseString(answer).asJsonObject.getAsJsonArray("data")[0].asString
        }
    }

    @Test
    fun aQiniuTokenPutsTheFileToTheStorageUnderTheNameTheServerGave() {
        val token = qiniuToken("session.seed-user1")
        // 5000 bytes repeating 0 to 12, so that a shifted or truncated copy would not compare
        // equal.
        val bytes = ByteArray(5000) { (it % 13).toByte() }
        token.filePath = File(RuntimeEnvironment.getApplication().cacheDir, "shell.jpg").apply { writeBytes(bytes) }.path

        val outcome = upload(token)

        assertEquals(null, outcome.error)
        assertEquals(token.fileId, outcome.result!!.fileName)
        // The server stores the file under exactly the name it issued.
        assertArrayEquals(bytes, server.cloudFile(token.fileId))
    }

    @Test
    fun theStorageRefusesAnUploadWithAnotherAccountsToken() {
        // The file name was issued to the seed account, but the upload uses another account's
        // session.
        val token = qiniuToken("session.someone-else")
        token.fileBytes = ByteArray(10) { 1 }

        val outcome = upload(token)

        // The refusal arrives as error code 3403, and nothing is stored.
        assertEquals("3403", outcome.error)
        assertEquals(null, server.cloudFile(token.fileId))
    }

    @Test
    fun aCosTokenWithoutTemporaryCredentialsFailsBeforeSending() {
        // The cast fails the test early unless the running application is RedTopApplication.
        RuntimeEnvironment.getApplication() as RedTopApplication
        // No cloud type is set here, and no temporary credentials are given.
        val token = RobusterToken().apply {
            // Nothing is expected on port 9, because the uploader must fail before it sends
            // anything.
            address = "127.0.0.1:9/cloud"
            bucket = "notes"
            fileId = "notes_1"
            fileBytes = ByteArray(10)
            tokenInfo.sessionToken = "session.seed-user1"
        }

        // The failure is reported as error code 10001.
        assertEquals("10001", upload(token).error)
    }

    @Test
    fun aTokenOfACloudWithNoUploaderIsReportedAsAnError() {
        val token = RobusterToken().apply { cloudType = CloudType.WANGSU.ordinal }

        // A cloud type without an uploader is reported as error code 1.
        assertEquals("1", upload(token).error)
    }

    @Test
    fun aLargeFileGoesToTheS3CopyInPartsAndIsStoredWhole() {
        // An 11 MiB file of bytes repeating 0 to 250.
        val bytes = ByteArray(11 * 1024 * 1024) { (it % 251).toByte() }
        val token = RobusterToken().apply {
            cloudType = CloudType.AWS.ordinal
            bucket = "top_video"
            fileId = "top_video_1"
            filePath = File(RuntimeEnvironment.getApplication().cacheDir, "lake.mp4").apply { writeBytes(bytes) }.path
            tokenInfo.sessionToken = "session.seed-user1"
        }

        val outcome = upload(token)

        assertEquals(null, outcome.error)
        assertEquals("top_video_1", outcome.result!!.fileName)
        // The stored file sits under a path of region, bucket, an "other" folder and the file id.
        // Comparing its bytes checks that the parts were joined whole.
        val stored = File(System.getProperty("java.io.tmpdir"), "s3-stand-in/ap-northeast-1/top_video/other/top_video_1")
        assertArrayEquals(bytes, stored.readBytes())
    }

    @Test
    fun anAwsUploadCancelledBeforeItStartsSendsNothingAndReportsNothing() {
        val token = RobusterToken().apply {
            cloudType = CloudType.AWS.ordinal
            bucket = "top_video"
            fileId = "top_video_2"
            fileBytes = ByteArray(10) { 1 }
            tokenInfo.sessionToken = "session.seed-user1"
        }
        // Any file left from an earlier run is deleted first, so the existence check below only
        // reflects this run.
        val stored = File(System.getProperty("java.io.tmpdir"), "s3-stand-in/ap-northeast-1/top_video/top_video/top_video_2").apply { delete() }
        val outcome = Outcome()
        // The second argument is the name of the video queue. It is "top_video" here, and the
        // folder in the expected path changes with it.
        val uploader = RobusterUploader2(token, "top_video")

        // Cancelling before upload is called must keep the later upload from running at all.
        uploader.cancel()
        uploader.upload(outcome)
        // The post's videos run one at a time, so this ends after the cancelled upload's turn.
        UploadExecutors.topVideoExecutor.submit {}.get(15, TimeUnit.SECONDS)

        // A latch count still at 1 means neither onSuccess nor onError was called.
        assertEquals(1L, outcome.done.count)
        assertFalse(stored.exists())
    }
}
