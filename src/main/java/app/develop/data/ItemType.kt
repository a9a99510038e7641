package app.develop.data

/**
 * The row kinds of the developer screen; ItemTypeResolver picks a row's binder by it.
 */
enum class ItemType {
    SWITCH,
    INPUT
}
