package com.lorvodex.plt;

/**
 * Stand-in for the native memory SDK's dump of one allocator (no registry serves the SDK): the
 * bytes it holds and the bytes in use, 0 when nothing was dumped.
 */
public class DumpInfo {
    public long totalBytes;
    public long usedBytes;
}
