/*
 * Holds the group labels that markers return from group(). For example, FRAMEWORKS has the value
 * "Marker" and is what the call, implementation and annotation roled bases report.
 */
package com.obriro.elements.ext.marker;

public class MarkerInfoGroups {

    public static final String FRAMEWORKS = "Marker";

    public static final String SOLUTION = "Solution";

    //spring
    public static final String BEAN = "Spring beans";
    public static final String AOP = "Aspects";
    public static final String JPA = "Persistence";

    //java
    public static final String FACTORY =  "Factory";
    public static final String EJB = "EJB";
    public static final String THREAD = "Thread";
    public static final String TRANSACTION = "Transaction";

    public static final String WEB = "Web";

    /**
     * Throws so that even a reflective call cannot create an instance.
     */
    private MarkerInfoGroups() {
        throw new IllegalStateException("Utility class");
    }
}
