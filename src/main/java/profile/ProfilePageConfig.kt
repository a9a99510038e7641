package profile

/**
 * The profile a hosted profile page shows.
 */
data class ProfilePageConfig(val userId: String)
