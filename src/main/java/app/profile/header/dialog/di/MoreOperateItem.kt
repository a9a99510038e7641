package app.profile.header.dialog.di

/** The entries of a profile's more menu. */
enum class MoreOperateItem {
    BLOCK,
    REPORT
}
