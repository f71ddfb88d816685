package com.bridalia;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import io.FileStorage;
import app.storage.StorageFiles;
import common.ToastUtil;

/**
 * The context must be an Activity. The back and finish calls and the size getters all cast it.
 */
public class GalleryJsBridge extends ContextJsBridge {

	// Этот класс расширяет и определяет связь между Java и js,
	// который мы можем использовать в webView:

	GalleryJsBridge(Context context) {
		super(context);
	}

	/**
	 * Posted to the UI thread so onBackPressed does not run on the script thread.
	 */
	@JavascriptInterface
	public void backPressed() {
		// Кнопка возврата вызывает событие в GalleryActivity:
		((Activity) context).runOnUiThread(new GalleryBackRunnable(this));
	}

	@JavascriptInterface
	public String getDataFromFile() {
		// Чтение из файла в GalleryActivity:
		FileStorage fs = new FileStorage(context, StorageFiles.JSON_FILE);
		return fs.read();
	}

	/**
	 * The gallery item type is kept in its own file, apart from the shared JSON data.
	 */
	@JavascriptInterface
	public String getGalleryItemTypeFromStorage() {
		// Чтение типа элемента галереи в файле:
		FileStorage fs = new FileStorage(context, StorageFiles.GALLERY_FILE);
		return fs.read();
	}

	@JavascriptInterface
	public void moveActivityToBackground() {
		// Завершаем активность:
		((Activity) context).runOnUiThread(new GalleryFinishRunnable(this));
	}

	@JavascriptInterface
	public void saveDataInFile(String savedValues) {
		// Сохранение в файл в GalleryActivity:
		FileStorage fs = new FileStorage(context, StorageFiles.JSON_FILE);
		fs.write(savedValues);
	}

	@JavascriptInterface
	public void saveGalleryItemTypeFromStorage(String id) {
		// Сохранение типа элемента в галереи в файле:
		FileStorage fs = new FileStorage(context, StorageFiles.GALLERY_FILE);
		fs.write(id);
	}

	/**
	 * The stored path is what MainJsBridge.getImage later reads and encodes.
	 */
	@JavascriptInterface
	public void saveImagePath(String imagePath) {
		// Сохранение пути к картинке в файле:
		FileStorage fs = new FileStorage(context, StorageFiles.IMAGE_PATH_FILE);
		fs.write(imagePath);
	}

	/**
	 * Uses ToastUtil instead of the base class's short Toast.
	 */
	@Override
	@JavascriptInterface
	public void showToast(final String message) {
		// Всплывающее сообщение в GalleryActivity:
		ToastUtil.show(context, message);
	}
}
