package app.extract.select.bind;

import com.ixvarex.zip.ui.extract.select.ExtractSelectFragment;

public interface FragmentInjector {
    void inject(ExtractSelectFragment fragment);
}
