/*
 * Member-injection hook that ExtractSelectFragmentBase casts its generated Hilt component to.
 */
package app.extract.select.bind;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

public interface ExtractSelectInjector {
    void inject(ExtractSelectFragment fragment);
}
