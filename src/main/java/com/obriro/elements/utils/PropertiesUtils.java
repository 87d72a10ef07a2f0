/*
 * Merges new properties into a properties file stored as UTF-8, where new values override values
 * already in the file.
 */
package com.obriro.elements.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertiesUtils {
	/**
	 * The result is a new object and neither input is changed. On a shared key src wins: dest
	 * a=1,b=2 with src b=3 gives a=1,b=3.
	 */
	public static Properties merge(Properties dest, Properties src) {
		Properties res = new Properties();
		res.putAll(dest);
		res.putAll(src);
		return res;
	}
	
	private static Properties loadQuietly(File file) {
		Properties props = new Properties();
		// A missing or unreadable file yields empty properties after the stack trace is printed,
		// so the file is rewritten with only the new values.
		try (InputStream is = new FileInputStream(file)) {
			props.load(new InputStreamReader(is, StandardCharsets.UTF_8));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return props;
	}
	
	public static void mergeWithFile(File file, Properties props, String comments) throws IOException {
		// read the existing contents before the writer truncates the file
		Properties merged = merge(loadQuietly(file), props);
		// Write errors are printed and rethrown.
		try (Writer wr = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			merged.store(wr, comments);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
}
