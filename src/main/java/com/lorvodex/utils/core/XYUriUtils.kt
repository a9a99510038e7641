/*
 * Checks whether a URI's host or scheme matches a target, and opens a Uri with ACTION_VIEW by
 * resolving the activities that can handle it, either inside this app or in other apps. The host
 * and scheme checks share reportError, which throws in debug builds and otherwise only posts the
 * error. resolveAndOpen queries the package manager and keeps the activities whose package fits
 * the inside or outside mode. It then starts a single target directly, shows a chooser for several
 * outside targets, or picks the first of several inside targets. Every launch goes through
 * startActivitySafely, which catches a failed start and reports it instead of throwing.
 */
package com.lorvodex.utils.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.LabeledIntent
import android.net.Uri
import com.lorvodex.utils.R
import com.lorvodex.utils.XYUtilsCenter
import org.jetbrains.annotations.Contract
import xy.utils.device.ListUtils
import xy.utils.common.log.report.postError
import xy.utils.common.log.report.postMessage

object XYUriUtils {

    @JvmStatic
    @Throws(Exception::class)
    private fun reportException(exception: Exception) {
        // In debug builds the exception reaches the caller, so any check that reports can throw;
        // otherwise it is only posted and the caller goes on.
        if (XYUtilsCenter.isDebug) throw exception
        postError(null, exception, "XYUriUtils", true)
    }

    @JvmStatic
    @Throws(Exception::class)
    private fun reportError(msg: String) {
        reportException(UriDeepLinkException("XYUriUtils --> $msg"))
    }

    @JvmStatic
    @Throws(Exception::class)
    fun matchesHost(uriString: String?, targetHost: String): Boolean {
        if (uriString.isNullOrBlank())
            return false

        if (targetHost.isBlank())
            return false

        // trim only strips the outer string; the host check below handles a host that the parser
        // still returns with edge spaces.
        val uri = Uri.parse(uriString.trim())
        uri?.host?.let { host ->
            if (host.isBlank())
                return false

            // These checks only report; unless debug throws, the comparison below still runs with
            // the untrimmed values.
            if (host.startsWith(" "))
                reportError("Dangerous source host:($host) start with blank")

            if (host.endsWith(" "))
                reportError("Dangerous source host:($host) end with blank")

            if (targetHost.startsWith(" "))
                reportError("Dangerous target host:($targetHost) start with blank")

            if (targetHost.endsWith(" "))
                reportError("Dangerous target host:($targetHost) end with blank")

            // Matches the host itself or any subdomain, ignoring case: with target "example.com",
            // "EXAMPLE.com" and "api.example.com" match, but "badexample.com" does not, because
            // the leading dot is required.
            return host.equals(targetHost, ignoreCase = true) ||
                    host.endsWith(".$targetHost", ignoreCase = true)
        }

        return false
    }

    /**
     * When [toOut] is true, only activities of other apps are targeted.
     */
    @JvmStatic
    @JvmOverloads
    fun openUri(context: Context, uri: Uri, toOut: Boolean = false): Boolean {
        return resolveAndOpen(context, uri, toOut)
    }

    /**
     * When [toOut] is true, only activities of other apps are targeted.
     */
    @JvmStatic
    @Contract(pure = true, value = "_,null,_ -> false")
    fun openUriString(context: Context, uriStr: String?, toOut: Boolean = false): Boolean =
        uriStr?.takeIf { it.isNotBlank() }?.let {
            // A null or blank string never reaches Uri.parse and yields false.
            openUri(context, Uri.parse(it), toOut)
        } ?: false

    @JvmStatic
    @Throws(Exception::class)
    fun matchesScheme(uri: Uri?, targetScheme: String): Boolean {
        uri?.let { u ->
            if (targetScheme.isBlank()) return false
            u.scheme?.let { scheme ->
                if (scheme.isBlank()) return false
                if (scheme.startsWith(" ")) reportError("Dangerous source scheme:($scheme) start with blank")
                if (scheme.endsWith(" ")) reportError("Dangerous source scheme:($scheme) end with blank")
                if (targetScheme.startsWith(" ")) reportError("Dangerous target scheme:($targetScheme) start with blank")
                if (targetScheme.endsWith(" ")) reportError("Dangerous target scheme:($targetScheme) end with blank")
                // Unlike matchesHost, this comparison is exact and case-sensitive, so a scheme of
                // "HTTP" does not match "http".
                return u.scheme == targetScheme
            }
        }
        return false
    }

    @JvmStatic
    @Throws(Exception::class)
    fun matchesSchemeString(uriStr: String?, targetScheme: String): Boolean {
        if (uriStr.isNullOrBlank())
            return false

        if (targetScheme.isBlank())
            return false

        // The string is trimmed here, while matchesScheme takes a Uri exactly as given.
        return matchesScheme(Uri.parse(uriStr.trim()), targetScheme)
    }

    @JvmStatic
    private fun resolveAndOpen(context: Context, uri: Uri, toOut: Boolean): Boolean {
        val baseIntent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }
        // The flag is set before the query, and this same intent is the one launched later when
        // exactly one target matches.
        if (toOut) baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val packageManager = context.packageManager
        // Flags 0 applies no MATCH_DEFAULT_ONLY filter, so activities without the DEFAULT category
        // are also returned.
        val matches = packageManager.queryIntentActivities(baseIntent, 0)

        if (ListUtils.isListEmpty(matches)) {
            val msg = "toOut:$toOut, Activities were not found (Uri:$uri)"
            // A missing outside handler is always only posted, while a missing inside handler goes
            // through reportError and throws in debug.
            if (toOut) {
                val e = UriDeepLinkException(msg)
                postError(null, e, "XYUriUtils", true)
            } else {
                reportError(msg)
            }
            return false
        }

        val matchList = mutableListOf<ActivityInfo>()
        val extraList = mutableListOf<LabeledIntent>()
        matches.forEach {
            // Outside targets must belong to other apps, inside targets to this app
            val condition = if (toOut) {
                it.activityInfo.packageName != context.packageName
            } else {
                it.activityInfo.packageName == context.packageName
            }
            if (it?.activityInfo != null && condition) {
                matchList.add(it.activityInfo)

                // Each kept candidate gets its own explicit intent, wrapped with its app label and
                // icon, so it can be listed as a chooser entry.
                val targeted = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    component = ComponentName(
                        it.activityInfo.packageName,
                        it.activityInfo.name
                    )
                    // EXTRA_TEXT carries the target activity's class name.
                    putExtra(Intent.EXTRA_TEXT, it.activityInfo.name)
                    if (toOut) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                extraList.add(
                    LabeledIntent(
                        targeted,
                        it.activityInfo.packageName,
                        it.loadLabel(packageManager),
                        it.icon
                    )
                )
            }
        }
        // Reached when activities exist but none pass the package filter, for example when only
        // this app can handle the Uri in outside mode.
        if (matchList.size <= 0) {
            val msg = "toOut:$toOut, Matched activities were not found (Uri:$uri)"
            if (toOut) {
                val e = UriDeepLinkException(msg)
                postError(null, e, "XYUriUtils", true)
            } else {
                reportError(msg)
            }
            return false
        }

        // A single match is launched by explicit class name, so the system never shows its own
        // picker.
        if (matchList.size == 1) {
            baseIntent.setClassName(
                matchList[0].packageName,
                matchList[0].name
            )
            startActivitySafely(baseIntent, context)
        } else {
            if (toOut) {
                // The first labelled intent becomes the chooser's main target and the rest become
                // initial intents: with three matches, one is removed and extraArray holds two.
                val chooser = Intent.createChooser(
                    extraList.removeAt(0),
                    context.getString(R.string.xy_utils__choose_one)
                )
                // Built after removeAt, so the logged match and extra sizes are both one less than
                // the number of kept candidates.
                val extraArray = extraList.toTypedArray()
                postMessage(
                    "InfoListSize:${matches.size}, " +
                            "match:${extraList.size}, " +
                            "extra:${extraArray.size}",
                    null,
                    "XYUriUtils"
                )
                chooser.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    extraArray
                )
                startActivitySafely(chooser, context)
            } else {
                var matchTargetList = ""
                matchList.forEach { matchTargetList += "\n${it.name}" }
                val msg = "toOut:$toOut, More than one matched target activity:" +
                        "\nUri:$uri${matchTargetList}"
                // Several inside matches throw in debug; otherwise the first is launched and the
                // list of names is posted afterwards.
                if (XYUtilsCenter.isDebug) throw UriDeepLinkException(msg)
                baseIntent.setClassName(
                    matchList[0].packageName,
                    matchList[0].name
                )
                startActivitySafely(baseIntent, context)
                postMessage(msg, null, "XYUriUtils")
            }
        }
        // true means a launch was attempted; the result of startActivitySafely is not checked
        // here.
        return true
    }

    @JvmStatic
    fun startActivitySafely(intent: Intent, context: Context): Boolean {
        var result = true
        if (context !is Activity) {
            // The flags are assigned, not added, so any flags already on the intent are replaced
            // by FLAG_ACTIVITY_NEW_TASK alone when the context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            val exception = UriDeepLinkException("open activity fail (Uri:${intent.data})", e)
            postError(null, exception, "XYUriUtils", true)
            result = false
        }
        return result
    }

    /**
     * Used for every report from this object, with an optional cause for start failures.
     */
    class UriDeepLinkException : Exception {
        constructor(message: String?) : super(message)
        constructor(message: String?, exception: Exception) : super(message, exception)
    }
}
