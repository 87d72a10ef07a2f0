package com.obriro.elements.plugin;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Each stack sorts the installed plug-ins it knows: one that is off and whose framework the
 * project uses is to enable, one that is on and unused is to disable, a neutral one is only listed.
 */
class StacksTest {

    @Test
    void stacksRecommendByTheRolesOfTheProjectsElements() {
        // The example project: a Spring @RestController, a Kotlin @Service, a JPA @Id, a Flask
        // route, a Django model and a React useState.
        Map<String, Boolean> on = Map.of(
                "com.obriro.spring.mvc", false,
                "com.obriro.spring.cloud", false,
                "com.obriro.jpa", false,
                "com.obriro.spring.data", true,
                "com.obriro.spring.boot", false,
                "com.obriro.flask", false,
                "com.obriro.django", true,
                "com.obriro.fastApi", true,
                "com.obriro.react", false,
                "com.obriro.sql", false);
        StandInProjects.ide();
        // The id doubles as the display name, and no plug-in has dependencies.
        on.forEach((id, enabled) -> PluginRecommendationsTest.install(id, id, enabled));
        try {
            StandInProject project = StandInProjects.openExample();
            // toMap throws on duplicate keys, so two stacks sharing a simple class name would fail
            // here before the comparison.
            Map<String, String> sorted = Stacks.stacks(project).stream().collect(Collectors.toMap(
                    s -> s.getClass().getSimpleName(),
                    s -> ids(s.toEnable(), on) + " off " + ids(s.toDisable(), on) + " listed " + ids(s.all(), on)));
            // Worked reading: spring.mvc is off and used, so it is to enable; spring.data is on
            // and unused, so it is to disable; spring.boot is off and unused, so it is only
            // listed. In the Python stack, django is on and used, so it is only listed, while
            // fastApi is on and unused and is to disable.
            assertEquals(Map.of(
                    "JavaStack", "[com.obriro.jpa, com.obriro.spring.cloud, com.obriro.spring.mvc] off [com.obriro.spring.data]"
                            + " listed [com.obriro.jpa, com.obriro.spring.boot, com.obriro.spring.cloud, com.obriro.spring.data, com.obriro.spring.mvc]",
                    "PythonStack", "[com.obriro.flask] off [com.obriro.fastApi] listed [com.obriro.django, com.obriro.fastApi, com.obriro.flask]",
                    "JsTsStack", "[com.obriro.react] off [] listed [com.obriro.react]",
                    "DbStack", "[] off [] listed [com.obriro.sql]",
                    "ToolsStack", "[] off [] listed []"), sorted);
        } finally {
            on.keySet().forEach(PluginManagerCore::disablePlugin);
        }
    }

    private static List<String> ids(List<IdeaPluginDescriptor> plugins, Map<String, Boolean> ours) {
        // Keeps only the ten ids installed here, in the stack's own order, so other plug-ins in
        // the IDE do not affect the comparison.
        return plugins.stream().map(p -> p.getPluginId().getIdString()).filter(ours::containsKey).toList();
    }
}
