/*
 * Describes a condition as an array of trigger events, a trigger count, and a previous state with
 * its module id, all private with plain getters and setters.
 */
package com.lorvodex.graphic.model;

public class STCondition {
    private STTriggerEvent[] triggers;
    private int triggerCount;
    private int preState;
    private int preStateModuleId;

    /**
     * Fields start as null and zero until the setters run.
     */
    public STCondition() {
    }

    public int getPreState() {
        return this.preState;
    }

    public int getPreStateModuleId() {
        return this.preStateModuleId;
    }

    public int getTriggerCount() {
        return this.triggerCount;
    }

    public STTriggerEvent[] getTriggers() {
        return this.triggers;
    }

    public void setPreState(int preState) {
        this.preState = preState;
    }

    public void setPreStateModuleId(int preStateModuleId) {
        this.preStateModuleId = preStateModuleId;
    }

    /**
     * The count is stored apart from the array and is not checked against its length, so the two
     * match only when both setters are called together.
     */
    public void setTriggerCount(int triggerCount) {
        this.triggerCount = triggerCount;
    }

    public void setTriggers(STTriggerEvent[] triggers) {
        this.triggers = triggers;
    }
}
