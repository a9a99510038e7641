// Stand-in for the AWS SDK copy under com.lorvodex.aws (ClientConfiguration; the copy is in no file and no
// registry serves it): how the client talks to the storage.
package com.lorvodex.aws;

public class ClientConfiguration {
    private Protocol protocol = Protocol.HTTPS;

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }
}
