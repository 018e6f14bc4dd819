/*
 * Small file helpers: create a file along with its parent directories, copy a stream into a file,
 * and write or read one Java-serialized object. Each method opens and closes its own streams, and
 * writeFile also closes the stream it is given.
 */
package com.cyvolio.tool.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class FileUtils {

	/**
	 * 创建目录和空文件，文件存在时返回true
	 */
	public static boolean prepareFile(String dir, String name) {
		File file = new File(dir, name);
		try {
			file.getParentFile().mkdirs();
			// createNewFile leaves an existing file untouched, so its content is kept.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The result comes from exists, not from createNewFile, so it is true both for a new file
		// and for one already there. After a printed IOException the result is false unless the
		// file exists.
		return file.exists();
	}

	/**
	 * 将输入流写入文件，写完后关闭两者
	 */
	public static void writeFile(InputStream inputStream, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = inputStream.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} finally {
			out.close();
			// The caller's input stream is closed here as well, so it cannot be read again
			// afterwards.
			inputStream.close();
		}
	}

	/**
	 * 序列化对象到文件，目录不存在时创建
	 */
	public static void saveObject(String path, Serializable object) throws IOException {
		File file = new File(path);
		// getParentFile is null for a bare file name, so path needs a directory part.
		file.getParentFile().mkdirs();
		// FileOutputStream replaces any existing content of the file.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}

	/**
	 * 从文件读取序列化的对象
	 */
	public static Object loadObject(String path) throws IOException, ClassNotFoundException {
		// Returns the first object stored in the file as Object, and the caller casts it to the
		// saved type.
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
