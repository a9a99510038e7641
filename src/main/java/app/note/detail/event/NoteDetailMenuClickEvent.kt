package app.note.detail.event

//菜单点击事件传递
data class NoteDetailMenuClickEvent(val userInfo: Any, val dataSource: String)
