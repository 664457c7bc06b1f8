/*
 * Stand-in for OnCompressListener of the Luban image compression library (top.zibin.luban),
 * which no registry serves. Written from this app's calls only: the callbacks of one launch(),
 * all called on the main thread; onSuccess / onError once per loaded image.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
