/*
 * Streams each zip entry straight to disk through one reused 8192-byte buffer, so memory use does
 * not grow with entry size. Extraction stops at the first entry that lands outside the folder or
 * at the first I/O error.
 */
package com.selmenix.sportsbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip stream (the downloaded design assets package) into a folder.
 */
public final class ZipExtractor {

    private ZipExtractor() {
    }

    /**
     * Writes every file entry of the stream under targetDir, creating sub-folders as needed, and
     * closes the stream. Returns false for a null stream, an entry that would land outside
     * targetDir, or a read or write error.
     */
    public static boolean extractZip(InputStream is, String targetDir) {
        if (is == null) {
            return false;
        }
        final byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(is)) {
            // The canonical form resolves ".", ".." and symbolic links, so the prefix check below
            // compares real locations.
            final File root = new File(targetDir).getCanonicalFile();
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                final File file = new File(root, entry.getName()).getCanonicalFile();
                // The added separator also rejects siblings that share a prefix. With root
                // /data/app, an entry "../app2/x" resolves to /data/app2/x and fails, as does an
                // entry that resolves to the root itself.
                if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                    LogDispatcher.warn("Zip entry outside the target folder: " + entry.getName());
                    // Returning here still closes the stream through try-with-resources; files
                    // already written stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                final File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // zip.
                    while ((count = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, count);
                    }
                }
                zis.closeEntry();
            }
            return true;
        } catch (IOException e) {
            LogDispatcher.warn("Error while extracting the zip", e);
            return false;
        }
    }
}
