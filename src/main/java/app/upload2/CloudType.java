/*
 * Cloud backends; toString gives "type :" plus a label, while uploaders report name() in
 * lowercase.
 */
package app.upload2;

public enum CloudType {
    QINIU("Qiniui"),
    QCLOUD("QCloud"),
    WANGSU("Wangsu"),
    AWS("AWS"),
    QUIC_COS("Quic_Cos");

    private String type;

    private CloudType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "type :" + type;
    }
}
