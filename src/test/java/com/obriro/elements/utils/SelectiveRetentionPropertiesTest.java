/*
 * Writes a SelectiveRetentionProperties into one temp file twice through
 * PropertiesUtils.mergeWithFile. Each time it reads the file back with plain java.util.Properties
 * to see which keys reached it. The second merge into the same file also shows that a key written
 * the first time keeps its value.
 */
package com.obriro.elements.utils;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Values set with noNeedSave are read like the others but left out of what is merged into the
 * config file; setting them again without the flag makes them saved.
 */
class SelectiveRetentionPropertiesTest {

    @Test
    void unsavedValuesAreReadButNotMergedIntoTheFile() throws Exception {
        SelectiveRetentionProperties p = new SelectiveRetentionProperties();
        p.setProperty("kept", "1");
        // The true flag marks session as not to be saved; reads through getProperty still return
        // it.
        p.setProperty("session", "2", true);
        assertEquals("2", p.getProperty("session"));

        File file = Files.createTempFile("obriro", ".properties").toFile();
        // The temp file starts empty; read builds a fresh Properties on each call, so every check
        // sees the file as it was last written.
        PropertiesUtils.mergeWithFile(file, p, null);
        assertEquals("1", read(file).getProperty("kept"));
        assertNull(read(file).getProperty("session"));

        // Setting the same key again without the flag clears its unsaved mark, so the next merge
        // writes 3 and leaves kept at 1.
        p.setProperty("session", "3");
        PropertiesUtils.mergeWithFile(file, p, null);
        assertEquals("3", read(file).getProperty("session"));
        assertEquals("1", read(file).getProperty("kept"));
    }

    private static Properties read(File file) throws Exception {
        Properties saved = new Properties();
        try (Reader r = new FileReader(file)) {
            saved.load(r);
        }
        return saved;
    }
}
