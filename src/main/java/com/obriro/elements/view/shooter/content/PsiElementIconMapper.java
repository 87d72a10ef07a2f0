package com.obriro.elements.view.shooter.content;

import com.obriro.elements.utils.Icons;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.obriro.elements.view.shooter.model.PatternProcessStatus;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.impl.source.PsiClassImpl;
import com.intellij.psi.impl.source.PsiMethodImpl;
import com.jetbrains.rd.generator.nova.Interface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 *  A class for mapping PSI elements to corresponding icons.
 */
public class PsiElementIconMapper {

    /**
     * Map of PatternProcessStatus.CREATED PSI elements to corresponding icons.
     */
    private static final Map<Class<?>, Icon> iconMapperCreated = new HashMap<>();

    /**
     * Map of PatternProcessStatus.RESOLVED PSI elements to corresponding icons.
     */
    private static final Map<Class<?>, Icon> iconMapperFix = new HashMap<>();

    /**
     * Map of PatternProcessStatus.SKIP PSI elements to corresponding icons.
     */
    private static final Map<Class<?>, Icon> iconMapperReject = new HashMap<>();

    /**
     * Maps each status to its per-class icon map. An unknown status falls back to the CREATED map
     * in getIcon.
     */
    private static final Map<PatternProcessStatus, Map<Class<?>, Icon>> iconMapper = new HashMap<>();

    static {
        iconMapper.put(PatternProcessStatus.CREATED, iconMapperCreated);
        iconMapper.put(PatternProcessStatus.RESOLVED, iconMapperFix);
        iconMapper.put(PatternProcessStatus.SKIP, iconMapperReject);

        // PatternProcessStatus.CREATED
        iconMapperCreated.put(PsiClass.class, Icons.CLASS_PROBLEM);
        // Lookup uses the exact runtime class and never walks supertypes, so both the interface
        // and the implementation class need an entry.
        iconMapperCreated.put(PsiClassImpl.class, Icons.CLASS_PROBLEM);
        // Interface.class works only as a marker key. getIcon substitutes it for a PsiClassImpl
        // that is an interface.
        iconMapperCreated.put(Interface.class, Icons.INTERFACE_PROBLEM);
        iconMapperCreated.put(PsiMethod.class, Icons.METHOD_PROBLEM);
        iconMapperCreated.put(PsiMethodImpl.class, Icons.METHOD_PROBLEM);

        // PatternProcessStatus.RESOLVED
        iconMapperFix.put(PsiClass.class, Icons.CLASS_PROBLEM_FIX);
        iconMapperFix.put(PsiClassImpl.class, Icons.CLASS_PROBLEM_FIX);
        iconMapperFix.put(Interface.class, Icons.INTERFACE_PROBLEM_FIX);
        iconMapperFix.put(PsiMethod.class, Icons.METHOD_PROBLEM_FIX);
        iconMapperFix.put(PsiMethodImpl.class, Icons.METHOD_PROBLEM_FIX);


        // PatternProcessStatus.SKIP
        iconMapperReject.put(PsiClass.class, Icons.CLASS_PROBLEM_REJECT);
        iconMapperReject.put(PsiClassImpl.class, Icons.CLASS_PROBLEM_REJECT);
        iconMapperReject.put(Interface.class, Icons.INTERFACE_PROBLEM_REJECT);
        iconMapperReject.put(PsiMethod.class, Icons.METHOD_PROBLEM_REJECT);
        iconMapperReject.put(PsiMethodImpl.class, Icons.METHOD_PROBLEM_REJECT);
    }

    /**
     * Returns the {@link Icon} corresponding to the folder icon based on its status of child elements
     *
     * @param node DefaultMutableTreeNode to determine its icon
     * @return The {@link Icon} corresponding to the folder icon based on its status of child elements
     */
    public static Icon getIcon(DefaultMutableTreeNode node) {
        // Only PatternMessage children are counted. Any other child counts toward neither counter,
        // so it pushes the result toward FOLDER_PROBLEM.
        int childrenCount = node.getChildCount();
        int fixCounter = 0;
        int rejectCounter = 0;

        Iterator<TreeNode> iterator = node.children().asIterator();
        while (iterator.hasNext()) {
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) iterator.next();
            if (treeNode.getUserObject() instanceof PatternMessage patternMessage) {
                // CREATED has no case, so it adds to no counter.
                switch (patternMessage.getStatus()) {
                    case RESOLVED -> fixCounter++;
                    case SKIP -> rejectCounter++;
                }
            }
        }

        // Order matters. A node with no children gives 0 == 0 and returns the fix icon. With 3
        // children, all SKIP gives reject, and 1 RESOLVED plus 2 SKIP gives fix. Any CREATED child
        // gives FOLDER_PROBLEM.
        if (childrenCount == fixCounter) {
            return Icons.FOLDER_PROBLEM_FIX;
        } else if (childrenCount == rejectCounter) {
            return Icons.FOLDER_PROBLEM_REJECT;
        } else if (childrenCount == fixCounter + rejectCounter) {
            return Icons.FOLDER_PROBLEM_FIX;
        } else {
            return Icons.FOLDER_PROBLEM;
        }
    }

    /**
     * Returns the {@link Icon} corresponding to the given object and the given {@link PatternProcessStatus}.
     *
     * @param object The object for which the icon is to be retrieved.
     * @return The {@link Icon} corresponding to the given object and the given {@link PatternProcessStatus}.
     */
    public static Icon getIcon(Object object, PatternProcessStatus status) {
        // object must not be null.
        Class<?> clazz = object.getClass();
        // Interfaces share the PsiClassImpl runtime class, so they are redirected to the Interface
        // key. This reads PSI, so the caller runs it inside a read action.
        if (object instanceof PsiClassImpl psiClass && psiClass.isInterface()) {
            clazz = Interface.class;
        }

        // An unmapped class falls back to CLASS_PROBLEM_FIX, whatever the status.
        Map<Class<?>, Icon> mapper = iconMapper.getOrDefault(status, iconMapperCreated);
        Icon icon = mapper.getOrDefault(clazz, Icons.CLASS_PROBLEM_FIX);
        return icon;
    }
}
