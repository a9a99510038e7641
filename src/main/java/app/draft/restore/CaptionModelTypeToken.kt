/*
 * Gives Gson the CaptionStickerModel type for decoding the saved caption.
 */
package app.draft.restore

import capa.videoedit.caption.CaptionStickerModel
import com.google.gson.reflect.TypeToken

class CaptionModelTypeToken : TypeToken<CaptionStickerModel>()
