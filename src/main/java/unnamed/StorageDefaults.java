/*
 * Static handles to the file system and to a cache root built once, at class initialization, from
 * the java.io.tmpdir property.
 */
package unnamed;

import java.io.File;

/** The file system and the cache directory (java.io.tmpdir, the app's cache directory on Android). */
public final class StorageDefaults {
   public static final FileSystemHandle fileSystem = new FileSystemHandle();
   public static final FilePath cacheRoot = new FilePath(new File(System.getProperty("java.io.tmpdir")));

   private StorageDefaults() {
   }
}
