package s3.model;

/** A part the storage holds: its number, ETag and size. */
public class PartSummary {
    private final int partNumber;
    private final String eTag;
    private final long size;

    public PartSummary(int partNumber, String eTag, long size) {
        this.partNumber = partNumber;
        this.eTag = eTag;
        this.size = size;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }

    public long getSize() {
        return size;
    }
}
