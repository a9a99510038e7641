/*
 * Receives download events from a WebView2: a start notice with URL, headers and size, progress
 * updates by file path, and the finished file with its bytes and metadata. It is attached through
 * WebView2.setDownloadListener.
 */
package web.view.api;

/**
 * 文件的监听
 */
public interface DownloadListener {


    void onDownloadFile(String url,String name, byte[] data, String contentDisposition, String userAgent,
                        String contentDescription, long contentLength, String filename, String mimeType);

    void onDownloadProgress(String filePath,long totalSize,int progress);
    void onDownloadStart(String url, String userAgent,
                         String contentDisposition, String mimetype,
                         long contentLength);

}
