package li.lin.guesspic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Shows the text passed under the extra "content" in a WebView; back returns to the caller.
 */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The text is escaped and wrapped in pre-wrap so that its line breaks stay.
        String content = TextUtils.htmlEncode(getIntent().getStringExtra("content"));
        webView.loadDataWithBaseURL(null, "<pre style=\"white-space:pre-wrap\">" + content
                + "</pre>", "text/html", "utf-8", null);
    }
}
