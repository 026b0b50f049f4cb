package com.protol;

import com.braverex.jieya.R;

/**
 * The terms of use, shown as the privacy policy is.
 */
public class TermsActivity extends PrivacyPolicyActivity {
    public TermsActivity() {
        titleRes = R.string.terms_title;
        textRes = R.string.terms_text;
    }
}
