/*
 * Injection entry point through which the component fills a RenameDialog's dependencies.
 */
package ui.dialogs.rename.hilt;

import com.ixvarex.zip.ui.dialogs.rename.RenameDialog;

public interface RenameDialogInjector {
    void inject(RenameDialog renameDialog);
}
