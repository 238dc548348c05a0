// Stand-in for com.jeffmony.m3u8library.VideoProcessManager (M3U8Library, not served here; the real one
// remuxes with a native library): joins the local segments that a downloaded m3u8 playlist lists, in order,
// into the output file, reporting progress (0-100) per segment, then finished or failed, on the calling thread.
package com.jeffmony.m3u8library;

import android.net.Uri;

import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class VideoProcessManager {
    private static final VideoProcessManager INSTANCE = new VideoProcessManager();

    private VideoProcessManager() {
    }

    public static VideoProcessManager getInstance() {
        return INSTANCE;
    }

    public void transformM3U8ToMp4(String inputFilePath, String outputFilePath, IVideoTransformListener listener) {
        try {
            File playlist = new File(inputFilePath);
            List<File> segments = readSegments(playlist);
            if (segments.isEmpty()) {
                throw new IOException("no segments in " + inputFilePath);
            }
            File output = new File(outputFilePath);
            File parent = output.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = new FileOutputStream(output)) {
                for (int i = 0; i < segments.size(); i++) {
                    try (InputStream in = new FileInputStream(segments.get(i))) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    listener.onTransformProgress((i + 1) * 100f / segments.size());
                }
            }
            listener.onTransformFinished();
        } catch (Exception e) {
            listener.onTransformFailed(e);
        }
    }

    /** Every line that is neither blank nor a tag names a segment: a file path, a file: URI or a path relative to the playlist. */
    private static List<File> readSegments(File playlist) throws IOException {
        List<File> segments = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(playlist))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                File segment;
                if (line.startsWith("file:")) {
                    segment = new File(Uri.parse(line).getPath());
                } else if (line.startsWith("/")) {
                    segment = new File(line);
                } else {
                    segment = new File(playlist.getParentFile(), line);
                }
                segments.add(segment);
            }
        }
        return segments;
    }
}
