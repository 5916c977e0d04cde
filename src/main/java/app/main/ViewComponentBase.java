package app.main;

import app.browse.observer.BrowseInjector;
import app.compress.main.observer.CompressInjector;
import app.compress.select.observer.CompressSelectInjector;
import app.ui.dialogs.password.PasswordDialogInjector;
import ui.dialogs.rename.hilt.RenameDialogInjector;
import ui.dialogs.sort.hilt.SortDialogInjector;
import ui.extract.main.hilt.ExtractFragmentInjector;
import app.extract.select.bind.FragmentInjector;
import app.myfile.MyFileInjector;

public abstract class ViewComponentBase implements
        BrowseInjector,
        CompressInjector,
        CompressSelectInjector,
        PasswordDialogInjector,
        RenameDialogInjector,
        SortDialogInjector,
        ExtractFragmentInjector,
        FragmentInjector,
        MyFileInjector,
        s.a.a.c.b.b, s.a.b.a {
}
