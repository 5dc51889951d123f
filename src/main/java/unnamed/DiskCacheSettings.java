/*
 * Immutable disk cache settings: the size cap, the file system handle and the directory, all fixed
 * at construction.
 */
package unnamed;

/** Where the disk cache lives and how large it may grow, in bytes. */
public final class DiskCacheSettings {
   public final long maxSize;
   public final FileSystemHandle fileSystem;
   public final FilePath directory;

   public DiskCacheSettings(long maxSize, FileSystemHandle fileSystem, FilePath directory) {
      this.maxSize = maxSize;
      this.fileSystem = fileSystem;
      this.directory = directory;
   }
}
