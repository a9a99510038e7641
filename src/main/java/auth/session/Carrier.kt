package auth.session

/**
 * The mobile carriers whose one-click login the app uses (CMCC_LEGACY: China Mobile's older service).
 */
enum class Carrier {
    CMCC,
    CUCC,
    CTCC,
    CMCC_LEGACY
}
