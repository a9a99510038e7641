/*
 * Plain holder pairing a file path with its size.
 */
package app.capa.model2;

/**
 * 文件信息
 */
public class FileInfo {
    public String path;
    public long size;
}
