/*
 * Supplies the javax persistence variant of the entity details. The constructor binds every
 * role-name field of the base class to the jpa annotation roles, and accept limits it to entity
 * nodes whose role is the javax entity role, leaving jakarta entities to DefaultJavaJakartaPA.
 * title and tip give the labels shown for this provider.
 */
package com.obriro.elements.ext.view.data.uat.java;

import com.obriro.elements.ext.stack.data.JPAEntityAnnotation;
import com.obriro.elements.ext.stack.jpa.ColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.ColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jpa.EntityFieldClassAnnotation;
import com.obriro.elements.ext.stack.jpa.EntityMethodClassAnnotation;
import com.obriro.elements.ext.stack.jpa.EntitySuperclassAnnotation;
import com.obriro.elements.ext.stack.jpa.IdFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.ManyToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.ManyToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jpa.OneToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.OneToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jpa.TableClassAnnotation;
import com.obriro.elements.ext.view.data.uat.ExplorerUATJavaxPA;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;

public class DefaultJavaJavaxPA extends AbstractJavaPA {
    /**
     * Each role field must be set here, since the base class uses them as report lookup keys for
     * members, ids, columns, relations and the superclass.
     */
    public DefaultJavaJavaxPA() {
        TABLE = new TableClassAnnotation().role();
        FIELD_COLUMN = new ColumnFieldAnnotation().role();
        METHOD_COLUMN = new ColumnMethodAnnotation().role();
        FIELD_MANY2MANY = new ManyToManyFieldAnnotation().role();
        METHOD_MANY2MANY = new ManyToManyMethodAnnotation().role();
        FIELD_ONE2MANY = new OneToManyFieldAnnotation().role();
        METHOD_ONE2MANY = new OneToManyMethodAnnotation().role();
        ID = new IdFieldAnnotation().role();
        FIELD_CLASS = new EntityFieldClassAnnotation().role();
        METHOD_CLASS = new EntityMethodClassAnnotation().role();
        SUPER_CLASS = new EntitySuperclassAnnotation().role();
    }

    @Override
    public boolean accept(ElementNode parent) {
        // Admits only entity nodes from ExplorerUATJavaxPA whose role equals the javax entity
        // role.
        return parent instanceof ExplorerUATJavaxPA.ExplorerJavaxPANode n &&
                n.getRoled().role().equals(new JPAEntityAnnotation().role());
    }


    @Override
    @ConfigTitle
    public String title() {
        return "JavaXPA Entity details";
    }

    @Override
    public String tip() {
        return "JavaXPA details";
    }

}
