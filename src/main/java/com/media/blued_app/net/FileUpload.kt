/*
 * Uploads one local file as a series of chunk requests and reports the result as a cold Flow of
 * UploadStatus values. File size, chunk count and MD5 are worked out lazily from the path and sent
 * with every chunk, while the chunk index counts up from 1. Each chunk's response flow is
 * collected before the next chunk is read, so chunks go out one at a time in file order. A
 * collector sees Start first, then Progress per chunk, and ends on Success or Error.
 */
package com.media.blued_app.net

import com.media.blued_app.entity.UploadStatus
import com.media.common.base.net.ApiException
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 文件上传
 *
 * @param uploadToken 上传token
 * @param filePath 文件路径
 * @param bizType 上传场景
 * @param repository 上传仓库
 */
class FileUpload(
  private val uploadToken: String,
  private val filePath: String,
  private val bizType: String,
  private val repository: UploadRepository,
) {

  // 文件对象
  private val file by lazy { File(filePath) }
  // 总分块数
  private val chunkCount by lazy { ((file.length() + TrunkSize - 1) / TrunkSize).toInt() }
  // 总大小
  private val totalSize by lazy { file.length() }
  // md5校验
  private val md5: String by lazy { ContentUtils.getFileMD5(filePath) }

  /**
   * 分块流上传。
   *
   * 进度使用字节级 [UploadStatus.Progress]；最终成功发 [UploadStatus.Success]。
   */
  fun startUpload(): Flow<UploadStatus> = flow {
    // One reusable chunk-sized buffer; the final read may fill only part of it.
    val buffer = ByteArray(TrunkSize)
    var currentChunkIndex = 1
    var uploadedBytes = 0L
    var bytesRead: Int
    var chunkFailed = false
    emit(UploadStatus.Start(totalSize))
    // An empty file ends the flow with Error right after Start, before any request is made.
    if (totalSize == 0L) {
      emit(UploadStatus.Error(ApiException(-1, "upload fail")))
      return@flow
    }
    val mediaType = "application/octet-stream".toMediaType()
    try {
      FileInputStream(File(filePath)).use {
        while (true) {
          bytesRead = it.read(buffer)
          if (bytesRead == -1) break

          // Copy only bytesRead bytes, because the buffer still holds the previous chunk; a final
          // 300-byte read must not send the stale remainder.
          val chunkData = buffer.copyOfRange(0, bytesRead)
          val requestBody = chunkData.toRequestBody(mediaType)

          val response = repository.api.upload(
            token = uploadToken,
            chunkIndex = currentChunkIndex,
            fileHash = md5,
            chunkSize = chunkCount,
            bizType = bizType,
            fileName = file.name,
            source = "1",
            file = requestBody,
          )
          // 上游错误转发给外层收集者
          response.catch { e ->
            this@flow.emit(UploadStatus.Error(e))
            // The flag lets the check after collect stop reading further chunks once the error has
            // been emitted.
            chunkFailed = true
          }.retry().collect { data ->
            if (!data.status) {
              // Thrown from the collector, this leaves the read loop and reaches the outer catch,
              // which emits Error.
              throw ApiException(-1, data.error)
            }
            // Completion is judged by byte count. For a 2.5 MiB file, Progress follows chunks 1
            // and 2, and chunk 3 brings the total to 2,621,440 bytes, which yields Success with
            // the server's id.
            uploadedBytes += bytesRead
            currentChunkIndex++
            if (uploadedBytes == totalSize) {
              val fid = data.data?.id
              if (!fid.isNullOrEmpty()) {
                emit(UploadStatus.Success(fid))
              } else {
                emit(UploadStatus.Error(ApiException(-1, "upload fail")))
              }
            } else {
              emit(UploadStatus.Progress(uploadedBytes, totalSize, true))
            }
          }
          if (chunkFailed) return@flow
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      emit(UploadStatus.Error(e))
    }
  }

  companion object {
    /**
     * 1,048,576 bytes per chunk; this also sets the buffer size and the ceiling division for
     * chunkCount, so a 2.5 MiB file gives 3 chunks.
     */
    const val TrunkSize: Int = 1024 * 1024/** 1M */
  }
}
