/*
 * Binds the abstract Kotlin persistence view to Jakarta Persistence annotations. The constructor
 * fills the role fields with the role string of the matching jakartapa annotation class. accept
 * limits this view to explorer nodes whose role is the Jakarta entity annotation's role. The JPA
 * class in this package has the same shape, so only the annotation package and the entity role
 * decide which of the two claims a node.
 */
package com.obriro.elements.ext.view.data.uat.kt;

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

public class DefaultKtJakartaPA extends AbstractKtPA {

    public DefaultKtJakartaPA() {
        // All eleven roles are set here because the base class reads them whenever it builds
        // children or classifies a row.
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
        // A new annotation instance is created on each call only to read its role; nodes of
        // another class or with another role are rejected.
        return parent instanceof ExplorerUATJavaxPA.ExplorerJavaxPANode node
                && node.getRoled().role().equals(new JakartaPAEntityAnnotation().role());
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
