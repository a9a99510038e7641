/*
 * Keeps one app-wide skin manager in a static field: init builds it, registers it for
 * configuration changes and installs an inflater factory on each new AppCompat screen, and
 * getInstance(Context) calls init on first use. applySkin reads the skin value tag of each view,
 * applies it and remembers the view in a weakly held set; dialogs are remembered through weak
 * references. A night-mode change reaches onConfigurationChanged, which calls changeSkin.
 * changeSkin re-skins every remembered view and dialog window through switchSkin and then calls
 * the listeners. getInstance() and get() return null until init has run.
 */
package app.theme.skin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhstheme.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import lib.ui.skin.ActivityUtils;
import skin.core.SkinResource;
import skin.core.SkinTheme;
import skin.core.SkinValueBuilder;
import skin.inflater.SkinInflaterFactory;
import skin.view.handler.BackgroundHandler;
import skin.view.handler.CompoundDrawableHandler;
import skin.view.handler.DividerHandler;
import skin.view.handler.HintColorHandler;
import skin.view.handler.RecyclerHandler;
import skin.view.handler.SkinHandler;
import skin.view.handler.SrcHandler;
import skin.view.handler.TextColorHandler;
import theme.skin.engine.api.core.SkinTag;
import theme.skin.util.ThemeLog;

/**
 * The skin manager: holds the current skin (default or night, following the system's night mode),
 * applies the skin values that SkinInflaterFactory and SkinHelper leave in a view's tags through the
 * handler registered for each attribute, and tells listeners, views and dialogs when the skin changes.
 */
public class SkinContext implements ComponentCallbacks {

    /**
     * Told of each skin change with the old and the new skin index.
     */
    public interface SkinChangeListener {
        /**
         * Called only after currentSkin is replaced and the remembered views and dialogs are
         * re-skinned, so getCurrentSkin already gives the new skin.
         */
        void onSkinChanged(SkinContext skinContext, int oldSkin, int newSkin);
    }

    /**
     * Adds no methods; it registers and is called exactly like a SkinChangeListener.
     */
    public interface OnSkinChangeListener extends SkinChangeListener {
    }

    /**
     * The key of every SkinTag that switchSkin writes, and what getSkinKey returns.
     */
    private static final String SKIN_KEY = "xhs_theme";
    /**
     * Written only inside the synchronized init; the getters read it without taking the lock.
     */
    private static SkinContext instance;

    private final Application app;
    /**
     * Replaced only by changeSkin, which compares skins by identity.
     */
    private SkinTheme currentSkin;
    /**
     * Attribute name from a skin value mapped to its handler; registering a name again replaces
     * its handler.
     */
    private final SimpleArrayMap<String, SkinHandler> handlers = new SimpleArrayMap<>();
    private final List<SkinChangeListener> listeners = new ArrayList<>();
    /**
     * The views are held as weak keys, so a view leaves the set once nothing else references it.
     */
    private final Set<View> skinViews = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Cleared references stay in the list until removeObserver runs; changeSkin skips them.
     */
    private final List<WeakReference<Dialog>> dialogs = new ArrayList<>();

    private SkinContext(Application app) {
        this.app = app;
        // The starting skin is taken from the app's night mode at creation; later changes arrive
        // through onConfigurationChanged.
        currentSkin = ActivityUtils.isNightMode(app) ? SkinTheme.SKIN_THEME_NIGHT : SkinTheme.SKIN_THEME_DEFAULT;
        BackgroundHandler background = new BackgroundHandler();
        TextColorHandler textColor = new TextColorHandler();
        SrcHandler src = new SrcHandler();
        HintColorHandler hint = new HintColorHandler();
        CompoundDrawableHandler compound = new CompoundDrawableHandler();
        // Each attribute is registered under its app name and its android name, so either spelling
        // in a layout is skinned by the same handler.
        registerHandler(SkinValueBuilder.BACKGROUND, background);
        registerHandler(SkinValueBuilder.ANDROID_BACKGROUND, background);
        registerHandler(SkinValueBuilder.TEXT_COLOR, textColor);
        registerHandler(SkinValueBuilder.ANDROID_TEXT_COLOR, textColor);
        registerHandler(SkinValueBuilder.SRC, src);
        registerHandler(SkinValueBuilder.ANDROID_SRC, src);
        registerHandler(SkinValueBuilder.TEXT_COLOR_HINT, hint);
        registerHandler(SkinValueBuilder.ANDROID_TEXT_COLOR_HINT, hint);
        // The six compound drawable positions share one handler, which tells them apart by the
        // attribute name that applySkin passes to it.
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_LEFT, compound);
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_TOP, compound);
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_RIGHT, compound);
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_BOTTOM, compound);
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_START, compound);
        registerHandler(SkinValueBuilder.ANDROID_DRAWABLE_END, compound);
        registerHandler(SkinValueBuilder.ANDROID_DIVIDER, new DividerHandler());
    }

    /**
     * Made once by the Application (again only for another Application); follows the system's
     * night mode from then on.
     */
    public static synchronized SkinContext init(@NonNull Application app) {
        // With the same Application this returns the existing instance, so the callbacks are
        // registered once per instance.
        if (instance == null || instance.app != app) {
            instance = new SkinContext(app);
            app.registerComponentCallbacks(instance);
            app.registerActivityLifecycleCallbacks(new InflaterInstaller());
        }
        return instance;
    }

    @Nullable
    public static SkinContext getInstance() {
        return instance;
    }

    @Nullable
    public static SkinContext get() {
        return instance;
    }

    public static SkinContext getInstance(@NonNull Context context) {
        // Creates the manager on first use; the cast needs the context's application context to be
        // the Application.
        return instance != null ? instance : init((Application) context.getApplicationContext());
    }

    /**
     * The manager for a skin key; the app has one skin set, so every key gives the same manager.
     */
    public static SkinContext getManager(String skinKey, @NonNull Context context) {
        // skinKey is not read.
        return getInstance(context);
    }

    @Nullable
    public static SkinTag getSkinTag(@NonNull View view) {
        // Null for a view that switchSkin never touched, or when the tag holds another type.
        Object tag = view.getTag(R.id.xhs_theme_skin_current);
        return tag instanceof SkinTag ? (SkinTag) tag : null;
    }

    public void registerHandler(String attrName, SkinHandler handler) {
        handlers.put(attrName, handler);
    }

    public Resources getSkinResources() {
        return app.getResources();
    }

    public String getSkinPackageName() {
        return app.getPackageName();
    }

    public String getSkinKey() {
        return SKIN_KEY;
    }

    public SkinTheme getCurrentSkin() {
        return currentSkin;
    }

    public SkinTheme getCurrentTheme() {
        return currentSkin;
    }

    public SkinTheme getSkinConfig() {
        return currentSkin;
    }

    public Resources.Theme getTheme(int skinIndex) {
        // skinIndex is not used; every index gives the application's theme.
        return app.getTheme();
    }

    /**
     * Applies the current skin to the view and to every view below it that carries skin values.
     */
    public void applySkin(@NonNull View view) {
        applySkin(view, currentSkin.getSkin_index());
    }

    public void applySkin(@NonNull View view, int skinIndex) {
        Resources.Theme theme = getTheme(skinIndex);
        Object value = view.getTag(R.id.xhs_theme_skin_value);
        if (value instanceof String && !((String) value).isEmpty()) {
            // A skinned view follows later skin changes for as long as it lives.
            skinViews.add(view);
            // SkinValueBuilder.serialize() gives "key:id-type|key:id-type".
            for (String pair : ((String) value).split("\\|")) {
                String[] keyValue = pair.split(":");
                // "background:123-color" splits into ["background", "123-color"], so dash is 3,
                // the id is 123 and the type is "color". A pair with no colon or with several
                // colons, or a value with no dash or one that starts with a dash, gives dash of 0
                // or less and is skipped.
                int dash = keyValue.length == 2 ? keyValue[1].indexOf('-') : -1;
                // Attributes with no registered handler are skipped without a log entry.
                SkinHandler handler = dash > 0 ? handlers.get(keyValue[0].trim()) : null;
                if (handler != null) {
                    try {
                        // A non-numeric id, or a RuntimeException thrown by the handler, is
                        // logged, and the remaining pairs are still applied.
                        SkinResource entry = new SkinResource(Integer.parseInt(keyValue[1].substring(0, dash).trim()),
                                keyValue[1].substring(dash + 1).trim());
                        handler.apply(this, view, theme, keyValue[0].trim(), entry);
                    } catch (RuntimeException e) {
                        ThemeLog.warn("XYSkinManager", "skin value not applied: " + pair);
                    }
                }
            }
        }
        // Children are visited whether or not this view had a value, because each child is judged
        // by its own tag.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i), skinIndex);
            }
        }
    }

    public void switchSkin(@NonNull View view, int skinIndex) {
        // The tag is written first, so the view records the index it was last switched to.
        view.setTag(R.id.xhs_theme_skin_current, new SkinTag(SKIN_KEY, skinIndex));
        applySkin(view, skinIndex);
    }

    public void updateRecyclerView(@NonNull RecyclerView recyclerView, RecyclerHandler handler, int skinIndex) {
        handler.applyRecyclerItems(recyclerView, this, skinIndex, getTheme(skinIndex));
    }

    public void register(SkinChangeListener listener) {
        // Adding a listener that is already registered, by equals, changes nothing, so each
        // listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(SkinChangeListener listener) {
        listeners.remove(listener);
    }

    public void addListener(SkinChangeListener listener) {
        register(listener);
    }

    /** The view is skinned again on each skin change while it lives. */
    public void addSkinView(View view) {
        skinViews.add(view);
    }

    /** The dialog's window is skinned again on each skin change until it is removed. */
    public void addObserver(Dialog dialog) {
        // A dialog added twice is held twice and re-skinned twice; removeObserver drops all of its
        // entries.
        dialogs.add(new WeakReference<>(dialog));
    }

    public void removeObserver(Dialog dialog) {
        Iterator<WeakReference<Dialog>> it = dialogs.iterator();
        while (it.hasNext()) {
            Dialog d = it.next().get();
            // Cleared references are purged in the same pass.
            if (d == null || d == dialog) {
                it.remove();
            }
        }
    }

    /**
     * Makes the given skin current: re-skins the registered views and dialogs and tells the listeners.
     */
    public void changeSkin(@NonNull SkinTheme skin) {
        // The same skin again does no re-skinning and calls no listeners.
        if (skin == currentSkin) {
            return;
        }
        // The old index is read before currentSkin is overwritten, to pass it to the listeners.
        int old = currentSkin.getSkin_index();
        currentSkin = skin;
        // The set is copied because switchSkin reaches applySkin, which adds views to skinViews
        // while this loop runs. A remembered child inside a remembered parent is skinned twice.
        for (View view : new ArrayList<>(skinViews)) {
            switchSkin(view, skin.getSkin_index());
        }
        // A collected dialog, or one without a window, is skipped; the decor view carries the skin
        // to the whole window.
        for (WeakReference<Dialog> ref : new ArrayList<>(dialogs)) {
            Dialog dialog = ref.get();
            Window window = dialog != null ? dialog.getWindow() : null;
            if (window != null) {
                switchSkin(window.getDecorView(), skin.getSkin_index());
            }
        }
        // The copy lets a listener unregister itself during its callback.
        for (SkinChangeListener listener : new ArrayList<>(listeners)) {
            listener.onSkinChanged(this, old, skin.getSkin_index());
        }
    }

    /**
     * Gives each AppCompat screen the skin inflater before it makes its views, so that the skin
     * attributes of its layouts are read and applied; the screen's own view substitutions still
     * come first.
     */
    private static class InflaterInstaller implements Application.ActivityLifecycleCallbacks {
        /**
         * LayoutInflater accepts a factory only once, so an inflater that already has a Factory2
         * keeps it.
         */
        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            LayoutInflater inflater = activity.getLayoutInflater();
            if (activity instanceof AppCompatActivity && inflater.getFactory2() == null) {
                inflater.setFactory2(new SkinInflaterFactory((AppCompatActivity) activity, inflater));
            }
        }

        /**
         * The other lifecycle events need nothing from the installer.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // UI_MODE_NIGHT_NO and an undefined night mode both count as day.
        boolean night = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Configuration changes that leave night mode as it was, such as a rotation, end at
        // changeSkin's identity check.
        changeSkin(night ? SkinTheme.SKIN_THEME_NIGHT : SkinTheme.SKIN_THEME_DEFAULT);
    }

    @Override
    public void onLowMemory() {
    }
}
