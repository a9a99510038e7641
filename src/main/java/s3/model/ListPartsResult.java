package s3.model;

import java.util.List;

/** The parts of a multipart upload the storage holds. */
public class ListPartsResult {
    private final List<PartSummary> parts;

    public ListPartsResult(List<PartSummary> parts) {
        this.parts = parts;
    }

    public List<PartSummary> getParts() {
        return parts;
    }
}
