/*
 * Injection entry point that the generated component implements to fill a browse fragment.
 */
package app.browse.observer;

import com.ixvarex.zip.ui.browse.BrowseFragment;

public interface BrowseInjector {
    void inject(BrowseFragment browseFragment);
}
