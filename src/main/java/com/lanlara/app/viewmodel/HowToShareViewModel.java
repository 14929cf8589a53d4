/*
 * Prepares the second line of the how-to-share text with a blue clickable span that opens
 * ShareGuestNetworkActivity, and gives an OK handler that finishes the screen. initView runs in
 * the constructor and relies on dataListener already being set, since it both captures the
 * listener in the span and hands it the link movement method. That movement method is what lets
 * the bound text view pass touches on to the span.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lanlara.app.R;
import com.lanlara.app.view.activity.ShareGuestNetworkActivity;

public class HowToShareViewModel extends BaseViewModel {
    private HowToShareDataListener dataListener;
    private ObservableField<SpannableString> howToShareTxt2 = new ObservableField<>();

    public interface HowToShareDataListener extends BaseViewModel.DataListener {
        void setMovementMethod(MovementMethod instance);
    }

    public HowToShareViewModel(Context context, HowToShareDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        initView();
    }

    private void initView() {
        SpannableString ss = new SpannableString(context.getString(R.string.how_to_share_msg_2));
        // The call to super keeps the default link styling such as the underline; only the colour
        // is replaced with blue.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                dataListener.startActivity(ShareGuestNetworkActivity.getStartIntent(context));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
            }
        };
        // Characters 23 through 35 become the link, since the end index is exclusive; the string
        // resource must be at least 36 characters long or setSpan throws.
        ss.setSpan(clickableSpan, 23, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        howToShareTxt2.set(ss);
        // A ClickableSpan receives taps only when its TextView uses LinkMovementMethod.
        dataListener.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ObservableField<SpannableString> getHowToShareTxt2() {
        return howToShareTxt2;
    }

    public View.OnClickListener onOkClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataListener.finish();
            }
        };
    }

}
