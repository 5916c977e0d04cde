/*
 * Injection entry point through which the component fills an ExtractFragment's dependencies.
 */
package ui.extract.main.hilt;

import com.ixvarex.zip.ui.extract.main.ExtractFragment;

public interface ExtractFragmentInjector {
    void inject(ExtractFragment extractFragment);
}
