/*
 * Receives a row tap (onItemClick) or a check box tap (onItemCheckClick), each with that row's
 * FileModel, which may be null.
 */
package billing.subscription;

import app.model.FileModel;

public interface SelectItemCallback {
    void onItemClick(FileModel fileModel);

    void onItemCheckClick(FileModel fileModel);
}
