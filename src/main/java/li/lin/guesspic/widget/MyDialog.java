package li.lin.guesspic.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import li.lin.guesscrazy.R;

/**
 * The right-answer dialog, laid out by sure_layout. Its next button hands the dialog to the
 * listener, which dismisses it.
 */
public class MyDialog extends Dialog {
    private OnNextListener onNextListener;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.sure_layout);
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextListener.OnNext(MyDialog.this);
            }
        });
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public interface OnNextListener {
        void OnNext(Dialog dialog);
    }
}
