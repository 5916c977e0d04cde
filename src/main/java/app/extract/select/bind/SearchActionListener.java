/*
 * Returns true only for IME_ACTION_SEARCH, marking that action as handled without running any
 * search. Every other action id returns false and gets the editor's default handling. The
 * stateless INSTANCE is shared.
 */
package app.extract.select.bind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Consumes the keyboard's search action.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {

    public static final SearchActionListener INSTANCE = new SearchActionListener();

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        return actionId == EditorInfo.IME_ACTION_SEARCH;
    }
}
