/*
 * A star-rating dialog built on AlertDialog that inflates dialog_rate in onCreate and sends clicks
 * on five star images and a maybe-later text to one onClick. Stars four and five open the app's
 * store listing and record that rating happened. Stars one to three and maybe-later only close the
 * dialog. The view lookups in resetStars and onClick need onCreate to have set the content view
 * first.
 */
package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvarex.zip.R;

import shared.util.BindingAdapters;

public final class RateDialog extends AlertDialog implements View.OnClickListener {
    public RateDialog(Context context) {
        super(context);
    }

    /**
     * Sets all five star images back to ic_star2; each star branch of onClick calls it before
     * touching single stars.
     */
    public final void resetStars() {
        AppCompatImageView imgStar1 = (AppCompatImageView) findViewById(R.id.imgStar1);
        imgStar1.setImageResource(R.drawable.ic_star2);
        AppCompatImageView imgStar2 = (AppCompatImageView) findViewById(R.id.imgStar2);
        imgStar2.setImageResource(R.drawable.ic_star2);
        AppCompatImageView imgStar3 = (AppCompatImageView) findViewById(R.id.imgStar3);
        imgStar3.setImageResource(R.drawable.ic_star2);
        AppCompatImageView imgStar4 = (AppCompatImageView) findViewById(R.id.imgStar4);
        imgStar4.setImageResource(R.drawable.ic_star2);
        AppCompatImageView imgStar5 = (AppCompatImageView) findViewById(R.id.imgStar5);
        imgStar5.setImageResource(R.drawable.ic_star2);
    }

    @Override
    public void onClick(View view) {
        // laterId stays null unless the click came from maybeLater, and a null laterId means the
        // click is ignored without dismissing.
        Integer laterId = null;
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The nested id checks fall through from imgStar1 to imgStar5, and a null view fails every
        // match, reaches the laterId check and returns early. For example, a click on imgStar3
        // passes the first two tests and lands in the else branch of the third.
        if (viewId == null || viewId.intValue() != R.id.imgStar1) {
            if (viewId == null || viewId.intValue() != R.id.imgStar2) {
                if (viewId == null || viewId.intValue() != R.id.imgStar3) {
                    // imgStar4 and imgStar5 share one branch, so both lead to the store.
                    if ((viewId == null || viewId.intValue() != R.id.imgStar4) && (viewId == null || viewId.intValue() != R.id.imgStar5)) {
                        if (!(viewId == null || viewId.intValue() != R.id.maybeLater)) {
                            laterId = viewId;
                        }
                        if (laterId == null) {
                            return;
                        }
                    } else {
                        resetStars();
                        AppCompatImageView imgStar4 = (AppCompatImageView) findViewById(R.id.imgStar4);
                        imgStar4.setImageResource(R.drawable.ic_star2);
                        AppCompatImageView imgStar3 = (AppCompatImageView) findViewById(R.id.imgStar3);
                        imgStar3.setImageResource(R.drawable.ic_star2);
                        AppCompatImageView imgStar2 = (AppCompatImageView) findViewById(R.id.imgStar2);
                        imgStar2.setImageResource(R.drawable.ic_star2);
                        AppCompatImageView imgStar1 = (AppCompatImageView) findViewById(R.id.imgStar1);
                        imgStar1.setImageResource(R.drawable.ic_star2);
                        Context context = getContext();
                        // The market scheme asks an installed store app to open this package's
                        // listing, using the package name read from the dialog's context.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
                        // open the store as its own task
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            getContext().startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException unused) {
                            StringBuilder sb = new StringBuilder("http://play.google.com/store/apps/details?id=");
                            sb.append(context.getPackageName());
                            Uri uri2 = Uri.parse(sb.toString());
                            context.startActivity(new Intent("android.intent.action.VIEW", uri2));
                        }
                        // The is_rate flag is written as true once the launch attempt returns, on
                        // either path.
                        BindingAdapters.putBoolean("is_rate", true, getContext());
                    }
                } else {
                    resetStars();
                    AppCompatImageView imgStar3 = (AppCompatImageView) findViewById(R.id.imgStar3);
                    imgStar3.setImageResource(R.drawable.ic_star2);
                    AppCompatImageView imgStar2 = (AppCompatImageView) findViewById(R.id.imgStar2);
                    imgStar2.setImageResource(R.drawable.ic_star2);
                    AppCompatImageView imgStar1 = (AppCompatImageView) findViewById(R.id.imgStar1);
                    imgStar1.setImageResource(R.drawable.ic_star2);
                }
            } else {
                resetStars();
                AppCompatImageView imgStar2 = (AppCompatImageView) findViewById(R.id.imgStar2);
                imgStar2.setImageResource(R.drawable.ic_star2);
                AppCompatImageView imgStar1 = (AppCompatImageView) findViewById(R.id.imgStar1);
                imgStar1.setImageResource(R.drawable.ic_star2);
            }
        } else {
            resetStars();
            AppCompatImageView imgStar1 = (AppCompatImageView) findViewById(R.id.imgStar1);
            imgStar1.setImageResource(R.drawable.ic_star2);
        }
        // Every handled click, on any star or on maybeLater, ends by closing the dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content must be set before the findViewById calls below, which look up views in this
        // layout.
        setContentView(R.layout.dialog_rate);
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                // Clearing these two flags lets the dialog window take focus and work with the
                // soft keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            // Any exception from requesting the no-title feature is printed and swallowed, so the
            // rest of setup still runs.
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView tvRateLastOne = (TextView) findViewById(R.id.maybeLater);
        // OR-ing in the underline flag keeps the text view's existing paint flags.
        tvRateLastOne.setPaintFlags(tvRateLastOne.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((AppCompatImageView) findViewById(R.id.imgStar1)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar2)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar3)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar4)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar5)).setOnClickListener(this);
        ((TextView) findViewById(R.id.maybeLater)).setOnClickListener(this);
    }
}
