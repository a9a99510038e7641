package s3.model;

/** A part the storage took: its number and ETag. */
public class UploadPartResult {
    private final int partNumber;
    private final String eTag;

    public UploadPartResult(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }
}
