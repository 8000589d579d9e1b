/*
 * Creates and removes scratch files and folders for exports: checkAndCreateDir makes a folder
 * under the JVM temp directory, checkAndCreateFile makes a file with its parent folders, and
 * deleteDir removes a whole tree.
 */
package com.elsavan.ibk.core.util;

import java.io.File;
import java.io.IOException;

/**
 * 导出用的临时文件与目录
 */
public class ExportUtil {

	/**
	 * 在临时目录下创建目录，返回其路径
	 */
	public static String checkAndCreateDir(String name) {
		File dir = new File(System.getProperty("java.io.tmpdir"), name);
		dir.mkdirs();
		return dir.getPath();
	}

	/**
	 * 创建文件（含上级目录），返回其路径
	 */
	public static String checkAndCreateFile(String path) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file.getPath();
	}

	/**
	 * 删除文件，或删除目录及其内容
	 */
	public static void deleteDir(String path) {
		File file = new File(path);
		// listFiles gives null for a plain file or a missing path, so the recursion stops there
		// and only the delete below runs.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteDir(child.getPath());
			}
		}
		// Children are removed first because File.delete cannot remove a directory that is not
		// empty.
		file.delete();
	}
}
