/*
 * Supplies the jakarta persistence variant of the entity details. The constructor binds every
 * role-name field of the base class to the jakartapa annotation roles, and accept limits it to
 * entity nodes whose role is the jakarta entity role, so javax entities under the same explorer
 * level are left to the javax variant. title and tip give the labels shown for this provider.
 */
package com.obriro.elements.ext.view.data.uat.java;

import com.obriro.elements.ext.stack.data.JakartaPAEntityAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ColumnFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ColumnMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityFieldClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntityMethodClassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.EntitySuperclassAnnotation;
import com.obriro.elements.ext.stack.jakartapa.IdFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.ManyToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyFieldAnnotation;
import com.obriro.elements.ext.stack.jakartapa.OneToManyMethodAnnotation;
import com.obriro.elements.ext.stack.jakartapa.TableClassAnnotation;
import com.obriro.elements.ext.view.data.uat.ExplorerUATJavaxPA;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.ElementNode;

public class DefaultJavaJakartaPA extends AbstractJavaPA {
    /**
     * All role fields are assigned here because the base class reads them during child creation
     * and lazy preparation; an unassigned field would make its lookups use a null role.
     */
    public DefaultJavaJakartaPA() {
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
        // Only entity nodes built by ExplorerUATJavaxPA qualify, and their role must be the
        // jakarta entity role rather than the javax one.
        return parent instanceof ExplorerUATJavaxPA.ExplorerJavaxPANode n &&
                n.getRoled().role().equals(new JakartaPAEntityAnnotation().role());
    }


    @Override
    @ConfigTitle
    public String title() {
        return "JakartaPA Entity details";
    }

    @Override
    public String tip() {
        return "JakartaPA details";
    }

}
