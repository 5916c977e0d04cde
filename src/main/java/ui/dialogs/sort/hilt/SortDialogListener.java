/*
 * Callback contract for a chosen sort order or the sort dialog's dismissal.
 */
package ui.dialogs.sort.hilt;

import app.model.SortModel;

public interface SortDialogListener {
    void onDismiss();

    void onSortSelected(SortModel sortModel);
}
