/*
 * Opens Android screens for a URL, or for a Page object, using two static registries: page
 * mappings built lazily from the PagesProvider, and per-group Mapping lists filled by reflectively
 * loaded RouterMapping_ classes. Each open call picks a RouterCallback and lets it veto the open.
 * It then tries openPage and falls back to doOpen when that returns false. The callback is told
 * the outcome: opened, not found, or error. Both lookups keep the first mapping that matches,
 * unless a later one's format path length equals the URL path length, which wins at once. Both
 * open paths put extras into an Intent and start the activity, for a result when a request code is
 * given.
 */
package com.lorvodex.android.xhscomm.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.android.xhscomm.router.page.PageInstanceCreator;
import com.lorvodex.android.xhscomm.router.page.PageInterceptor;
import com.lorvodex.android.xhscomm.router.page.PageMapping;
import com.lorvodex.android.xhscomm.router.page.PagesProvider;
import com.lorvodex.android.xhscomm.router.page.Target;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.log2.AppLog;

public class Routers {
    private static final String tag = "Routers";

    /**
     * Only gates the init timing log in initIfNeed; the other timing logs go through AppLog
     * regardless.
     */
    public static boolean DEBUG = false;

    /**
     * Extra key for the full URL string, set by both open paths.
     */
    public static String KEY_RAW_URL = "key_raw_url";

    /**
     * Extra key for the calling fragment's hashCode, set only by doOpen and only when a fragment
     * is passed.
     */
    public static String KEY_FRAGMENT_ID = "key_frag_id";

    /**
     * Extra key under which doOpen stores the builder's options bundle, only for mappings that
     * invoke a method instead of starting an activity.
     */
    public static String KEY_OPTIONS = "options";

    // group -> mappings of that group
    private static Map<String, List<Mapping>> mappings = new HashMap<>();
    
    /**
     * Checked before the application's RouterCallbackProvider, so setting it overrides that
     * provider.
     */
    private static RouterCallback sDefaultCallback = null;
    
    private static PagesProvider sPagesProvider = null;
    
    /**
     * Passed straight to PageMapping.createPageInstance, and may still be null there if never set.
     */
    private static PageInstanceCreator sPageInstanceCreator = null;
    
    /**
     * Group -> page mappings, filled only when empty on a findMatchedPage call. If the provider
     * yields no pages, it stays empty and the build is retried on every lookup.
     */
    private static final Map<String, List<PageMapping>> pageMappings = new HashMap<>();

    /**
     * Keyed by the exact page class; lookup uses pageInstance.getClass(), so a subclass does not
     * pick up its parent's interceptor.
     */
    private static HashMap<Class<? extends Page>, PageInterceptor<? extends Page>> pageInterceptors = new HashMap<>();

    public static RouterBuilder build(Page page) {
        return new RouterBuilder(page);
    }

    /**
     * Resolves a URL to a Page instance without opening anything; no builder extras are passed,
     * and an unmatched URL gives null.
     */
    @Nullable
    public static Page buildPage(@NonNull String url) {
        Uri uri = Uri.parse(url);
        PageMapping matchedMapping = findMatchedPage(uri);
        if (matchedMapping != null) {
            return matchedMapping.createPageInstance(uri, null, sPageInstanceCreator);
        }
        return null;
    }

    /**
     * Legacy route for URLs openPage could not handle. It searches the URL's group plus the "wild"
     * group, fills extras, then either invokes the mapping's method or starts its activity. It
     * returns false only when nothing matches.
     */
    private static boolean doOpen(Context context, Fragment fragment, RouterBuilder routerBuilder, int requestCode) {
        AppLog.debugApp(tag, "doOpen: " + routerBuilder.getUri());
        String group = UriCompact.extractGroup(routerBuilder.getUri().toString());
        // Both the URL's group and the "wild" group are loaded here, because wildcard mappings are
        // tried after the group's own.
        initIfNeed(group);
        initIfNeed("wild");

        Path urlPath = Path.create(routerBuilder.getUri());

        long current = System.currentTimeMillis();
        List<Mapping> targetMappings = mappings.get(group);
        if (targetMappings == null) {
            AppLog.errorApp(tag, "no mapping found for group: " + group);
        }

        if (targetMappings == null) {
            targetMappings = new ArrayList<>();
        } else {
            // copy, so the wild mappings are not added to the registered group list
            targetMappings = new ArrayList<>(targetMappings);
        }

        if (mappings.get("wild") != null) {
            targetMappings.addAll(mappings.get("wild"));
        }

        // Group mappings come before wild ones, so among equal candidates the group's registration
        // wins. E.g. with two matches, where only the second has a format length equal to the URL
        // path length, the second is chosen and the loop stops.
        Mapping matchedMapping = null;
        for (Mapping mapping : targetMappings) {
            if (!mapping.match(urlPath)) {
                continue;
            }
            if (matchedMapping == null) {
                matchedMapping = mapping;
            }

            if (mapping.formatPathLength() == urlPath.length()) {
                matchedMapping = mapping;
                break;
            }
        }
        long matchCost = System.currentTimeMillis() - current;

        AppLog.debugApp(tag, "match time cost => " + matchCost);

        long pre = System.currentTimeMillis();
        if (null != matchedMapping) {
            AppLog.debugApp(tag, "matched mapping is " + matchedMapping.toString());
            // Order matters: parsed URL extras go in first, then the raw URL and fragment id, and
            // builder extras last, so a builder extra with the same key replaces any of them.
            Bundle extra = matchedMapping.parseExtras(routerBuilder.getUri());
            extra.putString(KEY_RAW_URL, routerBuilder.getUri().toString());
            if (fragment != null) {
                extra.putInt(KEY_FRAGMENT_ID, fragment.hashCode());
            }
            extra.putAll(routerBuilder.getExtras());
            long parseCost = System.currentTimeMillis() - pre;
            AppLog.debugApp(tag, "parse time cost => " + parseCost);
            pre = System.currentTimeMillis();
            // A mapping with no activity is a method mapping. Its invoke result is not checked,
            // and the route counts as opened.
            if (null == matchedMapping.getActivity()) {
                //invoke method
                extra.putBundle(KEY_OPTIONS, routerBuilder.getOptionsBundle());
                matchedMapping.getMethod().invoke(context, extra, requestCode);
                return true;
            } else {
                Intent intent = new Intent(context, matchedMapping.getActivity());
                intent.putExtras(extra);

                // -1 means the builder set no flags. Explicit flags replace all others; otherwise
                // a non-Activity context gets NEW_TASK and CLEAR_TOP, since it has no task to
                // start into.
                if (-1 != routerBuilder.getFlags()) {
                    intent.setFlags(routerBuilder.getFlags());
                } else if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                // A non-negative request code means start-for-result; the plain open entry point
                // passes -1.
                if (requestCode >= 0) {  // Need start for result
                    if (fragment != null && (context instanceof FragmentActivity)) {
                        ((FragmentActivity) context).startActivityFromFragment(fragment, intent, requestCode, routerBuilder.getOptionsBundle());
                    } else {
                        if (context instanceof Activity) {
                            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, routerBuilder.getOptionsBundle());
                        } else {
                            // Thrown here and caught in open, which reports it through the
                            // callback's error method and returns false.
                            throw new RuntimeException("can not startActivityForResult context " + context);
                        }
                    }
                } else {
                    ContextCompat.startActivity(context, intent, routerBuilder.getOptionsBundle());
                }

                // Transition animations apply only when both are set and the context is an
                // Activity.
                if (-1 != routerBuilder.getEnterAnim()
                        && -1 != routerBuilder.getExitAnim()
                        && context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(routerBuilder.getEnterAnim(), routerBuilder.getExitAnim());
                }
            }

            long startCost = System.currentTimeMillis() - pre;
            AppLog.debugApp(tag, "start time cost => " + startCost);

            return true;
        }
        return false;
    }

    /**
     * Rebuilds the page registry if it is empty, then scans only the URL's group. Unlike doOpen,
     * it has no "wild" fallback, so an unknown group gives null.
     */
    @Nullable
    private static PageMapping findMatchedPage(Uri uri) {
        long current;
        current = SystemClock.elapsedRealtime();
        if (pageMappings.isEmpty()) {
            for (Map.Entry<String, Class<? extends Page>> entry : getAllPages().entrySet()) {
                String group = UriCompact.extractGroup(entry.getKey());
                List<PageMapping> mappingsInGroup = pageMappings.get(group);
                if (mappingsInGroup == null) {
                    mappingsInGroup = new LinkedList<>();
                    pageMappings.put(group, mappingsInGroup);
                }

                // Order within a group follows the iteration order of the provider's map, which
                // decides which of several matching mappings is found first.
                mappingsInGroup.add(new PageMapping(entry.getKey(), entry.getValue()));
            }
            long pageMappingInitCost = SystemClock.elapsedRealtime() - current;
            AppLog.debugApp(tag, "page mapping init costs: " + pageMappingInitCost);
        }

        Path urlPath = Path.create(uri);

        String group = UriCompact.extractGroup(uri.toString());
        List<PageMapping> mappingsInGroup = pageMappings.get(group);
        if (mappingsInGroup == null) {
            return null;
        }

        PageMapping mapping;
        PageMapping matchedMapping = null;
        Iterator<PageMapping> iterator = mappingsInGroup.iterator();
        while (iterator.hasNext()) {
            mapping = iterator.next();
            if (!mapping.match(urlPath)) {
                continue;
            }
            if (matchedMapping == null) {
                matchedMapping = mapping;
            }

            if (mapping.formatPathLength() == urlPath.length()) {
                matchedMapping = mapping;
                break;
            }
        }
        long findMatchedPageCost = SystemClock.elapsedRealtime() - current;
        AppLog.debugApp(tag, "find matched page costs: " + findMatchedPageCost);
        return matchedMapping;
    }

    /**
     * Never returns null: a missing provider or a null result both become an empty map.
     */
    @Nullable
    private static Map<String, Class<? extends Page>> getAllPages() {
        Map<String, Class<? extends Page>> allPages = null;
        if (sPagesProvider != null) {
            allPages = sPagesProvider.getAllPages();
        }
        return allPages == null ? new HashMap<String, Class<? extends Page>>() : allPages;
    }

    /**
     * Resolution order: the value set by setDefaultCallback, then an Application that implements
     * RouterCallbackProvider, else null, so no callbacks fire.
     */
    private static RouterCallback getGlobalCallback(Context context) {
        if (sDefaultCallback != null) {
            return sDefaultCallback;
        }
        if (context.getApplicationContext() instanceof RouterCallbackProvider) {
            return ((RouterCallbackProvider) context.getApplicationContext()).provideRouterCallback();
        }
        return null;
    }

    @Nullable
    private static PageInterceptor<? extends Page> getPageInterceptor(Class<? extends Page> pageClass) {
        return pageInterceptors.get(pageClass);
    }

    /**
     * Loads RouterMapping_<group> by name and invokes its static no-arg map method. Any failure is
     * only logged, and since the group's list stays empty, loading is retried on every later open
     * of that group.
     */
    private static void initIfNeed(String group) {
        long pre = System.currentTimeMillis();
        List<Mapping> targetMappings = mappings.get(group);
        if (targetMappings == null || targetMappings.size() <= 0) {
            try {
                Class<?> clazz = Class.forName("com.lorvodex.android.xhscomm.router.RouterMapping_" + group);
                Method method = clazz.getMethod("map");
                method.invoke(null);
            } catch (Exception e) {
                Log.e(tag, "load mapping error " + e.getMessage());
            }

            if (DEBUG) {
                long reflect = System.currentTimeMillis() - pre;
                Log.d(tag, "init time cost => " + reflect);
            }
        }
    }

    /**
     * Walks the superclass chain comparing class names, stopping at Object, so any subclass of
     * Activity at any depth counts.
     */
    private static boolean isActivity(Class targetClazz) {
        if (targetClazz == null) {
            return false;
        }

        String objClazzName = Object.class.getName();
        String activityClazzName = Activity.class.getName();

        Class curClazz = targetClazz;

        while (!curClazz.getName().equals(objClazzName)) {
            if (curClazz.getName().equals(activityClazzName)) {
                return true;
            }
            curClazz = curClazz.getSuperclass();
        }
        return false;
    }

    /**
     * Appends without checking duplicates, so for the same path the earlier registration is found
     * first unless a later one matches the URL length exactly.
     */
    public static void map(String path, Class<? extends Activity> targetClass, MethodInvoker methodInvoker, ExtraTypes extraTypes) {
        String group = UriCompact.extractGroup(path);
        List<Mapping> targetMappings = mappings.get(group);
        if (targetMappings == null) {
            targetMappings = new ArrayList<>();
            mappings.put(group, targetMappings);
        }
        targetMappings.add(new Mapping(path, targetClass, methodInvoker, extraTypes));
    }

    /**
     * Plain open: no fragment and request code -1, so the activity is started without a result.
     */
    public static boolean open(Context context, RouterBuilder routerBuilder, RouterCallback routerCallback) {
        return open(context, null, routerBuilder, -1, routerCallback);
    }

    public static boolean openForResult(Context context,
                                        RouterBuilder routerBuilder, int requestCode, RouterCallback routerCallback) {
        return open(context, null, routerBuilder, requestCode, routerCallback);
    }

    public static boolean openForResultInFragment(Context context, Fragment fragment,
                                                  RouterBuilder routerBuilder, int requestCode, RouterCallback routerCallback) {
        return open(context, fragment, routerBuilder, requestCode, routerCallback);
    }

    /**
     * Uses the builder's Page, or else resolves one from the URL. Returning false lets open fall
     * back to doOpen.
     */
    private static boolean openPage(Context context, Fragment fragment,
                                    RouterBuilder routerBuilder, int requestCode) {
        long startCost;
        Page pageInstance = routerBuilder.getPage();
        if (pageInstance == null) {
            PageMapping matchedMapping = findMatchedPage(routerBuilder.getUri());
            if (matchedMapping == null) {
                AppLog.debugApp(tag, "no matched PageMapping found for uri: " + routerBuilder.getUri());
                return false;
            }
            AppLog.debugApp(tag, "matched page is " + matchedMapping.toString());
            startCost = System.currentTimeMillis();
            pageInstance = matchedMapping.createPageInstance(routerBuilder.getUri(), routerBuilder.getExtras(), sPageInstanceCreator);
            long createPageInstanceCost = System.currentTimeMillis() - startCost;
            AppLog.debugApp(tag, "createPageInstance costs: " + createPageInstanceCost);
        }
        if (pageInstance == null) {
            AppLog.errorApp(tag, "matchedMapping.createPageInstance returned null page instance");
            return false;
        }

        startCost = System.currentTimeMillis();
        PageInterceptor interceptor = getPageInterceptor(pageInstance.getClass());

        AppLog.debugApp(tag, "find interceptor: " + interceptor);

        // An interceptor that reports usingNewDeeplink false sends the URL to doOpen. One that
        // intercepts handles the open itself. Otherwise the normal activity start continues.
        if (interceptor != null) {
            if (interceptor.usingNewDeeplink()) {
                if (interceptor.intercept(context, pageInstance, routerBuilder)) {
                    AppLog.debugApp(tag, "interceptor returned true, skip");
                    return true;
                }
            } else {
                AppLog.debugApp(tag, "usingNewDeeplink returned false, skip");
                return false;
            }
        }

        Target target = pageInstance.getTarget();
        if (target == null) {
            AppLog.errorApp(tag, "no target found for page: " + pageInstance);
            return false;
        }

        Class clazz = null;
        try {
            // The target is loaded by class name and must extend Activity; anything else returns
            // false, and open falls back to doOpen.
            clazz = Class.forName(target.getName());
        } catch (ClassNotFoundException e) {
            AppLog.warnApp(tag, "target class not found: " + e.getMessage());
            return false;
        }

        if (!isActivity(clazz)) {
            AppLog.errorApp(tag, "only support activity target, current is class: " + clazz);
            return false;
        }
        Intent intent = new Intent(context, clazz);
        // The whole Page object travels as an extra under this fixed key, followed by the raw URI
        // and the page's own extras.
        intent.putExtra("k_com.lorvodex.xhs.xydeeplink.Page_obj", pageInstance);
        intent.putExtra(KEY_RAW_URL, pageInstance.getRawUri());
        intent.putExtras(pageInstance.getExtra());
        if (-1 != routerBuilder.getFlags()) {
            intent.setFlags(routerBuilder.getFlags());
        } else if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Unlike doOpen, a for-result request from a non-Activity context is only logged, and the
        // method still returns true.
        if (requestCode >= 0) {  // Need start for result
            if (fragment != null && (context instanceof FragmentActivity)) {
                ((FragmentActivity) context).startActivityFromFragment(fragment, intent, requestCode, routerBuilder.getOptionsBundle());
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode, routerBuilder.getOptionsBundle());
                } else {
                    AppLog.errorApp(tag, "requestCode >= 0, but context is not activity: " + context);
                }
            }
        } else {
            // Repeats the NEW_TASK rule for the case where the builder set explicit flags that
            // omit it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, routerBuilder.getOptionsBundle());
        }

        if (-1 != routerBuilder.getEnterAnim()
                && -1 != routerBuilder.getExitAnim()
                && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(routerBuilder.getEnterAnim(), routerBuilder.getExitAnim());
        }

        startCost = System.currentTimeMillis() - startCost;
        AppLog.debugApp(tag, "start time cost => " + startCost);
        return true;
    }

    public static void registerPageInterceptor(Class<? extends Page> pageClass, PageInterceptor<? extends Page> interceptor) {
        pageInterceptors.put(pageClass, interceptor);
    }

    public static void setDefaultCallback(RouterCallback defaultCallback) {
        sDefaultCallback = defaultCallback;
    }

    public static void setPageInstanceProvider(PageInstanceCreator creator) {
        sPageInstanceCreator = creator;
    }

    public static void setPagesProvider(PagesProvider pagesProvider) {
        sPagesProvider = pagesProvider;
    }

    public static void unregisterPageInterceptor(Class<? extends Page> pageClass) {
        pageInterceptors.remove(pageClass);
    }


    public static RouterBuilder build(@NonNull String url) {
        return build(url, null);
    }

    /**
     * A beforeOpen returning true cancels the open and returns false, and neither afterOpen nor
     * notFound fires. Any throwable skips those calls too and returns false, because success is
     * assigned only after a call returns normally.
     */
    private static boolean open(Context context, @Nullable Fragment fragment,
                                RouterBuilder routerBuilder, int requestCode,
                                RouterCallback routerCallback) {
        if (routerCallback == null) {
            routerCallback = getGlobalCallback(context);
        }

        if (routerCallback != null && routerCallback.beforeOpen(context, routerBuilder.getUri())) {
            return false;
        }

        boolean success = false;
        try {
            success = openPage(context, fragment, routerBuilder, requestCode);
            // doOpen runs only when openPage reports false, covering unmatched pages, interceptors
            // that opt out, and unusable targets.
            if (!success) {
                success = doOpen(context, fragment, routerBuilder, requestCode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (routerCallback != null) {
                routerCallback.error(context, routerBuilder.getUri(), e);
            }
            return success;
        }
        if (routerCallback != null) {
            if (success) {
                routerCallback.afterOpen(context, routerBuilder.getUri());
            } else {
                routerCallback.notFound(context, routerBuilder.getUri());
            }
        }
        return success;
    }

    public static RouterBuilder build(Uri uri) {
        return build(uri, null);
    }

    /**
     * Options become the bundle passed to startActivity, or, for method mappings, the KEY_OPTIONS
     * extra.
     */
    public static RouterBuilder build(String url, Bundle options) {
        return new RouterBuilder(url, options);
    }

    public static RouterBuilder build(Uri uri, Bundle options) {
        return new RouterBuilder(uri, options);
    }
}
