package app.cache;

import java.util.ArrayList;

import app.cache.e_2;

/**
 * onResult takes f.e_2, which is a different type from this package's e_2 in onRowsChanged.
 */
public interface ResultListener {

    void onRowsChanged(
            e_2 results,
            int itemCount,
            ArrayList expectedSql,
            e_2 actualSql);

    void onResult(f.e_2 results, Object asyncTask);
}
