/*
 * Stores strings as encrypted files in the app's files directory, encrypting on write and
 * decrypting on read with CryptoUtils' default password. Failures are logged and turned into
 * return values: readFromPath returns an empty string and writeToPath returns false. saveFile
 * always throws.
 */
package app.storage3;

import android.content.Context;
import android.util.Log;

import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileStorage {

    private final static String TAG = FileStorage.class.getSimpleName();

    public static void saveFile(Context context, String filename, String json) throws RuntimeException{
          throw new RuntimeException("it's a stub, will implement later.");
    }

    /**
     * read a file from local disk.
     * @param bucket a bucket name.
     * @return a string if read or parse success, empty string otherwise.
     */
    @WorkerThread
    public static String readFile(Context context, String bucket) {
        String fullPath = context.getFilesDir().getAbsolutePath() + File.separator + bucket;
        return readFromPath(context, fullPath);
    }

    @WorkerThread
    public static String readFromPath(Context context, String fullPath) {
        File file = new File(fullPath);
        // return empty string if the file doesn't exist.
        if (!file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        String json = "";
        try {
            fis = new FileInputStream(file);
            // The whole file is read with a single read call into a buffer sized from
            // file.length().
            byte[] temp = new byte[(int) file.length()];
            fis.read(temp);

            // If decryption fails, decrypt returns an empty array, which decodes to an empty
            // string, so a corrupt or foreign file reads as "".
            return CryptoUtils.toUtf8String(CryptoUtils.decrypt(temp));
        } catch (Throwable e) {
            Log.e(TAG, e.toString());
        } finally {
            CryptoUtils.closeQuietly(fis);
        }
        return json;
    }

    @WorkerThread
    public static boolean  writeFile(Context context, String childBucket, String json) {
        String fullPath = context.getFilesDir().getAbsolutePath() + File.separator + childBucket;
        return writeToPath(fullPath, json);
    }

    @WorkerThread
    public static boolean writeToPath(String fullPath, String json){
        File file = new File(fullPath);
        OutputStream fos = null;
        boolean write2DiskOk = false;
        try {
            // FileOutputStream truncates an existing file, so each write replaces the whole
            // content.
            fos = new FileOutputStream(file);
            // A null result from encryption makes write throw, which the catch turns into false.
            fos.write(CryptoUtils.encryptString(json));
            fos.flush();
            write2DiskOk = true;
        } catch (Throwable e) {
            write2DiskOk = false;
            Log.e(TAG, e.toString());
        } finally {
            CryptoUtils.closeQuietly(fos);
        }
        return write2DiskOk;
    }

}
