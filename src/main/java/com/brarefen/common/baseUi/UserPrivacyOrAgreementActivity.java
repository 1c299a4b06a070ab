/*
 * Shows the privacy policy or the user agreement page. The title and body come from string
 * resources chosen by the "type" extra, and the body is formatted with the app and company names
 * from the extras. The back icon closes the page.
 */
package com.brarefen.common.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.R;

/**
 * Shows the privacy policy or the user agreement, as the extra "type" names, for the company and
 * app named in the extras.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PageType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy_or_agreement);
        // Compared from the constant's side, so a missing extra is not an error; any value but
        // "privacy", null included, shows the agreement.
        boolean privacy = PageType.privacy.name().equals(getIntent().getStringExtra("type"));
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        TextView title = findViewById(R.id.tv_title);
        title.setText(privacy ? R.string.common_privacy_title : R.string.common_agreement_title);
        TextView content = findViewById(R.id.tv_content);
        // app is the first format argument and company the second; a missing extra is formatted as
        // the text "null".
        content.setText(getString(privacy ? R.string.common_privacy_content : R.string.common_agreement_content, app, company));
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
    }
}
