package skin.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Builds framework views by reflection, trying the standard package prefixes for names that are
 * not fully qualified.
 */
public class SkinViewFactory {

    private static final String[] PACKAGE_PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    private static final Class<?>[] CONSTRUCTOR_SIGNATURE = new Class<?>[]{Context.class, AttributeSet.class};

    /**
     * 根据标签创建view
     * @param context
     * @param tagName
     * @param attrs
     * @return
     */
    public static View createViewFromTag(Context context, String tagName, AttributeSet attrs) {
        View view = null;
        try {
            // A name without a dot is a framework class. Only "View" is tried in android.view; all
            // others go to android.widget and then android.webkit.
            if (-1 == tagName.indexOf('.')) {
                if ("View".equals(tagName)) {
                    view = LayoutInflater.from(context).createView(tagName, "android.view.",
                            attrs);
                }
                if (view == null) {
                    try {
                        view = LayoutInflater.from(context).createView(tagName, "android.widget.",
                                attrs);
                    } catch (Exception e) {
                        // not in android.widget; try android.webkit next
                    }
                }
                if (view == null) {
                    view = LayoutInflater.from(context).createView(tagName, "android.webkit.",
                            attrs);
                }
            } else {
                view = LayoutInflater.from(context).createView(tagName, null, attrs);
            }
        } catch (Exception e) {
            // ignore
        }
        return view;

    }

    /**
     * Create a view by tag name.
     *
     * @param context The context.
     * @param name The tag name.
     * @param prefix The prefix.
     * @return The view that created from the tag name.
     * @throws InflateException The inflate exception.
     */
    public View constructView(Context context, String name, String prefix, Object[] args)
            throws ClassNotFoundException, InflateException {
        try {
            Constructor<? extends View> constructor;

            // Only the (Context, AttributeSet) constructor is used, so view classes without it
            // give null.
            Class<? extends View> clazz = context.getClassLoader().loadClass(
                    prefix != null ? (prefix + name) : name).asSubclass(View.class);
            constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Create a view by tag name.
     *
     * @param context The context.
     * @param name The tag name.
     * @param attrs The attribute set.
     * @return The view that created from the tag name.
     */
    public View createViewWithPrefixes(Context context, String name, AttributeSet attrs) {
        // A lowercase <view> tag names its real class in the "class" attribute.
        if (name.equals("view")) {
            name = attrs.getAttributeValue(null, "class");
        }
        // The array is cleared in finally so that it does not keep the context or attrs once
        // construction is done.
        Object[] mConstructorArgs = new Object[2];
        try {
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;
            if (-1 == name.indexOf('.')) {
                for (String PACKAGE_PREFIX : PACKAGE_PREFIXES) {
                    final View view = constructView(context, name, PACKAGE_PREFIX,
                            mConstructorArgs);
                    if (view != null) return view;
                }
                return null;
            } else {
                return constructView(context, name, null, mConstructorArgs);
            }
        } catch (Exception e) {
            // ignore
        } finally {
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }
        return null;
    }
}
