package xy.utils.ext

/**
 * 如果 key 和 value 都不爲空就加入
 */
fun HashMap<String, String>.putIfNotEmpty(key: String, value: String) {
    // An empty key or value leaves the map unchanged, including any existing entry.
    if(key.isNotEmpty() && value.isNotEmpty()) {
        put(key, value)
    }
}
