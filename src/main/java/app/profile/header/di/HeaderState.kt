package app.profile.header.di

/**
 * The toolbar's mode as the profile's app bar scrolls: [collapsed] once the user part has gone
 * under the toolbar, [fraction] how far it has gone (0 shown in full, 1 gone).
 */
data class HeaderState(val collapsed: Boolean, val fraction: Float)
