/*
 * Contract for types that report a table name and its schema.
 */
package com.obriro.elements.domain.database;

public interface TableProvider {

    String table();

    String schema();

}
