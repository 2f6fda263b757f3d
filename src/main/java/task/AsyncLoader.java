package task;

import android.os.Handler;
import android.os.Looper;

/**
 * onPreExecute runs on the caller's thread, doInBackground on a background thread, then
 * onPostExecute on the main thread.
 */
public abstract class AsyncLoader {
    protected abstract void onPreExecute();

    protected abstract void doInBackground();

    protected abstract void onPostExecute();

    /**
     * Each call starts a new thread, so calling twice runs all three steps twice.
     */
    public final void execute() {
        onPreExecute();
        // Made on the calling thread before the work starts. If doInBackground throws,
        // onPostExecute never runs.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            doInBackground();
            main.post(this::onPostExecute);
        }).start();
    }
}
