package com.midavel.ag.assets;

import com.midavel.ag.Engine;
import com.midavel.ag.files.FileHandle;
import com.midavel.ag.utils.ErrorHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads queued internal files, one per update, each through its type's FileHandle constructor,
 * and keeps them by path. Load errors go to the error listener.
 */
public class AssetManager {
	private final List<String> queuedPaths = new ArrayList<String>();
	/**
	 * Kept in step with queuedPaths: entry i of each list comes from the same load call.
	 */
	private final List<Class> queuedTypes = new ArrayList<Class>();
	private final Map<String, Object> loaded = new HashMap<String, Object>();
	private ErrorHandler errorListener;

	public void setErrorListener(ErrorHandler listener) {
		errorListener = listener;
	}

	public void load(String path, Class type) {
		queuedPaths.add(path);
		queuedTypes.add(type);
	}

	/** loads the next queued asset; @return whether every queued asset is done */
	public boolean update() {
		if (!queuedPaths.isEmpty()) {
			String path = queuedPaths.remove(0);
			Class type = queuedTypes.remove(0);
			try {
				// The type needs a public constructor that takes one FileHandle. A failed load
				// stores nothing, so isLoaded stays false for that path.
				loaded.put(path, type.getConstructor(FileHandle.class).newInstance(Engine.files.internal(path)));
			} catch (InvocationTargetException e) {
				// Unwrapped so the listener sees the exception the constructor threw.
				errorListener.onError(e.getCause());
			} catch (Exception e) {
				errorListener.onError(e);
			}
		}
		// Also true when nothing was queued.
		return queuedPaths.isEmpty();
	}

	public boolean isLoaded(String path) {
		return loaded.containsKey(path);
	}

	public <T> T get(String path, Class<T> type) {
		// Null when the path is not loaded; a ClassCastException when the stored value is of
		// another type.
		return type.cast(loaded.get(path));
	}
}
