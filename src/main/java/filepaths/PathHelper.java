/*
 * Static helpers that build relative paths and create a loop exception.
 */
package filepaths;

import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class PathHelper {
    
    public static Path resolveParentPath (String[] components) {
        // Puts the components after "..", so {"a","b"} gives ../a/b on Unix-style file systems.
        return Paths.get("..", components);
    }
    
    public static Path resolveRelativePath(String[] components) {
        // The empty first element adds nothing, which leaves a plain relative path such as a/b.
        return Paths.get("", components);
    }
    
    public static FileSystemLoopException loopError(String fileName) {
        // Returns the exception without throwing it, so the caller must throw it.
        return new FileSystemLoopException(fileName);
    }
    
    public static void noOp() {}
}
