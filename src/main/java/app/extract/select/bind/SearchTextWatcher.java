/*
 * Filters the extract selection list as the user types. After each edit, and only while the search
 * layout is visible, it matches the trimmed, lower-cased query against every file name in the view
 * model's sorted list and gives the matches to the fragment's adapter. The empty label and the
 * search overlay are switched to fit the outcome.
 */
package app.extract.select.bind;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.FragmentExtractSelectBinding;
import app.model.FileModel;
import app.utils.ViewsKt;

import kotlin.text.StringsKt;

import ui.adapter.ItemAdapter;

/** Shows the archives whose name holds the typed text while the search bar is open. */
public final class SearchTextWatcher implements TextWatcher {
    public final ExtractSelectFragment fragment;

    public SearchTextWatcher(ExtractSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        FragmentExtractSelectBinding binding = ExtractSelectFragment.bindingOf(fragment);
        // Edits made while the search layout is not VISIBLE change nothing, not even the list.
        if (!ViewsKt.isShowing(binding.searchLayout)) {
            return;
        }
        String text = StringsKt.trim((CharSequence) String.valueOf(s)).toString().toLowerCase(Locale.getDefault());
        // An empty query, for example one made only of spaces, shows the overlay and leaves the
        // adapter's current list untouched.
        if (text.isEmpty()) {
            ViewsKt.visible(binding.searchOverlay);
            ViewsKt.gone(binding.emptyLabel);
            return;
        }
        ViewsKt.gone(binding.searchOverlay);
        List<FileModel> files = fragment.getExtractViewModel().getSortedItems().getValue();
        ArrayList<FileModel> result = new ArrayList<>();
        // A null list value yields no matches, so the empty label is shown.
        if (files != null) {
            for (FileModel file : files) {
                // Both sides are lower-cased with the default locale, so "Doc" matches
                // "my_doc.zip". The matches keep the order of the sorted list.
                if (file.name.toLowerCase(Locale.getDefault()).contains(text)) {
                    result.add(file);
                }
            }
        }
        ItemAdapter<FileModel> adapter = fragment.getAdapter();
        // The adapter receives a new list and a full refresh, and the view model's list itself is
        // left as it is.
        adapter.items = result;
        adapter.notifyDataSetChanged();
        if (result.isEmpty()) {
            ViewsKt.visible(binding.emptyLabel);
        } else {
            ViewsKt.gone(binding.emptyLabel);
        }
    }
}
