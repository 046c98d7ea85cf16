package com.chinamobile.ysx.db;

/**
 * Tells the app that the contacts database is being upgraded, before its tables are dropped, so
 * that it can fetch the contacts again.
 */
public class DbUpdateCallback {
    private static DbUpdateCallback instance;
    private OnDBUpdateListener listener;

    public interface OnDBUpdateListener {
        public void onDBUpdate(int oldVersion, int newVersion);
    }

    /**
     * Created lazily on first call; synchronized so two threads calling at once still share one
     * instance.
     */
    public static synchronized DbUpdateCallback getInstance() {
        if (instance == null) {
            instance = new DbUpdateCallback();
        }
        return instance;
    }

    public void setOnDBUpdateListener(OnDBUpdateListener listener) {
        // Holds one listener only: a later call replaces it, and null silences onDBUpdate.
        this.listener = listener;
    }

    public void onDBUpdate(int oldVersion, int newVersion) {
        if (listener != null) {
            listener.onDBUpdate(oldVersion, newVersion);
        }
    }
}
