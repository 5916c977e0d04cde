/*
 * Zero-argument callback that, when invoked, wraps one file in a single-element list and puts it
 * in a bundle under the "Extract" key. It then asks PermissionUtils to run a HomeNavigateAction
 * that moves the given fragment to the extract screen with that bundle.
 */
package com.ixvarex.zip.ui.home;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.ixvarex.zip.R;

import java.util.ArrayList;

import app.model.FileModel;
import app.home.HomeNavigateAction;
import app.utils.PermissionUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtractFileLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final FileModel fileModel;
    public final HomeFragment fragment;

    public ExtractFileLauncher(FileModel fileModel, HomeFragment fragment) {
        // The 0 passed to Lambda is the callback's arity, matching the argument-free invoke below.
        super(0);
        this.fileModel = fileModel;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ArrayList<FileModel> files = CollectionsKt.arrayListOf(fileModel);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("Extract", files));
        PermissionUtils.checkPermission(
                fragment.requireActivity(),
                new HomeNavigateAction(fragment, R.id.action_homeFragment_to_extractFragment, bundle)
        );

        return Unit.INSTANCE;
    }
}
