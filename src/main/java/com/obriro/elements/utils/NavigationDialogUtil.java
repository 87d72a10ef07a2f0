/*
 * Shows a popup that lists PSI elements so the user can pick one and jump to it. Both entry points
 * first keep only candidates that are both Navigatable and named, and they do nothing when none
 * are left. selectAndNavigateToElement passes the list to the platform's PsiTargetNavigator.
 * selectAndNavigateToElementOld builds its own chooser with a renderer from createListCellRenderer
 * and, on selection, navigates through resolveNavigatable. A null location centres the popup in
 * the current window instead of placing it at that screen point.
 */
package com.obriro.elements.utils;

import com.intellij.codeInsight.navigation.PsiTargetNavigator;
import com.intellij.codeInsight.navigation.TargetUpdaterTask;
import com.intellij.ide.util.PsiElementListCellRenderer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.IPopupChooserBuilder;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.util.PsiFormatUtil;
import com.intellij.ui.awt.RelativePoint;

import java.awt.Point;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.Icon;
import javax.swing.ListSelectionModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NavigationDialogUtil {
	public static void selectAndNavigateToElement(Point location, Collection<PsiElement> candidates,PsiElementPresentationProvider... presentationProvider) {
		
		List<PsiElement> showElements = candidates.stream()
			.filter(e -> e instanceof Navigatable && e instanceof PsiNamedElement)
			.collect(Collectors.toList());
		if (!showElements.isEmpty()) {
			// The project is read from the first kept element only.
			Project project = showElements.get(0).getProject();
			PsiTargetNavigator<PsiElement> navigator = new PsiTargetNavigator<>(showElements)
					.updater(new FakeTargetUpdaterTask(project));	
			JBPopup popup = navigator.createPopup(project, "Choose element to navigate");
			if (location != null) {
				popup.show(RelativePoint.fromScreen(location));
			} else
				popup.showCenteredInCurrentWindow(project);
		}
		
	}
	
	public static void selectAndNavigateToElementOld(Point location, Collection<PsiElement> candidates,PsiElementPresentationProvider... presentationProvider) {
		
		List<PsiElement> showElements = candidates.stream()
			.filter(e -> e instanceof Navigatable && e instanceof PsiNamedElement)
			.collect(Collectors.toList());
		if (!showElements.isEmpty()) {	
			// The renderer is created first because the same instance is set on the builder and is
			// also asked to install speed search on that builder afterwards.
			PsiElementListCellRenderer<?> elementListCellRenderer = createListCellRenderer(presentationProvider);	
			IPopupChooserBuilder<PsiElement> builder = JBPopupFactory.getInstance().createPopupChooserBuilder(showElements)
					.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION)
					.setRenderer(elementListCellRenderer)
					.setTitle("Choose element to navigate")
					.setItemChosenCallback(chosen -> navigateToElement(chosen))			
					.withHintUpdateSupply();		
			// Speed search is installed only after setRenderer, so it works against the builder
			// that already uses this renderer.
			elementListCellRenderer.installSpeedSearch(builder);	
			if (location != null)
				builder.createPopup().show(RelativePoint.fromScreen(location));
			else
				builder.createPopup().showCenteredInCurrentWindow(showElements.get(0).getProject());
		}	
	}

	@NotNull
	private static PsiElementListCellRenderer createListCellRenderer(PsiElementPresentationProvider... presentationProvider) {
		PsiElementPresentationProvider myPresentationProvider;
		// Only the first presentation provider is used. With none given, a default formats the
		// element with PsiFormatUtil.formatSimple and uses the element's own icon.
		if (presentationProvider.length > 0)
			myPresentationProvider = presentationProvider[0];
		else {
			myPresentationProvider = new PsiElementPresentationProvider <PsiNamedElement>(){
				@Override
				public String getText(PsiNamedElement element) {
					return PsiFormatUtil.formatSimple(element);
				}
				@Override
				public Icon getIcon(PsiNamedElement element, int iconFlags) {
					return element.getIcon(iconFlags);
				}			
			};
		}
		PsiElementListCellRenderer elementListCellRenderer = new PsiElementListCellRenderer<PsiNamedElement>() {
			@Override
			@NlsSafe
			public String getElementText(PsiNamedElement psiElement) {
				return myPresentationProvider.getText(psiElement);
			}
			@Override
			@Nullable
			@NlsSafe
			protected String getContainerText(PsiNamedElement psiElement, String s) {
				// The container text is the file name in parentheses, for example " (Foo.java)"
				// for an element declared in Foo.java.
				return " ("+psiElement.getContainingFile().getName() + ")";
			}
			// The icon flags come from the renderer, so the provider decides the icon with the
			// same flags the list would use.
			protected Icon getIcon(PsiElement psiElement) { return myPresentationProvider.getIcon(psiElement, getIconFlags()); }
		};
		return elementListCellRenderer;
	}

	/**
	 * Returns the element itself when it is Navigatable, null for null, and otherwise its
	 * containing file. Elements reaching the chooser were already filtered to Navigatable, so they
	 * take the first branch.
	 */
	private static Navigatable resolveNavigatable(PsiElement element) {
		Object navigatable = (element instanceof Navigatable) ? (Navigatable) element :
				(element == null) ? null : (Navigatable)element.getContainingFile();
		return (Navigatable) navigatable;
	}

	private static void navigateToElement(PsiElement element) {
		Navigatable navigatable = resolveNavigatable(element);
		// Passing true asks the editor to take focus after navigating.
		if (navigatable != null)
			navigatable.navigate(true);
	}

    // Updater task that provides no popup caption.
    public static class FakeTargetUpdaterTask extends TargetUpdaterTask {
        /**
         * The project is handed to TargetUpdaterTask together with a fixed name for the task.
         */
        public FakeTargetUpdaterTask(@NotNull Project project) {
            super(project, "<unnamed>");
        }
        @Nullable
      @NlsContexts.PopupTitle
      public String getCaption(int elements) {
        return null;
      }
    }

    /**
     * Supplies the list text and icon for each element; the renderer passes in the icon flags.
     */
    public interface PsiElementPresentationProvider<E extends PsiElement>{
    	String getText(E element);
    	Icon getIcon(E element, int iconFlags);
    }
		    
}
