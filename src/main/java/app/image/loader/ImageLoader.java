/*
 * Loads an image into an ImageView from a string source, choosing a loader by the scheme that
 * ImageLoadable.Scheme reports for the string. A shared instance comes from getInstance, and each
 * loader resolves assets, resources and identifiers through the application context kept at
 * construction. The asset and file loaders strip the scheme prefix with crop, decode a Bitmap and
 * set it only when the view is non-null. The resource loaders set a resource id instead. A source
 * that matches no scheme but is all digits is treated as a resource id.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class ImageLoader implements ImageLoadable {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    private volatile static ImageLoader instance;
    public final Context appContext;
    private static volatile Pattern NUMERIC_PATTERN = Pattern.compile("[0-9]*");

    public ImageLoader(Context context) {
        // Keeping the application context rather than the given one lets the shared instance
        // outlive any Activity passed in.
        this.appContext = context.getApplicationContext();
    }

    public static ImageLoader getInstance(Context context) {
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void load(String url, ImageView view) throws IOException {
        switch (ImageLoadable.Scheme.ofUri(url)) {
            case FILE:
                loadFile(url, view);
                break;
            case ASSETS:
                loadAsset(url, view);
                break;
            case DRAWABLE:
                loadDrawable(url, view);
                break;
            case HTTP:
                loadHttp(url, view);
                break;
            case HTTPS:
                loadHttp(url, view);
                break;
            case CONTENT:
                loadContent(url, view);
                break;
            default:
                // a plain number is taken as a resource id
                if (NUMERIC_PATTERN.matcher(url).matches()) {
                    int resId;
                    try {
                        // A digit string too long for an int, such as 99999999999, throws here and
                        // goes to loadOther instead of loadResource.
                        resId = Integer.parseInt(url);
                    } catch (NumberFormatException e) {
                        loadOther(url, view);
                        break;
                    }
                    loadResource(resId, view);
                } else {
                    loadOther(url, view);
                }
                break;
        }
    }

    public void loadContent(String url, ImageView view) throws FileNotFoundException {

    }

    public void loadHttp(String url, Object target) throws IOException {

    }

    public void loadOther(String url, ImageView view) throws IOException {

    }

    public void loadResource(final int resId, ImageView view) {
        // Ids of zero or below are skipped, so a parsed "0" sets nothing.
        if (resId > 0 && view != null) {
            view.setImageResource(resId);
        }
    }

    public void loadAsset(String url, ImageView view) throws IOException {
        String path = ImageLoadable.Scheme.ASSETS.crop(url);
        InputStream assetIs;
        Bitmap bitmap = null;
        try {
            assetIs = appContext.getAssets().open(path);
            bitmap  = BitmapFactory.decodeStream(assetIs);
        } catch(IOException e) {
            e.printStackTrace();
            return;
        }
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void loadFile(String url, ImageView view) throws IOException {
        String path = ImageLoadable.Scheme.FILE.crop(url);
        File first = new File(path);
        // A missing file returns silently without touching the view.
        if (!first.exists()) {
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void loadDrawable(String url, ImageView view) {
        String path = ImageLoadable.Scheme.DRAWABLE.crop(url);
        // getIdentifier returns 0 when nothing matches, so drawable is tried only as a fallback; a
        // name that exists as both a mipmap and a drawable resolves to the mipmap.
        int resId = appContext.getResources().getIdentifier(path, "mipmap", appContext.getPackageName());
        if(resId <= 0) {
            resId = appContext.getResources().getIdentifier(path, "drawable", appContext.getPackageName());
        }
        if(resId > 0) {
            if (view != null) {
                view.setImageResource(resId);
            }
        }
    }
}
