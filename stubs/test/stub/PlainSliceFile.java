// Stand-in for the slicer an app hands to the library (ISliceFile), for tests and the example:
// it reads the file once through the delegate's input stream, gives its sha256 (lower-case hex)
// and cuts it into parts of the requested size. A 0-byte file gives one part of size 0.
package stub;

import com.huawei.koodrive.apiandroidlib.bean.filedelegate.IFileDelegate;
import com.huawei.koodrive.utillib.slice.FilePartInfo;
import com.huawei.koodrive.utillib.slice.ISliceFile;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class PlainSliceFile implements ISliceFile {

    /**
     * Returns null when the delegate or block size is unusable or the file cannot be read.
     */
    @Override
    public SliceFileInfo sliceFile(IFileDelegate fileDelegate, int averageBlockSize) {
        if (fileDelegate == null || averageBlockSize <= 0) {
            return null;
        }
        long length = 0;
        MessageDigest digest;
        try (InputStream in = fileDelegate.getInputStream()) {
            if (in == null) {
                return null;
            }
            digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
                length += read;
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        // Part numbers start at 1; the last part holds what is left. An empty file still gets one
        // part (of size 0), since the contact backup fails on an empty part list.
        List<FilePartInfo> parts = new ArrayList<>();
        long offset = 0;
        do {
            FilePartInfo part = new FilePartInfo();
            part.setPartNumber(parts.size() + 1);
            part.setPartOffset(offset);
            part.setPartSize(Math.min(averageBlockSize, length - offset));
            part.setHashCtx(new long[0]);
            parts.add(part);
            offset += part.getPartSize();
        } while (offset < length);
        SliceFileInfo info = new SliceFileInfo();
        info.setSha256(hex.toString());
        info.setFilePartInfo(parts);
        return info;
    }
}
