package com.obriro.elements.service.config;

import com.obriro.elements.service.config.distribution.SingleConfigDistributionModel;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Config objects are saved to and loaded from .obriro/obriro.properties by their annotated fields;
 * a content without its own file, or under an app content that turns project configs off, uses
 * its parent's.
 */
class ConfigContentTest {

    /** A config object as the services keep them. */
    static class Settings {
        @BooleanConfig
        boolean on;
        @StringConfig
        String path;
        @IntegerConfig
        int depth;
        boolean plain;
    }

    @Test
    void annotatedFieldsRoundTripThroughTheFile() throws IOException {
        File dir = Files.createTempDirectory("config").toFile();
        ConfigContent content = new ConfigContent(new SingleConfigDistributionModel(dir.getPath()));
        Settings s = settings(true, "/src/données", 3);
        s.plain = true;
        content.save(s);
        content.saveConfig();

        Properties saved = saved(dir);
        assertEquals("true", saved.getProperty(Settings.class.getCanonicalName() + ".on"));
        assertNull(saved.getProperty(Settings.class.getCanonicalName() + ".plain"));

        // another content saving into the same file keeps what is there as it was written
        new ConfigContent(new SingleConfigDistributionModel(dir.getPath())).saveConfig();
        Settings loaded = loadFresh(dir);
        assertTrue(loaded.on);
        assertEquals("/src/données", loaded.path);
        assertEquals(3, loaded.depth);
        assertFalse(loaded.plain);
    }

    @Test
    void unreadableOrMissingValuesLeaveFieldsAsTheyWere() throws IOException {
        File dir = Files.createTempDirectory("config").toFile();
        ConfigContent content = new ConfigContent(new SingleConfigDistributionModel(dir.getPath()));
        content.save(settings(true, "/src", 3));
        // a null string is not written, so the stored one survives
        content.save(settings(true, null, 3));
        content.saveConfig();
        Files.writeString(new File(dir, ".obriro/obriro.properties").toPath(),
                Settings.class.getCanonicalName() + ".depth=deep\n", StandardOpenOption.APPEND);

        Settings loaded = loadFresh(dir);
        assertEquals("/src", loaded.path);
        assertEquals(7, loaded.depth);

        // values saved for the session only are read, but not written to the file
        ConfigContent session = new ConfigContent(new SingleConfigDistributionModel(dir.getPath()));
        session.save(settings(false, "/tmp", 5), true);
        session.saveConfig();
        Settings read = new Settings();
        session.load(read);
        assertEquals("/tmp", read.path);
        assertEquals("/src", loadFresh(dir).path);

        // a folder without a file yet gets an empty one
        File empty = Files.createTempDirectory("config").toFile();
        assertEquals(7, loadFresh(empty).depth);
        assertTrue(new File(empty, ".obriro/obriro.properties").exists());
    }

    @Test
    void contentWithoutItsOwnFileUsesTheParentOne() throws IOException {
        File appDir = Files.createTempDirectory("app").toFile();
        File projectDir = Files.createTempDirectory("project").toFile();
        AppConfigContent app = new AppConfigContent(new SingleConfigDistributionModel(appDir.getPath()));
        ConfigContent project = new ConfigContent(new SingleConfigDistributionModel(projectDir.getPath()), app);
        project.save(settings(true, "/app", 1));
        project.saveConfig();
        assertEquals("/app", saved(appDir).getProperty(Settings.class.getCanonicalName() + ".path"));
        assertFalse(new File(projectDir, ".obriro/obriro.properties").exists());

        // with its own file it keeps its configs, unless the app turns project configs off
        ConfigContent own = new ConfigContent(new SingleConfigDistributionModel(projectDir.getPath()), app, true);
        own.save(settings(true, "/project", 1));
        own.saveConfig();
        assertEquals("/project", saved(projectDir).getProperty(Settings.class.getCanonicalName() + ".path"));
        app.getConfigs().setUseProjectConfig(false);
        own.save(settings(true, "/off", 1));
        own.saveConfig();
        assertEquals("/off", saved(appDir).getProperty(Settings.class.getCanonicalName() + ".path"));
        assertEquals("/project", saved(projectDir).getProperty(Settings.class.getCanonicalName() + ".path"));
        // so does a check box or a field edited in a settings tree
        own.saveBoolean(settings(true, "/off", 1), false);
        own.saveString(settings(true, "/off", 1), "/edited");
        own.saveConfig();
        assertEquals("false", saved(appDir).getProperty(Settings.class.getCanonicalName() + ".on"));
        assertEquals("/edited", saved(appDir).getProperty(Settings.class.getCanonicalName() + ".path"));
        assertEquals("/project", saved(projectDir).getProperty(Settings.class.getCanonicalName() + ".path"));
    }

    private static Settings settings(boolean on, String path, int depth) {
        Settings s = new Settings();
        s.on = on;
        s.path = path;
        s.depth = depth;
        return s;
    }

    /** What a new content reads from the folder's file, as LoadAllConfigAction reloads it. */
    private static Settings loadFresh(File dir) {
        ConfigContent content = new ConfigContent(new SingleConfigDistributionModel(dir.getPath()));
        content.reloadConfig();
        Settings s = settings(false, null, 7);
        content.load(s);
        return s;
    }

    private static Properties saved(File dir) throws IOException {
        Properties saved = new Properties();
        try (Reader r = new FileReader(new File(dir, ".obriro/obriro.properties"))) {
            saved.load(r);
        }
        return saved;
    }
}
