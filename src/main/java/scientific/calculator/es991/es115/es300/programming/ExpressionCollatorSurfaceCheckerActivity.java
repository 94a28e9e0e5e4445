/*
 * Shows caller-supplied HTML in a WebView: launch stores the string under EXTRA_HTML_TEXT, and
 * onCreate reads the same extra back and loads it.
 */
package scientific.calculator.es991.es115.es300.programming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.styleables.HostActivity;

public class ExpressionCollatorSurfaceCheckerActivity extends HostActivity {

	public String primaryTag = "SW5wdXR0ZXI=";
	public String secondaryTag = "UmVjb3Jk";

	@Override
	public String getScreenName() {
		return "webview";
	}

	public static void launch(Context context, String html) {
		Intent intent = new Intent(context, ExpressionCollatorSurfaceCheckerActivity.class);
		intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onBeforeCreate();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.templater_returner_activator_version_ruler_unit_programmer);
		setupToolbar(R.id.retriever_formulator_negator_optimizer);
		onAfterContentSet();
		// The empty title keeps the toolbar free of text above the page.
		setTitle("");

		WebView webView = (WebView) findViewById(R.id.network_stemmer_router_component);

		String html = getIntent().getStringExtra(Intent.EXTRA_HTML_TEXT);

		// If the extra is missing, nothing is loaded and the WebView stays blank.
		if (html != null) {
			// There is no base URL and no history URL, so the string is loaded as standalone UTF-8
			// HTML.
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}
}
