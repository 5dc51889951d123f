/*
 * Immutable path wrapper; resolve makes a new FilePath for a child and leaves this one unchanged.
 */
package unnamed;

import java.io.File;

/** A path on the file system. */
public final class FilePath {
   private final File file;

   public FilePath(File file) {
      this.file = file;
   }

   public FilePath resolve(String child) {
      return new FilePath(new File(file, child));
   }

   public File toFile() {
      return file;
   }
}
