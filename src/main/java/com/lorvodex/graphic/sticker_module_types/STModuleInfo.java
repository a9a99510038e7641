package com.lorvodex.graphic.sticker_module_types;

/**
 * Holds one module's fields as plain public data, with name kept as raw bytes rather than a
 * String.
 */
public class STModuleInfo
{
    /**
     * module id
     */
    public int id;
    /**
     * module type
     */
    public int moduleType;
    /**
     * name
     */
    public byte[] name;
    /**
     * whether the module is enabled
     */
    public boolean enabled;
    /**
     * the package id which the bundle is in
     */
    public int packageId;
}
