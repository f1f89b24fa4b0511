/*
 * Configures log4j once, when the class loads, and exposes the root logger. The configuration is
 * read from log4j.properties in the application config directory, and if building that path
 * throws, BasicConfigurator sets up console logging instead.
 */
package com.tortatix.sns.util;

import java.io.File;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 打印日志的工具类
 */
public class LogUtil {

	public static final Logger logger = initLogger();

	private static Logger initLogger() {
		Logger logger = Logger.getRootLogger();
		String fileName = null;
		try {
			fileName = ConfigLoader.getAppConfigDir().getAbsolutePath()
					+ File.separatorChar + "log4j.properties";
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (fileName == null) {
			BasicConfigurator.configure();

			logger.debug("Log4j config file not found! logger basic configured.");
			return logger;
		}
		fileName.replace('/', File.separatorChar);
		PropertyConfigurator.configure(fileName);
		logger.debug("loggerConf File: " + fileName);
		return logger;
	}
}
