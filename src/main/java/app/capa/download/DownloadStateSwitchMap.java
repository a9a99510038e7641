/*
 * Holds two static tables, each indexed by a DownloadInfo.State ordinal and holding a small case
 * number; both are filled once in the static initializer when the class loads, and any state not
 * listed there keeps 0.
 */
package app.capa.download;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 0})
public final class DownloadStateSwitchMap {
    public static final int[] $SwitchMap$app$capa$download$DownloadInfo$State = new int[DownloadInfo.State.values().length];
    public static final int[] $SwitchMap$app$capa$download$DownloadInfo$State$;

    static {
        DownloadInfo.State complete = DownloadInfo.State.DOWNLOAD_COMPLETE;
        $SwitchMap$app$capa$download$DownloadInfo$State[complete.ordinal()] = 1;
        DownloadInfo.State downloading = DownloadInfo.State.DOWNLOADING;
        $SwitchMap$app$capa$download$DownloadInfo$State[downloading.ordinal()] = 2;
        DownloadInfo.State notDownload = DownloadInfo.State.NOT_DOWNLOAD;
        $SwitchMap$app$capa$download$DownloadInfo$State[notDownload.ordinal()] = 3;
        // The second table numbers the same three states in another order: DOWNLOADING gets 1 here
        // but 2 in the first table, and DOWNLOAD_COMPLETE gets 3 here but 1 there.
        $SwitchMap$app$capa$download$DownloadInfo$State$ = new int[DownloadInfo.State.values().length];
        $SwitchMap$app$capa$download$DownloadInfo$State$[downloading.ordinal()] = 1;
        $SwitchMap$app$capa$download$DownloadInfo$State$[notDownload.ordinal()] = 2;
        $SwitchMap$app$capa$download$DownloadInfo$State$[complete.ordinal()] = 3;
    }
}
