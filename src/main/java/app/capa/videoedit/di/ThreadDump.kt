package app.capa.videoedit.di

/**
 * The listener the video edit screen hands to its component's builder (ObjectGraphListener);
 * the builder requires one, and no binding is read from it.
 */
interface ThreadDump
