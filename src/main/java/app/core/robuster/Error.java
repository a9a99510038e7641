package app.core.robuster;

/** The uploaders' failures by cloud, reported by name. */
public enum Error {
    /** The AWS storage could not be reached or refused the upload. */
    AWS_CLIENT_ERROR
}
