/*
 * Guesses a MIME type for a path with Files.probeContentType, falling back to
 * application/octet-stream.
 */
package com.huawei.koodrive.utillib;

import app.http.ErrorPrinter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CommonFileUtil {
    public static String getMimeType(String path) {
        String ret = null;
        try {
            ret = Files.probeContentType(Paths.get(path));
        } catch (IOException e) {
            ErrorPrinter.printError(e, new StringBuilder("getMimeType IOException "), System.out);
        }
        System.out.println("getMimeType ret = " + ret);
        // probeContentType returns null when no detector recognises the file, and an IOException
        // also leaves ret null, so both cases end in the generic binary type.
        if (ret == null || ret.isEmpty()) {
            return "application/octet-stream";
        }
        return ret;
    }
}
