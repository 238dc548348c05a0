/*
 * Computes one value for a FileUpload, picked by kind: a File for its path, its count of 1 MiB
 * chunks, its byte length, or a FileUtils result for the file.
 */
package com.media.blued_app.net;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FileUploadValues implements Function0 {
    public final int kind;
    public final FileUpload upload;

    public FileUploadValues(FileUpload fileUpload, int i) {
        this.kind = i;
        this.upload = fileUpload;
    }

    @Override
    public final Object invoke() {
		switch (kind) {
			case 0:
				return new File(upload.filePath);
			case 1: {
				// number of 1 MiB chunks, rounded up
				long length = ((File) upload.file.getValue()).length();
				long chunkSize = 1048576;
				// For example, a file of 2621440 bytes gives (2621440 + 1048575) / 1048576 = 3,
				// and an empty file gives 0.
				return (int) ((length + chunkSize - 1L) / chunkSize);
			}
			case 2:
				return ((File) upload.file.getValue()).length();
			default:
				return FileUtils.b((File) upload.file.getValue());
		}
    }
}
