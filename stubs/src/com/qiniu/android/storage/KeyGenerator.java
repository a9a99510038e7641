// Stand-in for the Qiniu Android SDK's com.qiniu.android.storage.KeyGenerator (the SDK is served by no registry): the key an upload's
// progress record is kept under.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
