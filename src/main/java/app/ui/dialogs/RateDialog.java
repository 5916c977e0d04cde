package app.ui.dialogs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvarex.zip.R;

import shared.util.BindingAdapters;

public final class RateDialog extends AlertDialog implements View.OnClickListener {
    public RateDialog(Context context) {
        super(context);
    }

    public final void resetStars() {
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById(R.id.imgStar1);
        appCompatImageView.setImageResource(R.drawable.ic_star2);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById(R.id.imgStar2);
        appCompatImageView2.setImageResource(R.drawable.ic_star2);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) findViewById(R.id.imgStar3);
        appCompatImageView3.setImageResource(R.drawable.ic_star2);
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) findViewById(R.id.imgStar4);
        appCompatImageView4.setImageResource(R.drawable.ic_star2);
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) findViewById(R.id.imgStar5);
        appCompatImageView5.setImageResource(R.drawable.ic_star2);
    }

    @Override
    public void onClick(View view) {
        Integer num = null;
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.imgStar1) {
            if (valueOf == null || valueOf.intValue() != R.id.imgStar2) {
                if (valueOf == null || valueOf.intValue() != R.id.imgStar3) {
                    if ((valueOf == null || valueOf.intValue() != R.id.imgStar4) && (valueOf == null || valueOf.intValue() != R.id.imgStar5)) {
                        if (!(valueOf == null || valueOf.intValue() != R.id.maybeLater)) {
                            num = valueOf;
                        }
                        if (num == null) {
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
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
                        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT: open the store as its own task
                        myAppLinkToMarket.addFlags(1208483840);
                        try {
                            getContext().startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException unused) {
                            Context context2 = getContext();
                            StringBuilder sb = new StringBuilder("http://play.google.com/store/apps/details?id=");
                            Context context3 = getContext();
                            sb.append(context3.getPackageName());
                            Uri uri2 = Uri.parse(sb.toString());
                            context2.startActivity(new Intent("android.intent.action.VIEW", uri2));
                        }
                        BindingAdapters.putBoolean("is_rate", true, getContext());
                    }
                } else {
                    resetStars();
                    AppCompatImageView imgStar32 = (AppCompatImageView) findViewById(R.id.imgStar3);
                    imgStar32.setImageResource(R.drawable.ic_star2);
                    AppCompatImageView imgStar22 = (AppCompatImageView) findViewById(R.id.imgStar2);
                    imgStar22.setImageResource(R.drawable.ic_star2);
                    AppCompatImageView imgStar12 = (AppCompatImageView) findViewById(R.id.imgStar1);
                    imgStar12.setImageResource(R.drawable.ic_star2);
                }
            } else {
                resetStars();
                AppCompatImageView imgStar23 = (AppCompatImageView) findViewById(R.id.imgStar2);
                imgStar23.setImageResource(R.drawable.ic_star2);
                AppCompatImageView imgStar13 = (AppCompatImageView) findViewById(R.id.imgStar1);
                imgStar13.setImageResource(R.drawable.ic_star2);
            }
        } else {
            resetStars();
            AppCompatImageView imgStar14 = (AppCompatImageView) findViewById(R.id.imgStar1);
            imgStar14.setImageResource(R.drawable.ic_star2);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate);
        if (getWindow() != null) {
            Window window = getWindow();
            if (window != null) {
                // clear FLAG_NOT_FOCUSABLE | FLAG_ALT_FOCUSABLE_IM
                window.clearFlags(131080);
            }
            try {
                requestWindowFeature(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView tvRateLastOne = (TextView) findViewById(R.id.maybeLater);
        TextView tvRateLastOne2 = (TextView) findViewById(R.id.maybeLater);
        tvRateLastOne.setPaintFlags(tvRateLastOne2.getPaintFlags() | 8);
        ((AppCompatImageView) findViewById(R.id.imgStar1)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar2)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar3)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar4)).setOnClickListener(this);
        ((AppCompatImageView) findViewById(R.id.imgStar5)).setOnClickListener(this);
        ((TextView) findViewById(R.id.maybeLater)).setOnClickListener(this);
    }
}
