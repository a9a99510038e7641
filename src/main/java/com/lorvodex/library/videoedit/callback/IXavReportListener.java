/*
 * Receives encoder data as a XavReportData object.
 */
package com.lorvodex.library.videoedit.callback;

import com.lorvodex.library.videoedit.report.XavReportData;

public interface IXavReportListener {
    void reportEncoderData(XavReportData data);
}
