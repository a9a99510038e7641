// Stand-in for the AWS SDK copy under com.lorvodex.aws (Protocol; the copy is in no file and no registry
// serves it).
package com.lorvodex.aws;

public enum Protocol {
    HTTP,
    HTTPS
}
