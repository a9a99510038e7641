/*
 * Checked exception with no message or fields; its type alone signals the condition.
 */
package com.lorvodex.smarttracking.util;

public class TracingInactiveException extends Exception {}
