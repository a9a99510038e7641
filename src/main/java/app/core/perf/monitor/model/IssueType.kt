package app.core.perf.monitor.model

/**
 * The kinds of issue the performance monitor reports.
 */
enum class IssueType {
    TextureLeak,
    NativeLeak,
    SimplePerf
}
