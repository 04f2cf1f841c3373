// Stand-in replacement for the ProgressManager library (me.jessyan.progressmanager), written from this app's calls.
package me.jessyan.progressmanager.body;

/** How far one response body has been read. */
public class ProgressInfo {

    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    /**
     * The library's ProgressInfo also carries an id, speed and interval figures.
     */
    public ProgressInfo(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    /** 0 to 100; 0 while the length is unknown. */
    public int getPercent() {
        return currentBytes <= 0 || contentLength <= 0 ? 0 : (int) (100 * currentBytes / contentLength);
    }

    /** True once the whole body has been read. */
    public boolean isFinish() {
        return finish;
    }
}
