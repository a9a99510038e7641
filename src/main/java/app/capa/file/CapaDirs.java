/*
 * Creates the private root folder and then the named subfolder under it, returning the subfolder's
 * absolute path even if mkdirs failed.
 */
package app.capa.file;

import java.io.File;

import capa.core.timeformat.CapaFileType;

public class CapaDirs {
    public static String getPrivateSubDir(String name) {
        File file = new File(CapaFileType.CAPA_PRIVATE_FOLDER.getFilePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
