/*
 * Finds the configuration directory through the class loader and reads properties files from it.
 * Any failure is rethrown with the file's name.
 */
package com.tortatix.sns.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * 读取配置目录(ConfigConstants.configDirName，在class path上)中的文件
 */
public class ConfigLoader {

	public static File getAppConfigDir() throws Exception {
		URL url = ConfigLoader.class.getClassLoader().getResource(ConfigConstants.configDirName);
		if (url == null) {
			throw new IOException(ConfigConstants.configDirName + " not found on the class path");
		}
		// new File(URI) accepts only file: URLs, so the directory must be on the file system
		// rather than inside a jar.
		return new File(url.toURI());
	}

	public static Properties loadProperties(String name) {
		Properties props = new Properties();
		try (InputStream in = new FileInputStream(new File(getAppConfigDir(), name))) {
			props.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("cannot load " + name, e);
		}
		return props;
	}
}
