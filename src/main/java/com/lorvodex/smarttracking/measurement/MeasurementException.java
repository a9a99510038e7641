/*
 * Unchecked exception for measurement failures that carries only a message.
 */
package com.lorvodex.smarttracking.measurement;

public class MeasurementException extends RuntimeException {
    public MeasurementException(String message) {
        super(message);
    }
}
