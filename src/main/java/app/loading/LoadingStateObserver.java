/*
 * LiveData observer that routes each non-null loading event by the ordinal of its status. Ordinal
 * 2 passes event.progress to updateProgress, ordinal 3 calls showResult(false) and ordinal 4 calls
 * showResult(true). Any other ordinal, like a null event, is ignored.
 */
package app.loading;

import com.ixvarex.zip.ui.loading.LoadingFragment;

import androidx.lifecycle.Observer;

import app.model.Event;

/** Updates the loading screen from loading events. */
public final class LoadingStateObserver<T> implements Observer<T> {

    public LoadingStateObserver(LoadingFragment loadingFragment) {
        fragment = loadingFragment;
    }

    public final LoadingFragment fragment;

    @Override
    public void onChanged(T obj) {
        Event event = (Event) obj;
        if (event != null) {
            // Branching on the ordinal ties this behaviour to the enum's declaration order, so
            // reordering its constants changes which branch runs.
            int ordinal = event.status.ordinal();
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        fragment.showResult(true);
                    }
                } else {
                    fragment.showResult(false);
                }
            } else {
                fragment.updateProgress(event.progress);
            }
        }
    }
}
