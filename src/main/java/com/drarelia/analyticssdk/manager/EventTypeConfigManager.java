/*
 * Keeps the set of enabled event types in a lazily created singleton. Incoming JSON is parsed into
 * a set, replaces the current set only when non-empty, and is then written to a file in the app
 * files directory that loadFromFile reads back later. enabledEventTypes stays null until the first
 * non-empty config arrives, and both file methods do nothing until context is assigned.
 */
package com.drarelia.analyticssdk.manager;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventTypeConfigManager {

    public static volatile EventTypeConfigManager instance;
    public volatile HashSet enabledEventTypes = null;

    public Context context;

    public static EventTypeConfigManager getInstance() {
        // Double-checked locking: instance is volatile, so other threads see a fully built
        // manager.
        if (instance == null)
            synchronized (EventTypeConfigManager.class) {
                if (instance == null) {
                    EventTypeConfigManager manager = new EventTypeConfigManager();
                    manager.enabledEventTypes = null;
                    instance = manager;
                }
            }
        return instance;
    }

 
    /**
     * 从JSON响应中解析enabled_event_types或eventList数组
     */
    public static HashSet parseEventTypes(String jsonResponse) throws JSONException {
        String trimmed = jsonResponse.trim();
        HashSet types = new HashSet<>();
        JSONArray array = null;

        // A top-level array is used directly. Otherwise the text is read as an object, and
        // enabled_event_types wins over eventList; for example {"eventList":["a","a","b"]} yields
        // {a, b}. An object with neither key gives an empty set, and malformed JSON throws
        // JSONException.
        if (trimmed.startsWith("[")) {
            array = new JSONArray(trimmed);
        } else {
            JSONObject root = new JSONObject(trimmed);
            if (root.has("enabled_event_types")) {
                array = root.getJSONArray("enabled_event_types");
            } else if (root.has("eventList")) {
                array = root.getJSONArray("eventList");
            }
        }

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                types.add(array.getString(i));
            }
        }
        return types;
    }

 

    /**
     * 解析并更新配置，并持久化到本地缓存。
     *
     * @param jsonResponse 符合格式的JSON字符串
     */
    public final synchronized void updateConfig(String jsonResponse) {
        if (jsonResponse.trim().isEmpty())
            return;
        try {
            HashSet types = parseEventTypes(jsonResponse);
            // An empty result is treated like a failed parse, so the previous set and the cached
            // file both stay unchanged.
            if (!types.isEmpty()) {
                this.enabledEventTypes = types;
                // 将有效配置持久化到本地缓存文件
                saveToFile(jsonResponse);
            }
        } catch (Exception e) {
            // 解析失败时保留原配置
        }
    }

    /**
     * 从本地存储文件加载配置。
     */
    public final void loadFromFile() {
        if (context == null) return;
        File file = new File(context.getFilesDir(), "analytics_event_types_config.json");
        if (!file.exists())
            return;

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without separators, and parseEventTypes then reads the whole file
            // as one string.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String jsonResponse = sb.toString().trim();
            if (!jsonResponse.isEmpty()) {
                // Going through updateConfig re-validates the cached text and writes it back to
                // the same file.
                updateConfig(jsonResponse);
            }
        } catch (Exception e) {
            // 读取失败忽略
        }
    }

    /**
     * 将配置JSON写入本地存储文件。
     */
    public final void saveToFile(String jsonResponse) {
        if (context == null) return;
        try {
            File file = new File(context.getFilesDir(), "analytics_event_types_config.json");
            try (Writer writer = new FileWriter(file)) {
                writer.write(jsonResponse);
            }
        } catch (Exception e) {
            // 持久化失败不影响运行时使用
        }
    }

}
