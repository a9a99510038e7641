package app.sticker.floating

// 空操作
private operator fun <E> List<E>.set(index: Int, value: E) {
}
