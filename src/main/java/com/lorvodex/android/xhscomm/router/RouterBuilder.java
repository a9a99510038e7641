/*
 * Collects everything needed to open a route: a target given as a URI string, a Uri or a Page, an
 * extras Bundle filled by the with* calls, intent flags, transition animations and an
 * activity-options Bundle. The open and openInFragment overloads hand the builder itself to
 * Routers, which reads this state back through the getters. The builder does no routing of its
 * own.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.lorvodex.android.xhscomm.router.page.Page;

import java.io.Serializable;
import java.util.ArrayList;

public final class RouterBuilder {
    /**
     * -1 means no flags have been set yet, and addFlags treats it as empty instead of OR-ing it
     * in.
     */
    private int flags = -1;
    /**
     * Both animations stay -1 until withTransition sets them, which marks them as not set.
     */
    private int enterAnim = -1;
    private int exitAnim = -1;
    private Bundle bundle;
    /**
     * Holds options already turned into a Bundle by withOptionsCompat, and stays null until then.
     */
    private Bundle optionsCompat;
    private Uri uri;      // 跳转目标uri
    /**
     * Taken from the uri once in the constructor; setUri does not refresh it.
     */
    private String path;
    private Page page;    // 跳转目标page

    public RouterBuilder(Page page) {
        this(page, null);
    }

    public RouterBuilder(Page page, Bundle bundle) {
        // Delegates with an empty string, so uri becomes Uri.EMPTY and the Page is what identifies
        // the target.
        this("", bundle);
        this.page = page;
    }

    public RouterBuilder(String url, Bundle bundle) {
        // TextUtils.isEmpty also covers null, so a null or empty url never reaches Uri.parse.
        this(TextUtils.isEmpty(url) ? Uri.EMPTY : Uri.parse(url), bundle);
    }

    public RouterBuilder(Uri uri, Bundle bundle) {
        this.uri = uri;
        this.path = uri.getPath();
        // The extras are never null after this line, which is why the with* methods write into
        // them without a check. A Bundle passed in by the caller is used as is, not copied, so
        // later with* calls change it too.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    /**
     * 添加flag
     *
     * @param flag the intent flag
     * @return current RouterBuilder
     */
    public RouterBuilder addFlags(int flag) {
        // Example: with flags at -1, addFlags(0x10000000) stores 0x10000000, and a following
        // addFlags(0x04000000) ORs that to 0x14000000.
        this.flags = this.flags == -1 ? flag : this.flags | flag;
        return this;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /**
     * 获取RouterBuilder中的参数Bundle
     *
     * @return Bundle
     */
    public Bundle getExtras() {
        // Returns the builder's own Bundle, so edits made to it change what open later passes on.
        return bundle;
    }

    public int getFlags() {
        return flags;
    }

    public Bundle getOptionsBundle() {
        return optionsCompat;
    }

    public Page getPage() {
        return page;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * 跳转页面
     *
     * @param context Context
     * @return true success
     */
    public boolean open(Context context) {
        return open(context, null);
    }

    /**
     * 跳转页面
     *
     * @param context  Context
     * @param callback RouterCallback
     * @return true success
     */
    public boolean open(Context context, RouterCallback callback) {
        // Hands this builder to Routers.open. The shorter overload passes a null callback, and
        // Routers receives it as is.
        return Routers.open(context, this, callback);
    }

    /**
     * 从fragment跳转页面（返回数据）
     *
     * @param context     上下文
     * @param fragment    fragment
     * @param requestCode 请求码
     * @return 是否跳转成功
     */
    public boolean openInFragment(Context context, Fragment fragment, int requestCode) {
        return openInFragment(context, fragment, requestCode, null);
    }

    /**
     * 从fragment跳转页面（返回数据）
     *
     * @param context     上下文
     * @param fragment    fragment
     * @param requestCode 请求码
     * @param callback    跳转的回调
     * @return 是否跳转成功
     */
    public boolean openInFragment(Context context, Fragment fragment, int requestCode, RouterCallback callback) {
        // Goes to Routers.openForResultInFragment, which gets the context and the fragment
        // together with the request code.
        return Routers.openForResultInFragment(context, fragment, this, requestCode, callback);
    }

    /**
     * 跳转页面（返回数据）
     *
     * @param context     Context
     * @param requestCode 请求码
     * @return true success
     */
    public boolean open(Context context, int requestCode) {
        return open(context, requestCode, null);
    }

    /**
     * 跳转页面（返回数据）
     *
     * @param context     Context
     * @param requestCode 请求码
     * @param callback    RouterCallback
     * @return true success
     */
    public boolean open(Context context, int requestCode, RouterCallback callback) {
        // Goes to Routers.openForResult instead of Routers.open; the request code is what sets
        // these overloads apart from the callback-only one.
        return Routers.openForResult(context, this, requestCode, callback);
    }

    /**
     * 设置跳转目标uri
     *
     * @param uri Uri
     * @return current RouterBuilder
     */
    public RouterBuilder setUri(Uri uri) {
        // Only the uri is replaced; path, page and extras keep their values.
        this.uri = uri;
        return this;
    }

    public RouterBuilder with(Bundle bundle) {
        // Merges into the existing extras, so keys already present are overwritten by the given
        // Bundle; a null Bundle is ignored.
        if (bundle != null) this.bundle.putAll(bundle);
        return this;
    }

    public RouterBuilder withBoolean(@NonNull String key, boolean value) {
        // Each with* method from here on puts one value into the shared extras under its key. It
        // replaces any earlier value under that key, whatever its type, and returns this for
        // chaining.
        this.bundle.putBoolean(key, value);
        return this;
    }

    public RouterBuilder withBundle(@NonNull String key, @NonNull Bundle value) {
        this.bundle.putBundle(key, value);
        return this;
    }

    public RouterBuilder withByte(@NonNull String key, byte value) {
        this.bundle.putByte(key, value);
        return this;
    }

    public RouterBuilder withByteArray(@NonNull String key, @NonNull byte[] value) {
        this.bundle.putByteArray(key, value);
        return this;
    }

    public RouterBuilder withChar(@NonNull String key, char value) {
        this.bundle.putChar(key, value);
        return this;
    }

    public RouterBuilder withCharArray(@NonNull String key, @NonNull char[] value) {
        this.bundle.putCharArray(key, value);
        return this;
    }

    public RouterBuilder withCharSequence(@NonNull String key, @NonNull CharSequence value) {
        this.bundle.putCharSequence(key, value);
        return this;
    }

    public RouterBuilder withCharSequenceArray(@NonNull String key, @NonNull CharSequence[] value) {
        this.bundle.putCharSequenceArray(key, value);
        return this;
    }

    public RouterBuilder withCharSequenceArrayList(@NonNull String key, @NonNull ArrayList<CharSequence> value) {
        this.bundle.putCharSequenceArrayList(key, value);
        return this;
    }

    public RouterBuilder withDouble(@NonNull String key, double value) {
        this.bundle.putDouble(key, value);
        return this;
    }

    public RouterBuilder withFlags(int flags) {
        // Overwrites every flag gathered by addFlags; passing -1 returns to the not-set state.
        this.flags = flags;
        return this;
    }

    public RouterBuilder withFloat(@NonNull String key, float value) {
        this.bundle.putFloat(key, value);
        return this;
    }

    public RouterBuilder withFloatArray(@NonNull String key, @NonNull float[] value) {
        this.bundle.putFloatArray(key, value);
        return this;
    }

    public RouterBuilder withInt(@NonNull String key, int value) {
        this.bundle.putInt(key, value);
        return this;
    }

    public RouterBuilder withIntegerArrayList(@NonNull String key, @NonNull ArrayList<Integer> value) {
        this.bundle.putIntegerArrayList(key, value);
        return this;
    }

    public RouterBuilder withLong(@NonNull String key, long value) {
        this.bundle.putLong(key, value);
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public RouterBuilder withOptionsCompat(ActivityOptionsCompat options) {
        // A null options object is ignored and keeps any Bundle stored earlier.
        if (options != null) {
            // Converted to a Bundle right away, so getOptionsBundle hands back a Bundle and not
            // the options object.
            this.optionsCompat = options.toBundle();
        }
        return this;
    }

    public RouterBuilder withParcelable(@NonNull String key, @NonNull Parcelable value) {
        this.bundle.putParcelable(key, value);
        return this;
    }

    public RouterBuilder withParcelableArray(@NonNull String key, @NonNull Parcelable[] value) {
        this.bundle.putParcelableArray(key, value);
        return this;
    }

    public RouterBuilder withParcelableArrayList(@NonNull String key, @NonNull ArrayList<? extends Parcelable> value) {
        this.bundle.putParcelableArrayList(key, value);
        return this;
    }

    public RouterBuilder withSerializable(@NonNull String key, @NonNull Serializable value) {
        this.bundle.putSerializable(key, value);
        return this;
    }

    public RouterBuilder withShort(@NonNull String key, short value) {
        this.bundle.putShort(key, value);
        return this;
    }

    public RouterBuilder withShortArray(@NonNull String key, @NonNull short[] value) {
        this.bundle.putShortArray(key, value);
        return this;
    }

    public RouterBuilder withSparseParcelableArray(@NonNull String key, @NonNull SparseArray<? extends Parcelable> value) {
        this.bundle.putSparseParcelableArray(key, value);
        return this;
    }

    public RouterBuilder withString(@NonNull String key, @NonNull String value) {
        this.bundle.putString(key, value);
        return this;
    }

    public RouterBuilder withStringArrayList(@NonNull String key, @NonNull ArrayList<String> value) {
        this.bundle.putStringArrayList(key, value);
        return this;
    }

    public RouterBuilder withTransition(int enterAnim, int exitAnim) {
        // Both ids are stored together and read back through getEnterAnim and getExitAnim; there
        // is no way to set just one of them.
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }
}
