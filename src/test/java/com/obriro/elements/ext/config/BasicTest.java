/*
 * Runs the same check for Community, CommunityJava and ProJava: fresh objects per profile, both
 * holder flags preset to true, and the profile applied to all three; then the menu and stack must
 * be on and both flags off.
 */
package com.obriro.elements.ext.config;

import com.obriro.elements.ext.menu.ToFrameworkAction;
import com.obriro.elements.ext.stack.spring.framework.RestControllerClassAnnotation;
import com.obriro.elements.service.config.ConfigProfile;
import com.obriro.elements.service.stack.config.StackConfigHolder;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Community, CommunityJava and ProJava apply Basic: every config is cleared, then the element
 * kinds (stack, language, menu, marker, view, completion, explorer) are switched on.
 */
class BasicTest {

    @Test
    void profilesSwitchOnElementsAndClearTheRest() {
        for (ConfigProfile profile : List.of(new Community(), new CommunityJava(), new ProJava())) {
            ToFrameworkAction menu = new ToFrameworkAction();
            RestControllerClassAnnotation stack = new RestControllerClassAnnotation();
            StackConfigHolder holder = new StackConfigHolder();
            // Starting both flags at true is what lets the final assertFalse prove the profile
            // cleared them.
            holder.setIncludeTests(true);
            holder.setAutoLoad(true);

            profile.profile(List.of(menu, stack, holder));

            // The profile title is the failure message, so a failure names its profile.
            assertTrue(menu.shouldAct(), profile.title());
            assertTrue(stack.checkElement(), profile.title());
            assertFalse(holder.isIncludeTests() || holder.isAutoLoad(), profile.title());
        }
    }
}
