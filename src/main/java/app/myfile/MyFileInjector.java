/*
 * Member-injection hook that MyFileFragmentBase casts its generated Hilt component to.
 */
package app.myfile;

import com.ixvarex.zip.ui.myfile.MyFileFragment;

public interface MyFileInjector {
    void inject(MyFileFragment fragment);
}
