/*
 * Abstract fragment-level component type that combines nine screen injector interfaces with Hilt's
 * fragment entry point for view-model factories.
 */
package app.main;

import app.browse.observer.BrowseInjector;
import app.compress.main.observer.CompressInjector;
import app.compress.select.observer.CompressSelectInjector;
import app.ui.dialogs.password.PasswordDialogInjector;
import ui.dialogs.rename.hilt.RenameDialogInjector;
import ui.dialogs.sort.hilt.SortDialogInjector;
import ui.extract.main.hilt.ExtractFragmentInjector;
import app.extract.select.bind.ExtractSelectInjector;
import app.myfile.MyFileInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * AppComponent's FragmentComponentImpl extends this type and provides an inject overload for each
 * screen.
 */
public abstract class FragmentComponentBase implements
        BrowseInjector,
        CompressInjector,
        CompressSelectInjector,
        PasswordDialogInjector,
        RenameDialogInjector,
        SortDialogInjector,
        ExtractFragmentInjector,
        ExtractSelectInjector,
        MyFileInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
