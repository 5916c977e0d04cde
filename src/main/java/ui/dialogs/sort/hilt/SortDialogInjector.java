/*
 * Injection entry point through which the component fills a SortDialog's dependencies.
 */
package ui.dialogs.sort.hilt;

import com.ixvarex.zip.ui.dialogs.sort.SortDialog;

public interface SortDialogInjector {
    void inject(SortDialog sortDialog);
}
