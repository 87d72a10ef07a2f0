package com.obriro.elements.service.complete;

/**
 * Group-name constants that elements can return from group().
 */
public class CompleteElementGroup {

    public static final String COMMENTS = "Comments" ;

}
