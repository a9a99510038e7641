package app.dialog.operate.sheet

/** One row of the operate sheet: what it does ([type], the caller's own) and the text it shows. */
data class OperateItem(val type: String, val title: String)
