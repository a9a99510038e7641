package s3.client;

import s3.model.CompleteMultipartUploadRequest;
import s3.model.CompleteMultipartUploadResult;
import s3.model.InitiateMultipartUploadRequest;
import s3.model.InitiateMultipartUploadResult;
import s3.model.ListPartsRequest;
import s3.model.ListPartsResult;
import s3.model.PutObjectRequest;
import s3.model.PutObjectResult;
import s3.model.UploadPartRequest;
import s3.model.UploadPartResult;

/**
 * What S3Uploader asks of an S3 storage: a put in one request, or a multipart upload begun, its
 * parts sent and listed, and completed.
 */
public interface S3Client {
    PutObjectResult putObject(PutObjectRequest request);

    InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request);

    UploadPartResult uploadPart(UploadPartRequest request);

    ListPartsResult listParts(ListPartsRequest request);

    CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request);
}
