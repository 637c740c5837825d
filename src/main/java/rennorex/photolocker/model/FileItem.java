/*
 * Holder filled field by field through setters, with getters named apart from their fields:
 * getSource returns the old path, getDestinationPath the secure path, and getId and getFileId both
 * return the id. folderLink can be set but has no getter.
 */
package rennorex.photolocker.model;

import android.os.Environment;

/**
 * One filetable row: a locked file, where it came from and where it is kept.
 */
public class FileItem {
    private String id;
    private String fileName;
    private String fileOldPath;
    private String filePath;
    private String fileSecurePath;
    private String fileNumber;
    private String folderLink;

    public void setId(String id) { this.id = id; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public void setFileOldPath(String fileOldPath) { this.fileOldPath = fileOldPath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setFileSecurePath(String fileSecurePath) { this.fileSecurePath = fileSecurePath; }
    public void setFileNumber(String fileNumber) { this.fileNumber = fileNumber; }
    public void setFolderLink(String folderLink) { this.folderLink = folderLink; }

    public String getId() { return id; }
    public String getFileId() { return id; }
    public String getName() { return fileName; }
    public String getSource() { return fileOldPath; }
    public String getPath() { return filePath; }
    public String getDestinationPath() { return fileSecurePath; }
    public String getNumber() { return fileNumber; }

    /** The locked file's absolute path in the vault. */
    @Override
    public String toString() {
        // fileSecurePath is relative to the vault root: "Recovered/12.vvl" becomes <external
        // storage>/.vidl_do_not_delete/Recovered/12.vvl; a null secure path ends in "null".
        return Environment.getExternalStorageDirectory() + "/.vidl_do_not_delete/" + fileSecurePath;
    }
}
