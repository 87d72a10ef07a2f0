/*
 * Binds the abstract Kotlin persistence view to javax JPA annotations. The constructor fills the
 * role fields with the role string of the matching jpa annotation class. accept limits this view
 * to explorer nodes whose role is the JPA entity annotation's role. Apart from the annotation
 * package, the entity role and its texts, it matches the Jakarta variant, so both can run side by
 * side without claiming the same node.
 */
package com.obriro.elements.ext.view.data.uat.kt;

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

public class DefaultKtJavaxPA extends AbstractKtPA {

    public DefaultKtJavaxPA() {
        // Every role the base class reads must be assigned here; an unassigned one would stay null
        // for every report lookup.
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
        // Only explorer nodes whose role equals the JPA entity annotation's role are accepted;
        // Jakarta entity nodes go to the other view.
        return parent instanceof ExplorerUATJavaxPA.ExplorerJavaxPANode node
                && node.getRoled().role().equals(new JPAEntityAnnotation().role());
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
