package app.ui.dagger.variantB.state

/**
 * The one row of a list that has nothing to show yet: an image, a line saying why, and the button
 * that gets the user further.
 */
data class StatePlaceholderItem(val imageRes: Int, val descRes: Int, val buttonRes: Int)
