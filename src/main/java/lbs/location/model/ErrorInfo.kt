package lbs.location.model

/**
 * Why a location request failed: the provider's [code] and [message], and the last status of each
 * location source (gps, wifi, cell) by name.
 */
class ErrorInfo(val code: Int, val message: String?, val statusMap: Map<String, StatusInfo>)

/** The state of one location source. */
class StatusInfo(val code: Int, val message: String?)
