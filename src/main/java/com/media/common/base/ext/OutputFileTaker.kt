/*
 * Holds one nullable, mutable File reference; the class is visible only inside this file.
 */
package com.media.common.base.ext

import java.io.File

private class OutputFileTaker {
  var file: File? = null
}
