package app.videoedit.compile

/**
 * Compiles an edited video into one file for posting, reporting to its CompileCallback.
 */
interface VideoCompiler {
    /**
     * postFrom is where the post comes from (new, draft, edit); isPre compiles ahead, while the
     * user still fills in the post.
     */
    fun startCompile(postFrom: String, isPre: Boolean)

    fun cancel()

    fun isRunning(): Boolean
}
