/*
 * Holds one trigger event: a module id, a long trigger value, a trigger type code and an appear
 * flag, kept private behind getters and setters. STCondition groups these in an array.
 */
package com.lorvodex.graphic.model;

public class STTriggerEvent {
    private int moduleId;
    private long trigger;
    private int triggerType;
    private boolean isAppear;

    public STTriggerEvent() {
    }

    public int getModuleId() {
        return this.moduleId;
    }

    public long getTrigger() {
        return this.trigger;
    }

    public int getTriggerType() {
        return this.triggerType;
    }

    /**
     * The boolean property follows the JavaBeans pattern, with getter isAppear and setter
     * setAppear.
     */
    public boolean isAppear() {
        return this.isAppear;
    }

    public void setAppear(boolean isAppear) {
        this.isAppear = isAppear;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setTrigger(long trigger) {
        this.trigger = trigger;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }
}
