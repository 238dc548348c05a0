/*
 * Builds the connection for a DataStore when invoked. Any nonzero kind returns d() on
 * store.j.value. Kind 0 first claims the canonical file's absolute path in FileStorage.c under the
 * FileStorage.d lock, then builds a FileStorageConnection whose trailing lambda releases that path
 * again.
 */
package androidx.datastore.core

import java.io.File

class FileStorageConnectionProvider(
  val store: DataStoreImpl<*>,
  val kind: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    // Only kind 0 touches the file registry; every other kind goes straight to store.j.
    if (kind != 0) {
      return (store.j.value as StorageConnection<*>).d()
    }
    val storage = store.a
    val canonicalFile = (storage.b.invoke() as File).canonicalFile
    // Only one active DataStore may own a given file at a time.
    synchronized(FileStorage.d) {
      val absolutePath = canonicalFile.absolutePath
      val activeFiles = FileStorage.c
      // A second claim on the same path, such as two stores over one file, throws before any
      // connection is built.
      if (activeFiles.contains(absolutePath)) {
        throw IllegalStateException(
          "There are multiple DataStores active for the same file: " + absolutePath +
            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
        )
      }
      activeFiles.add(absolutePath)
    }
    return FileStorageConnection<Any?>(
      canonicalFile,
      storage.a.invoke(canonicalFile) as InterProcessCoordinator
    ) {
      synchronized(FileStorage.d) {
        FileStorage.c.remove(canonicalFile.absolutePath)
      }
    }
  }
}
