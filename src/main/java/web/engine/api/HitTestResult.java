/*
 * Declares a hit-test result as a type string plus an extra string.
 */
package web.engine.api;

public interface HitTestResult {
     String getType();
     String getExtra();
}
