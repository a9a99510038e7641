/*
 * Declares an empty data model class with no fields or methods.
 */
package com.lorvodex.capa.lib.bean;

import model.annotation.DataModel;

@DataModel
public class NoPoiBean {
}
