/*
 * Extension contract that supplies a set of language facades.
 */
package com.obriro.elements.service.language;

import java.util.Set;

public interface LanguageProvider {

    Set<AbstractLanguageFacade> getLanguages();
}
