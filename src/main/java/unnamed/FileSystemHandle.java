package unnamed;

/** The device's file system, where the disk cache keeps its files. */
public final class FileSystemHandle {
}
