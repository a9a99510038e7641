// Stand-in for the AWS SDK copy under com.lorvodex.aws (services.s3.AmazonS3Client; the copy is in no
// file and no registry serves it). It keeps the objects on this machine: each bucket a folder of the
// region's folder under the temp directory (java.io.tmpdir/s3-stand-in/<region>/<bucket>/<key>), each
// multipart upload's parts in a folder of their own until it is completed. ETags are the MD5 of the
// bytes; a put without session credentials is refused.
package com.lorvodex.aws.services.s3;

import com.lorvodex.aws.ClientConfiguration;
import com.lorvodex.aws.auth.BasicSessionCredentials;
import com.lorvodex.aws.regions.Region;
import com.lorvodex.aws.services.s3.model.AmazonS3Exception;
import com.lorvodex.aws.services.s3.model.ObjectMetadata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import s3.client.S3Client;
import s3.model.CompleteMultipartUploadRequest;
import s3.model.CompleteMultipartUploadResult;
import s3.model.InitiateMultipartUploadRequest;
import s3.model.InitiateMultipartUploadResult;
import s3.model.ListPartsRequest;
import s3.model.ListPartsResult;
import s3.model.PartETag;
import s3.model.PartSummary;
import s3.model.PutObjectRequest;
import s3.model.UploadPartRequest;
import s3.model.UploadPartResult;
import service.progress.ProgressEvent;
import service.progress.TransferProgressListener;

public class AmazonS3Client implements S3Client {
    private final BasicSessionCredentials credentials;
    private final File root;
    private S3ClientOptions options = S3ClientOptions.builder().build();

    public AmazonS3Client(BasicSessionCredentials credentials, Region region, ClientConfiguration config) {
        this.credentials = credentials;
        // The configuration is ignored, whereas the SDK's client takes its protocol and other
        // settings from it.
        this.root = new File(new File(System.getProperty("java.io.tmpdir"), "s3-stand-in"), region.getName());
    }

    public void setS3ClientOptions(S3ClientOptions options) {
        // The options are kept but never read, so path-style and dual-stack choices change
        // nothing, unlike the SDK, which builds its endpoints from them.
        this.options = options;
    }

    /**
     * The metadata is ignored, whereas the SDK sends it with the object.
     */
    public com.lorvodex.aws.services.s3.model.PutObjectResult putObject(String bucket, String key, InputStream in,
                                                                        ObjectMetadata metadata) {
        return new com.lorvodex.aws.services.s3.model.PutObjectResult(store(bucket, key, in, null));
    }

    public com.lorvodex.aws.services.s3.model.PutObjectResult putObject(String bucket, String key, File file) {
        return new com.lorvodex.aws.services.s3.model.PutObjectResult(store(bucket, key, open(file), null));
    }

    @Override
    public s3.model.PutObjectResult putObject(PutObjectRequest request) {
        InputStream in = request.getFile() != null ? open(request.getFile()) : request.getInputStream();
        return new s3.model.PutObjectResult(store(request.getBucketName(), request.getKey(), in, request.getProgressListener()));
    }

    @Override
    public InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request) {
        checkCredentials();
        String uploadId = UUID.randomUUID().toString();
        if (!partsFolder(uploadId).mkdirs()) {
            throw new AmazonS3Exception("InternalError", "cannot begin upload " + request.getKey());
        }
        return new InitiateMultipartUploadResult(uploadId);
    }

    @Override
    public UploadPartResult uploadPart(UploadPartRequest request) {
        checkCredentials();
        File folder = existingParts(request.getUploadId());
        byte[] bytes = new byte[(int) request.getPartSize()];
        try (RandomAccessFile file = new RandomAccessFile(request.getFile(), "r")) {
            file.seek(request.getOffset());
            file.readFully(bytes);
        } catch (IOException e) {
            throw new AmazonS3Exception("ClientError", e.getMessage(), e);
        }
        String eTag = write(new File(folder, String.valueOf(request.getPartNumber())), new java.io.ByteArrayInputStream(bytes),
                request.getProgressListener());
        return new UploadPartResult(request.getPartNumber(), eTag);
    }

    @Override
    public ListPartsResult listParts(ListPartsRequest request) {
        File folder = existingParts(request.getUploadId());
        List<PartSummary> parts = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            // Parts come in the folder's listing order, whereas S3 lists them by ascending part
            // number.
            for (File part : files) {
                parts.add(new PartSummary(Integer.parseInt(part.getName()), md5(readAll(open(part))), part.length()));
            }
        }
        return new ListPartsResult(parts);
    }

    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) {
        checkCredentials();
        File folder = existingParts(request.getUploadId());
        List<PartETag> tags = new ArrayList<>(request.getPartETags());
        // Parts are sorted here, where S3 refuses a list not in ascending order; no minimum part
        // size is enforced either.
        tags.sort((a, b) -> Integer.compare(a.getPartNumber(), b.getPartNumber()));
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (PartETag tag : tags) {
            File part = new File(folder, String.valueOf(tag.getPartNumber()));
            byte[] bytes = part.isFile() ? readAll(open(part)) : null;
            if (bytes == null || !md5(bytes).equals(tag.getETag())) {
                throw new AmazonS3Exception("InvalidPart", "part " + tag.getPartNumber() + " was not uploaded");
            }
            whole.write(bytes, 0, bytes.length);
        }
        // The ETag is the MD5 of the whole object, unlike S3, whose multipart ETag is derived from
        // the parts' digests and their count.
        String eTag = store(request.getBucketName(), request.getKey(), new java.io.ByteArrayInputStream(whole.toByteArray()), null);
        File[] parts = folder.listFiles();
        if (parts != null) {
            for (File part : parts) {
                part.delete();
            }
        }
        folder.delete();
        File object = new File(new File(root, request.getBucketName()), request.getKey());
        // The location is a file URI of the local object rather than an HTTPS URL.
        return new CompleteMultipartUploadResult(request.getBucketName(), request.getKey(), eTag, object.toURI().toString());
    }

    private void checkCredentials() {
        if (credentials == null || credentials.getSessionToken() == null || credentials.getSessionToken().isEmpty()) {
            throw new AmazonS3Exception("InvalidToken", "no session token");
        }
    }

    private File partsFolder(String uploadId) {
        return new File(new File(root, ".uploads"), uploadId);
    }

    private File existingParts(String uploadId) {
        File folder = partsFolder(uploadId);
        if (!folder.isDirectory()) {
            throw new AmazonS3Exception("NoSuchUpload", "no upload " + uploadId);
        }
        return folder;
    }

    private String store(String bucket, String key, InputStream in, TransferProgressListener listener) {
        checkCredentials();
        return write(new File(new File(root, bucket), key), in, listener);
    }

    private String write(File target, InputStream in, TransferProgressListener listener) {
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new AmazonS3Exception("InternalError", "cannot store " + target.getName());
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = source.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                digest.update(buffer, 0, n);
                if (listener != null) {
                    listener.progressChanged(new ProgressEvent(n));
                }
            }
            return hex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new AmazonS3Exception("ClientError", e.getMessage(), e);
        }
    }

    private static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new AmazonS3Exception("ClientError", e.getMessage(), e);
        }
    }

    private static byte[] readAll(InputStream in) {
        try (InputStream source = in) {
            return source.readAllBytes();
        } catch (IOException e) {
            throw new AmazonS3Exception("ClientError", e.getMessage(), e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
