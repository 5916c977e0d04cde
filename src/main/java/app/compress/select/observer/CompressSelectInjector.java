/*
 * Injection entry point that the generated component implements to fill a file-selection fragment.
 */
package app.compress.select.observer;

import com.ixvarex.zip.ui.compress.select.CompressSelectFragment;

public interface CompressSelectInjector {
    void inject(CompressSelectFragment compressSelectFragment);
}
