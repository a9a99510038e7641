/*
 * Holds an upload's status code, access URL, optional key and cloud type name. It derives a file
 * name from the key or from the URL's last path segment.
 */
package app.upload2;

import android.text.TextUtils;

import java.io.File;

public class UploadResult {
    public int resultCode;
    public String key;
    public String accessUrl;
    public String cloudType;

    public UploadResult(int resultCode, String accessUrl, String cloudType) {
        this.resultCode = resultCode;
        this.accessUrl = accessUrl;
        this.cloudType = cloudType;
    }

    public String getFileName() {
        // The constructor never sets key, so this falls back to the URL unless key is assigned
        // afterwards.
        if (key == null || key.isEmpty()) {
            return getFileNameFromUrl();
        }
        return key;
    }

    public String getFileNameFromUrl() {
        int pos;
        if (!TextUtils.isEmpty(accessUrl)) {
            // Splits on File.separator. For example, ".../dir/a.png" gives "a.png", a URL ending
            // in the separator is returned whole, and an empty or null URL gives "".
            pos = accessUrl.lastIndexOf(File.separator);
            if (pos >= 0 && pos + 1 < accessUrl.length()) {
                return accessUrl.substring(pos + 1);
            }
            return accessUrl;
        }
        return "";
    }

    @Override
    public String toString() {
        return "UploaderResult{" +
                "resultCode=" + resultCode +
                ", accessUrl='" + accessUrl + '\'' +
                '}';
    }
}
