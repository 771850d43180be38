package app.cache;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;

/**
 * onResult takes a ViewModelProvider, which is a different type from this package's e_2 in onRowsChanged.
 */
public interface ResultListener {

    void onRowsChanged(
            e_2 results,
            int itemCount,
            ArrayList expectedSql,
            e_2 actualSql);

    void onResult(ViewModelProvider results, Object asyncTask);
}
