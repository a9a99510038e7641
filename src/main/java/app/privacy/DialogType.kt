package app.privacy

/**
 * The three privacy dialogs: the first-run policy, the second ask after a refusal, and the tip
 * about an updated policy.
 */
enum class DialogType {
    DIALOG_FIRST,
    DIALOG_SECOND,
    DIALOG_TIP
}
