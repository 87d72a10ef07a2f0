/*
 * Holds two string key constants, each equal to its own name.
 */
package com.obriro.elements.domain.database;

public class CommonUtils {

    public static final String TABLE_NAME = "TABLE_NAME";
    public static final String DJANGO_MODEL_TABLE_NAME = "DJANGO_MODEL_TABLE_NAME";


}
