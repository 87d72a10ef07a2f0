/*
 * Kind of type a ClassNode stands for; CLASS is the default.
 */
package com.obriro.elements.service.chart.graph;

public enum ClassNodeType {
        CLASS, ENUM, INTERFACE;

}
