/*
 * Maps DownloadState ordinals to case numbers: DOWNLOADED to 1, DOWNLOADING to 2, UNDOWNLOAD to 3.
 */
package app.capa.filter.adapter;

import com.app.capa.core.download.DownloadState;
import kotlin.Metadata;

// Ordinal lookup table for when-expressions over the download state.
@Metadata(
    bv = {1, 0, 3},
    d1 = {},
    d2 = {},
    k = 3,
    mv = {1, 4, 0}
)
public final class FilterTypeSwitchMap {
  // Filled by ordinal() at class load, so reordering the enum keeps the mapping right; any other
  // constant stays at the default 0.
  public static final int[] $SwitchMap$com$app$capa$core$download$DownloadState = new int[DownloadState.values().length];

  static {
    $SwitchMap$com$app$capa$core$download$DownloadState[DownloadState.DOWNLOADED.ordinal()] = 1;
    $SwitchMap$com$app$capa$core$download$DownloadState[DownloadState.DOWNLOADING.ordinal()] = 2;
    $SwitchMap$com$app$capa$core$download$DownloadState[DownloadState.UNDOWNLOAD.ordinal()] = 3;
  }
}
