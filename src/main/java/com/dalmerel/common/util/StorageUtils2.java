/*
 * Resolves directories for the app on Android and deletes files and directory trees. getDirectory
 * uses the external app directory (Android/data/<package>/Flyup) when external storage is mounted,
 * otherwise the internal cache directory, and creates the requested subdirectory if it is absent.
 * deleteDirectoryAtPath turns a path into a File through toFile and hands it to deleteDirectory,
 * which removes leaf files with deleteFile and recurses into subdirectories.
 */
package com.dalmerel.common.util;

import android.content.Context;
import android.os.Environment;

import com.yy.util.util.StringUtils;

import java.io.File;

/**
 * 类名：StorageUtils2<br>
 * 功能：与存储设备有关的操作<br>
 */
public class StorageUtils2 {
	private static final String TAG = "b";

	private static final String APP_DIR_NAME = "Flyup";

	/**
	 * <b>功能描述：</b>获取手机外部的缓存目录\Android\data\包名<br>
	 * 无SD卡时获取内部缓存目录<br>
	 */
	public static File getDirectory(Context context, String dirName) {
		String cvsPath;
		if (isExternalStorageMounted()) {
			cvsPath = getExternalAppDir(context).getPath();
		}
		else {
			cvsPath = getCacheDirPath(context);
		}
		File file = new File(cvsPath, dirName);
		if (!file.exists()){
			file.mkdirs();
		}
		return file;
	}
	/**
	 * <b>功能描述：</b>判断外部存储是否已挂载<br>
	 * 
	 * @return
	 */
	public static boolean isExternalStorageMounted() {
		String state = android.os.Environment.getExternalStorageState();
		if (android.os.Environment.MEDIA_MOUNTED.equals(state)) { 
			return true;
		}
		return false;
	}
	
	/**
	 * <b>功能描述：</b>获取外部存储中的应用目录\Android\data\包名\Flyup，不存在时创建<br>
	 * <br>
	 * 
	 * @return
	 */
	public static File getExternalAppDir(Context context) {
		String lastPath2 = "/Android/data/" + context.getPackageName()
				+ "/" + APP_DIR_NAME;
		String sdPath = Environment.getExternalStorageDirectory().getPath();
		File file = new File(sdPath+lastPath2);
		if(!file.exists()){
			file.mkdirs();
		}
		return file;
	}

	/**
	 * <b>功能描述：</b>获取缓存目录<br>
	 * 
	 * @param context
	 * @return
	 */

	public static File getDiskCacheDir(Context context) {
		// The literal "mounted" is the value of Environment.MEDIA_MOUNTED, so this test matches
		// isExternalStorageMounted.
		if ("mounted".equalsIgnoreCase(Environment.getExternalStorageState())) {
			return getExternalAppDir(context);
		}
		return context.getCacheDir();
	}
	
	
	/**
	 * <b>功能描述：</b>编辑处理删除文件夹及文件夹下的文件<br>
	 * 
	 * @param fp
	 * @return
	 */
	public static boolean deleteDirectory(File fp) {
		if (fp == null) {
			return false;
		}

		// A directory that is already gone counts as success, so deleting the same path twice
		// returns true both times.
		if (!fp.exists()) {
			return true;
		}

		// A plain file passed here returns false and is left in place; deleteFile handles single
		// files.
		if (!fp.isDirectory()) {
			return false;
		}

		// listFiles returns null when the directory cannot be read; the loop is then skipped and
		// the delete is attempted directly.
		File[] files = fp.listFiles();
		if (files != null && files.length != 0) {
			// The first failure stops the walk, so entries removed before it stay deleted and the
			// rest remain; with a.txt and b.txt where b.txt fails, the result is false and a.txt
			// may already be gone, since listFiles order is not fixed.
			for (File file : files) {
				if (file.isFile()) {
					if (!deleteFile(file)) {
						return false;
					}
				}
				else if (file.isDirectory()) {
					if (!deleteDirectory(file)) {
						return false;
					}
				}
			}
		}
		// A directory can only be removed once it is empty, which is why its children are deleted
		// first.
		return fp.delete();
	}

	/**
	 * <b>功能描述：</b>删除文件<br>
	 * 
	 * @param file
	 * @return
	 */
	public static boolean deleteFile(File file) {
		// Unlike deleteDirectory, a missing file returns false here, and so does a directory.
		if (file != null && file.exists() && !file.isDirectory()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * <b>功能描述：</b>根据路径删除文件<br>
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean deleteFileAtPath(String filePath) {
		if (filePath != null && filePath.length() > 0) {
			return deleteFile(new File(filePath));
		}
		return false;
	}

	/**
	 * <b>功能描述：</b>根据路径删除文件/文件夹及下面文件<br>
	 * 
	 * @param directoryPath
	 * @return
	 */
	public static boolean deleteDirectoryAtPath(String directoryPath) {
		return deleteDirectory(toFile(directoryPath));
	}

	/**
	 * <b>功能描述：</b>转换文件类型<br>
	 * 
	 * @param filePath
	 * @return
	 */
	public static File toFile(String filePath) {
		// Returns null for a path that isSpace reports as blank, and deleteDirectory then returns
		// false.
		return StringUtils.isSpace(filePath) ? null : new File(filePath);
	}

	/**
	 * <b>功能描述：获取缓存路径</b> <br>
	 * 
	 * @param context
	 * @return
	 */
	public static String getCacheDirPath(Context context) {
		String returnpath;
		File file = context.getCacheDir();
		returnpath = file.getPath();
		return returnpath;
	}

	/**
	 * <b>功能描述：</b>获取应用内部文件目录<br>
	 * 
	 * @param context
	 * @return
	 */

	public static File getFilesDir(Context context) {
		return context.getFilesDir();
	}
}
