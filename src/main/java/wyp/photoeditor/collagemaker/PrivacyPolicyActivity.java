/*
 * Shows the privacy policy page in a WebView with JavaScript enabled, and covers it with a
 * progress dialog until a page finishes loading. Load errors appear as a short toast carrying the
 * error description. Links that do not use a web scheme are passed to the system. Back closes the
 * activity directly and does not step back through the WebView history.
 */
package wyp.photoeditor.collagemaker;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_privacy_policy);
        progressDialog = new ProgressDialog(this);
        webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // onPageFinished runs for every page loaded, so the isShowing check keeps later
                // navigations from dismissing a dialog that is already gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // http and https links load inside the WebView. Any other scheme goes to the
                // system as ACTION_VIEW and is not loaded here, nor anywhere if no app handles it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    // An ActivityNotFoundException is swallowed, so a link that no app handles
                    // does nothing.
                    PrivacyPolicyActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
        });
        progressDialog.setMessage("Loading...Please wait...");
        // Only touches outside the dialog are blocked; the dialog stays until onPageFinished
        // dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before loadUrl so the dialog is up before onPageFinished can fire.
        progressDialog.show();
        webView.loadUrl("https://privacy.example/policy.html");
    }
}
