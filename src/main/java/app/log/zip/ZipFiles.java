/*
 * Writes a file or directory tree into a single zip archive, optionally keeping only names that
 * start with a given prefix. zipDirectory checks its inputs, creates the archive's parent folder
 * and opens one ZipOutputStream. It then hands each top-level child to addToZip, which recurses
 * through directories and copies file bytes into entries. The stream is shared across the whole
 * recursion and closed only by zipDirectory. Errors are printed, not thrown.
 */
package app.log.zip;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFiles {

    // Top-level directories are only added when their name starts with the prefix; files are filtered in addToZip.
    public static boolean zipDirectory(String srcPath, String zipPath, String prefix) {
        if (srcPath == null || zipPath == null) {
            return false;
        }
        File zipFile = new File(zipPath);
        // Creates any missing parent folders so that FileOutputStream can create the archive.
        if (!zipFile.getParentFile().exists()) {
            zipFile.getParentFile().mkdirs();
        }
        File srcFile = new File(srcPath);
        // A null or empty prefix becomes "", which addToZip treats as "keep every file".
        String filePrefix = TextUtils.isEmpty(prefix) ? "" : prefix;
        if (!srcFile.exists()) {
            return false;
        }
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            if (srcFile.isFile()) {
                // A single source file becomes a root-level entry, but it is still subject to the
                // name prefix check. If the check skips it, the archive is empty and the method
                // still returns true.
                addToZip(zipOutputStream, srcFile, "", filePrefix);
                return true;
            }
            for (File child : srcFile.listFiles()) {
                // With prefix "abc", the top-level directory "abc_1" is recursed and the directory
                // "old" is skipped. The file "x.log" gets past this test but is then dropped
                // inside addToZip.
                if (TextUtils.isEmpty(prefix) || !child.isDirectory() || child.getName().startsWith(prefix)) {
                    addToZip(zipOutputStream, child, "", filePrefix);
                }
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the ZipOutputStream finishes the archive, so this must run even after an
            // exception.
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Files whose name does not start with namePrefix are skipped; an empty prefix adds every file.
    private static boolean addToZip(ZipOutputStream zipOutputStream, File file, String entryPath, String namePrefix) {
        FileInputStream inputStream = null;
        try {
            if (!file.isDirectory()) {
                if (!TextUtils.isEmpty(namePrefix) && !file.getName().startsWith(namePrefix)) {
                    return true;
                }
                // Copies the file in 4096-byte chunks until read returns -1.
                byte[] buffer = new byte[4096];
                inputStream = new FileInputStream(file);
                // The entry name is the accumulated path plus the file name: entryPath "abc_1/"
                // and file "abc.log" give "abc_1/abc.log".
                zipOutputStream.putNextEntry(new ZipEntry(entryPath + file.getName()));
                while (true) {
                    int size = inputStream.read(buffer);
                    if (size == -1) {
                        break;
                    }
                    zipOutputStream.write(buffer, 0, size);
                }
                zipOutputStream.closeEntry();
                return true;
            }
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                // Directories get no entry of their own; they only add "name/" to their children's
                // paths, so empty directories leave nothing in the archive. Nested directory names
                // are not checked against the prefix; only file names are.
                addToZip(zipOutputStream, listFiles[i], entryPath + file.getName() + "/", namePrefix);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Each file's input stream is closed here, whether copying finished or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
