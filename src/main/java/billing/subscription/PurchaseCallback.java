package billing.subscription;

import app.model.FileModel;

public interface PurchaseCallback {
    void onPurchaseFailure(FileModel fileModel);

    void onPurchaseSuccess(FileModel fileModel);
}
