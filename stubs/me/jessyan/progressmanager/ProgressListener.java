// Stand-in replacement for the ProgressManager library (me.jessyan.progressmanager), written from this app's calls.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Called on the main thread. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    /** id: the ProgressInfo id of the transfer that failed. */
    void onError(long id, Exception e);
}
