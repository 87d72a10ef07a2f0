// Stand-in for IntelliJ IDEA: com.intellij.openapi.fileEditor.FileDocumentManager.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.vfs.VirtualFile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The documents of files: one per file, read (as UTF-8) from disk when first asked for, and the
 * file of a document. When the file changed on disk since it was read and the document was not
 * edited since, asking for the document reads the file again, as the IDE's refresh does.
 */
public class FileDocumentManager {
    /**
     * Documents stay held here for as long as the manager lives, whereas IntelliJ keeps documents
     * of unmodified files only weakly and may read the file again later.
     */
    private final Map<VirtualFile, Document> documents = new HashMap<>();
    private final Map<Document, VirtualFile> files = new IdentityHashMap<>();
    private final Map<Document, long[]> loaded = new IdentityHashMap<>();

    public static FileDocumentManager getInstance() {
        return ApplicationManager.getApplication().getService(FileDocumentManager.class);
    }

    /** The file's document, or null for a folder or a file that cannot be read. */
    public synchronized Document getDocument(VirtualFile file) {
        Document d = getCachedDocument(file);
        if (d == null) {
            if (file.isDirectory() || !file.exists()) {
                return null;
            }
            // Any readable file gets a document in this stub, binary ones too, whereas IntelliJ
            // gives null for files of a binary type.
            String text = read(file);
            if (text == null) {
                return null;
            }
            d = EditorFactory.getInstance().createDocument(text);
            documents.put(file, d);
            files.put(d, file);
            loaded.put(d, new long[]{file.getModificationStamp(), file.getLength(), d.getModificationStamp()});
        }
        return d;
    }

    /** The file's document if it was read already (read again if the file changed), else null. */
    public synchronized Document getCachedDocument(VirtualFile file) {
        Document d = documents.get(file);
        long[] at = d == null ? null : loaded.get(d);
        if (at != null && file.exists() && (at[0] != file.getModificationStamp() || at[1] != file.getLength())
                && at[2] == d.getModificationStamp()) {
            String text = read(file);
            if (text != null) {
                d.setText(text);
                loaded.put(d, new long[]{file.getModificationStamp(), file.getLength(), d.getModificationStamp()});
            }
        }
        return d;
    }

    private static String read(VirtualFile file) {
        try {
            return new String(file.contentsToByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The file of a document, or null for a document of no file. */
    public synchronized VirtualFile getFile(Document document) {
        return files.get(document);
    }
}
