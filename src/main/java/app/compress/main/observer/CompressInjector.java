/*
 * Injection entry point that the generated component implements to fill a compress fragment.
 */
package app.compress.main.observer;

import com.ixvarex.zip.ui.compress.main.CompressFragment;

public interface CompressInjector {
    void inject(CompressFragment compressFragment);
}
