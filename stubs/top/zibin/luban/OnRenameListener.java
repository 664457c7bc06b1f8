/*
 * Stand-in for OnRenameListener of the Luban image compression library (top.zibin.luban), which
 * no registry serves. Written from this app's calls only: gives the file name that the compressed
 * copy of filePath gets in the target folder.
 */
package top.zibin.luban;

public interface OnRenameListener {

    String rename(String filePath);
}
