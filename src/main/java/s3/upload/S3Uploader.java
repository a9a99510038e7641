/*
 * Uploads a file or a byte array to an S3 bucket and key, either as one put request or as a
 * resumable multipart upload. upload() measures the size and then picks the path; multipart runs
 * only in debug mode, for a file path at or above the threshold. The multipart path splits the
 * file into Part records in a shared map and reuses a cached upload id by listing the parts the
 * server already has. It sends the rest in parallel on UploadThreadPool, waits for all of them,
 * then completes the upload from the map. Both paths add transferred bytes to one counter and
 * report it to the optional listener.
 */
package s3.upload;

import android.util.Log;

import com.lorvodex.aws.services.s3.model.AmazonS3Exception;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

import app.upload2.UploadConfig;
import common.UploadCache;
import common.ErrorCode;
import s3.client.S3Client;
import s3.model.CompleteMultipartUploadRequest;
import s3.model.CompleteMultipartUploadResult;
import s3.model.InitiateMultipartUploadRequest;
import s3.model.ListPartsRequest;
import s3.model.ListPartsResult;
import s3.model.PartETag;
import s3.model.PartSummary;
import s3.model.PutObjectRequest;
import s3.model.PutObjectResult;
import s3.model.UploadPartRequest;
import s3.model.UploadPartResult;
import service.progress.ProgressEvent;
import service.progress.TransferProgressListener;

public class S3Uploader {
    private static final String TAG                   = "S3SimpleUploader";
    /**
     * Default multipart threshold set by the two short constructors; in debug mode, files smaller
     * than this go through a single put.
     */
    private static final int    MIN_PART_SIZE         = 10 * 1024 * 1024;//10 MB

    private S3Client client;
    private String   bucket;
    private String   key;
    /**
     * Local file to upload; when null, fileBytes is the source, no cache key can be built and
     * upload() never chooses multipart.
     */
    private String   filePath;
    /**
     * Size of every part except the last, which also takes the remainder; it is part of the cache
     * key, so a different slice size never resumes an old upload.
     */
    private long     sliceSize;
    private long     multipartThreshold;

    private byte[]            fileBytes;
    private UploadCache       uploadCache;
    /**
     * Multipart upload id, loaded from the cache in the constructor or set when a new multipart
     * upload is initiated.
     */
    private String            uploadId;
    private ProgressListener  listener;
    private final Object      lock            = new Object();
    /**
     * Bytes reported in this run only; volatile for reads across pool threads, while part uploads
     * add to it under lock because += is not atomic.
     */
    private volatile long     uploadedBytes   = 0;
    /**
     * Part records keyed by part number, filled by splitParts and then updated by
     * markUploadedParts and by the part tasks.
     */
    private ConcurrentHashMap<Integer, Part> parts;
    private long              fileSize;

    public S3Uploader(S3Client client, String bucket, String key, String filePath, long sliceSize) {
        this(client, bucket, key, filePath, null, sliceSize, MIN_PART_SIZE);
    }

    public S3Uploader(S3Client client, String bucket, String key, byte[] fileBytes, long sliceSize) {
        this(client, bucket, key, null, fileBytes, sliceSize, MIN_PART_SIZE);
    }

    public S3Uploader(S3Client client, String bucket, String key, String filePath, byte[] fileBytes,
                      long sliceSize, long multipartThreshold) {
        this.client = client;
        this.bucket = bucket;
        this.key = key;
        this.filePath = filePath;
        this.fileBytes = fileBytes;
        this.sliceSize = sliceSize;
        this.multipartThreshold = multipartThreshold;
        // The cache key includes the file's length and last-modified time, so a cached id is found
        // only for the same unchanged file; with no path the key is null and no lookup happens.
        uploadCache = UploadCache.getInstance();
        String savedKey = buildCacheKey(bucket, key, filePath, sliceSize);
        if (savedKey != null) uploadId = uploadCache.get(savedKey);
        parts = new ConcurrentHashMap<Integer, Part>();
    }

    /**
     * A path takes precedence over bytes; a missing, non-regular or empty file fails, while an
     * empty byte array gives a size of zero.
     */
    private void resolveFileSize() {
        if (filePath != null) {
            File uploadFile = new File(filePath);
            if (!uploadFile.isFile() || uploadFile.length() <= 0) {
                throw new AmazonS3Exception(ErrorCode.AWS_VERIFY_ERROR.name(), "file " + filePath + " is not exists");
            }
            fileSize = uploadFile.length();
        } else if (fileBytes != null) {
            fileSize = fileBytes.length;
        } else {
            throw new AmazonS3Exception(ErrorCode.AWS_VERIFY_ERROR.name(), "file and fileBytes both null.");
        }
    }

    /**
     * Sends every part held in the map; it runs only after every part task has succeeded.
     */
    private CompleteMultipartUploadResult completeMultipartUpload() {
        // The ETag list covers every map entry: parts marked from the server listing as well as
        // parts sent in this run.
        CompleteMultipartUploadRequest completeReq = new CompleteMultipartUploadRequest(bucket, key, uploadId, null);
        List<PartETag> partETags = new ArrayList<PartETag>();
        for (Map.Entry<Integer, Part> entry : parts.entrySet()) {
            Part part = entry.getValue();
            partETags.add(new PartETag(part.partNumber, part.eTag));
        }
        completeReq.setPartETags(partETags);
        saveUploadCache();
        return client.completeMultipartUpload(completeReq);
    }

    /**
     * Joins bucket, key, path, file length, modification time and slice size with semicolons;
     * returns null when there is no path or the file does not exist.
     */
    private String buildCacheKey(String bucket, String key, String filePath, long sliceSize) {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                return new StringBuffer()
                        .append(bucket).append(";")
                        .append(key).append(";")
                        .append(filePath).append(";")
                        .append(file.length()).append(";")
                        .append(file.lastModified()).append(";")
                        .append(sliceSize).toString();
            }
        }
        return null;
    }

    /**
     * Fills the map with parts of sliceSize bytes, numbered from 1, and gives the remainder to the
     * last part instead of making a short extra part.
     */
    private void splitParts() throws AmazonS3Exception {
        if (filePath != null) {
            File uploadFile = new File(filePath);
            if (!uploadFile.exists()) {
                throw new AmazonS3Exception(S3ErrorCode.INVALID_ARGUMENT.name(), "upload file does not exist");
            }
            // Re-reads the length from disk, replacing the value resolveFileSize set.
            this.fileSize = uploadFile.length();
        }
        // Rejecting zero or negative sizes here also keeps the division below from dividing by
        // zero.
        if (this.fileSize <= 0 || this.sliceSize <= 0) {
            throw new AmazonS3Exception(S3ErrorCode.INVALID_ARGUMENT.name(),
                    "file size or slice size less than 0");
        }

        // Example: a 25 MB file with 10 MB slices gives partNum 2, so the loop makes part 1 at
        // offset 0 and the tail makes part 2 at offset 10 MB with 15 MB; a file smaller than one
        // slice gives partNum 0 and one part holding the whole file.
        int partNum = (int) (this.fileSize / this.sliceSize);
        int i;
        for (i = 1; i < partNum; i++) {
            Part part = new Part();
            part.uploaded = false;
            part.partNumber = i;
            part.offset = (i - 1) * sliceSize;
            part.size = sliceSize;
            parts.put(i, part);
        }
        // the last part also takes the remaining bytes
        Part part = new Part();
        part.uploaded = false;
        part.partNumber = i;
        part.offset = (i - 1) * this.sliceSize;
        part.size = this.fileSize - part.offset;
        parts.put(i, part);
    }

    private ListPartsResult listParts() {
        ListPartsRequest listReq = new ListPartsRequest(bucket, key, uploadId);
        return client.listParts(listReq);
    }

    /**
     * Order matters: parts must exist before the server listing can mark them, and the upload id
     * must be known before any part task runs.
     */
    private UploadResult multipartUpload() {
        splitParts();
        Log.d(TAG, "multiUploadParts uploadId " + uploadId);
        if (uploadId != null) {
            // When resuming, parts the server already has are marked uploaded with their ETags, so
            // only the rest are submitted below.
            markUploadedParts(listParts());
        } else {
            InitiateMultipartUploadRequest initiateMultiUploadReq = new InitiateMultipartUploadRequest(bucket, key);
            uploadId = client.initiateMultipartUpload(initiateMultiUploadReq).getUploadId();
        }

        //save upload id after upload start
        saveUploadId(uploadId);

        List<Future<UploadPartResult>> futures = new ArrayList<Future<UploadPartResult>>();
        for (Map.Entry<Integer, Part> entry : parts.entrySet()) {
            final Part part = entry.getValue();
            if (!part.uploaded) {
                // Each task runs on a pool thread and writes its ETag and uploaded flag into the
                // shared Part; these are read for completion only after every Future.get has
                // returned.
                Future<UploadPartResult> future = UploadThreadPool.submit(new Callable<UploadPartResult>() {
                    @Override
                    public UploadPartResult call() throws Exception {
                        UploadPartResult partResult = doUploadPart(part.partNumber, part.offset, part.size);
                        part.eTag = partResult.getETag();
                        part.uploaded = true;
                        return partResult;
                    }
                });
                futures.add(future);
            }
        }

        // Waits for every part before completing. The first failing future ends the loop, and its
        // exception is rethrown so the upload is not completed.
        try {
            for (Future<UploadPartResult> future : futures) {
                boolean success = future.get() != null;
                Log.d(TAG, "uploadPart tasks " + future.get().getPartNumber() + " success " + success);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new AmazonS3Exception(app.core.robuster.Error.AWS_CLIENT_ERROR.name(), "upload part failed", e);
        }

        CompleteMultipartUploadResult completeMultiUploadResult = completeMultipartUpload();
        UploadResult result = new UploadResult();
        result.eTags = completeMultiUploadResult.getETag();
        result.key = completeMultiUploadResult.getKey();
        result.bucket = completeMultiUploadResult.getBucketName();
        // Only this multipart path fills location; simpleUpload leaves it null.
        result.location = completeMultiUploadResult.getLocation();
        return result;
    }

    /**
     * Sends the whole content in one put; here the byte array wins when both sources are set,
     * whereas resolveFileSize measures the path first.
     */
    private UploadResult simpleUpload() {
        PutObjectRequest putObjectReq = null;
        if (fileBytes != null) {
            putObjectReq = new PutObjectRequest(bucket, key, new ByteArrayInputStream(fileBytes), null);
        } else {
            putObjectReq = new PutObjectRequest(bucket, key, new File(filePath));
        }
        putObjectReq.setProgressListener(new TransferProgressListener() {
            @Override
            public void progressChanged(ProgressEvent progressEvent) {
                // Only one request reports progress on this path, so the counter is updated
                // without the lock.
                uploadedBytes += progressEvent.getTransferred();
                if (listener != null) {
                    listener.onProgress(uploadedBytes, fileSize);
                }
            }
        });
        PutObjectResult putObjectResult = client.putObject(putObjectReq);

        UploadResult result = new UploadResult();
        result.bucket = bucket;
        result.key = key;
        result.eTags = putObjectResult.getETag();
        return result;
    }

    /**
     * Server parts whose numbers are not in the local map are ignored; already-uploaded parts add
     * nothing to the progress counter.
     */
    private void markUploadedParts(ListPartsResult partsResult) {
        if (partsResult != null && partsResult.getParts() != null) {
            List<PartSummary> partArr = partsResult.getParts();
            if (partArr != null) {
                for (PartSummary summary : partArr) {
                    if (parts.containsKey(summary.getPartNumber())) {
                        Part part = parts.get(summary.getPartNumber());
                        part.uploaded = true;
                        part.eTag = summary.getETag();
                    }
                }
            }
        }
    }

    /**
     * Sends one slice of the file at filePath, located by offset and size; it is reached only
     * through multipartUpload, which upload() picks only when filePath is set.
     */
    private UploadPartResult doUploadPart(int partNumber, long offset, long size) {
        UploadPartRequest req = new UploadPartRequest()
                .setUploadId(uploadId)
                .setOffset(offset)
                .setPartNumber(partNumber)
                .setPartSize(size)
                .setBucketName(bucket)
                .setKey(key)
                .setFile(new File(filePath));
        req.setProgressListener(new TransferProgressListener() {
            @Override
            public void progressChanged(ProgressEvent progressEvent) {
                // Up to three parts report progress at once, so the lock keeps each read-add-write
                // of the counter, and each listener call, from interleaving.
                synchronized (lock) {
                    uploadedBytes += progressEvent.getTransferred();
                    Log.d(TAG, "uploadPart progressChanged " + uploadedBytes + " , total " + fileSize);
                    if (listener != null) {
                        listener.onProgress(uploadedBytes, fileSize);
                    }
                }
            }
        });
        return client.uploadPart(req);
    }

    public void saveUploadCache() {
        if (uploadCache != null) {
            uploadCache.put(buildCacheKey(bucket, key, filePath, sliceSize));
        }
    }

    /**
     * The listener is read inside the progress callbacks, so set it before calling upload().
     */
    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the cache's own result, or false when there is no cache instance.
     */
    public boolean saveUploadId(String uploadId) {
        if (uploadCache != null) {
            return uploadCache.put(buildCacheKey(bucket, key, filePath, sliceSize), uploadId);
        }
        return false;
    }

    /**
     * Outside debug mode every upload is a single put; in debug mode, with the 10 MB default
     * threshold, a 25 MB file at a path goes multipart, while a 9 MB file or any byte array uses a
     * single put.
     */
    public UploadResult upload() throws AmazonS3Exception {
        resolveFileSize();
        if (!UploadConfig.isDebug()) {
            return simpleUpload();
        } else {
            return (fileSize < multipartThreshold || filePath == null) ? simpleUpload() : multipartUpload();
        }
    }

    /**
     * Bookkeeping for one part: offset and size locate it in the file, and uploaded and eTag are
     * set either from the server listing or by its task.
     */
    public static class Part {
        public String  eTag;
        public boolean uploaded;
        public int     partNumber;
        public long    offset;
        public long    size;
    }
}
